package com.pelvavik.plugin;

// One request of an HttpRequester: method 2 posts the body, any other is a GET.
public class RequestInfo {
    public String url;
    public int method;
    public String body;
}
