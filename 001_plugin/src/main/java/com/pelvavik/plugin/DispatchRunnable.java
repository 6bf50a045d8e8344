/*
 * Wraps a PendingTask so that whichever thread runs this hands it to the TaskDispatcher's runTask.
 */
package com.pelvavik.plugin;

public class DispatchRunnable implements Runnable {
  public final TaskDispatcher target;
  public final PendingTask task;

  public DispatchRunnable(TaskDispatcher dispatcher, PendingTask pendingTask) {
    this.target = dispatcher;
    this.task = pendingTask;
  }

  @Override public void run() {
    target.runTask(this.task);
  }
}
