package com.pelvavik.plugin;

// Checks whether the base address needs to be switched (see TimedAdBase.checkExpire).
public class ConnectionCheckTask implements Runnable {
    public final TimedAdBase base;

    public ConnectionCheckTask(TimedAdBase base) {
        this.base = base;
    }

    @Override
    public void run() {
        TimedAdBase.checkExpire(base);
    }
}
