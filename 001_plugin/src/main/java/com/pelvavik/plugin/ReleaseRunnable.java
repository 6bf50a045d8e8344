/*
 * Calls onStart on the AdUnit's own listener, passing the unit itself, whenever run.
 */
package com.pelvavik.plugin;

public class ReleaseRunnable implements Runnable {
  public final AdUnit task;

  public ReleaseRunnable(DownloadListenerDispatcher dispatcher, AdUnit adUnit) {
    this.task = adUnit;
  }

  @Override public void run() {
    this.task.listener.onStart(this.task);
  }
}
