package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * One look at DownloadFlusher's blocks: whether all have finished, the finished ones seen, and
 * those newly seen finished whose waiting threads are to be woken.
 */
public class BatchState {
    public boolean finished;
    public final List<Integer> failedItems = new ArrayList<>();
    public final List<Integer> pendingItems = new ArrayList<>();
}
