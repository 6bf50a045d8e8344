// Stand-in for the host SDK's API (com.pelvavik.sdk, served by no registry): only what the plug-in calls or implements.
package com.pelvavik.sdk.ads.content;

/** Only its class name is handed to the plug-in (file provider authority pkg + ".XfpFileProvider"). */
public class CommonFileProvider {
}
