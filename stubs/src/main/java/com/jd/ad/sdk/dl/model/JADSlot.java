// Stand-in for the JD (JADYun) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.jd.ad.sdk.dl.model;

public class JADSlot {
    public final String slotId;
    public final int skipTime;
    public final float tolerateTime;
    public final float width;
    public final float height;

    JADSlot(Builder builder) {
        this.slotId = builder.slotId;
        this.skipTime = builder.skipTime;
        this.tolerateTime = builder.tolerateTime;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static class Builder {
        private String slotId;
        private int skipTime = 5;
        private float tolerateTime = 3.5f;
        private float width;
        private float height;

        public Builder setSlotID(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setSkipTime(int seconds) {
            this.skipTime = seconds;
            return this;
        }

        public Builder setTolerateTime(float seconds) {
            this.tolerateTime = seconds;
            return this;
        }

        public Builder setSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public JADSlot build() {
            return new JADSlot(this);
        }
    }
}
