// Stand-in for the plug-in's ad back end (common config, waterfalls, own ads and their placement
// caps, init result, domain check, analytics events, crash logs): a loopback HTTP server answering
// from the JSON file it is started with.
package com.pelvavik.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The file: {"comm": {..}, "getAd": {"posId": {..}}, "adx": {"posId": [..]}, "adxInit": {..},
 * "init": {..}, "events": {..}, "crash": {..}, "get": {"/path": "text"}}. A POST body is the
 * plug-in's TableCodec text of a JSON request: one with es is a batch of events, one with crash a
 * crash log, one with adx.posId asks for that placement's self-served ads, one with pos.posId for
 * that position's waterfall, one with src for the common config, one with apiVer the init result,
 * any other the own ads' placement caps.
 * The answer is {"code": 200, "data": entry}, or code 404 with no data when the file has no
 * entry; the caps are answered with the adxInit object itself (its keys are the plug-in's). A GET
 * answers the text the file gives for its path ("base64,..." for a file's bytes). The file names
 * this server's own address as {base}. Plain sockets: the plug-in may send a header whose
 * (hidden) name is empty, which stricter servers refuse.
 */
public class AdBackendServer implements Runnable {
    public final File file;
    public final ServerSocket server;
    public final List<JSONObject> received = new ArrayList<>();
    // The paths of the GETs it answered (files, tracking pings, checks), in order
    public final List<String> fetched = new CopyOnWriteArrayList<>();
    public final Thread thread;

    public AdBackendServer(File file, int port) throws IOException {
        this.file = file;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        thread = new Thread(this, "ad-back-end");
        thread.setDaemon(true);
        thread.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    // Returns once the port no longer answers.
    public void stop() {
        try {
            server.close();
            thread.join(5000);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                try {
                    handle(socket);
                } finally {
                    socket.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String[] requestLine = readLine(in).split(" ");
        int length = 0;
        for (String line = readLine(in); line.length() > 0; line = readLine(in)) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        for (int n = 0; n < length; ) {
            n += Math.max(0, in.read(body, n, length - n));
        }
        String method = requestLine[0];
        String path = requestLine[1];
        String answer;
        int status = 200;
        try {
            JSONObject config = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            if ("GET".equals(method)) {
                fetched.add(path);
                JSONObject get = config.optJSONObject("get");
                answer = get == null ? null : get.optString(path, null);
                if (answer == null) {
                    status = 404;
                    answer = "";
                }
            } else {
                JSONObject request = new JSONObject(decode(new String(body, "UTF-8")));
                synchronized (received) {
                    received.add(request);
                }
                Object data;
                boolean caps = false;
                if (request.has("es")) {
                    data = config.opt("events");
                } else if (request.has("crash")) {
                    data = config.opt("crash");
                } else if (request.optJSONObject("adx") != null) {
                    JSONObject adx = config.optJSONObject("adx");
                    data = adx == null ? null : adx.opt(request.optJSONObject("adx").optString("posId"));
                } else if (request.optJSONObject("pos") != null) {
                    JSONObject getAd = config.optJSONObject("getAd");
                    data = getAd == null ? null : getAd.opt(request.optJSONObject("pos").optString("posId"));
                } else if (request.has("src")) {
                    data = config.opt("comm");
                } else if (request.has("apiVer")) {
                    data = config.opt("init");
                } else {
                    data = config.opt("adxInit");
                    caps = data != null;
                }
                JSONObject reply = new JSONObject();
                reply.put("code", data == null ? 404 : 200);
                reply.put("data", data == null ? "" : data);
                answer = caps ? data.toString() : reply.toString();
            }
        } catch (Exception e) {
            status = 400;
            answer = String.valueOf(e);
        }
        answer = answer.replace("{base}", url());
        System.out.println("ad back end: " + method + " " + path + " -> " + status + " " + answer);
        byte[] bytes = answer.startsWith("base64,") ? Base64.getDecoder().decode(answer.substring(7)) : answer.getBytes("UTF-8");
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + " X\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
        out.write(bytes);
        out.flush();
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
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
        Thread.currentThread().join();
    }
}
