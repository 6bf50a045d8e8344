/*
 * Holds one device and app snapshot as public fields. The constructor stores the app id as both
 * tag and key. collectDeviceInfo fills the rest in three steps: host device info when present,
 * then package, label, density, orientation and memory from the application context when there is
 * one, then locale, time zone, CPU, kernel, build and clock values. Fields no step touches, such
 * as carrier, batteryLevel, sessionId, the status and error codes and the extras, keep Java
 * defaults (null or zero) for the caller to set.
 */
package com.pelvavik.plugin;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The device and app fields of the ADX init request, taken from the host's device info
 * (SdkContext.config.deviceInfo) and the system.
 */
public class EventData {
    public String eventTag;
    public String sdkVersion;
    public String channelId;
    public String packageName;
    public String appName;
    public String imei;
    public String oaid;
    public String androidId;
    public String macAddress;
    public String ipAddress;
    public String userAgent;
    public float screenDensity;
    public String carrier;
    public String countryCode;
    public String language;
    public String timeZone;
    public String appKey;
    public int orientation;
    public long ramSize;
    public int batteryLevel;
    public int cpuCount;
    public long romSize;
    public String kernelVersion;
    public String buildId;
    public long uptimeSeconds;
    public long bootTime;
    public long elapsedSeconds;
    public String locale;
    public long totalMemory;
    public long freeMemory;
    public int sdkBuild;
    public String bundleId;
    public String sessionId;
    public String deviceTag;
    public String pageName;
    public long startTime;
    public int retryCount;
    public int statusCode;
    public int errorCode;
    public String extraOne;
    public String extraTwo;
    public String extraThree;
    public String extraFour;

    public EventData(String appId) {
        this.eventTag = appId;
        this.appKey = appId;
    }

    public void collectDeviceInfo() {
        // Without host device info the ids, channel and init time stay null or zero, but the later
        // steps still run.
        AdRequestState device = SdkContext.config.deviceInfo;
        if (device != null) {
            sdkVersion = String.valueOf(device.sdkVersion);
            channelId = device.channel;
            imei = device.imei;
            oaid = device.oaid;
            androidId = device.androidId;
            macAddress = device.macAddress;
            ipAddress = device.ip;
            deviceTag = device.clientId;
            startTime = device.initTime;
        }
        Context context = AppGlobals.getContext();
        if (context != null) {
            packageName = context.getPackageName();
            bundleId = packageName;
            appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
            screenDensity = context.getResources().getDisplayMetrics().density;
            orientation = ActivityUtils.getOrientation(context);
            // getSystemService can return null, hence the check. totalMem and availMem are byte
            // counts, so ramSize and totalMemory hold the same number.
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
                manager.getMemoryInfo(memory);
                ramSize = memory.totalMem;
                totalMemory = memory.totalMem;
                freeMemory = memory.availMem;
            }
        }
        userAgent = DeviceInfo.appSignature;
        Locale current = Locale.getDefault();
        language = current.getLanguage();
        countryCode = current.getCountry();
        // Locale.toString joins language and country, e.g. zh_CN for language zh and country CN.
        locale = current.toString();
        timeZone = TimeZone.getDefault().getID();
        cpuCount = Runtime.getRuntime().availableProcessors();
        kernelVersion = System.getProperty("os.version");
        buildId = Build.ID;
        sdkBuild = Build.VERSION.SDK_INT;
        // elapsedRealtime counts from boot including deep sleep and uptimeMillis leaves sleep out,
        // so uptimeSeconds can be smaller than elapsedSeconds.
        elapsedSeconds = SystemClock.elapsedRealtime() / 1000L;
        uptimeSeconds = SystemClock.uptimeMillis() / 1000L;
        // Boot time in epoch seconds is now minus time since boot: at 1,000,000 s with 3,600 s
        // elapsed it gives 996,400. elapsedSeconds must already be set.
        bootTime = System.currentTimeMillis() / 1000L - elapsedSeconds;
    }
}
