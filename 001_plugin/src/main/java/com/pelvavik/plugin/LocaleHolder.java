/*
 * Holds the shared default Locale, Locale.CHINA, which SensorsDataApi passes to String.format.
 */
package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Locale;

/**
 * Description: 工具类
 */
public class LocaleHolder {
    public static Locale defaultLocale;

    static {
        defaultLocale = Locale.CHINA;
        new HashMap<>();
    }
}
