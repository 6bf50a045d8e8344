/*
 * Builds and sends one HTTP request from the stored parameters and turns the outcome into a
 * MessageHolder. openConnection sets both timeouts, every header, the user agent and, when
 * present, the body. execute calls it and reads the status, and parses the body as JSON only for
 * statuses below 400. It returns a result only for a JSON code of 200 with non-empty data. Every
 * other outcome, thrown errors included, becomes an ErrorType that goes with the response, which
 * may still be null, to ConnectionErrorHandler.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an HttpRequest2 into a sent HttpRequest, and reads the answer: {code, data} where only
 * code 200 with some data counts.
 */
public class HttpRequestBuilder {
    public final HttpRequest2 requestParams;

    public HttpRequestBuilder(HttpRequest2 requestParams) {
        this.requestParams = requestParams;
    }

    public HttpRequest openConnection() throws IOException {
        HttpRequest request = new HttpRequest(requestParams.url, requestParams.method);
        request.connection.setConnectTimeout(requestParams.connectTimeout);
        request.connection.setReadTimeout(requestParams.readTimeout);
        // Keys and values are turned into text with String.valueOf, so a null value is sent as the
        // text "null".
        for (Map.Entry entry : (Iterable<Map.Entry>) requestParams.headers.entrySet()) {
            request.header(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        request.withUserAgent(requestParams.userAgent);
        // Headers and the user agent are set before this point, ahead of any body.
        if (requestParams.body != null) {
            request.send(String.valueOf(requestParams.body));
        }
        return request;
    }

    public MessageHolder execute() throws HttpRequestException {
        // Stays null when openConnection throws, and the handler then receives that null.
        HttpRequest response = null;
        ErrorType errorType;
        try {
            response = openConnection();
            int status = response.statusCode();
            // Statuses of 500 and up are server errors and statuses from 400 to 499 are client
            // errors, so 503 gives SERVER and 404 gives CLIENT.
            if (status >= 500) {
                errorType = ErrorType.SERVER;
            } else if (status >= 400) {
                errorType = ErrorType.CLIENT;
            } else {
                JSONObject answer = new JSONObject(response.body());
                String data = answer.optString("data");
                if (answer.optInt("code") == 200 && !TextUtils.isEmpty(data)) {
                    response.connection.disconnect();
                    return new MessageHolder(200, data);
                }
                // A parsed answer with a code other than 200, or with empty data, counts as a
                // failure of the service's own protocol.
                errorType = ErrorType.OWN_SERVER;
            }
        } catch (SocketTimeoutException e) {
            // The narrower IOException subtypes are caught before IOException itself, so a timeout
            // maps to NETWORK rather than IO.
            errorType = ErrorType.NETWORK;
        } catch (UnknownHostException e) {
            errorType = ErrorType.HOST;
        } catch (SSLException e) {
            errorType = ErrorType.SSL;
        } catch (IOException e) {
            errorType = ErrorType.IO;
        } catch (JSONException e) {
            errorType = ErrorType.PARSE;
        } catch (Throwable e) {
            errorType = ErrorType.UNKNOWN;
        }
        return new ConnectionErrorHandler(errorType).parse(response, this);
    }
}
