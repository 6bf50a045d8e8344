package com.pelvavik.plugin;

public class AdHelperHolder {

    /**
     * One shared MainThread, created when this class is first initialized.
     */
    public static MainThread instance = new MainThread();
}
