/*
 * Coordinates handed to the bytedance SDK as a LocationProvider, returning the latitude and
 * longitude given at construction.
 */
package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.LocationProvider;

public class LocationInfo implements LocationProvider {
    public final double latitude;
    public final double longitude;

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public LocationInfo(LocationSource locationSource, double d, double d2) {
        this.latitude = d;
        this.longitude = d2;
    }
}
