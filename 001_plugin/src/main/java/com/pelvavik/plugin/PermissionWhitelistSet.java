package com.pelvavik.plugin;

import android.Manifest;

import java.util.HashSet;

/**
 * Install-time permissions: once granted they cannot be taken back, so a grant may be remembered.
 */
public class PermissionWhitelistSet extends HashSet<String> {
    public PermissionWhitelistSet() {
        add(Manifest.permission.INTERNET);
        add(Manifest.permission.ACCESS_NETWORK_STATE);
        add(Manifest.permission.ACCESS_WIFI_STATE);
    }
}
