/*
 * Runs a request on a new thread and repeats it until one try succeeds or all tries are spent. It
 * then reports either the answer body or a failure through a callback, which runs on that worker
 * thread, not the UI thread.
 */
package org.syvirex.minishare;

import android.util.Log;

import org.syvirex.platformsdk.ToolUtils;

public class WXNetworkUtils {

    // GETs url on a thread of its own, trying up to tries times
    public static void sendWxAPI(String url, int tries, HttpsTask.Callback callback) {
        new HttpsTask(url, tries, callback).start();
    }

    public static class HttpsTask extends Thread {

        public interface Callback {
            void onSucceeded(String params);

            void onFailed();
        }

        private String url;
        private int tries;
        private Callback callback;

        HttpsTask(String url, int tries, Callback callback) {
            this.url = url;
            this.tries = tries;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Each exception is logged and uses up one try, and the first body returned ends the
            // thread. With 3 tries that all fail, there are three logs and then onFailed; with 0
            // or fewer tries, onFailed comes at once.
            for (int i = 0; i < tries; i++) {
                String params;
                try {
                    // With null data, openStream sends a GET and the body is read as UTF-8.
                    params = ToolUtils.httpPostData(url, null, null);
                } catch (Exception e) {
                    Log.e("WXNetworkUtils", "sendWxAPI(): try " + i, e);
                    continue;
                }
                callback.onSucceeded(params);
                return;
            }
            callback.onFailed();
        }
    }
}
