/*
 * A Runnable that stores one string in the frequency store's SharedPreferences. apply() persists
 * the value asynchronously, and any exception is swallowed.
 */
package com.pelvavik.plugin;

public class SharedPrefsWriteTask implements Runnable {
    public final AdFrequencyStore store;
    public final String key;
    public final String value;

    public SharedPrefsWriteTask(AdFrequencyStore store, String key, String value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            this.store.prefs.edit().putString(this.key, this.value).apply();
        } catch (Throwable th) {
        }
    }
}
