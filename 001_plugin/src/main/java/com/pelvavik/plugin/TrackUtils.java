package com.pelvavik.plugin;

import android.text.TextUtils;

public class TrackUtils {

    // The parts joined with '_' (a missing part stays empty)
    public static String buildKey(String[] parts) {
        String[] values = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = parts[i] == null ? "" : parts[i];
        }
        return TextUtils.join("_", values);
    }
}
