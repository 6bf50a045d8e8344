/*
 * Gathers app and device facts into the shared AdRequestState and a name-to-value property map,
 * then turns them into app, device and sdk JSON objects. collect must run first: it keeps the
 * context, reads package, version, brand, model and screen size, and records OS and SDK versions
 * and timestamps. It then runs the Android id loader when allowed and starts a storage cleanup in
 * the background. The static fill methods add more flags to the same map. notifyIdChanged copies
 * the ids the loaders found into the shared state, which the build methods read.
 */
package com.pelvavik.plugin;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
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
    /**
     * Keyed by property name. Values are mostly "1"/"0" flags or numbers turned into strings, and
     * a second put under the same name replaces the first.
     */
    public final Map properties = new HashMap();
    public final List listeners = new ArrayList();
    public final AdEventCounter eventTracker = new AdEventCounter();
    public long lastNotifyTime;
    public Context context;
    /**
     * Set by the id loaders. Null means none was found, and notifyIdChanged then leaves the shared
     * value alone.
     */
    public String androidId;
    public String clientId;

    public DeviceInfoReporter(AdRequestState deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void collect(Context context) {
        this.context = context;
        deviceInfo.packageName = context.getPackageName();
        // A failed package lookup leaves both version fields as they were, and collection carries
        // on.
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
        // Stored as strings, so an SDK_INT of 33 is kept as "33".
        putValue("androidVer", String.valueOf(Build.VERSION.SDK_INT));
        putValue("sysVer", Build.VERSION.RELEASE);
        putValue("vendorName", Build.MANUFACTURER);
        // These four read values already held in deviceInfo, so they must be set before collect
        // runs.
        putValue("sdkVer", String.valueOf(deviceInfo.pluginVersion));
        putValue("sdkOrigVer", String.valueOf(deviceInfo.sdkVersion));
        putValue("initTs", String.valueOf(deviceInfo.initTime));
        putValue("regTs", String.valueOf(deviceInfo.regTime));
        if (deviceInfo.canUseAndroidId) {
            // Called with run() directly, so the loader works on the caller's thread and finishes
            // before collect goes on.
            new AndroidIdLoader(this).run();
        }
        // Queued on the default executor, so collect returns before the cleanup ends.
        TaskExecutors.DEFAULT.execute(new StorageCleanupTask(this));
    }

    // Screen kind (2 tablet, 1 phone) and whether a proxy is set
    public static void fillScreenAndProxy(DeviceInfoReporter owner, Context context) {
        // Masks screenLayout down to its size bits. LARGE and XLARGE give "2", SMALL and NORMAL
        // give "1".
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        owner.putValue("scrType", size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "2" : "1");
        // Any non-empty http.proxyHost system property counts as a proxy.
        owner.putValue("isProxy", flag(!TextUtils.isEmpty(System.getProperty("http.proxyHost"))));
    }

    // Locked screen, USB power, root, debuggable app, Xposed and emulator, each "1" or "0"
    public static void fillPrivacyFlags(DeviceInfoReporter owner, Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        owner.putValue("isLocked", flag(keyguard != null && keyguard.isKeyguardLocked()));
        // Registering a null receiver only returns the sticky battery intent. If there is none,
        // plugged falls back to 0, which is not USB.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        // Only USB power gives "1"; AC or wireless charging gives "0".
        owner.putValue("usbConnState", flag(plugged == BatteryManager.BATTERY_PLUGGED_USB));
        // Root is judged only by an su binary in either of two system paths.
        owner.putValue("isRooted", flag(new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()));
        owner.putValue("isDebug", flag((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));
        boolean xposed = false;
        try {
            // The lookup succeeds only if the Xposed bridge class can be loaded in this process.
            // Any Throwable, linkage errors included, leaves xposed false.
            Class.forName("de.robv.android.xposed.XposedBridge");
            xposed = true;
        } catch (Throwable ignored) {
        }
        owner.putValue("isXposed", flag(xposed));
        owner.putValue("isEmulator", flag(Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")));
    }

    // The active network's type name and the SIM operator code, each only when the host allows it
    public static void fillNetworkAndSim(DeviceInfoReporter owner, Context context) {
        // Without the flag the key is never written, so getProperty returns null for it rather
        // than an empty string.
        if (owner.deviceInfo.canUseNetworkState) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
            // No active network gives an empty name.
            owner.putValue("netType", network == null ? "" : network.getTypeName());
        }
        if (owner.deviceInfo.canUsePhoneState) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            owner.putValue("carrierType", telephony == null ? "" : telephony.getSimOperator());
        }
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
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
        // The null checks keep an id already in the shared state when a loader found none.
        if (androidId != null) {
            deviceInfo.androidId = androidId;
        }
        if (clientId != null) {
            deviceInfo.clientId = clientId;
        }
    }

    public JSONObject buildAppJson() throws JSONException {
        // A null field, such as a version name that was never read, drops its key, since
        // JSONObject.put with a null value removes the name.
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
        // osVer comes from the property map, so it is absent until collect has stored sysVer.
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
