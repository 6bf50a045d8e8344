package com.pelvavik.plugin;

// The method a PluginCall asks for and its arguments.
public class CallRequest {
    public int method;
    public Object[] args;
}
