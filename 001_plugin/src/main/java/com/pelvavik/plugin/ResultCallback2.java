/*
 * Callback that receives one result string through onResult.
 */
package com.pelvavik.plugin;

public interface ResultCallback2 {

    void onResult(String result);
}
