// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.notice;

/** Only its Builder's class name is handed to the plug-in's download notifications. */
public class CommonNotificationCompat {
    public static class Builder {
    }
}
