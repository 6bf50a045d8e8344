package com.pelvavik.plugin;

// A call to a plug-in part named by target: what it is asked (request) and what it answers (response).
public class PluginCall {
    public String target;
    public int type;
    public final CallRequest request = new CallRequest();
    public final CallResponse response = new CallResponse();
}
