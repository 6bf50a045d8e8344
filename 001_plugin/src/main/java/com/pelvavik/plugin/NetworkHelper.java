/*
 * Creates HttpURLConnections for downloads, routed through the given proxy unless it is null, each
 * with fixed connect and read timeouts and with redirects followed.
 */
package com.pelvavik.plugin;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/**
 * Opens the download connections, through the proxy when one is set.
 */
public class NetworkHelper {
    public final Proxy proxy;

    public NetworkHelper(Proxy proxy) {
        this.proxy = proxy;
    }

    public HttpURLConnection open(String url) throws IOException {
        URL target = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) (proxy == null ? target.openConnection() : target.openConnection(proxy));
        // Timeouts are in milliseconds: 30000 ms is 30 seconds.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        return connection;
    }
}
