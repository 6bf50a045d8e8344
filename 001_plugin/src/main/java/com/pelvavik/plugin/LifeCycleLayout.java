/*
 * An invisible RelativeLayout that turns window attach and detach into posted lifecycle tasks.
 * AttachTask and ResetTask go through ActivityUtils.post, and so does registering the listener.
 * The temporary-detach and focus overrides only call the superclass.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 生命周期回调
 */
public class LifeCycleLayout extends RelativeLayout {

    public TargetCallback lifeCycleListener;
    public int visibilityState;
    public TargetHost host;

    public LifeCycleLayout(Context context) {
        super(context);
        // Zero-by-zero layout params keep it from taking any space in the parent.
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        visibilityState = 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The attach work is posted rather than run inline, so it happens after this callback
        // returns.
        ActivityUtils.post(new AttachTask(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ActivityUtils.post(new ResetTask(this));
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
    }

    @Override
    public void onWindowFocusChanged(boolean flag) {
        super.onWindowFocusChanged(flag);
    }

    /**
     * 添加监听器
     */
    public void setViewLifeCycleListener(TargetCallback listener) {
        // The listener is set by a posted task, so it is not in place yet when this method
        // returns.
        ActivityUtils.post(new LifecycleNotifyTask(this, listener));
    }

}
