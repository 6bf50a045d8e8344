package com.pelvavik.plugin;

public class ReportCallbackAdapter implements ReportCallback {

	public final ReportListener listener;

	/**
	 * Only the listener is kept, and it may be null.
	 */
	public ReportCallbackAdapter(ReportPostTask reportPostTask, ReportListener l) {
		this.listener = l;
	}

	@Override
	public void onMessage(String msg) {
		if (listener != null) {
			listener.onMessage(msg);
		}
	}

	@Override
	public void onResult(HttpRequestException child) {
		if (listener != null) {
			listener.onError(child.errorCode, child.errorMessage);
		}
	}
}
