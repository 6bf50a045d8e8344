/*
 * Marker interface that adds no members to InitCallback, so implementers supply only
 * InitCallback's methods.
 */
package com.pelvavik.plugin;

public interface VideoViewCallback extends InitCallback {
}
