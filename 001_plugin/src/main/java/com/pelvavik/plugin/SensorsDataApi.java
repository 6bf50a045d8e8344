/*
 * Analytics client kept once per application context in a static map. The constructor stores a
 * copy of the given options in the static sdkConfig shared by all instances and takes the shared
 * DbHelper. It then starts a TaskDispatchWorker thread, runs init and creates the BaseHostAdapter.
 * The setters write straight into sdkConfig, so a change made through one instance applies to all
 * of them. flush queues a message on the dispatcher's worker, delayed by the flush interval.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SensorsDataApi implements AnalyticsApi {
    public boolean configReused;
    public BaseHostAdapter messageHandler;
    public OptionsHolder contextWrapper;
    public String serverUrl;
    public DbHelper dbHelper;
    public TaskDispatchWorker taskQueue;
    public static TrackOptions sdkConfig;
    /**
     * Keyed by application context, so every caller within one app shares an instance.
     * ConcurrentHashMap lets getAnyInstance read without the class lock.
     */
    public static final Map<Context, SensorsDataApi> instances = new ConcurrentHashMap<>();

    public SensorsDataApi() {
    }

    public SensorsDataApi(Context context, TrackOptions config, DebugMode debugMode) {
        this.contextWrapper = new OptionsHolder();
        this.contextWrapper.context = context;

        try {
            sdkConfig = config.copy();
            DbHelper helper;
            // The DbHelper singleton is created under the class lock, so concurrent constructors
            // end up sharing one.
            synchronized (DbHelper.class) {
                try {
                    if (DbHelper.instance == null) {
                        DbHelper.instance = new DbHelper();
                    }
                } catch (Exception e) {
                }
                helper = DbHelper.instance;
            }
            this.dbHelper = helper;
            this.taskQueue = new TaskDispatchWorker();
            // Each constructed instance starts its own worker thread.
            new Thread(this.taskQueue, "SA.TaskQueueThread").start();
            // Order matters: init reads the sdkConfig assigned above and sets
            // contextWrapper.options, and the BaseHostAdapter created next receives that
            // contextWrapper.
            this.init(sdkConfig.serverUrl);
            this.messageHandler = new BaseHostAdapter(this, contextWrapper);
            if (SwitchFlags.enabled) {
                String.format(LocaleHolder.defaultLocale, "Initialized the instance of Sensors Analytics SDK with server url '%s', flush interval %d ms, debugMode: %s", this.serverUrl, sdkConfig.flushInterval, debugMode);
            }

        } catch (Throwable e) {
            e.getMessage();
        }

    }

    /**
     * Synchronized so two threads cannot both miss the map and build two instances for one app.
     * The map key is the application context, while the constructor gets the context exactly as
     * passed.
     */
    public static synchronized SensorsDataApi getInstance(Context context, DebugMode mode, TrackOptions options) {
        Context appContext = context.getApplicationContext();
        SensorsDataApi instance = instances.get(appContext);
        if (instance == null) {
            instance = new SensorsDataApi(context, options, mode);
            instances.put(appContext, instance);
        }
        return instance;
    }

    /**
     * Returns whichever instance the map iterator yields first, with no defined order when there
     * are several. When there is none, each call builds a new DefaultConfig.
     */
    public static SensorsDataApi getAnyInstance() {
        SensorsDataApi api;
        try {
            if (instances.size() <= 0) {
                return new DefaultConfig();
            } else {
                Iterator<SensorsDataApi> instanceIterator = instances.values().iterator();
                if (instanceIterator.hasNext()) {
                    api = instanceIterator.next();
                    return api;
                } else {
                    return new DefaultConfig();
                }
            }
        } catch (Exception e) {
            api = new DefaultConfig();
        }

        return api;
    }


    public boolean isDisabled() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    @Override
    public void setServerUrl(String serverUrl) {
        try {
            TextUtils.isEmpty(serverUrl);

            this.serverUrl = serverUrl;
            sdkConfig.serverUrl = serverUrl;

        } catch (Exception e) {
        }

    }

    public void setMaxCacheSize(long maxCacheSize) {
        sdkConfig.setMaxCacheSize(maxCacheSize);
    }

    public long getMaxCacheSize() {
        return sdkConfig.maxCacheSize;
    }

    public void setFlushInterval(int interval) {
        // The interval has a floor of 5000 ms, so 1000 becomes 5000 and 8000 stays 8000.
        sdkConfig.flushInterval = Math.max(5000, interval);
    }

    public int getFlushInterval() {
        return sdkConfig.flushInterval;
    }

    public void setFlushBulkSize(int bulkSize) {
        // The bulk size has a floor of 50, so 10 becomes 50.
        sdkConfig.flushBulkSize = Math.max(50, bulkSize);
    }

    @Override
    public void setDebugMode(boolean debug) {
        // SwitchFlags.enabled is static, so this switches debug output for every instance at once.
        SwitchFlags.enabled = debug;
    }

    public void init(String serverUrl) {
        // Fresh options are built from the URL only when no config exists yet; configReused
        // records which branch ran.
        if (sdkConfig == null) {

            this.configReused = false;
            sdkConfig = new TrackOptions(serverUrl);

        } else {
            this.configReused = true;

        }

        if (sdkConfig.debugConfigured) {
            this.setDebugMode(sdkConfig.debug);
        }

        this.setServerUrl(serverUrl);
        // A cache size of 0 is replaced by the default 33554432; any other value is kept.
        if (sdkConfig.maxCacheSize == 0L) {
            sdkConfig.setMaxCacheSize(33554432L);
        }

        this.contextWrapper.options = sdkConfig;
    }

    public void flush() {
        try {
            EventDispatcher dispatcher = this.messageHandler.dispatcher;
            Message message = Message.obtain();
            message.what = 5;
            // The delay is the current flush interval, at least 5000 ms when set through
            // setFlushInterval. Any exception, such as a null messageHandler after a failed
            // constructor, is caught here.
            dispatcher.worker.sendMessageDelayed(message, dispatcher.api.getFlushInterval());
        } catch (Exception e) {

        }

    }
}
