/*
 * Posts the action to the target view group's message queue each time the observed view is
 * attached. On detach it removes itself from the target, so when registered on the target it runs
 * only on attaches before the first detach.
 */
package com.pelvavik.plugin;

import android.view.View;
import android.view.ViewGroup;

public class RunOnAttachListener implements View.OnAttachStateChangeListener {
    public final Runnable action;
    public final ViewGroup target;


    public RunOnAttachListener(ViewGroup viewGroup, Runnable runnable) {
        this.target = viewGroup;
        this.action = runnable;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (this.target != null && this.action != null) {
            this.target.post(this.action);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (target != null) {
            target.removeOnAttachStateChangeListener(this);
        }
    }
}
