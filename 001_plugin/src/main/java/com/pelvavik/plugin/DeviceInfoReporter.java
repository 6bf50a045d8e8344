package com.pelvavik.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the app and device facts into the shared AdRequestState, keeps the named device
 * properties, and holds the config managers that hear of ad events.
 */
public class DeviceInfoReporter {
    public final AdRequestState deviceInfo;
    public final Map properties = new HashMap();
    public final List listeners = new ArrayList();
    public final AdEventCounter eventTracker = new AdEventCounter();
    public long lastNotifyTime;
    public Context context;
    public String androidId;
    public String clientId;

    public DeviceInfoReporter(AdRequestState deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void collect(Context context) {
        this.context = context;
        deviceInfo.packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            deviceInfo.appVersionName = info.versionName;
            deviceInfo.appVersionCode = info.versionCode;
        } catch (Exception e) {
        }
        deviceInfo.brand = Build.BRAND;
        deviceInfo.model = Build.MODEL;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        deviceInfo.screenWidth = metrics.widthPixels;
        deviceInfo.screenHeight = metrics.heightPixels;
        putValue("androidVer", String.valueOf(Build.VERSION.SDK_INT));
        putValue("sysVer", Build.VERSION.RELEASE);
        putValue("vendorName", Build.MANUFACTURER);
        putValue("sdkVer", String.valueOf(deviceInfo.pluginVersion));
        putValue("sdkOrigVer", String.valueOf(deviceInfo.sdkVersion));
        putValue("initTs", String.valueOf(deviceInfo.initTime));
        putValue("regTs", String.valueOf(deviceInfo.regTime));
        if (deviceInfo.canUseAndroidId) {
            new AndroidIdLoader(this).run();
        }
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void putValue(String name, Object value) {
        properties.put(name, value);
    }

    /**
     * The ids found by the loaders become the shared state's ids.
     */
    public void notifyIdChanged() {
        if (androidId != null) {
            deviceInfo.androidId = androidId;
        }
        if (clientId != null) {
            deviceInfo.clientId = clientId;
        }
    }

    public JSONObject buildAppJson() throws JSONException {
        JSONObject app = new JSONObject();
        app.put("appId", deviceInfo.appId);
        app.put("channel", deviceInfo.channel);
        app.put("pkgName", deviceInfo.packageName);
        app.put("verName", deviceInfo.appVersionName);
        app.put("verCode", deviceInfo.appVersionCode);
        return app;
    }

    public JSONObject buildDeviceJson() throws JSONException {
        JSONObject device = new JSONObject();
        device.put("osType", "ANDROID");
        device.put("osVer", getProperty("sysVer"));
        device.put("brand", deviceInfo.brand);
        device.put("model", deviceInfo.model);
        device.put("androidId", deviceInfo.androidId);
        device.put("imei", deviceInfo.imei);
        device.put("oaid", deviceInfo.oaid);
        device.put("mac", deviceInfo.macAddress);
        device.put("clientId", deviceInfo.clientId);
        device.put("screenWidth", deviceInfo.screenWidth);
        device.put("screenHeight", deviceInfo.screenHeight);
        return device;
    }

    public JSONObject buildSdkJson() throws JSONException {
        JSONObject sdk = new JSONObject();
        sdk.put("sdkVer", deviceInfo.sdkVersion);
        sdk.put("pluginVer", deviceInfo.pluginVersion);
        sdk.put("sdkList", deviceInfo.sdkList);
        return sdk;
    }
}
