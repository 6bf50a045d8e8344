package com.pelvavik.plugin;

public interface ReportCallback {
    void onMessage(String message);

    void onResult(HttpRequestException error);
}
