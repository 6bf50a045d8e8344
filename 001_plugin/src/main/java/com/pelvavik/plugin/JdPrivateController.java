package com.pelvavik.plugin;

import com.jd.ad.sdk.bl.initsdk.JADPrivateController;

/**
 * What the JD SDK may read, as the host's controller allows it.
 */
public class JdPrivateController extends JADPrivateController {
    @Override
    public boolean isCanUseLocation() {
        return SdkContext.config.isCanUseLocation();
    }

    @Override
    public boolean isCanUsePhoneState() {
        return SdkContext.config.isCanUsePhoneState();
    }
}
