package com.pelvavik.plugin;

/**
 * Loads the allow lists, or the batching settings, again when a new common config arrives.
 */
public class ConfigListener implements DownloadListener {
    public final ReportManager reportManager;

    public ConfigListener(ReportManager reportManager) {
        this.reportManager = reportManager;
    }

    @Override
    public void onInfo(BaseAd3 model) {
        if (model instanceof AttributeJsonModel) {
            reportManager.loadConfig((AttributeJsonModel) model);
        } else if (model instanceof RewardConfig) {
            EventReporter2.applyConfig((RewardConfig) model);
        }
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
    }
}
