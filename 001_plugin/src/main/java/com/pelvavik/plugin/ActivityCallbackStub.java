package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks the controller of the proxy activity from its intent: the landing page, the reward video, or
 * the full-screen template (targetType 100). Other surfaces get none and the activity finishes.
 */
public class ActivityCallbackStub implements ActivityProvider {

    @Override
    public ActivityCallbacks2 createController(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        if ("landingPage".equals(intent.getStringExtra("intentKey"))) {
            return new WebPageFragment().asCallbacks();
        }
        if ("rewardMedia".equals(intent.getStringExtra("intentKey"))) {
            return new RewardMediaDelegate();
        }
        if (intent.getIntExtra("targetType", 0) == 100) {
            return new ActivityDelegate(new ActivityAdInfo());
        }
        return null;
    }
}
