/*
 * Turns report outcomes into init callbacks. Any message becomes success and its text is ignored,
 * while an exception becomes fail with its code and message. With a null listener, both do
 * nothing.
 */
package com.pelvavik.plugin;

public class ReportCallbackAdapter implements ReportCallback {

	public final InitCallback listener;

	public ReportCallbackAdapter(ReportPostTask reportPostTask, InitCallback l) {
		this.listener = l;
	}

	@Override
	public void onMessage(String msg) {
		if (listener != null) {
			listener.success();
		}
	}

	@Override
	public void onResult(HttpRequestException child) {
		if (listener != null) {
			listener.fail(child.errorCode, child.errorMessage);
		}
	}
}
