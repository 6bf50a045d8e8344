/*
 * Lists three ad event kinds. AdLoadTask reports AD_LOADED through SdkContext.notifyAdEvent.
 */
package com.pelvavik.plugin;

public enum AdEventType {
    AD_INIT,
    AD_LOADED,
    AD_CLICK
}
