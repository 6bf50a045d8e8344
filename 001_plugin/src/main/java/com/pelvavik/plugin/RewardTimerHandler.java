package com.pelvavik.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Grants the reward of a shown reward video after the position's delay unless the network
 * reported it first; nothing happens once the activity is finishing.
 */
public class RewardTimerHandler extends Handler {
    public final Activity activity;
    public RewardTimeoutCallback callback;

    public RewardTimerHandler(Activity activity, RewardTimeoutCallback callback) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null && (activity == null || !activity.isFinishing())) {
            callback.onTimeout();
        }
    }
}
