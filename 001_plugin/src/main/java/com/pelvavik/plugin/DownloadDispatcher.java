/*
 * Schedules download calls in three lists guarded by this object's lock: pending, running async
 * and running sync. enqueue adds to pending, and promote moves calls in arrival order onto the
 * executor while fewer than maxParallel run. execute runs a call on the caller's thread without
 * counting toward that limit. Every call must end with finish, which drops it from the running
 * lists and promotes waiting calls.
 */
package com.pelvavik.plugin;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Runs download calls: at most maxParallel at once on the worker pool, the rest wait in order.
 * Synchronous calls run on the caller's thread.
 */
public class DownloadDispatcher {
    /**
     * With five async calls running, a sixth enqueued call waits until a finish frees a slot.
     */
    public int maxParallel = 5;
    public final List<QueuedCall> pendingCalls;
    public final List<QueuedCall> runningAsyncCalls;
    public final List<QueuedCall> runningSyncCalls;
    public final List<QueuedCall> finishingCalls;
    public ProgressCallback store;
    public final Executor executor = TaskExecutors.DEFAULT;

    public DownloadDispatcher(List pendingCalls, List runningAsyncCalls, List runningSyncCalls, List finishingCalls) {
        this.pendingCalls = pendingCalls;
        this.runningAsyncCalls = runningAsyncCalls;
        this.runningSyncCalls = runningSyncCalls;
        this.finishingCalls = finishingCalls;
    }

    public void load(ProgressCallback store) {
        this.store = store;
    }

    public void enqueue(QueuedCall call) {
        synchronized (this) {
            pendingCalls.add(call);
        }
        // Called after the lock is released; promote takes the lock again itself.
        promote();
    }

    public void execute(QueuedCall call) {
        synchronized (this) {
            runningSyncCalls.add(call);
        }
        call.run();
    }

    public void cancel(int id) {
        synchronized (this) {
            // Flags every call whose unit id matches, across all three lists. Only pending ones
            // are removed; running ones keep their slot until they call finish.
            for (List<QueuedCall> calls : new List[]{pendingCalls, runningAsyncCalls, runningSyncCalls}) {
                for (QueuedCall call : calls) {
                    if (call.unit.id == id) {
                        call.canceled = true;
                    }
                }
            }
            Iterator<QueuedCall> waiting = pendingCalls.iterator();
            while (waiting.hasNext()) {
                if (waiting.next().canceled) {
                    waiting.remove();
                }
            }
        }
    }

    public void finish(QueuedCall call) {
        synchronized (this) {
            finishingCalls.add(call);
            runningAsyncCalls.remove(call);
            runningSyncCalls.remove(call);
            finishingCalls.remove(call);
        }
        promote();
    }

    private void promote() {
        synchronized (this) {
            while (runningAsyncCalls.size() < maxParallel && !pendingCalls.isEmpty()) {
                // Taking index 0 keeps the pending list first in, first out.
                QueuedCall call = pendingCalls.remove(0);
                runningAsyncCalls.add(call);
                executor.execute(call);
            }
        }
    }
}
