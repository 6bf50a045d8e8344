/*
 * Keeps a few account values in the private SharedPreferences file cache_k_f. saveAccount encrypts
 * a string through SystemUtils2.aesCipher, Base64-encodes it and writes it under one key, and
 * getAccount reverses those steps. The count and last-time reads return 0 when a value is missing
 * or on error, and put chooses the editor method by the value's type.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

public class PrefsCache {
    public final Context context;
    public SharedPreferences prefs;

    public PrefsCache(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("cache_k_f", Context.MODE_PRIVATE);
    }

    /**
     * Returns true only when a non-empty encrypted value was written. An empty or null account
     * removes the stored entry and returns false. A failed encryption leaves the old entry
     * untouched and also returns false.
     */
    public boolean saveAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            String encryptedData;
            if (account != null) {
                try {
                    // mode 1 encrypts
                    encryptedData = new String(Base64.encode(SystemUtils2.aesCipher(1, "YOUR_KEY_16BYTES".getBytes(), account.getBytes()), Base64.NO_WRAP));
                } catch (Exception e) {
                    encryptedData = null;
                }
            } else {
                encryptedData = null;
            }
            if (!TextUtils.isEmpty(encryptedData)) {
                put("k_a_u", encryptedData);
                return true;
            }
        } else {
            put("k_a_u", null);
        }
        return false;
    }

    /**
     * The stored base URL, decrypted, or null.
     */
    public String getAccount() {
        try {
            String stored = prefs.getString("k_a_u", null);
            // Any failure, such as a corrupt stored value, yields null instead of an exception.
            if (!TextUtils.isEmpty(stored)) {
                // mode 2 decrypts
                byte[] data = Base64.decode(stored, Base64.NO_WRAP);
                return new String(SystemUtils2.aesCipher(2, "YOUR_KEY_16BYTES".getBytes(), data));
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public int getAccountCount() {
        try {
            if (this.prefs != null) {
                return this.prefs.getInt("k_a_c_c", 0);
            }
        } catch (Throwable ignored) {

        }
        return 0;
    }

    public long getLastTime() {
        try {
            if (this.prefs != null) {
                return this.prefs.getLong("k_a_l_t", 0);
            }
        } catch (Throwable ignored) {

        }
        return 0;
    }

    public void put(String s, Object value) {
        try {
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                // A null value removes the key. Types other than String, Boolean, Integer and Long
                // are not stored, though apply still runs on the empty edit.
                if (value == null) {
                    editor.remove(s).apply();
                } else {
                    if (value instanceof String) {
                        editor.putString(s, (String) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(s, (Boolean) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(s, (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(s, (Long) value);
                    }
                    editor.apply();
                }
            }
        } catch (Throwable ignored) {

        }
    }

}
