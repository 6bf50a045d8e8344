/*
 * Buffers bytes written by the block threads of one download task into per-index ByteSink streams
 * and flushes them from a loop. Each flushed byte count is reported through ProgressCallback.
 * runFlushLoop wakes every intervalMillis and flushes when the buffer reaches bufferLimit, when
 * the interval has elapsed, or when blocks finish. A block thread calls finishBlock, which records
 * its index, waits in waitForBlock until that index's pending bytes are flushed, and then closes
 * the stream. The threads coordinate through LockSupport park and unpark, the waiters map and
 * BatchState snapshots.
 */
package com.pelvavik.plugin;

import android.os.SystemClock;
import android.util.SparseArray;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.LockSupport;

/**
 * 多线程带缓冲的数据写入管理器
 */
public class DownloadFlusher {

    /**
     * A pool with no core threads and a SynchronousQueue: each submitted task takes an idle thread
     * or starts a new one, and idle threads end after 60 seconds.
     */
    public static final ExecutorService fileIoExecutor = new ThreadPoolExecutor(0,
            Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
            new NamedThreadFactory("OkDownload file io", false));

    public final int bufferLimit;
    public final SparseArray<ByteSink> streams;
    /**
     * Holds the bytes not yet flushed for each block index; cachedBytes is reduced by the same
     * amounts on every flush.
     */
    public final SparseArray<AtomicLong> pendingBytes;
    public final AtomicLong cachedBytes;
    public final AtomicLong lastFlushTime;

    public final boolean allowed;
    public boolean paused;
    public final int intervalMillis;
    /**
     * Holds the block threads parked in waitForBlock, keyed by index, until runFlushLoop unparks
     * them.
     */
    public final SparseArray<Thread> waiters;

    /**
     * finishBlock callers snapshot into currentState and the flush loop into pendingState, so each
     * side works on its own BatchState.
     */
    public final BatchState currentState;
    public BatchState pendingState;

    public volatile Future future;
    public volatile boolean running = true;
    public volatile Thread flushThread;

    public final Runnable flushTask;
    public IOException ioException;

    public final boolean cacheAllowed;
    public final DownloadTask callback;
    public final ProgressCallback store;
    public final AdUnit task;
    public String filePath;
    public ArrayList activeIds;
    public List allIds;
    public final int taskId;

    public DownloadFlusher(AdUnit task, DownloadTask callback, ProgressCallback store) {
        this.streams = new SparseArray<>();
        this.pendingBytes = new SparseArray<>();
        this.cachedBytes = new AtomicLong();
        this.lastFlushTime = new AtomicLong();
        this.paused = false;
        this.waiters = new SparseArray<>();
        this.currentState = new BatchState();
        this.pendingState = new BatchState();
        this.task = task;
        this.taskId = task.id;
        this.bufferLimit = task.syncBufferSize;
        this.intervalMillis = task.flushIntervalMillis;
        this.callback = callback;
        this.store = store;
        this.allowed = true;
        cacheAllowed = AdManager.getInstance().deviceHelper.isCacheAllowed(task);
        activeIds = new ArrayList();
        flushTask = new FileWriteTask(this);
        File file = task.getFile();
        if (file != null) {
            filePath = file.getAbsolutePath();
        }
    }

    /**
     * Closes the stream, then drops it together with its counter under the same pendingBytes lock
     * that flushBuffered takes to read the size.
     */
    public synchronized void removeStream(int index) {
        ByteSink stream = (ByteSink) streams.get(index);
        if (stream != null) {
            stream.close();
            synchronized (pendingBytes) {
                streams.remove(index);
                pendingBytes.remove(index);
            }
        }
    }

    /**
     * Counts are captured before the streams are flushed, so bytes added during a flush stay
     * pending. For example, if 4096 is captured and 512 more is written, 512 remains after the
     * subtraction.
     */
    public void flushBuffered() throws IOException {
        int size;
        boolean isSuccess = true;
        synchronized (pendingBytes) {
            size = pendingBytes.size();
        }

        SparseArray<Long> map = new SparseArray(size);

        for (int i = 0; i < size; ++i) {
            int key = streams.keyAt(i);
            try {
                AtomicLong bytes = pendingBytes.get(key);
                long val = bytes.get();
                if (val > 0L) {
                    map.put(key, val);
                    ByteSink stream = (ByteSink) streams.get(key);
                    stream.flush();
                }
            } catch (IOException e) {
                // After an IOException the counters stay untouched, so those bytes are still
                // counted as pending at the next flush.
                isSuccess = false;
                break;
            }
        }

        if (isSuccess) {
            long delta = 0L;

            for (int i = 0, length = map.size(); i < length; ++i) {
                int key = map.keyAt(i);
                long val = map.valueAt(i);
                store.onProgress(callback, key, val);
                delta += val;
                pendingBytes.get(key).addAndGet(-val);
            }

            cachedBytes.addAndGet(-delta);
            // Records when the flush happened, for the interval check in runFlushLoop.
            lastFlushTime.set(SystemClock.uptimeMillis());
        }
    }

    /**
     * A block thread calls this when it finishes. It records the index and rethrows any stored
     * IOException unchecked. If the flush future is still running and the index has pending bytes,
     * it waits for them to be flushed. The stream is removed in every case.
     */
    public void finishBlock(int index) {
        activeIds.add(index);
        try {
            if (ioException != null) {
                throw sneakyThrow(ioException);
            } else if (future != null && !future.isDone()) {
                AtomicLong storage = pendingBytes.get(index);
                if (storage != null && storage.get() > 0L) {
                    // finished is passed along so that, once all ids are done, the caller waits on
                    // the whole future instead of parking.
                    snapshotState(currentState);
                    waitForBlock(currentState.finished, index);
                }
            }
        } finally {
            removeStream(index);
        }
    }

    public boolean hasCapacity() {
        return cachedBytes.get() < bufferLimit;
    }

    public boolean isFlushing() {
        return flushThread != null;
    }

    public void runFlushLoop() throws IOException {
        flushThread = Thread.currentThread();
        long timeout = intervalMillis;
        flushBuffered();
        do {
            // The park lasts for the current timeout, and waitForBlock can unpark it early.
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(timeout));

            snapshotState(pendingState);
            // When nothing is finished and no index is newly finished, the loop flushes only under
            // buffer pressure or an elapsed interval.
            if (!pendingState.finished && pendingState.failedItems.size() <= 0) {
                if (hasCapacity()) {
                    timeout = intervalMillis;
                    continue;
                }

                // 主动刷新
                long absoluteTime = SystemClock.uptimeMillis() - lastFlushTime.get();
                // The loop waits out the rest of the interval since the last flush. For example,
                // an interval of 1000 with the last flush 300 ms ago gives a timeout of 700; at
                // zero or below it flushes.
                timeout = intervalMillis - absoluteTime;
                if (timeout > 0L) {
                    continue;
                }

                flushBuffered();
                timeout = intervalMillis;
                continue;
            }

            if (cachedBytes.get() > 0L) {
                flushBuffered();
            }
            // Wakes each block thread whose index first appeared in this snapshot, now that its
            // data has been flushed.
            for (Iterator iterator = pendingState.failedItems.iterator(); iterator.hasNext(); ) {
                Integer key = (Integer) iterator.next();
                Thread thread = waiters.get(key);
                waiters.remove(key);
                if (thread != null) {
                    LockSupport.unpark(thread);
                }
            }

            // Once every id is finished, this releases all remaining waiters and returns, which
            // completes the future.
            if (pendingState.finished) {// 任务已结束，唤醒剩余等待线程
                for (int i = 0, length = waiters.size(); i < length; ++i) {
                    Thread thread = waiters.valueAt(i);
                    if (thread != null) {
                        LockSupport.unpark(thread);
                    }
                }
                waiters.clear();
                return;
            }
        } while (true);
    }

    /**
     * Does nothing once the future is done. Otherwise it registers the caller as a waiter unless
     * everything is finished, and polls every 25 ms until the flush thread exists. It then unparks
     * that thread so it snapshots at once. Finally it either waits on the future or parks until
     * the loop unparks this index.
     */
    public void waitForBlock(boolean finished, int index) {
        if (future != null && !future.isDone()) {
            if (!finished) {
                waiters.put(index, Thread.currentThread());
            }

            if (flushThread == null) {
                while (!isFlushing()) {
                    LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(25L));
                }
                LockSupport.unpark(flushThread);
            } else {
                LockSupport.unpark(flushThread);
            }

            if (finished) {
                LockSupport.unpark(flushThread);

                try {
                    // Interruption and execution failures from the future are not propagated here.
                    future.get();
                } catch (InterruptedException | ExecutionException e) {
                }
            } else {
                LockSupport.park();
            }
        }
    }

    /**
     * finished is true when the number of distinct active ids equals allIds.size(). For example,
     * with three ids in allIds, active ids {0,1,1,2} count as 3 and give finished. allIds must be
     * set before any snapshot. Each active stream index not yet in pendingItems goes into both
     * lists, so failedItems holds only the indices that are new in this snapshot.
     */
    public void snapshotState(BatchState state) {
        state.failedItems.clear();
        List ids = (List) activeIds.clone();
        if (new HashSet(ids).size() != allIds.size()) {
            state.finished = false;
        } else {
            state.finished = true;
        }

        SparseArray snapshot = streams.clone();
        for (int i = 0, length = snapshot.size(); i < length; ++i) {
            int key = snapshot.keyAt(i);
            if (activeIds.contains(key) && !state.pendingItems.contains(key)) {
                state.pendingItems.add(key);
                state.failedItems.add(key);
            }
        }
    }

    /**
     * Fills filePath later when the task had no file at construction time.
     */
    public final void ensureFilePath() {
        if (filePath == null && task.getFile() != null) {
            filePath = task.getFile().getAbsolutePath();
        }
    }

    /**
     * Throws the given Throwable without declaring it, which lets finishBlock rethrow a checked
     * IOException; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
