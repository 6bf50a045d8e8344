// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.interfaces;

public interface AdViewErrorListener extends AdListener {
}
