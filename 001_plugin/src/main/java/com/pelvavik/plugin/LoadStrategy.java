/*
 * Selects which completion test AdLoadCallback.reportAds applies after each batch.
 */
package com.pelvavik.plugin;

public enum LoadStrategy {
    ORDER_FIRST,

    SPEED_FIRST;

}
