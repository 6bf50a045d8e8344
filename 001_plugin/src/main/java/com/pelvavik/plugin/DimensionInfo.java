/*
 * Copies the offsets and dimension type out of an AdConfig at construction. Later changes to the
 * config do not reach these fields; only setType changes the type afterwards.
 */
package com.pelvavik.plugin;

public class DimensionInfo {
    public int type;
    public float offsetX;
    public float offsetY;
    public AdConfig slotConfig;

    public DimensionInfo(final AdConfig adConfig) {
        this.slotConfig = adConfig;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.offsetX = adConfig.getOffsetX();
        this.offsetY = adConfig.getOffsetY();
        this.type = adConfig.getDimensionType();
    }

    public int getType() {
        return this.type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    /**
     * Only a positive offset counts, so (0, -5) returns false.
     */
    public boolean hasOffset() {
        return this.offsetX > 0.0f || this.offsetY > 0.0f;
    }
}
