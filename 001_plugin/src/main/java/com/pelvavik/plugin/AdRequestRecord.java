/*
 * Keeps the start time, end time and title of one ad request; each record gets a generated id when
 * it is built, and both times start at zero.
 */
package com.pelvavik.plugin;

public class AdRequestRecord {

    public final Long createdId;
    public Long startTime;
    public Long endTime;
    public String title;

    public AdRequestRecord() {
        super();
        createdId = ActivityUtils.generateId();
        startTime = Long.valueOf(0);
        endTime = Long.valueOf(0);
        title = "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "";
    }

}
