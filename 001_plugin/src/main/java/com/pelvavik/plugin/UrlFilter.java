/*
 * Interface for two yes-or-no checks on a URL string, one for blocking and one for allowing.
 */
package com.pelvavik.plugin;

public interface UrlFilter {
    boolean isBlocked(String url);
    boolean isAllowed(String url);
}
