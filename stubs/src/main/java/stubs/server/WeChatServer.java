// Stand-in for the WeChat OAuth server (/sns/oauth2/access_token) and the WeChat pay server (/pay/orderquery),
// on loopback. A code is exchanged for a fresh token (an empty code is refused); an order query answers that the
// order is unpaid (NOTPAY). Every request (path, query and body) is recorded in `requests`.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeChatServer implements HttpHandler {
    public final List<String> requests = new ArrayList<String>();
    private HttpServer server;

    /** Starts on a free loopback port and returns its base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        synchronized (requests) {
            requests.add(path + "?" + query + "\n" + body);
        }
        if (path.equals("/sns/oauth2/access_token")) {
            // Only code is read; appid, secret and grant_type go unchecked, unlike WeChat's
            // endpoint.
            String code = find(query == null ? "" : query, "(?:^|&)code=([^&]*)");
            if (code.isEmpty()) {
                answer(exchange, 400, "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
            } else {
                // The openid is a name-based UUID of the code, so each distinct code gives a
                // different openid, whereas WeChat ties it to the user and app.
                answer(exchange, 200, "{\"access_token\":\"" + UUID.randomUUID() + "\",\"expires_in\":7200,\"refresh_token\":\""
                        + UUID.randomUUID() + "\",\"openid\":\"" + UUID.nameUUIDFromBytes(code.getBytes("UTF-8"))
                        + "\",\"scope\":\"snsapi_userinfo\"}");
            }
        } else if (path.equals("/pay/orderquery")) {
            // A fixed NOTPAY answer without sign or nonce_str, whatever the body holds.
            answer(exchange, 200, "<xml><return_code><![CDATA[SUCCESS]]></return_code><result_code><![CDATA[SUCCESS]]></result_code>"
                    + "<out_trade_no><![CDATA[" + find(body, "<out_trade_no>(.*?)</out_trade_no>") + "]]></out_trade_no>"
                    + "<trade_state><![CDATA[NOTPAY]]></trade_state><trade_state_desc><![CDATA[order not paid]]></trade_state_desc></xml>");
        } else {
            answer(exchange, 404, "");
        }
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : "";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
