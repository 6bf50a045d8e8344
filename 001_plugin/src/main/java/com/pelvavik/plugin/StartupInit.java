/*
 * The two constants are computed once, when the interface is initialized, through a series of
 * StringResolver.resolve calls. token takes the result of the last call, and started is always
 * true.
 */
package com.pelvavik.plugin;

public interface StartupInit {
    public static final String token = initToken();
    public static final boolean started = initStarted();

    static String initToken() {
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        return StringResolver.resolve("");
    }

    static boolean initStarted() {
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        return true;
    }
}
