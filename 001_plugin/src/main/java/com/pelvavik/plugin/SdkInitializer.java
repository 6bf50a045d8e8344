/*
 * Keeps one process-wide instance whose sdkConfig is wired up once by init. init stores the
 * callback, a content verifier gateway and a preferences cache, restores any stored base URL,
 * installs a refresh scheduler that checks connectivity, and then queues the init report on the
 * background pool. state is only a second name for instance.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

/**
 * The server side of the start: the base URL every request uses (sdkConfig, a stored setting
 * first, with its domain switch) and the init result report.
 */
public class SdkInitializer {
    public static final SdkInitializer instance = new SdkInitializer();
    public static final SdkInitializer state = instance;
    public final TimedAdBase sdkConfig = new TimedAdBase();
    public boolean initializing;
    public boolean initialized;

    public static boolean isInitialized() {
        return instance.initialized;
    }

    /**
     * Uses the stored app context, with no app id, debug off and no callback.
     */
    public static void init() {
        init(AdSdkHelper.appContext, null, false, null);
    }

    public static synchronized void init(Context context, String appId, boolean debug, InitCallback callback) {
        // Later calls return at once, whether the first call is still running or done. Being
        // static synchronized, concurrent callers wait instead of interleaving.
        if (instance.initializing || instance.initialized) {
            return;
        }
        instance.initializing = true;
        TimedAdBase config = instance.sdkConfig;
        config.initCallback = callback;
        config.gateway = new ContentVerifier(DefaultBaseUrl.CHECK_PATH, DefaultBaseUrl.CHECK_VALUE);
        config.callback = new PrefsCache(context);
        // Only a non-empty stored value is resolved into the current URL; otherwise currentUrl is
        // left as it was.
        String stored = config.callback.getAccount();
        if (!TextUtils.isEmpty(stored)) {
            config.currentUrl = config.resolveUrl(stored);
            // The first base URL a start reads is the switch's default for the process
            if (TextUtils.isEmpty(DefaultBaseUrl.BASE_URL)) {
                DefaultBaseUrl.BASE_URL = config.currentUrl;
                ApiUrls.configUrl = config.currentUrl + ApiUrls.CONFIG_PATH;
            }
        }
        config.listener = new RefreshScheduler(context, config.gateway, config.callback) {
            @Override
            public boolean isNetworkAvailable(Context context) {
                return SystemUtils2.isNetworkConnected((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            }
        };
        // The config is set as the scheduler's listener.
        config.listener.listener = config;
        BackgroundExecutor.POOL.execute(new ReportPostTask(instance));
        // The flag is set as soon as the report task is queued, before that task has run.
        instance.initialized = true;
        instance.initializing = false;
    }
}
