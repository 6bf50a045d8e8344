/*
 * Moves tasks from TaskSource's queue into a single-thread executor, so the tasks run one at a
 * time in the order taken.
 */
package com.pelvavik.plugin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 从任务源取出任务，交给单线程执行器执行
 */
public class TaskDispatchWorker implements Runnable {

    public TaskSource taskSource;
    public ExecutorService executor;

    public TaskDispatchWorker() {
        super();
        try {
            taskSource = TaskSource.getInstance();
            // One core thread with an unbounded queue; any rejected tasks go to TaskRejectHandler,
            // which is given this worker.
            executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), new TaskRejectHandler(this));
        } catch (Exception e) {
        }
    }

    /**
     * 循环取出任务并执行，取不到任务或执行失败时结束
     */
    @Override
    public void run() {

        while (true) {
            Runnable task = null;
            try {
                // take blocks until a task arrives. If it throws, task stays null, execute then
                // throws NullPointerException, and the loop ends.
                task = (Runnable) taskSource.queue.take();
            } catch (Exception e) {
            }
            try {
                executor.execute(task);
            } catch (Exception e) {
                break;
            }

        }
    }

}
