package com.pelvavik.plugin;

/**
 * What hands the CSJ SDK a location (LocationInfo). The CSJ stand-in takes none from the plug-in,
 * so nothing makes one yet.
 */
public class LocationSource {
}
