/*
 * Static helpers for three jobs: permission checks backed by a process-wide grant cache, network
 * connectivity checks across API levels, and AES/CBC encryption or decryption of byte arrays.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SystemUtils2 {
    /**
     * Permissions already seen as granted. Once a permission is here, hasPermission returns true
     * without asking the system again, and nothing shown removes entries.
     */
    public static final Set<String> grantedPermissions = new HashSet<>();
    /**
     * On API 23 and up, only grants for permissions in this set are cached.
     */
    public static final Set<String> permissionWhitelist = new PermissionWhitelistSet();

    public static boolean hasPermission(Context context, String permission) {
        boolean hasPermission;
        boolean hasPermission2;
        if (Build.VERSION.SDK_INT >= 23) {
            if (!grantedPermissions.contains(permission)) {
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (context.checkSelfPermission(permission) == 0) {
                    hasPermission2 = true;
                } else {
                    hasPermission2 = false;
                }
                if (hasPermission2 && permissionWhitelist.contains(permission)) {
                    grantedPermissions.add(permission);
                }
                hasPermission = hasPermission2;
            } else {
                hasPermission = true;
            }
        } else {
            try {
                // Before API 23 every granted permission is cached, whitelisted or not, and any
                // exception counts as not granted.
                if (context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                }
                if (hasPermission) {
                    grantedPermissions.add(permission);
                }
            } catch (Exception e) {
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    public static boolean isNetworkConnected(ConnectivityManager cm) {
        Network network;
        NetworkCapabilities nc;
        if (cm != null) {
            // Below API 23 the legacy active NetworkInfo decides. From 23 on, there must be an
            // active network that has capabilities.
            if (Build.VERSION.SDK_INT < 23) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    return false;
                }
                return true;
            } else if (cm != null && (network = cm.getActiveNetwork()) != null && (nc = cm.getNetworkCapabilities(network)) != null) {
                // The device counts as connected for transport 1 (Wi-Fi), 0 (cellular), 3
                // (Ethernet), 4 (VPN) or 7, or when capability 16 (validated) is present.
                return Build.VERSION.SDK_INT >= 21 && (nc.hasTransport(1) || nc.hasTransport(0) || nc.hasTransport(3) || nc.hasTransport(7) || nc.hasTransport(4) || nc.hasCapability(16));
            }
        }
        return false;
    }

    // The key bytes are also used as the IV.
    public static byte[] aesCipher(int mode, byte[] key, byte[] data) {
        try {
            SecretKeySpec newKey = new SecretKeySpec(key, "AES");
            // A CBC IV must be 16 bytes, so only a 16-byte key works here; other lengths throw and
            // the method returns null. With PKCS5 padding, 20 bytes of input encrypt to 32.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // mode is a Cipher mode such as ENCRYPT_MODE or DECRYPT_MODE. Bad padding on decrypt
            // also ends in null.
            cipher.init(mode, newKey, ivParameterSpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
