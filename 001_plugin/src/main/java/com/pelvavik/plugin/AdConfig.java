package com.pelvavik.plugin;

/**
 * One self-served ad request: the slot and app, the format and its type (see BaseAdLoader), the
 * bid, how many ads and the wanted sizes. AdSdkHelper.buildEcpmConfig fills it from the load flow.
 */
public class AdConfig {
    public String slotId;
    public String extra;
    public AdFormat format;
    public String codeId;
    public int platformCode;
    public int sceneCode;
    public int adTypeId;
    public String appId;
    public String appKey;
    public int price;
    public int bidType = -1;
    public int loadInterval;
    public int adCount = 1;
    public boolean mute;
    public int imageWidth;
    public int imageHeight;
    public float expressWidth;
    public float expressHeight;
    public String traceId;
    public int type;
    public float offsetX;
    public float offsetY;

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDimensionType() {
        return type;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }
}
