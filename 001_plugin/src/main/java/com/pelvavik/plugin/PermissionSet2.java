/*
 * Set preloaded with the Wi-Fi state and network state permission names.
 */
package com.pelvavik.plugin;

import java.util.HashSet;

public class PermissionSet2 extends HashSet<String> {
    {
        add("android.permission.ACCESS_WIFI_STATE");
        add("android.permission.ACCESS_NETWORK_STATE");
    }
}
