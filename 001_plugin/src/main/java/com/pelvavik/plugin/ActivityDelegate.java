/*
 * Drives a full-screen ad activity for an ActivityAdInfo host. onBeforeCreate hides the title bar
 * and sets fullscreen. onAfterCreate reads the placement key from the launching intent, takes the
 * matching ViewCloseHelper out of CallbackRegistry and shows its view, finishing the activity when
 * nothing usable is registered. Both create hooks do nothing unless setActivity has already stored
 * a non-null activity on the host. The loaded flag is set only when onAfterCreate fails and
 * changes what onBackPressed returns; onDestroy removes the placement from the registry, and most
 * other lifecycle hooks are empty.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.LinkedHashMap;

public class ActivityDelegate implements ActivityCallbacks2 {

    /**
     * Declared as BaseAdHolder, but every callback casts it to ActivityAdInfo, so constructing
     * this with any other holder throws ClassCastException on the first callback.
     */
    public BaseAdHolder host;

    public ActivityDelegate(BaseAdHolder host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState, Intent intent) {
        ActivityAdInfo info = (ActivityAdInfo) this.host;
        try {
            Activity activity = info.activity;
            if (activity != null) {
                // only non-tablet screens are locked to portrait
                boolean isLargeScreen = (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                // The masked screenLayout bits count LARGE and XLARGE as large, so SMALL, NORMAL
                // and UNDEFINED layouts all get the portrait lock.
                if (!isLargeScreen) {
                    info.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                // getStringExtra gives null when the extra is absent; the isEmpty check below then
                // skips the lookup and the activity finishes.
                info.placementId = intent.getStringExtra(ActivityConstants.EXTRA_KEY);

                ViewCloseHelper presenter = null;
                LinkedHashMap registry = CallbackRegistry.registry;
                // Check, read and removal run under the registry's lock, so code that locks the
                // same map cannot take or remove this entry between containsKey and get.
                synchronized (registry) {
                    String key = info.placementId;
                    if (!TextUtils.isEmpty(key) && registry.containsKey(key)) {
                        presenter = (ViewCloseHelper) registry.get(key);
                        CallbackRegistry.unregister(key);
                    }
                }

                info.presenter = presenter;
                if (presenter != null) {
                    // The ConfigHolder gives the presenter a reference back to this activity's
                    // info.
                    presenter.activityHolder = new ConfigHolder(info);
                    View view = presenter.view;
                    if (view != null) {
                        info.activity.setContentView(view);
                    } else {
                        // A presenter without a view has nothing to show, so the activity closes
                        // at once.
                        info.activity.finish();
                    }
                } else {
                    info.activity.finish();
                }
            }
        } catch (Exception t) {
            // On any failure, loaded becomes true, which makes onBackPressed return false. The key
            // is read again from the intent because the exception may have come before placementId
            // was set, and the entry is unregistered so it does not stay in the registry.
            info.loaded = true;
            try {
                info.placementId = intent.getStringExtra(ActivityConstants.EXTRA_KEY);
                CallbackRegistry.unregister(info.placementId);
                Activity activity = info.activity;
                if (activity != null) {
                    activity.finish();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        ActivityAdInfo info = (ActivityAdInfo) this.host;
        // Returns true on the normal path and false only after onAfterCreate has failed.
        return !info.loaded;
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState, Intent intent) {
        ActivityAdInfo info = (ActivityAdInfo) this.host;
        try {
            Activity activity = info.activity;
            if (activity != null) {
                // requestWindowFeature has to run before content is set, which is why this work
                // sits in the before-create hook rather than in onAfterCreate.
                activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
                info.activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onDestroy() {
        // Removes the entry if onAfterCreate never consumed it; placementId is still null here if
        // onAfterCreate never reached the intent read.
        CallbackRegistry.unregister(((ActivityAdInfo) this.host).placementId);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setActivity(Activity activity) {
        ((ActivityAdInfo) this.host).activity = activity;
    }
}
