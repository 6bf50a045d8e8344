package org.syvirex.minishare;

/**
 * App ids of the share and sign-in platforms per game api id. The values are the operator's: placeholders here.
 */
public class ShareConfig {

    public static String APPID_WECHAT = "YOUR_WX_APPID";
    public static String APPID_SECRET = "YOUR_WX_APPSECRET";

    public static String getAppidQQ(int apiId) {
        return "YOUR_QQ_APPID";
    }

    public static void setAppidWechat(int apiId) {
        APPID_WECHAT = "YOUR_WX_APPID";
        APPID_SECRET = "YOUR_WX_APPSECRET";
    }
}
