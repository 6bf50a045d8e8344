/*
 * Checks a value over HTTP. checkRemoteValue fetches the URL made by appending remoteUrl to appId.
 * It returns true only for a 200 response whose non-empty body equals value once one pair of
 * surrounding quotes is removed. Any other status, an empty body or an exception gives false.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.net.HttpURLConnection;

public class ContentVerifier {
    public String key;
    public String value;

    public ContentVerifier(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final boolean checkRemoteValue(String appId, String remoteUrl, String value) {
        HttpRequest request = null;
        try {
            String url = appId + remoteUrl;
            request = HttpRequest.get(url);
            if (request.getResponseCode() == 200) {
                String body = request.getBody();
                if (!TextUtils.isEmpty(body)) {
                    // 去掉首尾引号后再比较
                    if (body.startsWith("\"") && body.endsWith("\"")) {
                        // "abc" compares as abc. A body that is a single quote character throws
                        // inside substring and ends as false.
                        return TextUtils.equals(value, body.substring(1, body.length() - 1));
                    } else {
                        return TextUtils.equals(value, body);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            if (request != null) {
                try {
                    request.getConnection().disconnect();
                } catch (Throwable ignored) {
                }
            }
        }
        return false;
    }
}
