package com.pelvavik.plugin;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

// Sends the plug-in's own report requests: each is a GET with its own timeouts, on the given executor.
public class PluginManager {
    public static final PluginManager instance = new PluginManager();

    public void send(final ReportRequest request, Executor executor) {
        executor.execute(new AdLoadTask2(this, request, null));
    }

    public void handleRequest(ReportRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(request.connectTimeout);
        connection.setReadTimeout(request.config.readTimeout);
        try {
            connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
