/*
 * The flags are read when the task runs, not when it is posted. So closing or pausing before it
 * runs stops both the stopped-flag reset and the visible notice.
 */
package com.pelvavik.plugin;

/**
 * 延时任务：未关闭且未暂停时重置停止状态并通知可见
 */
public class DelayedShowTask implements Runnable {

    public final AdViewController owner;

    public DelayedShowTask(AdViewController adviewcontroller) {
        owner = adviewcontroller;
    }

    @Override
    public void run() {
        AdViewController adviewcontroller = owner;
        if (!adviewcontroller.closeEnabled && !adviewcontroller.videoPaused) {
            AdViewController.setStopped(adviewcontroller, false);
            owner.onVisibilityChanged(true);
        }
    }
}
