/*
 * Callback that receives a value's previous and new strings.
 */
package com.pelvavik.plugin;

public interface SourceInfo {
    void onValueChanged(String oldValue, String newValue);
}
