/*
 * Holds no state; the constructor ignores its AdPlatformType argument.
 */
package com.pelvavik.plugin;

public class SourceAttachment {

    public SourceAttachment(AdPlatformType source) {

    }

}
