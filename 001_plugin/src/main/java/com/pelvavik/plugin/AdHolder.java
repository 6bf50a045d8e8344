/*
 * Holds one mutable AdConfigData reference, which stays null until a caller assigns it.
 */
package com.pelvavik.plugin;

public class AdHolder {

    public AdConfigData ad;

}
