/*
 * Prepares the ADX loader held by a DownloadController. Its placementId becomes the loader's appId
 * and a ResultCallback3 for this task is queued. Then the cache is ensured and load(true) runs.
 */
package com.pelvavik.plugin;

public class RegisterListenerTask implements Runnable {
    public final DownloadController loader;
    public final VideoViewCallback callback;

    public RegisterListenerTask(DownloadController downloadController, VideoViewCallback aVideoViewCallback) {
        this.loader = downloadController;
        this.callback = aVideoViewCallback;
    }

    @Override
    public void run() {
        DownloadController loader = this.loader;

        AdxAdLoader adxAdLoader = loader.adLoader;
        String str = loader.placementId;
        ResultCallback3 resultCallback3 = new ResultCallback3(this);

        adxAdLoader.appId = str;

        // Locking on AdxAdLoader.class guards pendingCallbacks, and the contains check keeps an
        // equal callback from being queued twice.
        synchronized (AdxAdLoader.class) {
            if (!adxAdLoader.pendingCallbacks.contains(resultCallback3)) {
                adxAdLoader.pendingCallbacks.add(resultCallback3);
            }
        }

        adxAdLoader.ensureCache();
        adxAdLoader.load(true);
    }
}
