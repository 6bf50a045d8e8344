/*
 * Opens the database from DataCacheManager. It then builds an AnalyticsConfig and an
 * EventDispatcher around AnalyticsMessages and points the config's messenger back at the
 * dispatcher, so each of the two holds the other. dispatch adds event, action and time fields to
 * the caller's JSON, stores it, and then either messages the worker or calls api.flush.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

/**
 * Stores the events of one analytics instance and starts their upload: at once when a batch is
 * full, otherwise one flush interval later.
 */
public class BaseHostAdapter {
    public final SensorsDataApi api;
    public final OptionsHolder holder;
    public final DbHelper dbAdapter;
    public final EventDispatcher dispatcher;

    public BaseHostAdapter(SensorsDataApi api, OptionsHolder holder) {
        this.api = api;
        this.holder = holder;
        this.dbAdapter = DataCacheManager.getInstance2(this).dbHelper.database;
        AnalyticsConfig config = new AnalyticsConfig(this);
        this.dispatcher = new EventDispatcher(api, new AnalyticsMessages(config));
        // This can only be set once the dispatcher exists, which is why it comes after the
        // dispatcher is constructed.
        config.messenger = dispatcher;
    }

    public Context getContext() {
        return holder.context;
    }

    public void dispatch(EventArgs args) throws Exception {
        JSONObject event = args.data;
        // These puts write into args.data itself and overwrite any existing keys with these names.
        event.put("event", args.key);
        event.put("action", args.extra);
        event.put("time", args.time);
        int count = dbAdapter.insert(event.toString(), args.flag);
        // The number insert returns is compared with flushBulkSize. With a bulk size of 100, a
        // return of 100 or more sends message 5 to the worker, and 99 calls api.flush.
        if (count >= holder.options.flushBulkSize) {
            Message message = Message.obtain();
            message.what = 5;
            dispatcher.worker.sendMessage(message);
        } else {
            api.flush();
        }
    }
}
