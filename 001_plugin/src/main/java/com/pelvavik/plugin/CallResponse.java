package com.pelvavik.plugin;

// A PluginCall's answer: flag 1 when a part answered, with its value.
public class CallResponse {
    public int flag;
    public Object value;
}
