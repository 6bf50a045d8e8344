package com.pelvavik.plugin;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

// The network's ad mark shown on a native ad: a small solid badge, one colour per network.
public class AdLogoLoader {
    public static final Map<AdPlatformType, Bitmap> LOGOS = new HashMap<>();

    public static synchronized Bitmap getLogo(AdPlatformType type, Bitmap fallback) {
        if (type == null) {
            return fallback;
        }
        Bitmap logo = LOGOS.get(type);
        if (logo == null) {
            int[] colors = {0xFF607D8B, 0xFF1E88E5, 0xFFE53935, 0xFF3949AB, 0xFFFB8C00, 0xFF43A047, 0xFF8E24AA};
            int color = type.ordinal() < colors.length ? colors[type.ordinal()] : 0xFF9E9E9E;
            logo = Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888);
            logo.eraseColor(color);
            LOGOS.put(type, logo);
        }
        return logo;
    }
}
