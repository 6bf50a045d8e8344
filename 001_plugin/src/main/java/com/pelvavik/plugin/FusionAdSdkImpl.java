package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.sdk.ads.config.FusionConfig;
import com.pelvavik.sdk.ads.interfaces.IFusionAdSdk;
import com.pelvavik.sdk.ads.interfaces.ILoader;
import com.pelvavik.sdk.ads.interfaces.ValueSet;

/**
 * The plug-in's entry: the host gets it through create(), inits it once with its FusionConfig and
 * asks it for loaders.
 */
public class FusionAdSdkImpl implements IFusionAdSdk {
    /**
     * Where the host's init ValueSet holds its FusionConfig.
     */
    public static final int KEY_FUSION_CONFIG = 1;

    public static IFusionAdSdk create() {
        return new FusionAdSdkWrapper(new FusionAdSdkImpl(), null);
    }

    @Override
    public void init(Context context, ValueSet config) {
        Context app = context.getApplicationContext();
        AdSdkHelper.appContext = app;
        AdHelper.registerLifecycle(app);
        AdManager.init(app);
        AppGlobals.appContext = app;

        FusionControllerImpl controller = SdkContext.config;
        FusionConfigAdapter adapter = new FusionConfigAdapter((FusionConfig) config.objectValue(KEY_FUSION_CONFIG));
        PluginLoader loader = StatsHolder.instance;
        // The timing tracker lists the registered providers, so they come first.
        loader.loadPlugins();
        AdInfoCollector infoCollector = new AdInfoCollector(app, adapter, controller.deviceInfo);
        infoCollector.init();
        AdTimingTracker timingTracker = new AdTimingTracker(app, adapter, controller.deviceInfo);
        timingTracker.init();
        controller.manager.listeners.add(infoCollector);
        controller.manager.listeners.add(timingTracker);
        controller.manager.collect(app);
        new ClientIdInitializer(controller.manager).run();

        if (loader.config == null) {
            loader.config = new InitHelper(loader);
        }
        RequestSender sender = new RequestSender();
        sender.init(app, loader.config);
        AdSdkHelper.networkClient = sender;
        ReportManager reports = new ReportManager();
        EventReporter2.init(app, reports);
        // Reads the stored base URL and sends the init result; its answer is reported as up_init
        // once the common config, with the events allowed to be sent, is applied (or failed to come).
        final ConfigLoadCallback configLoaded = new ConfigLoadCallback();
        SdkInitializer.init(app, adapter.getAppId(), false, new InitCallback() {
            @Override
            public void success() {
                configLoaded.runAfter(new InitReportTask("urs", new Object[0]));
            }

            @Override
            public void fail(int code, String message) {
                configLoaded.runAfter(new InitReportTask("urf", new Object[]{code, message}));
            }
        });
        // Events go to the stored base URL, read after the reporting started.
        reports.callback.onValueChanged(null, SdkInitializer.instance.sdkConfig.currentUrl);
        CrashLogManager.instance.init(app);
        ServiceHolder3.instance.fetch(null, RemoteConfig.class, configLoaded);
        PluginDownloader.initSdk(app);
    }

    @Override
    public ILoader createLoader(Context context) {
        return new AdLoader(context);
    }
}
