package com.pelvavik.plugin;

// Hands a PluginCall to the part it names. No part of this build takes calls, so a call stays unanswered (flag 0) and the caller goes its own way.
public class PluginDispatcher {
    public static final PluginDispatcher INSTANCE = new PluginDispatcher();

    public void dispatch(PluginCall call) {
        call.response.flag = 0;
    }
}
