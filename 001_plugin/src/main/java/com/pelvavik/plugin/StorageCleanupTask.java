/*
 * Collects device details on the owner in three ordered steps: screen and proxy, privacy flags,
 * then network and SIM.
 */
package com.pelvavik.plugin;

public class StorageCleanupTask implements Runnable {
    public final DeviceInfoReporter owner;

    public StorageCleanupTask(DeviceInfoReporter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // A single try block covers all three steps, so if fillPrivacyFlags throws,
            // fillNetworkAndSim is skipped without any report.
            DeviceInfoReporter.fillScreenAndProxy(this.owner, this.owner.context);
            DeviceInfoReporter.fillPrivacyFlags(this.owner, this.owner.context);
            DeviceInfoReporter.fillNetworkAndSim(this.owner, this.owner.context);
        } catch (Throwable ignored) {
        }

    }
}
