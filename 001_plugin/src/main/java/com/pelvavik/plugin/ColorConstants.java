/*
 * Shared color ints parsed once from #AARRGGBB strings. The two shadow values are both black and
 * differ only in alpha.
 */
package com.pelvavik.plugin;

import android.graphics.Color;

public interface ColorConstants {
    int COLOR_SHADOW = Color.parseColor("#37000000");
    int COLOR_SHADOW_LIGHT = Color.parseColor("#03000000");
    int COLOR_WHITE = Color.parseColor("#FFFFFFFF");
    int COLOR_DARK_GRAY = Color.parseColor("#FF424242");
}
