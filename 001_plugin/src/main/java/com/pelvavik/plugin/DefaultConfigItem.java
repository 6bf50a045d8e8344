package com.pelvavik.plugin;

/**
 * A config item the back end hands as version, path and content.
 */
public class DefaultConfigItem extends AdInfoHolder {
}
