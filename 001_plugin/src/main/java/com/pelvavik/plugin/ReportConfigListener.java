package com.pelvavik.plugin;

/**
 * Follows the server address: when the base URL changes, events go to the new one.
 */
public class ReportConfigListener implements SourceInfo {
    public final ReportManager reportManager;

    public ReportConfigListener(ReportManager reportManager) {
        this.reportManager = reportManager;
    }

    @Override
    public void onValueChanged(String oldValue, String newValue) {
        SensorsDataApi.getAnyInstance().setServerUrl(newValue + EventNames.trackPath);
    }
}
