package com.pelvavik.plugin;

/**
 * The touch of the last click on an ad (view and screen coordinates, view size, down and up times)
 * and the rectangle the ad was shown in. Fields stay at -999 until a touch is recorded.
 */
public class ClickRecord {
    public int screenDownX = -999;
    public int screenDownY = -999;
    public int screenUpX = -999;
    public int screenUpY = -999;
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;
    public int width = -999;
    public int height = -999;
    public long downTime;
    public long upTime;
    public int impLeft = -999;
    public int impTop = -999;
    public int impRight = -999;
    public int impBottom = -999;
    // 1 when the third-party tracker flagged the click (TrackReporter's records)
    public int type;

    // True while a touch has been recorded (the click macros then carry it)
    public boolean hasTouch() {
        return downTime > 0 || upTime > 0;
    }

    public long getStartTime() {
        return downTime;
    }

    public long getEndTime() {
        return upTime;
    }
}
