/*
 * Relays activity lifecycle events to one ad view: each callback compares the event's Activity
 * with the host's own Activity by reference and forwards only on a match. Events from any other
 * activity are ignored.
 */
package com.pelvavik.plugin;

import android.app.Activity;

/**
 * 将Activity事件转发给宿主所在的广告视图
 */
public class ActivityLifecycleForwarder extends ActivityEventCallback {

    /**
     * Activity宿主对象
     */
    public final BaseAdView2 activityHost;

    /**
     * 构造函数
     *
     * @param activityHost 创建时传入的Activity宿主对象
     */
    public ActivityLifecycleForwarder(BaseAdView2 activityHost) {
        this.activityHost = activityHost;
    }

    @Override
    public void onRelease(Activity activity) {
        // Release runs only for the host's own activity, so another activity finishing leaves this
        // view alive.
        if (this.activityHost.getActivity() == activity) {
            this.activityHost.release();
        }
    }

    @Override
    public void onShow(Activity activity) {
        if (this.activityHost.getActivity() == activity) {
            this.activityHost.onShow();
        }
    }

    @Override
    public void onClick(Activity activity) {
        if (this.activityHost.getActivity() == activity) {
            this.activityHost.onClick();
        }
    }

    @Override
    public void onClose(Activity activity) {
        if (this.activityHost.getActivity() == activity) {
            this.activityHost.onClose();
        }
    }
}
