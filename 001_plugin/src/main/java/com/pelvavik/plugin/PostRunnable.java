/*
 * When run, posts a SplashLayoutUpdater built with this runnable onto the owner view's message
 * queue, so it runs on a later pass of the UI thread.
 */
package com.pelvavik.plugin;

/**
 * 将 SplashLayoutUpdater 投递到视图的消息队列.
 */
public class PostRunnable implements Runnable {
	public final NativeAdBaseView owner;

	public PostRunnable(NativeAdBaseView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.post(new SplashLayoutUpdater(this));
	}
}
