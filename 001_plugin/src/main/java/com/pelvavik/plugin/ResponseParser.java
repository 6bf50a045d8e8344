package com.pelvavik.plugin;

public interface ResponseParser {
    MessageHolder parse(HttpRequest response, HttpRequestBuilder request);
}
