package com.pelvavik.plugin;

// runs a task and swallows anything it throws
public class TaskWrapper implements Runnable {

	public final Runnable task;

	/**
	 * The owner argument is not stored; only the task is kept.
	 */
	public TaskWrapper(final TaskQueue owner, final Runnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {
			this.task.run();
		} catch (Throwable t) {
		}
	}
}
