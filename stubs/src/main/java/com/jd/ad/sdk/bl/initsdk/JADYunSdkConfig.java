// Stand-in for the JD (JADYun) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.jd.ad.sdk.bl.initsdk;

public class JADYunSdkConfig {
    final String appId;
    final JADPrivateController privateController;

    JADYunSdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.privateController = builder.privateController;
    }

    public static class Builder {
        private String appId;
        private JADPrivateController privateController;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPrivateController(JADPrivateController controller) {
            this.privateController = controller;
            return this;
        }

        public JADYunSdkConfig build() {
            return new JADYunSdkConfig(this);
        }
    }
}
