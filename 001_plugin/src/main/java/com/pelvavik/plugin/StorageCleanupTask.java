package com.pelvavik.plugin;

public class StorageCleanupTask implements Runnable {
    public final DeviceInfoCollector owner;

    public StorageCleanupTask(DeviceInfoCollector owner) {
        this.owner = owner;
    }

    /**
     * Fills in screen and proxy, then privacy flags, then network and SIM. A Throwable at any step
     * silently skips the remaining steps.
     */
    @Override
    public void run() {
        try {
            DeviceInfoCollector.fillScreenAndProxy(this.owner, this.owner.context);
            DeviceInfoCollector.fillPrivacyFlags(this.owner, this.owner.context);
            DeviceInfoCollector.fillNetworkAndSim(this.owner, this.owner.context);
        } catch (Throwable ignored) {
        }

    }
}
