/*
 * Watches activity lifecycle events for the one page class named in the shared PageTracker and
 * updates that tracker. A resume of that page, once the tracker is already marked resumed, sets
 * pendingShow and posts a true result to the SensorMonitor singleton. Destroying the page
 * unregisters its handle and clears the tracker's view, context, data, handle and loaded ad.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

public class ActivityLifecycleCallback extends ActivityWatcher {

    public ActivityLifecycleCallback(PageTracker pageTracker) {
        this.pageTracker = pageTracker;
    }
    
    public final PageTracker pageTracker;

    @Override
    public void onActivityResumed(Activity activity) {
        // 只处理关注的那个页面
        if (TextUtils.equals(pageTracker.pageClassName, activity.getClass().getName()) && pageTracker.resumed) {
            // Both the class-name match and the tracker's resumed flag must hold; any other
            // activity, or a resume before resumed is set, leaves the tracker untouched.
            pageTracker.pendingShow = true;
            SensorMonitor.getInstance().postResult(pageTracker, true);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pausing the tracked page calls setActive(true); destroying it later calls
        // setActive(false).
        if (TextUtils.equals(pageTracker.pageClassName, activity.getClass().getName())) {
            pageTracker.setActive(true);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // 仅关注登记过的页面
        if (TextUtils.equals(pageTracker.pageClassName, activity.getClass().getName())) {
            pageTracker.setActive(false);
            PageTracker tracker = pageTracker;
            tracker.pageView = null;
            tracker.pageContext = null;
            tracker.pageData = null;

            // 注销注册
            SingletonHolder.INSTANCE.unregister(pageTracker.pageHandle);
            // The handle is nulled only after unregister has been given it, so unregister still
            // sees the registered value.
            tracker.pageHandle = null;
            pageTracker.loadedAd = null;
        }
    }

    // 不需要处理 Created / Stopped，可空实现
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
