/*
 * API_HOST is read from StringConstants.defaultBaseUrl when this interface initializes.
 */
package com.pelvavik.plugin;

public interface DefaultHosts {
    String API_HOST = StringConstants.defaultBaseUrl;
}
