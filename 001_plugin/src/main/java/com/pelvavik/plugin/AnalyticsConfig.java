package com.pelvavik.plugin;

import org.json.JSONArray;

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
                int code = AdHelper.postAndGetCode(config.worker.api.getServerUrl(), AdHelper.buildEventPayload(options, batch[1])[1]);
                if (code < 200 || code >= 300) {
                    return;
                }
                left = DataCacheManager.getInstance3().deleteData(new JSONArray(batch[0]), instant);
            } catch (Throwable e) {
                return;
            }
        }
    }
}
