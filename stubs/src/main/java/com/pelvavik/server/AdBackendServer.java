// Stand-in for the plug-in's ad back end (common config, waterfalls, init result, domain check): a
// loopback HTTP server answering from the JSON file it is started with.
package com.pelvavik.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The file: {"comm": {..}, "getAd": {"posId": {..}}, "init": {..}, "get": {"/path": "text"}}.
 * A POST body is the plug-in's TableCodec text of a JSON request: one with pos.posId asks for
 * that position's waterfall, one with src for the common config, any other is the init result.
 * The answer is {"code": 200, "data": entry}, or code 404 with no data when the file has no
 * entry. A GET answers the text the file gives for its path.
 */
public class AdBackendServer implements HttpHandler {
    public final File file;
    public final HttpServer server;
    public final List<JSONObject> received = new ArrayList<>();

    public AdBackendServer(File file, int port) throws IOException {
        this.file = file;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        try {
            JSONObject config = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                JSONObject get = config.optJSONObject("get");
                answer = get == null ? null : get.optString(path, null);
                if (answer == null) {
                    status = 404;
                    answer = "";
                }
            } else {
                JSONObject request = new JSONObject(decode(read(exchange.getRequestBody())));
                synchronized (received) {
                    received.add(request);
                }
                Object data;
                if (request.optJSONObject("pos") != null) {
                    JSONObject getAd = config.optJSONObject("getAd");
                    data = getAd == null ? null : getAd.opt(request.optJSONObject("pos").optString("posId"));
                } else if (request.has("src")) {
                    data = config.opt("comm");
                } else {
                    data = config.opt("init");
                }
                JSONObject reply = new JSONObject();
                reply.put("code", data == null ? 404 : 200);
                reply.put("data", data == null ? "" : data);
                answer = reply.toString();
            }
            System.out.println("ad back end: " + exchange.getRequestMethod() + " " + path + " -> " + status + " " + answer);
        } catch (Exception e) {
            status = 400;
            answer = String.valueOf(e);
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    // The plug-in's own TableCodec reads the body; plain JSON passes as it is.
    static String decode(String body) throws Exception {
        if (body.trim().startsWith("{")) {
            return body;
        }
        Method decode = Class.forName("com.pelvavik.plugin.TableCodec").getMethod("decodeString", String.class);
        return (String) decode.invoke(null, body);
    }

    public static void main(String[] args) throws Exception {
        AdBackendServer backend = new AdBackendServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("ad back end at " + backend.url() + " answering from " + args[0]);
    }
}
