package com.pelvavik.plugin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

// A loopback file server for the download tests: serves the bytes put under a path, 404 for the
// rest, and counts the requests.
public class FileServer implements HttpHandler {
    public final HttpServer server;
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final AtomicInteger hits = new AtomicInteger();

    public FileServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    // An own ad whose tracking event pings the path here
    public AdInfo trackedAd(String event, String path) {
        AdInfo ad = new AdInfo();
        ad.renderState = new StrategyConfig();
        ad.tagMap = new HashMap();
        TrackingEvent tracking = new TrackingEvent();
        tracking.key = event;
        tracking.urlList = new ArrayList(Collections.singletonList(url(path)));
        ad.tagMap.put(event, tracking);
        return ad;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        hits.incrementAndGet();
        byte[] body = files.get(exchange.getRequestURI().getPath());
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = exchange.getResponseBody();
            // A path ending in "slow" trickles its body out, 10 bytes each 20 ms
            for (int i = 0; i < body.length; i += 10) {
                out.write(body, i, Math.min(10, body.length - i));
                out.flush();
                if (exchange.getRequestURI().getPath().endsWith("slow")) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            out.close();
        }
        exchange.close();
    }

    // Runs the main looper until the condition holds (the downloads run on worker threads)
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
