package com.pelvavik.plugin;

import android.text.TextUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analytics worker's state (worker, messenger, dataSource) and the upload of stored events.
 */
public class AnalyticsConfig {
    public final BaseHostAdapter worker;
    public final OptionsHolder dataSource;
    public EventDispatcher messenger;

    public AnalyticsConfig(BaseHostAdapter worker) {
        this.worker = worker;
        this.dataSource = worker.holder;
    }

    /**
     * Posts the stored events of that kind, a batch of the bulk size at a time, and deletes each
     * batch the server takes. A failed post keeps the batch for the next flush.
     */
    public static void sendData(AnalyticsConfig config, boolean instant) {
        TrackOptions options = config.dataSource.snapshot();
        int left = 1;
        while (left > 0) {
            String[] batch = config.worker.dbAdapter.query(options.flushBulkSize, instant);
            if (batch == null) {
                return;
            }
            try {
                int code = postAndGetCode(config.worker.api.getServerUrl(), buildEventPayload(options, batch[1])[1]);
                if (code < 200 || code >= 300) {
                    return;
                }
                left = DataCacheManager.getInstance3().deleteData(new JSONArray(batch[0]), instant);
            } catch (Throwable e) {
                return;
            }
        }
    }

    /**
     * Returns the plain JSON and its TableCodec encoding, in that order. "pts" is written before
     * "es", so an unparsable extra still leaves the timestamp in the payload.
     */
    public static String[] buildEventPayload(TrackOptions trackOptions, String extra)
    {
        JSONObject json = new JSONObject();
        try
        {
            ProxyListener proxyListener = trackOptions.listener;
            if (proxyListener != null)
            {
                json = proxyListener.toJsonObject();
            }
            json.put("pts", System.currentTimeMillis());
            if (!TextUtils.isEmpty(extra))
            {
                json.put("es", new JSONArray(extra));
            }
        }
        catch (Exception ignored)
        {
        }
        String payload = String.valueOf(json);
        return new String[]{payload, TableCodec.encodeString(payload)};
    }

    /**
     * The HTTP status is returned unless the response body is JSON with an integer "code", which
     * then wins. Non-JSON bodies keep the status. The connection is disconnected on both the
     * normal and the failing path; on failure the original Throwable is rethrown after that.
     */
    public static int postAndGetCode(String url, String body) throws IOException
    {
        int statusCode;
        HttpRequest result = null;
        try
        {
            HttpRequest2 httpRequest = new HttpRequest2(url);
            httpRequest.connectTimeout = 15000;
            httpRequest.readTimeout = 15000;
            String headerKey = EncodedStrings.encodedValueK;
            httpRequest.headers.put(headerKey, "1");
            httpRequest.retryEnabled = true;
            httpRequest.method = "POST".toUpperCase();
            httpRequest.debug = false;
            httpRequest.async = true;
            httpRequest.body = body;
            result = new HttpRequestBuilder(httpRequest).openConnection();
            statusCode = result.getStatusCode();
            String responseBody = result.getBody();
            if (!TextUtils.isEmpty(responseBody))
            {
                try
                {
                    // a "code" field in the response replaces the HTTP status
                    statusCode = new JSONObject(responseBody).getInt("code");
                }
                catch (JSONException ignored)
                {
                }
            }
        }
        catch (Throwable th)
        {
            if (result != null)
            {
                try
                {
                    result.getConnection().disconnect();
                }
                catch (Exception ignored)
                {
                }
            }
            throw th;
        }
        try
        {
            result.getConnection().disconnect();
        }
        catch (Exception ignored)
        {
        }
        return statusCode;
    }
}
