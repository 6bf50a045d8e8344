package com.pelvavik.plugin;

/**
 * Loads the allow lists again when a new dataReport config arrives.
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
        }
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
    }
}
