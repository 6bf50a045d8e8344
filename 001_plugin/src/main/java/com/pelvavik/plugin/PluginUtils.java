package com.pelvavik.plugin;

// ActivityUtils under the name its callers use.
public class PluginUtils extends ActivityUtils {

    // Sends the request and reads the answer; a failure comes as HttpRequestException
    public static MessageHolder execute(HttpRequestBuilder request) throws HttpRequestException {
        return request.execute();
    }
}
