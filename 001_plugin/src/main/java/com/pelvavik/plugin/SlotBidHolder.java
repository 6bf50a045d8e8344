/*
 * Listener that takes a snapshot of a download when it is attached. setListener stores the task,
 * its overall progress, and each segment's current progress keyed by index. getCount returns the
 * number given at construction.
 */
package com.pelvavik.plugin;

import android.util.SparseArray;

public class SlotBidHolder implements StateListener {
	public final int slotId;

	public SlotBidHolder(int accountTotalAtStart) {
		this.slotId = accountTotalAtStart;
	}

	@Override
	public int getCount() {
		return this.slotId;
	}

	public SparseArray values;
	public long timestamp;
	public DownloadTask request;
	@Override
	public void setListener(DownloadTask holder) {
		request = holder;
		timestamp = request.getProgress();

		// 记录每个分段当前的进度
		SparseArray arr = new SparseArray<>();
		// The keys are the segment indices 0 to size-1, matching getSegment(i), and the size is
		// read once before the loop starts.
		for (int i = 0, len = holder.segments.size(); i < len; i++) {
			ByteRange segment = holder.getSegment(i);
			arr.put(i, segment.progress.get());
		}
		this.values = arr;
	}
}
