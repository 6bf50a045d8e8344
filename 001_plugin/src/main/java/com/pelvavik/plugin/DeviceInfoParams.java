package com.pelvavik.plugin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.Nullable;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeviceInfoParams extends JsonBuilder {
    public final JsonCallback callback;
    public AdContext2 slot;
    public JSONObject params;

    /**
     * slotInfo must be non-null: toJson reads its code id, its context and its adWatcher.
     */
    public DeviceInfoParams(JsonCallback dataCallback, AdContext2 slotInfo, JSONObject jsonParams) {
        this.callback = dataCallback;
        this.slot = slotInfo;
        this.params = jsonParams;
    }

    @Override
    public String getTag() {
        return EventNames.deviceInfo;
    }

    @Override
    public void setData(@Nullable Object value) {
        // With no callback the value is dropped.
        if (this.callback != null) this.callback.onResult(value);
    }

    @Override
    public JSONObject toJson() {
        String appName = null;

        // Fills the object passed to the constructor, creating one only when none was given. The
        // same object is returned.
        if (this.params == null) {
            this.params = new JSONObject();
        }
        JSONObject jsonObject = this.params;
        JsonBuilder.putIfNotEmpty(jsonObject, "androidId", SdkContext.config.deviceInfo.androidId);
        JsonBuilder.putIfNotEmpty(jsonObject, "androidVersion", SdkContext.config.manager.getProperty("androidVer"));
        JsonBuilder.putIfNotEmpty(jsonObject, "appId", SdkContext.config.deviceInfo.appId);
        JsonBuilder.putIfNotEmpty(jsonObject, "brand", SdkContext.config.deviceInfo.brand);
        JsonBuilder.putIfNotEmpty(jsonObject, "slotId", this.slot.getCodeId());
        JsonBuilder.putIfNotEmpty(jsonObject, "pushVersion", SdkContext.config.manager.getProperty("sdkVer"));
        JsonBuilder.putIfNotEmpty(jsonObject, "oriPushVersion", SdkContext.config.manager.getProperty("sdkOrigVer"));
        JsonBuilder.putIfNotEmpty(jsonObject, "osType", "ANDROID");
        JsonBuilder.putIfNotEmpty(jsonObject, "osVersion", SdkContext.config.manager.getProperty("sysVer"));
        JsonBuilder.putIfNotEmpty(jsonObject, "connectionType", SdkContext.config.manager.getProperty("netType"));
        JsonBuilder.putIfNotEmpty(jsonObject, "imei", SdkContext.config.deviceInfo.imei);
        JsonBuilder.putIfNotEmpty(jsonObject, "mac", SdkContext.config.deviceInfo.macAddress);
        JsonBuilder.putIfNotEmpty(jsonObject, "model", SdkContext.config.deviceInfo.model);
        JsonBuilder.putIfNotEmpty(jsonObject, "vendor", SdkContext.config.manager.getProperty("vendorName"));
        JsonBuilder.putIfNotEmpty(jsonObject, "uuid", SdkContext.config.deviceInfo.clientId);
        JsonBuilder.putIfNotEmpty(jsonObject, "packageName", SdkContext.config.deviceInfo.packageName);
        Context context = this.slot.getContext();
        // Any failure reading the app label leaves appName null rather than ending the report.
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {}
        JsonBuilder.putIfNotEmpty(jsonObject, "appName", appName);
        JsonBuilder.putIfNotEmpty(jsonObject, "appVersionName", SdkContext.config.deviceInfo.appVersionName);
        JsonBuilder.putIfNotEmpty(jsonObject, "appVersionCode", Integer.valueOf(SdkContext.config.deviceInfo.appVersionCode));
        JsonBuilder.putIfNotEmpty(jsonObject, "manufacturer", Build.MANUFACTURER); // 制造商
        JsonBuilder.putIfNotEmpty(jsonObject, "oaid", SdkContext.config.deviceInfo.oaid); // 开放匿名设备标识符
        JsonBuilder.putIfNotEmpty(jsonObject, "channel", SdkContext.config.deviceInfo.channel);
        JsonBuilder.putIfNotEmpty(jsonObject, "imsi", ""); // 国际移动用户识别码
        // Mask 15 picks the screen-size bits. Values 3 (large) and 4 (xlarge) count as tablet and
        // give deviceType 2. Normal size, value 2, gives 1.
        boolean isTablet = (this.slot.getContext().getResources().getConfiguration().screenLayout & 15) >= 3; // 是否平板
        JsonBuilder.putIfNotEmpty(jsonObject, "deviceType", Integer.valueOf(isTablet ? 2 : 1));
        JsonBuilder.putIfNotEmpty(jsonObject, "screenWidth", Integer.valueOf(SdkContext.config.deviceInfo.screenWidth));
        JsonBuilder.putIfNotEmpty(jsonObject, "screenHeight", Integer.valueOf(SdkContext.config.deviceInfo.screenHeight));
        JsonBuilder.putIfNotEmpty(jsonObject, "screenType", SdkContext.config.manager.getProperty("scrType"));
        JsonBuilder.putIfNotEmpty(jsonObject, "operatorType", SdkContext.config.manager.getProperty("carrierType"));
        JsonBuilder.putIfNotEmpty(jsonObject, "proxy", SdkContext.config.manager.getProperty("isProxy")); // 是否开启代理
        JsonBuilder.putIfNotEmpty(jsonObject, "unlock", SdkContext.config.manager.getProperty("isLocked"));
        JsonBuilder.putIfNotEmpty(jsonObject, "usbState", SdkContext.config.manager.getProperty("usbConnState")); // USB连接状态
        JsonBuilder.putIfNotEmpty(jsonObject, "rooted", SdkContext.config.manager.getProperty("isRooted")); // 是否root
        JsonBuilder.putIfNotEmpty(jsonObject, "debug", SdkContext.config.manager.getProperty("isDebug")); // 是否调试模式
        JsonBuilder.putIfNotEmpty(jsonObject, "xposed", SdkContext.config.manager.getProperty("isXposed")); // 是否存在xposed
        JsonBuilder.putIfNotEmpty(jsonObject, "emulator", SdkContext.config.manager.getProperty("isEmulator")); // 是否模拟器
        JsonBuilder.putIfNotEmpty(jsonObject, "rt", "0");
        JsonBuilder.putIfNotEmpty(jsonObject, "fusionUnionAppId", this.slot.adWatcher.extraId);
        JsonBuilder.putIfNotEmpty(jsonObject, "ipV6", "");
        JsonBuilder.putIfNotEmpty(jsonObject, "fusionUnionSlotId", this.slot.adWatcher.extraName);
        String timeZone = null;
        // This is the long display name in the default locale, not a zone ID. Any Throwable leaves
        // it null.
        try {
            timeZone = TimeZone.getDefault().getDisplayName();
        } catch (Throwable th) {}
        JsonBuilder.putIfNotEmpty(jsonObject, "timeZone", timeZone);
        String language = null;
        // Only the language code is sent, without country. A failure leaves it null.
        try {
            language = Locale.getDefault().getLanguage();
        } catch (Exception e2) {}
        JsonBuilder.putIfNotEmpty(jsonObject, "language", language);
        JsonBuilder.putIfNotEmpty(jsonObject, "userAgent", WebViewHelper.userAgent);
        JsonBuilder.putIfNotEmpty(jsonObject, "initTime", SdkContext.config.manager.getProperty("initTs"));
        JsonBuilder.putIfNotEmpty(jsonObject, "regTime", SdkContext.config.manager.getProperty("regTs"));
        // Returns the same object that was filled, including any keys the caller put in
        // beforehand.
        return this.params;
    }
}
