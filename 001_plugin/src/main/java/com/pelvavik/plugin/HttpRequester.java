package com.pelvavik.plugin;

import android.text.TextUtils;

/**
 * Sends the request the subclass builds on the network executor and hands back the answer: 200
 * goes to onConfigResponse, any other code to onCacheMiss and onConfigFailed, a thrown error to
 * onException and onConfigFailed.
 */
public abstract class HttpRequester {

    public abstract RequestInfo buildRequestBody();

    public abstract void onConfigResponse(int code, String response);

    public abstract void onConfigFailed(int errorCode, String message);

    public abstract void onException(Throwable error);

    // A non-200 answer: the base address may be wrong
    public abstract void onCacheMiss(int code);

    // Checks the base addresses ahead of a request
    public abstract void prefetchAll();

    public final void sendRequest() {
        TaskExecutors.networkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
    }

    public final void execute() {
        RequestInfo info;
        try {
            info = buildRequestBody();
        } catch (Throwable t) {
            onConfigFailed(-1, String.valueOf(t));
            return;
        }
        if (info == null || TextUtils.isEmpty(info.url)) {
            onConfigFailed(-1, "no url");
            return;
        }
        HttpRequest request = null;
        try {
            request = info.method == 2 ? new HttpRequest(info.url, "POST") : HttpRequest.get(info.url);
            request.connection().setConnectTimeout(10000);
            request.connection().setReadTimeout(10000);
            if (info.method == 2) {
                request.header("Content-Type", "application/json");
                request.send(info.body == null ? "" : info.body);
            }
            int code = request.statusCode();
            if (code == 200) {
                onConfigResponse(code, request.body());
            } else {
                onCacheMiss(code);
                onConfigFailed(code, "http " + code);
            }
        } catch (Throwable t) {
            onException(t);
            onConfigFailed(-1, String.valueOf(t));
        } finally {
            if (request != null) {
                request.connection().disconnect();
            }
        }
    }
}
