// Stand-in for the WeChat OpenSDK: a request between the app and WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
