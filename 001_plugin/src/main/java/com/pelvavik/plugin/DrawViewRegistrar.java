package com.pelvavik.plugin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public class DrawViewRegistrar implements Runnable {
    public final TTDrawAdHolder owner;
    public final View view;

    public DrawViewRegistrar(TTDrawAdHolder owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ViewGroup parentView = (ViewGroup) parent;
                TTDrawAdHolder holder = owner;
                Activity activity = AdHelper.findActivity(parentView);
                if (activity != null) {
                    holder.drawFeedAd.setActivityForDownloadApp(activity);
                }
                TTDrawFeedAd drawFeedAd = holder.drawFeedAd;
                holder.drawFeedAd.registerViewForInteraction(parentView, holder.clickViews, holder.creativeViews, new TTDrawInteractionListener(holder));
            }
        }
        catch (Throwable ignored) {
        }
    }
}
