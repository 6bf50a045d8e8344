/*
 * Holds one process-wide AdManager that bundles the application context with a config dispatcher,
 * cache, progress store and network, report, device and task helpers. init stores the context and
 * builds the instance. getInstance builds it lazily from the stored context, so calling it before
 * init leaves appContext null and throws. Both use double-checked locking on the class, so only
 * one instance is built across threads, and building it starts the config load.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

public class AdManager {

    /**
     * volatile so the double-checked locking hands other threads a fully built instance.
     */
    public static volatile AdManager instance;
    /**
     * Every init call overwrites this, but once an instance exists that instance keeps the context
     * it was built with.
     */
    public static Context appContext;
    public final Context context;
    public final DownloadDispatcher adConfig;
    public final MainThreadBridge cache;

    public final ProgressCallback storeHelper;
    public final NetworkHelper networkHelper;

    public final EmptyHolder reportHelper;
    public final DeviceHelper deviceHelper;
    public final TaskHelper taskHelper;

    public AdManager(Context context, DownloadDispatcher adConfig, MainThreadBridge cache, ProgressCallback storeHelper, NetworkHelper networkHelper, EmptyHolder reportHelper, DeviceHelper deviceHelper, TaskHelper taskHelper) {
        this.context = context;
        this.adConfig = adConfig;
        this.cache = cache;
        this.storeHelper = storeHelper;

        this.networkHelper = networkHelper;

        this.reportHelper = reportHelper;
        this.deviceHelper = deviceHelper;
        this.taskHelper = taskHelper;

        // Config loading starts inside the constructor, with storeHelper passed through
        // AdSdkHelper.passThrough, so it begins as soon as the singleton exists.
        adConfig.load(AdSdkHelper.passThrough(storeHelper));
    }

    public static AdManager getInstance() {
        if (AdManager.instance == null) {
            synchronized (AdManager.class) {
                if (AdManager.instance == null) {
                    // The application context is taken so the singleton never holds on to an
                    // Activity passed in as appContext.
                    Context applicationContext = AdManager.appContext.getApplicationContext();
                    DownloadDispatcher adConfig = new DownloadDispatcher(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                    MainThreadBridge cache = new MainThreadBridge();
                    ProgressCallback storeHelper;
                    try {
                        // Catching Throwable rather than Exception means even an Error raised
                        // while building the context-backed store leads to the fallback, so
                        // building the singleton does not fail at this step.
                        storeHelper = new SafeProgressCallback(applicationContext);
                    } catch (Throwable t) {
                        // fall back to an in-memory store
                        storeHelper = new FallbackProgressCallback(new SparseArray<>(), new ArrayList<>(), new HashMap<>());
                    }
                    NetworkHelper networkHelper = new NetworkHelper(null);
                    EmptyHolder reportHelper = new EmptyHolder();
                    DeviceHelper deviceHelper = new DeviceHelper();
                    TaskHelper taskHelper = new TaskHelper();
                    AdManager.instance = new AdManager(applicationContext, adConfig, cache, storeHelper,
                        networkHelper, reportHelper, deviceHelper, taskHelper);
                }
            }
        }
        return AdManager.instance;
    }

    public ProgressCallback getStoreHelper() {
        return this.storeHelper;
    }

    public MainThreadBridge getCache() {
        return this.cache;
    }

    public static void init(Context applicationContext) {
        AdManager.appContext = applicationContext;
        if (AdManager.instance == null) {
            synchronized (AdManager.class) {
                // Same construction as in getInstance; the two paths must be kept in step when
                // either changes.
                if (AdManager.instance == null) {
                    Context appContext = AdManager.appContext.getApplicationContext();
                    DownloadDispatcher adConfig = new DownloadDispatcher(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                    MainThreadBridge cache = new MainThreadBridge();
                    ProgressCallback storeHelper;
                    try {
                        storeHelper = new SafeProgressCallback(appContext);
                    } catch (Throwable t) {
                        // fall back to an in-memory store
                        storeHelper = new FallbackProgressCallback(new SparseArray<>(), new ArrayList<>(), new HashMap<>());
                    }
                    NetworkHelper networkHelper = new NetworkHelper(null);
                    EmptyHolder reportHelper = new EmptyHolder();
                    DeviceHelper deviceHelper = new DeviceHelper();
                    TaskHelper taskHelper = new TaskHelper();
                    AdManager.instance = new AdManager(appContext, adConfig, cache, storeHelper,
                        networkHelper, reportHelper, deviceHelper, taskHelper);
                }
            }
        }
    }
}
