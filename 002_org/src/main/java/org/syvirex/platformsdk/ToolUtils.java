/*
 * HTTP and XML helpers for the pay and share code. openStream does the network part for GET and
 * POST, and httpPostData and copy read its body into a string or a file. getRequestXml and
 * doXMLParse write and read a flat XML form made of one element per key. Every request url first
 * goes through serverUrl.
 */
package org.syvirex.platformsdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ToolUtils {

    // For runs and tests: -Dwx.server=http://127.0.0.1:<port> sends requests for outside hosts to a server on this machine
    public static String serverUrl(String url) {
        String server = System.getProperty("wx.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    // GET when data is null, else POST of data; the body of a 200 answer, any other answer throws
    public static InputStream openStream(String url, String data) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
        // Connecting and reading each give up after 10 seconds with an exception.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        if (data != null) {
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            // A POST body is always sent as UTF-8, whatever charset is later used to read the
            // answer.
            out.write(data.getBytes("UTF-8"));
            out.close();
        }
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            // The message names the url as given, before serverUrl rewrote it.
            throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
        }
        return conn.getInputStream();
    }

    public static String httpPostData(String url, String data, String charset) throws IOException {
        InputStream in = openStream(url, data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        // A null charset reads the body as UTF-8.
        return out.toString(charset == null ? "UTF-8" : charset);
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[4096];
            // Copies in 4096-byte blocks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            // Both streams are closed even when a read or write throws, so callers must not use
            // them afterwards.
            in.close();
            out.close();
        }
    }

    public static String getRequestXml(SortedMap<Object, Object> parameters) {
        StringBuilder sb = new StringBuilder("<xml>");
        // A SortedMap gives the elements in key order; {appid=1, body=x} gives
        // <xml><appid>1</appid><body>x</body></xml>.
        for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
            sb.append("<").append(entry.getKey()).append(">").append(entry.getValue())
                    .append("</").append(entry.getKey()).append(">");
        }
        return sb.append("</xml>").toString();
    }

    // the text of each element under the root, by element name
    public static Map<String, String> doXMLParse(String xml) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // no document type declaration, so no entity is resolved; Android's own parser refuses the name
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
        }
        NodeList nodes = factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement().getChildNodes();
        // Only the root's direct children are read: <xml><a>1</a><b><c>2</c></b></xml> gives {a=1,
        // b=2}, since getTextContent joins nested text. A repeated name keeps its last value.
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                map.put(node.getNodeName(), node.getTextContent());
            }
        }
        return map;
    }
}
