/*
 * Fetches the remote config over HTTP and hands the result to a TimedAdBase. It passes the value
 * under the "adx" key when the body parses to one, otherwise the raw body. An empty body or any
 * failure leaves the listener uncalled.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.Map;

public class ConfigFetchTask implements Runnable {

    public final TimedAdBase listener;

    public ConfigFetchTask(TimedAdBase listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            HttpRequest request = HttpRequest.get(ApiUrls.configUrl).acceptGzip();
            request.getConnection().setRequestProperty(EncodedStrings.headerKey, "1");
            // Connect and read each time out after 2000 ms, so a slow server ends in the outer
            // catch and no result is delivered.
            request.getConnection().setConnectTimeout(2000);
            request.getConnection().setReadTimeout(2000);
            String json = request.body();

            if (!TextUtils.isEmpty(json)) {
                String strong = null;

                try {
                    if (!TextUtils.isEmpty(json)) {
                        Map values = AdHelper.parseKeyValues(json);
                        if (values != null) {
                            strong = (String) values.get("adx");
                        }
                    }
                } catch (Throwable e) {
                    // A parse error is only logged, leaving strong null so the whole body is
                    // delivered instead.
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(strong)) {
                    listener.onConfigResult(strong);
                } else {
                    listener.onConfigResult(json);
                }
            }
        } catch (Throwable t) {
            // a failed fetch is ignored
        }

    }
}
