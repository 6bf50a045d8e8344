/*
 * Abstract remote-configurable setting that holds one current string value. setValue normalizes
 * the input and checks it with the validator. On a real change it updates currentValue, persists
 * the value through KeyCache and notifies change listeners. It returns true when the value is
 * accepted, even if unchanged, and false when the value is rejected or any step throws.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.Set;

public abstract class SettingValue {

    public RemoteValueChecker validator;

    public SettingReporter reporter;

    public KeyCache store;

    public Set changeListeners;

    //Current used value
    public String currentValue;

    {
        // This instance initializer runs before subclass constructors, so getDefaultValue must not
        // rely on subclass fields, which are still unset at that point.
        currentValue = getDefaultValue();
    }

    public boolean setValue(String value) {
        try {
            String normalize = normalizeValue(value);
            if (validator.verifyResponse(normalize, validator.host, validator.path)) {
                if (TextUtils.equals(normalize, currentValue)) {
                    return true;
                }
                String oldValue = currentValue;
                currentValue = normalize;
                // The raw value is stored, not the normalized one. When the normalized value
                // equals the default, the stored key is cleared with null instead.
                if (!TextUtils.equals(currentValue, StringConstants.defaultValue)) {
                    store.storeEncryptedKey(value);
                } else {
                    store.storeEncryptedKey(null);
                }
                // Listener errors are caught on their own, so a failing listener cannot turn an
                // accepted change into false, though the loop stops at the first failure. Each
                // listener must be a SourceInfo.
                try {
                    if (changeListeners != null && changeListeners.size() > 0) {
                        for (Object changeListener : changeListeners) {
                            ((SourceInfo) changeListener).onValueChanged(oldValue, normalize);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Get configuration default value
     */
    public abstract String getDefaultValue();

    /**
     * Normalize setting value
     */
    public abstract String normalizeValue(String value);
}
