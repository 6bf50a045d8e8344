package com.pelvavik.plugin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.Nullable;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeviceInfoParams extends JsonModel {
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
        putIfNotEmpty(jsonObject, "androidId", SdkContext.config.deviceInfo.androidId);
        putIfNotEmpty(jsonObject, "androidVersion", SdkContext.config.manager.getProperty("androidVer"));
        putIfNotEmpty(jsonObject, "appId", SdkContext.config.deviceInfo.appId);
        putIfNotEmpty(jsonObject, "brand", SdkContext.config.deviceInfo.brand);
        putIfNotEmpty(jsonObject, "slotId", this.slot.getCodeId());
        putIfNotEmpty(jsonObject, "pushVersion", SdkContext.config.manager.getProperty("sdkVer"));
        putIfNotEmpty(jsonObject, "oriPushVersion", SdkContext.config.manager.getProperty("sdkOrigVer"));
        putIfNotEmpty(jsonObject, "osType", "ANDROID");
        putIfNotEmpty(jsonObject, "osVersion", SdkContext.config.manager.getProperty("sysVer"));
        putIfNotEmpty(jsonObject, "connectionType", SdkContext.config.manager.getProperty("netType"));
        putIfNotEmpty(jsonObject, "imei", SdkContext.config.deviceInfo.imei);
        putIfNotEmpty(jsonObject, "mac", SdkContext.config.deviceInfo.macAddress);
        putIfNotEmpty(jsonObject, "model", SdkContext.config.deviceInfo.model);
        putIfNotEmpty(jsonObject, "vendor", SdkContext.config.manager.getProperty("vendorName"));
        putIfNotEmpty(jsonObject, "uuid", SdkContext.config.deviceInfo.clientId);
        putIfNotEmpty(jsonObject, "packageName", SdkContext.config.deviceInfo.packageName);
        Context context = this.slot.getContext();
        // Any failure reading the app label leaves appName null rather than ending the report.
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {}
        putIfNotEmpty(jsonObject, "appName", appName);
        putIfNotEmpty(jsonObject, "appVersionName", SdkContext.config.deviceInfo.appVersionName);
        putIfNotEmpty(jsonObject, "appVersionCode", Integer.valueOf(SdkContext.config.deviceInfo.appVersionCode));
        putIfNotEmpty(jsonObject, "manufacturer", Build.MANUFACTURER); // 制造商
        putIfNotEmpty(jsonObject, "oaid", SdkContext.config.deviceInfo.oaid); // 开放匿名设备标识符
        putIfNotEmpty(jsonObject, "channel", SdkContext.config.deviceInfo.channel);
        putIfNotEmpty(jsonObject, "imsi", ""); // 国际移动用户识别码
        // Mask 15 picks the screen-size bits. Values 3 (large) and 4 (xlarge) count as tablet and
        // give deviceType 2. Normal size, value 2, gives 1.
        boolean isTablet = (this.slot.getContext().getResources().getConfiguration().screenLayout & 15) >= 3; // 是否平板
        putIfNotEmpty(jsonObject, "deviceType", Integer.valueOf(isTablet ? 2 : 1));
        putIfNotEmpty(jsonObject, "screenWidth", Integer.valueOf(SdkContext.config.deviceInfo.screenWidth));
        putIfNotEmpty(jsonObject, "screenHeight", Integer.valueOf(SdkContext.config.deviceInfo.screenHeight));
        putIfNotEmpty(jsonObject, "screenType", SdkContext.config.manager.getProperty("scrType"));
        putIfNotEmpty(jsonObject, "operatorType", SdkContext.config.manager.getProperty("carrierType"));
        putIfNotEmpty(jsonObject, "proxy", SdkContext.config.manager.getProperty("isProxy")); // 是否开启代理
        putIfNotEmpty(jsonObject, "unlock", SdkContext.config.manager.getProperty("isLocked"));
        putIfNotEmpty(jsonObject, "usbState", SdkContext.config.manager.getProperty("usbConnState")); // USB连接状态
        putIfNotEmpty(jsonObject, "rooted", SdkContext.config.manager.getProperty("isRooted")); // 是否root
        putIfNotEmpty(jsonObject, "debug", SdkContext.config.manager.getProperty("isDebug")); // 是否调试模式
        putIfNotEmpty(jsonObject, "xposed", SdkContext.config.manager.getProperty("isXposed")); // 是否存在xposed
        putIfNotEmpty(jsonObject, "emulator", SdkContext.config.manager.getProperty("isEmulator")); // 是否模拟器
        putIfNotEmpty(jsonObject, "rt", "0");
        putIfNotEmpty(jsonObject, "fusionUnionAppId", this.slot.adWatcher.extraId);
        putIfNotEmpty(jsonObject, "ipV6", "");
        putIfNotEmpty(jsonObject, "fusionUnionSlotId", this.slot.adWatcher.extraName);
        String timeZone = null;
        // This is the long display name in the default locale, not a zone ID. Any Throwable leaves
        // it null.
        try {
            timeZone = TimeZone.getDefault().getDisplayName();
        } catch (Throwable th) {}
        putIfNotEmpty(jsonObject, "timeZone", timeZone);
        String language = null;
        // Only the language code is sent, without country. A failure leaves it null.
        try {
            language = Locale.getDefault().getLanguage();
        } catch (Exception e2) {}
        putIfNotEmpty(jsonObject, "language", language);
        putIfNotEmpty(jsonObject, "userAgent", WebViewHelper.userAgent);
        putIfNotEmpty(jsonObject, "initTime", SdkContext.config.manager.getProperty("initTs"));
        putIfNotEmpty(jsonObject, "regTime", SdkContext.config.manager.getProperty("regTs"));
        // Returns the same object that was filled, including any keys the caller put in
        // beforehand.
        return this.params;
    }
}
