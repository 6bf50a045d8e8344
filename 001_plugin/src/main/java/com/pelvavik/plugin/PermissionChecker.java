package com.pelvavik.plugin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * Permission checking utility class
 * Caches granted permissions
 */
public class PermissionChecker {

    // Permissions whose granted state may be cached on API 23 and above
    public static final Set allowedPermissions = new PermissionSet2();
    // Hash set for granted permissions, used for local cache
    public static final Set grantedPermissions = new HashSet();

    /**
     * Check if a permission is granted
     * <p>
     * Checks if the permission is in the grantedPermissions cache
     * If not in cache, calls checkSelfPermission or checkPermission
     *
     * @param context    Context
     * @param permission Permission name
     * @return True if the permission is granted
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean granted;

        // Check permission based on SDK version
        if (Build.VERSION.SDK_INT >= 23) {
            // If not in cache, check permission
            if (!grantedPermissions.contains(permission)) {
                granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                // Add to cache if permission is granted and in whitelist
                if (granted && allowedPermissions.contains(permission)) {
                    // A denied or non-allowlisted permission is checked again on every call; once
                    // cached, it reads as granted for the life of the process.
                    grantedPermissions.add(permission);
                }
            } else {
                granted = true;
            }

            return granted;
        } else {
            try {
                granted = context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                // Add to cache if permission is granted
                if (granted) {
                    // Below API 23 every granted permission is cached, whether or not it is
                    // allowlisted.
                    grantedPermissions.add(permission);
                }
            } catch (Exception e) {
                // A package manager failure counts as not granted.
                granted = false;
            }
            return granted;
        }
    }
}
