/*
 * Wraps an HttpURLConnection opened in the constructor, with setters that return this for
 * chaining. The body is written lazily: the first send turns on output and opens an encoding
 * stream, later sends append to it, and statusCode closes that stream before asking for the
 * response code. So headers and body must be set before reading the status or body. body reads the
 * success or error stream, unzips gzip and decodes the text as UTF-8.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * One HTTP request over HttpURLConnection: headers, an optional text body, then the status and
 * the response text.
 */
public class HttpRequest {
    public final HttpURLConnection connection;
    public EncodingOutputStream output;
    public long bytesWritten;

    public HttpRequest(CharSequence url, String method) throws IOException {
        connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setRequestMethod(method);
    }

    /**
     * openConnection does not connect; the request goes out at the first send, status or body
     * call.
     */
    public static HttpRequest get(CharSequence url) throws IOException {
        return new HttpRequest(url, "GET");
    }

    /**
     * Null or empty gives UTF-8; body always passes null.
     */
    public static String resolveCharset(String charset) {
        return TextUtils.isEmpty(charset) ? "UTF-8" : charset;
    }

    public HttpURLConnection connection() {
        return connection;
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    public HttpRequest configure() {
        return this;
    }

    public HttpRequest build() {
        return this;
    }

    public HttpRequest header(String name, String value) {
        // A header with no name cannot be sent.
        if (!TextUtils.isEmpty(name) && value != null) {
            // A null value also skips the header.
            connection.setRequestProperty(name, value);
        }
        return this;
    }

    public HttpRequest withUserAgent(String userAgent) {
        return header("User-Agent", userAgent);
    }

    public HttpRequest acceptGzip() {
        return header("Accept-Encoding", "gzip");
    }

    public HttpRequest send(String body) throws IOException {
        if (output == null) {
            connection.setDoOutput(true);
            // Getting the output stream connects, so headers must be set before the first send.
            output = new EncodingOutputStream(connection.getOutputStream(), null, 8192);
        }
        output.writeString(body);
        return this;
    }

    public int statusCode() throws IOException {
        if (output != null) {
            // Closing sends the buffered body; output is nulled so a second statusCode call, as
            // body makes, does not close it again.
            output.close();
            output = null;
        }
        // Calling this again returns the stored code without a new request.
        return connection.getResponseCode();
    }

    public int getResponseCode() throws IOException {
        return statusCode();
    }

    public int getStatusCode() throws IOException {
        return statusCode();
    }

    public String body() throws IOException {
        // Status 400 and above reads the error stream, e.g. a 404 returns the error page text
        // instead of throwing.
        InputStream in = statusCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (in == null) {
            // The error stream can be null when the server sent no body, which gives an empty
            // string.
            return "";
        }
        // Only an exact gzip Content-Encoding is unzipped; any other value is read as is.
        if ("gzip".equals(connection.getContentEncoding())) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new StreamCopyTask2(this, in, false, in, out).call();
        return out.toString(resolveCharset(null));
    }

    public String getBody() throws IOException {
        return body();
    }
}
