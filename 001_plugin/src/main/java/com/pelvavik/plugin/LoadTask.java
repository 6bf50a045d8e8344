/*
 * Runs one HTTP request through PluginUtils.execute and routes the outcome: an
 * HttpRequestException goes to onResult, a response message to onMessage.
 */
package com.pelvavik.plugin;

public class LoadTask implements Runnable {
    public final HttpRequestBuilder request;   // 请求对象
    public final ReportCallback callback;     // 回调接口

    public LoadTask(HttpRequestBuilder zt, ReportCallback lo) {
        this.request = zt;
        this.callback = lo;
    }

    @Override // java.lang.Runnable
    public void run() {
        MessageHolder messageHolder;
        try {
            messageHolder = PluginUtils.execute(this.request);// 发送请求，获取响应消息
            this.request.requestParams.getClass();
        } catch (HttpRequestException e) {
            this.request.requestParams.getClass();
            try {
                // Throwables from either callback are swallowed so they never escape run; other
                // exceptions from execute itself are not caught here.
                this.callback.onResult(e);// 执行请求失败回调
            } catch (Throwable ignored) {
            }
            return;
        }
        try {
            this.callback.onMessage(messageHolder.message);// 执行请求成功回调
        } catch (Throwable ignored) {
        }
    }
}
