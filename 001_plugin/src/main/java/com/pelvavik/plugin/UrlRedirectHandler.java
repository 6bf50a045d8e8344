/*
 * Switches the current URL to one resolved from a remote value once the gateway's check passes,
 * saves the remote value and notifies change listeners. handleUrl returns true whenever the check
 * passes, whether or not the URL changed, and false when the check fails or anything throws.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.Set;

public abstract class UrlRedirectHandler {
    public ContentVerifier gateway;
    /**
     * Set by calling the subclass's getDefaultUrl during construction, before the subclass's own
     * fields are initialized.
     */
    public String currentUrl = getDefaultUrl();
    public PrefsCache callback;
    public RefreshScheduler listener;
    public Set changeListeners;

    public abstract String getDefaultUrl();

    public abstract String resolveUrl(String str);

    public boolean handleUrl(String remoteValue) {
        try {
            String urlNew = resolveUrl(remoteValue);
            String urlKey = gateway.key;
            if (gateway.checkRemoteValue(urlNew, urlKey, gateway.value)) {
                if (!TextUtils.equals(urlNew, this.currentUrl)) {
                    String oldUrl = this.currentUrl;
                    this.currentUrl = urlNew;
                    // Switching back to DefaultBaseUrl.BASE_URL saves null instead of the remote
                    // value.
                    if (!TextUtils.equals(urlNew, DefaultBaseUrl.BASE_URL)) {
                        callback.saveAccount(remoteValue);
                    } else {
                        callback.saveAccount(null);
                    }
                    try {
                        // A listener that throws stops the rest, but the change still stands.
                        if (changeListeners != null) {
                            for (Object changeListener : changeListeners) {
                                ((SourceInfo) changeListener).onValueChanged(oldUrl, urlNew);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }
}
