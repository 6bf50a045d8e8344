package com.pelvavik.plugin;

public class AdHelperHolder {

    /**
     * One shared TaskDispatcher, created when this class is first initialized.
     */
    public static TaskDispatcher instance = new TaskDispatcher();
}
