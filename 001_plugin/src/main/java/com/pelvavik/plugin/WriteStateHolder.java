package com.pelvavik.plugin;

/**
 * Records that a write through SafeOutputStream failed.
 */
public class WriteStateHolder {
    public boolean failed;

    public static boolean setFailed(WriteStateHolder holder, boolean failed) {
        holder.failed = failed;
        return failed;
    }
}
