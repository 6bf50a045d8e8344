package com.pelvavik.plugin;

/**
 * The base-URL switch of the self-served ads: ConfigFetchTask reads the "adx" address from
 * configUrl and hands it here, and it is taken when it passes the check.
 */
public class ConfigFetcher extends TimedAdBase {
    public final String configUrl;

    public ConfigFetcher(String configUrl) {
        this.configUrl = configUrl;
    }

    public void prepare() {
        ApiUrls.configUrl = configUrl;
        gateway = new ContentVerifier(DefaultBaseUrl.CHECK_PATH, DefaultBaseUrl.CHECK_VALUE);
    }
}
