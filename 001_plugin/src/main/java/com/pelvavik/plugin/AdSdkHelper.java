/*
 * Collects static helpers that an ad-mediation plugin uses around third-party ad SDKs. They read
 * SDK versions and ad properties by reflection, send bid win, loss and exposure notices, turn
 * remote JSON config into ad items, ECPM info and request bodies, and answer download-status
 * queries. Config flows from RemoteConfig or AdConfigData JSON through parseAdItem and
 * buildEcpmInfo into buildAdTask or fillTaskFields, and buildEcpmConfig later flattens an
 * AdContext2 into an AdConfig. Result maps keyed "_wPU", "_lPU", "_wRU", "_wADN" and "eventTime"
 * feed the bidding notice methods, which catch every Throwable so a missing key or method never
 * reaches the caller. Shared state lives in static fields: romName and romVersion cached by
 * isMiuiRom, a lazily built main-thread Handler, and the globals initSdk installs when they are
 * still unset.
 */
package com.pelvavik.plugin;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.pelvavik.sdk.ads.content.CommonFileProvider;
import com.pelvavik.sdk.ads.notice.CommonNotificationCompat;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.pi.IBidding;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdSdkHelper {
    public static Context appContext;
    public static NetworkClient networkClient;
    public static DataReporter dispatcher;
    /**
     * Created on first use by getMainHandler and reused afterwards.
     */
    public static Handler mainHandler;
    public static Context hostContext;
    /**
     * romName and romVersion are filled together by the first isMiuiRom call; a non-null romName
     * marks the detection as done, so later calls skip every property lookup.
     */
    public static String romName;
    public static String romVersion;

    /**
     * Any failure, including a missing key, a null object or a non-convertible value, yields the
     * empty string rather than null, so callers can use the result without a null check.
     */
    public static String getJsonString(JSONObject jsonObj, String key) {
        String value;
        try {
            value = jsonObj.getString(key);
        } catch (Exception e) {
            value = "";
        }
        return value;
    }

    /**
     * Reads the whole file into memory in 1 KB chunks; returns null when the file cannot be opened
     * or read, since data is only set after the loop finishes.
     */
    public static byte[] readFileBytes(File file) {
        byte[] data = null;
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            byte[] buf = new byte[1024];
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            while (true) {
                int len = fis.read(buf);
                if (len == -1) {
                    break;
                }
                bos.write(buf, 0, len);
            }
            data = bos.toByteArray();
        } catch (Exception e) {
        } finally {
            // Both streams are closed here whether or not the read succeeded; a close failure is
            // ignored and does not change the returned array.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e) {
            }
        }
        return data;
    }

    /**
     * Returns "" for a null or empty input or if MD5 is unavailable, never null.
     */
    public static String md5Hex(String str) {
        String md5Str = "";
        try {
            if (!TextUtils.isEmpty(str)) {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so the hash depends on that encoding
                // for non-ASCII text.
                md.update(str.getBytes());
                // The %032x format pads with leading zeros, keeping the hex string at 32
                // characters even when the digest starts with zero bytes that BigInteger would
                // drop.
                md5Str = String.format("%1$032x", new BigInteger(1, md.digest()));
            }
        } catch (Exception e) {
        }
        return md5Str;
    }

    /**
     * Parses "key:value" pairs separated by semicolons, trimming both sides and splitting only at
     * the first colon of each pair; for example "a: 1; b:x:y" gives {a=1, b=x:y}. A repeated key
     * keeps its last value, and null comes back when nothing was parsed.
     */
    public static Map parseKeyValueMap(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                Map map = new HashMap();
                // Segments without a colon are skipped in the multi-pair branch, so "a:1;junk"
                // still gives {a=1}.
                if (value.contains(";")) {
                    String[] array = value.split(";");
                    for (String str : array) {
                        String str2 = str.trim();
                        if (!TextUtils.isEmpty(str2) && str2.contains(":")) {
                            int index = str2.indexOf(":");
                            map.put(str2.substring(0, index).trim(), str2.substring(index + 1).trim());
                        }
                    }
                } else {
                    // With no semicolon the single pair is cut without checking for a colon; for
                    // "abc" indexOf returns -1, substring throws, and the catch below turns that
                    // into null.
                    int index = value.indexOf(":");
                    map.put(value.substring(0, index).trim(), value.substring(index + 1).trim());
                }
                if (map.size() > 0) {
                    return map;
                }
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 0 for null, empty or non-numeric text and for values outside the int range, since
     * all of these raise NumberFormatException.
     */
    public static int parseIntOrZero(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            System.err.println("Invalid input for conversion to int: " + str);
            return 0;
        }
    }

    /**
     * The returned value is the fixed number 310005 regardless of the loaded configuration.
     */
    public static String getSdkVersionCode() {
        TimedAdBase info = SdkInitializer.instance.sdkConfig;
        return String.valueOf(310005);
    }

    /**
     * Each SDK version getter works by reflection so the plugin still runs when that SDK is
     * absent; a missing class, method or field, or a non-String result, gives null.
     */
    public static String getBaiduSdkVersion() {
        try {
            return (String) Class.forName("com.baidu.mobads.sdk.api.AdSettings").getDeclaredMethod("getSDKVersion", new Class[0]).invoke(null, new Object[0]);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String getToutiaoSdkVersion() {
        try {
            // The manager object is fetched first through a static method, then its getSDKVersion
            // is looked up on the runtime class, so the call works with whatever concrete manager
            // the SDK returns.
            Object adm = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk").getDeclaredMethod("getAdManager", new Class[0]).invoke(null, new Object[0]);
            Method getSDKVersionMethod = adm.getClass().getMethod("getSDKVersion", new Class[0]);
            getSDKVersionMethod.setAccessible(true);
            return (String) getSDKVersionMethod.invoke(adm, new Object[0]);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String getJdSdkVersion() {
        try {
            // The version is read from a static VERSION_NAME field; passing null to get works only
            // because the field is static.
            Field field = Class.forName("com.jd.ad.sdk.multi.BuildConfig").getDeclaredField("VERSION_NAME");
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String getKuaishouSdkVersion() {
        try {
            return (String) Class.forName("com.kwad.sdk.api.KsAdSDK").getDeclaredMethod("getSDKVersion", new Class[0]).invoke(null, new Object[0]);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Detects the ROM once by probing system properties in a fixed order and stops at the first
     * non-empty one, so a device exposing several properties is named after the earliest in the
     * chain.
     */
    public static boolean isMiuiRom() {
        if (romName != null) {
            return romName.equals("MIUI");
        }
        romVersion = getSystemProperty("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "MIUI";
        } else {
            romVersion = getSystemProperty("ro.build.version.emui");
            if (!TextUtils.isEmpty(romVersion)) {
                romName = "EMUI";
            } else {
                romVersion = getSystemProperty("ro.build.version.opporom");
                if (!TextUtils.isEmpty(romVersion)) {
                    romName = "OPPO";
                } else {
                    romVersion = getSystemProperty("ro.vivo.os.version");
                    if (!TextUtils.isEmpty(romVersion)) {
                        romName = "VIVO";
                    } else {
                        romVersion = getSystemProperty("ro.smartisan.version");
                        if (!TextUtils.isEmpty(romVersion)) {
                            romName = "SMARTISAN";
                        } else {
                            // When no property matched, Build.DISPLAY is checked for the text
                            // "FLYME" case-insensitively; failing that, the version is set to
                            // "unknown" and the upper-cased manufacturer becomes the name.
                            romVersion = Build.DISPLAY;
                            if (romVersion.toUpperCase().contains("FLYME")) {
                                romName = "FLYME";
                            } else {
                                romVersion = "unknown";
                                romName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        return romName.equals("MIUI");
    }

    /**
     * True as soon as one inner list is non-null and non-empty; null inner lists are skipped
     * rather than failing.
     */
    public static boolean hasNonEmptySublist(List<List<AdItem>> list) {
        if (list != null && !list.isEmpty()) {
            for (List<AdItem> subList : list) {
                if (subList != null && !subList.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same contract as parseIntOrZero but for long; the log text still says "int".
     */
    public static long parseLongOrZero(String str) {
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            System.err.println("Invalid input for conversion to int: " + str);
            return 0;
        }
    }

    /**
     * Scans the remote setting array for the first entry whose "ut" is 10 and returns its "s"
     * value; with no config, no match or any exception the result is 0, and a matching entry
     * without "s" also yields 0 through optInt.
     */
    public static int getReportInterval() {
        try {
            RemoteConfig serviceConfig = (RemoteConfig) ServiceHolder3.instance.getConfig(new JSONObject(), RemoteConfig.class, false);
            if (serviceConfig != null && serviceConfig.settingArray != null && serviceConfig.settingArray.length() > 0) {
                for (int i = 0; i < serviceConfig.settingArray.length(); i++) {
                    JSONObject jo = serviceConfig.settingArray.optJSONObject(i);
                    if (jo != null && jo.optInt("ut") == 10) {
                        return jo.optInt("s");
                    }
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static Handler getMainHandler() {
        // Lazily created on first call; the Handler posts to the main looper no matter which
        // thread calls this.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest dp: with density 3.0, 100 px gives 33.33
     * + 0.5 = 33.83, returned as 33, while 101 px gives 34.17, returned as 34.
     */
    public static int pxToDp(Context context, int px) {
        return (int) (((float) px) / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Builds the ad request body in stages: reqFlag, then "pos" with slot id and format code, then
     * "user" from the slot's extra map, then "env" and "traceId".
     */
    public static JSONObject buildRequestJson(AdRequest adRequest) {
        JSONObject requestBody = new JSONObject();
        putJsonSafe(requestBody, "reqFlag", Integer.valueOf(adRequest.requestFlag ? 1 : 0));
        JSONObject posJo = new JSONObject();
        putJsonSafe(posJo, "posId", adRequest.slot.getCodeId());
        putJsonSafe(posJo, "adType", adRequest.adFormat.code);
        putJsonSafe(requestBody, "pos", posJo);
        JSONObject userJo = new JSONObject();
        // uId and ext are copied only when the slot extra map has those keys, while userType and
        // userStatus are always present as empty strings.
        if (adRequest.slot.getExtraMap().containsKey("userId")) {
            putJsonSafe(userJo, "uId", adRequest.slot.getExtraMap().get("userId"));
        }
        if (adRequest.slot.getExtraMap().containsKey("ext")) {
            putJsonSafe(userJo, "ext", adRequest.slot.getExtraMap().get("ext"));
        }
        putJsonSafe(userJo, "userType", "");
        putJsonSafe(userJo, "userStatus", "");
        putJsonSafe(requestBody, "user", userJo);
        // The config lookup receives the body built so far, so "pos" and "user" must already be in
        // place; "env" gets pushTs only when a config was returned and is otherwise an empty
        // object.
        AdConfigData configData = (AdConfigData) ServiceHolder3.instance.getConfig(requestBody, AdConfigData.class, false);
        JSONObject envJo = new JSONObject();
        if (configData != null) {
            putJsonSafe(envJo, "pushTs", Long.valueOf(configData.pushTs));
        }
        putJsonSafe(requestBody, "env", envJo);
        putJsonSafe(requestBody, "traceId", adRequest.trace.id);
        return requestBody;
    }

    /**
     * Works out a unit's download state from the store's task record and the files on disk,
     * falling back to UNKNOWN whenever no rule gives COMPLETED or IDLE.
     */
    public static DownloadStatus getDownloadStatus(AdUnit adUnit) {
        ProgressCallback callback = AdManager.getInstance().storeHelper;
        DownloadTask task = callback.get(adUnit.id);
        String filename = adUnit.filenameHolder.value;
        File dir = adUnit.parentFile;
        File file = adUnit.getFile();
        DownloadStatus status = DownloadStatus.UNKNOWN;
        // Without a task record a unit counts as complete if its file exists or if the name stored
        // for its URL exists in the parent directory; when the store is transient or the id is
        // marked, the disk is not consulted at all.
        if (task == null) {
            if (!callback.isTransient() && !callback.isMarked(adUnit.id)) {
                if (file != null && file.exists()) {
                    return DownloadStatus.COMPLETED;
                }
                String pkgStr = callback.getName(adUnit.url);
                if (pkgStr == null || !new File(dir, pkgStr).exists()) {
                    return status;
                }
                return DownloadStatus.COMPLETED;
            }
        } else if (task.chunked || task.getLength() > 0) {
            // COMPLETED needs the unit's file to be the task's file, to exist, and to have
            // progress equal to the length; a partly written file with the same path returns IDLE
            // from the last check instead.
            if (file != null && file.equals(task.getFile()) && file.exists() && task.getProgress() == task.getLength()) {
                return DownloadStatus.COMPLETED;
            }
            // When the unit has no filename yet but the task's own file exists, the download is
            // treated as resumable (IDLE) even though the unit's file cannot be compared.
            if (filename == null && task.getFile() != null && task.getFile().exists()) {
                return DownloadStatus.IDLE;
            }
            if (file == null || !file.equals(task.getFile()) || !file.exists()) {
                return status;
            }
            return DownloadStatus.IDLE;
        }
        return status;
    }

    /**
     * Reads the built-in plugin version from a static constant first and, if that class or field
     * is missing, from a static getter; if both fail the result is 0.
     */
    public static int getBuildInPluginVersion() {
        int version = 0;
        try {
            return ((Integer) Class.forName("com.qq.e.comm.constants.Constants$PLUGIN").getDeclaredField("ASSET_PLUGIN_VERSION").get(null)).intValue();
        } catch (Throwable th) {
            try {
                return ((Integer) Class.forName("com.qq.e.comm.managers.status.SDKStatus").getDeclaredMethod("getBuildInPluginVersion", new Class[0]).invoke(null, new Object[0])).intValue();
            } catch (Throwable th2) {
                return version;
            }
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Maps scene strings to codes, for example "zdy" to 2 and "zxr2" to 5; null, empty and unknown
     * strings all give 1.
     */
    public static int mapSceneCode(String sceneCoding) {
        if (!TextUtils.isEmpty(sceneCoding)) {
            switch (sceneCoding) {
                case "sdk":
                    return 3;
                case "zdy":
                    return 2;
                case "zxr":
                    return 4;
                case "qpcp":
                    return 6;
                case "zxr2":
                    return 5;
                default:
                    break;
            }
        }
        return 1;
    }

    /**
     * Refines getDownloadStatus with the dispatcher queues; COMPLETED wins outright, then a
     * non-canceled pending call gives PENDING, then a non-canceled running sync or async call
     * gives RUNNING.
     */
    public static DownloadStatus getTaskStatus(AdUnit adUnit) {
        DownloadStatus status = getDownloadStatus(adUnit);
        if (status == DownloadStatus.COMPLETED) {
            return status;
        }
        DownloadDispatcher taskQueue = AdManager.getInstance().adConfig;
        boolean inWaiting = false;
        // The queues are scanned while holding the dispatcher's own lock so that they are not
        // changed while being iterated.
        synchronized (taskQueue) {
            for (Object item : taskQueue.pendingCalls) {
                QueuedCall call = (QueuedCall) item;
                // Canceled calls are ignored, so a unit whose only queued call was canceled falls
                // back to the status from disk.
                if (!call.canceled && call.unit.equals(adUnit)) {
                    inWaiting = true;
                    break;
                }
            }
        }
        if (inWaiting) {
            return DownloadStatus.PENDING;
        }
        boolean inRunning = false;
        synchronized (taskQueue) {
            for (Object item : taskQueue.runningSyncCalls) {
                QueuedCall call = (QueuedCall) item;
                if (!call.canceled && call.unit.equals(adUnit)) {
                    inRunning = true;
                    break;
                }
            }
            // Async calls are searched only when no sync call matched, since one match is enough
            // for RUNNING.
            if (!inRunning) {
                for (Object item : taskQueue.runningAsyncCalls) {
                    QueuedCall call = (QueuedCall) item;
                    if (!call.canceled && call.unit.equals(adUnit)) {
                        inRunning = true;
                        break;
                    }
                }
            }
        }
        if (inRunning) {
            return DownloadStatus.RUNNING;
        }
        return status;
    }

    /**
     * Streams the file through MD5 in 1 KB chunks and returns 32 lowercase hex characters; a null
     * or missing file, or any read error, gives null.
     */
    public static String fileMd5(File file) {
        try {
            if (file == null || !file.exists()) {
                return null;
            }
            byte[] buf = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(file);
            while (true) {
                int len = fis.read(buf, 0, buf.length);
                if (len == -1) {
                    fis.close();
                    return String.format("%1$032x", new BigInteger(1, md.digest()));
                }
                md.update(buf, 0, len);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the ad's interaction type by reflection, searching superclasses as well, and maps 2 or
     * 3 to 1 and 4 to 2; every other value, a missing method and a null ad give 0.
     */
    public static int getInteractionTypeCode(Object adExtraData) {
        if (adExtraData == null) {
            return 0;
        }
        int interactionType = -1;
        try {
            Method getInteractionTypeMethod = findInteractionTypeMethod(adExtraData.getClass());
            if (getInteractionTypeMethod != null) {
                getInteractionTypeMethod.setAccessible(true);
                interactionType = ((Integer) getInteractionTypeMethod.invoke(adExtraData, new Object[0])).intValue();
            }
            // interactionType stays -1 when no method was found, so this check also covers that
            // case.
            if (interactionType <= 0) {
                return 0;
            }
            if (interactionType == 2 || interactionType == 3) {
                return 1;
            }
            if (interactionType == 4) {
                return 2;
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Sorts the groups in place with PriorityComparator; lists with zero or one group are left
     * alone.
     */
    public static void sortLists(List<List<AdItem>> list) {
        if (list.size() > 1) {
            Collections.sort(list, new PriorityComparator());
        }
    }

    /**
     * Copies the groups at indices start to end-1, skipping indices past the list size; for a list
     * of 3, start 1 and end 4 return the groups at 1 and 2. The result shares the inner lists with
     * the input.
     */
    public static List<List<AdItem>> sliceLists(List<List<AdItem>> list, int start, int end) {
        List<List<AdItem>> subList = new ArrayList();
        if (end > start) {
            for (int i = start; i < end; i++) {
                if (i < list.size()) {
                    subList.add(list.get(i));
                }
            }
        }
        return subList;
    }

    /**
     * Allows three ads only for formats at ordinal 2, 5 or 6 whose slot asks for at least three;
     * every other request gets 1, so asking for 5 still yields 3.
     */
    public static int getAdCountForType(AdRequest adRequest) {
        int count = 1;
        int i = adRequest.adFormat.ordinal();
        if ((i == 2 || i == 5 || i == 6) && adRequest.slot.getAdCount() > 0 && adRequest.slot.getAdCount() >= 3) {
            return 3;
        }
        return count;
    }

    /**
     * Unlike getInteractionTypeCode, this looks only at the ad's own declared method and swaps 1
     * and 2; other values, a missing method and a null ad give 0.
     */
    public static int swapInteractionType(Object ad) {
        if (ad == null) {
            return 0;
        }
        try {
            Method getInteractionTypeMethod = ad.getClass().getDeclaredMethod("getInteractionType", new Class[0]);
            getInteractionTypeMethod.setAccessible(true);
            int interactionType = ((Integer) getInteractionTypeMethod.invoke(ad, new Object[0])).intValue();
            if (interactionType <= 0) {
                return 0;
            }
            if (interactionType == 1) {
                return 2;
            }
            if (interactionType == 2) {
                return 1;
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Passes the "_wPU" and "_lPU" values to a two-long setBidEcpm method; reflection widens the
     * Integers to long, and a missing key, wrong type or absent method is silently ignored.
     */
    public static void setBidEcpm(Object adProduct, Map resultMap) {
        try {
            adProduct.getClass().getMethod("setBidEcpm", new Class[]{Long.TYPE, Long.TYPE}).invoke(adProduct, new Object[]{Integer.valueOf(((Integer) resultMap.get("_wPU")).intValue()), Integer.valueOf(((Integer) resultMap.get("_lPU")).intValue())});
        } catch (Throwable th) {
        }
    }

    /**
     * Puts value under key, but when both the existing entry and the new value are JSONObjects
     * their keys are merged into the existing object, with new values overwriting old ones; for
     * example {"a":1} merged with {"b":2} gives {"a":1,"b":2}.
     */
    public static void putMergedJson(JSONObject object, String key, Object value) {
        try {
            if (object != null && !TextUtils.isEmpty(key)) {
                if (object.has(key)) {
                    JSONObject oldJo = object.optJSONObject(key);
                    // A non-object existing entry or a non-object new value is simply replaced.
                    if (oldJo == null || !(value instanceof JSONObject)) {
                        object.put(key, value);
                        return;
                    }
                    JSONObject newJo = (JSONObject) value;
                    if (newJo != null) {
                        try {
                            Iterator itr = newJo.keys();
                            while (itr.hasNext()) {
                                String k = (String) itr.next();
                                // If a single key fails partway through, the keys copied before it
                                // stay in the existing object and the rest are dropped.
                                putJsonSafe(oldJo, k, newJo.get(k));
                            }
                        } catch (Exception e) {
                        }
                    }
                    object.put(key, oldJo);
                    return;
                }
                object.put(key, value);
            }
        } catch (Exception e2) {
        }
    }

    /**
     * "_wPU" is unboxed only to check that it is present as an Integer; the "_lPU" value is what
     * gets reported as the ECPM, and any missing or mistyped key stops the report.
     */
    public static void reportBiddingSuccessFromMap(Object ad, Map productMap) {
        try {
            ((Integer) productMap.get("_wPU")).intValue();
            reportBiddingSuccess(ad, ((Integer) productMap.get("_lPU")).intValue(), ((Long) productMap.get("eventTime")).longValue());
        } catch (Throwable th) {
        }
    }

    /**
     * The uri must have a scheme; the comparison is case-sensitive.
     */
    public static boolean isFileUri(Uri uri) {
        return uri.getScheme().equals("file");
    }

    /**
     * Skips a null object or empty key and swallows JSONException, for example for a non-finite
     * number, so callers never need a try block.
     */
    public static void putJsonSafe(JSONObject object, String key, Object value) {
        try {
            if (object != null && !TextUtils.isEmpty(key)) {
                object.put(key, value);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies an ad item's fields into a builder, resolves its scene code and ad format from the
     * item's strings, attaches ECPM info computed from configResult, and wraps the slot with the
     * item's style, render type and template.
     */
    public static AdContext2 buildAdTask(AdRequest adRequest, PriceType priceType, AdItem item, ResultBundle configResult) {
        AdContextBuilder builder = new AdContextBuilder();
        builder.request = adRequest;
        builder.price = item.price;
        builder.sceneCode = mapSceneCode(item.sceneType);
        builder.adFormat = resolveAdType(item.adTypeCode, item.sceneType);
        builder.ecpmInfo = buildEcpmInfo(item, configResult);
        builder.traceId = adRequest.trace.id;
        builder.appId = item.appId;
        builder.appKey = item.appKey;
        builder.codeId = item.codeId;
        builder.priority = item.priority;
        builder.platform = AdPlatformType.fromCode(item.platformCode);
        builder.priceType = priceType;
        builder.weight = item.weight;
        builder.switchOn = item.switchOn;
        builder.extra = item.extra;
        AdConfigWrapper configFactory = new AdConfigWrapper(adRequest.slot);
        configFactory.style = item.style;
        configFactory.renderType = item.renderType;
        configFactory.templateId = item.templateId;
        builder.slotConfig = configFactory;
        return new AdContext2(builder);
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isContentUri(Uri uri) {
        return uri.getScheme().equals("content");
    }

    /**
     * Falls back to the filesystem root when the file has no parent, such as for a bare relative
     * name.
     */
    public static File getParentOrRoot(File file) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return new File("/");
        }
        return parentFile;
    }

    /**
     * Turns each entry of the tag array into an AdSlot holding its name and code id; an empty or
     * missing array gives null, and one malformed entry makes the whole result null.
     */
    public static List parseTagList(RemoteConfig serviceConfig) {
        if (serviceConfig == null) {
            return null;
        }
        try {
            if (serviceConfig.tagArray == null || serviceConfig.tagArray.length() <= 0) {
                return null;
            }
            List result = new ArrayList();
            for (int i = 0; i < serviceConfig.tagArray.length(); i++) {
                JSONObject jo = serviceConfig.tagArray.getJSONObject(i);
                AdSlot tagInfoList = new AdSlot();
                tagInfoList.type = jo.optString(JsonKeys.TAG_NAME);
                tagInfoList.codeId = jo.optInt(JsonKeys.CODE_ID);
                result.add(tagInfoList);
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds an AdItem from a config object using opt getters, so missing keys become 0 or ""; a
     * null object gives null.
     */
    public static AdItem parseAdItem(JSONObject jo) {
        AdItem item = null;
        if (jo != null) {
            try {
                item = new AdItem();
                item.positionId = jo.optInt(JsonKeys.POSITION_ID);
                item.extraId = jo.optString(JsonKeys.EXTRA_ID);
                item.name = jo.optString(JsonKeys.NAME);
                item.appId = jo.optString(ItemKeys.APP_ID);
                item.appKey = jo.optString(ItemKeys.APP_KEY);
                item.weight = jo.optInt(JsonKeys.WEIGHT);
                item.codeId = jo.optString(JsonKeys.CODE_ID);
                item.renderType = jo.optInt(JsonKeys.RENDER_TYPE);
                item.style = jo.optInt(JsonKeys.STYLE);
                item.platformCode = jo.optInt(ItemKeys.PLATFORM_CODE);
                item.level = jo.optInt(JsonKeys.LEVEL);
                JSONArray codeArr = jo.optJSONArray(JsonKeys.ECPM_CODES);
                List<Integer> ecpmCodes = null;
                if (codeArr != null) {
                    try {
                        // ECPM codes are kept as Integers; empty strings are skipped, but a
                        // non-numeric string throws and drops the whole list to null rather than
                        // losing one entry.
                        if (codeArr.length() > 0) {
                            ecpmCodes = new ArrayList();
                            for (int i = 0; i < codeArr.length(); i++) {
                                String codeStr = codeArr.getString(i);
                                if (!TextUtils.isEmpty(codeStr)) {
                                    ecpmCodes.add(Integer.valueOf(codeStr));
                                }
                            }
                        }
                    } catch (Exception e) {
                        ecpmCodes = null;
                    }
                }
                item.ecpmCodes = ecpmCodes;
                item.extraName = jo.optString(JsonKeys.EXTRA_NAME);
                item.price = jo.optInt(JsonKeys.PRICE);
                item.priority = jo.optInt(JsonKeys.PRIORITY);
                item.bidMode = jo.optInt(JsonKeys.BID_MODE);
                item.sceneType = jo.optString(JsonKeys.SCENE_TYPE);
                item.adTypeCode = jo.optString(JsonKeys.AD_TYPE);
                item.templateId = jo.optInt(JsonKeys.TEMPLATE_ID);
                item.extraInfo = jo.optString(JsonKeys.EXTRA_INFO);
                // switchOn is true only for an explicit 1; absent or any other value means off.
                item.switchOn = jo.optInt(ItemKeys.SWITCH, 0) == 1;
                item.extra = jo.optString(ItemKeys.EXTRA);
            } catch (Exception e2) {
                return null;
            }
        }
        return item;
    }

    /**
     * Same hashing as fileMd5 without the explicit null check; a null file throws inside the try
     * and still returns null.
     */
    public static String existingFileMd5(File file) {
        try {
            if (!file.exists()) {
                return null;
            }
            byte[] buf = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(file);
            while (true) {
                int len = fis.read(buf, 0, buf.length);
                if (len == -1) {
                    fis.close();
                    return String.format("%1$032x", new BigInteger(1, md.digest()));
                }
                md.update(buf, 0, len);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Tries the single-String biddingSuccess form first and, if the ad has no such method or the
     * call fails, the form taking an extras map and a listener.
     */
    public static void reportBiddingSuccess(Object ad, int ecpm, long startTime) {
        try {
            ad.getClass().getMethod("biddingSuccess", new Class[]{String.class}).invoke(ad, new Object[]{String.valueOf(ecpm)});
        } catch (Throwable th) {
            try {
                Method method = ad.getClass().getMethod("biddingSuccess", new Class[]{LinkedHashMap.class, BiddingListener.class});
                LinkedHashMap extras = new LinkedHashMap();
                extras.put("ecpm", Integer.valueOf(ecpm));
                // startTime is taken as milliseconds and sent as whole seconds, so 12345678
                // becomes 12345.
                extras.put("ad_time", Long.valueOf(startTime / 1000));
                extras.put("bid_t", Integer.valueOf(3));
                method.invoke(ad, new Object[]{extras, new BidSuccessListener()});
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Wires the plugin into the shared SDK globals and then starts SdkInitializer; most hooks are
     * installed only when still unset, so a repeated call does not replace them, while the
     * dimensions list and the enabled flag are recomputed every time.
     */
    public static void initSdk(Context context, String appId, String appName) {
        if (context != null) {
            ActivityCallbackStub stubListener = new ActivityCallbackStub();
            if (ActivityConstants.callbacks.get(1) == null) {
                ActivityConstants.callbacks.put(1, stubListener);
            }
            int[] cfglists = SdkContext.instance.deviceInfo.sizes;
            int[] frommer = AppGlobals.dimensions;
            boolean merged = false;
            // Merge the stored area codes with the configured ones
            if (frommer != null && cfglists != null) {
                try {
                    // The HashSet drops duplicates and does not keep the input order, so the
                    // merged array's order is not defined.
                    Set tmpset = new HashSet();
                    if (frommer.length > 0) {
                        for (int i = 0; i < frommer.length; i++) {
                            tmpset.add(Integer.valueOf(frommer[i]));
                        }
                    }
                    if (cfglists.length > 0) {
                        for (int i = 0; i < cfglists.length; i++) {
                            tmpset.add(Integer.valueOf(cfglists[i]));
                        }
                    }
                    if (tmpset.size() > 0) {
                        frommer = new int[tmpset.size()];
                        Iterator it = tmpset.iterator();
                        int loop = 0;
                        while (it.hasNext()) {
                            frommer[loop] = ((Integer) it.next()).intValue();
                            loop++;
                        }
                        merged = true;
                    }
                } catch (Exception e) {
                    frommer = null;
                    merged = true;
                }
            }
            if (!merged && frommer == null) {
                frommer = cfglists;
            }
            AppGlobals.dimensions = frommer;
            // AppGlobals.appContext is read here before it is assigned further below, so on a
            // first call with no stored context the enabled flag ends up false.
            Context globalContext = AppGlobals.appContext;
            if (globalContext != null) {
                boolean inarea = false;
                if (frommer != null && frommer.length > 0) {
                    int areaCode = DeviceInfo.getAreaCode(globalContext);
                    Arrays.toString(frommer);
                    // Each code in the list is checked against the device area code and the loop
                    // stops at the first match; for example a list [2, 6] with area code 5 fails
                    // on 2 and succeeds on 6.
                    for (int b = 0; b < frommer.length; b++) {
                        switch (frommer[b]) {
                            case 1:
                                inarea = areaCode == 2 || areaCode == 3 || areaCode == 4 || areaCode == 5;
                                break;
                            case 2:
                                inarea = areaCode == 2;
                                break;
                            case 3:
                                inarea = areaCode == 3;
                                break;
                            case 4:
                                inarea = areaCode == 100;
                                break;
                            case 5:
                                inarea = areaCode == 4;
                                break;
                            case 6:
                                inarea = areaCode == 5;
                                break;
                            default:
                                inarea = false;
                                break;
                        }
                        if (inarea) {
                            break;
                        }
                    }
                }
                AppGlobals.enabled = inarea;
            } else {
                AppGlobals.enabled = false;
            }
            AdSwitch.state = SdkContext.instance.deviceInfo.limitPersonalAds;
            SdkStub sdkwrapper = new SdkStub();
            // The device context must be set before the delegate, since refresh runs right after
            // and the delegate also marks that this was done.
            if (DeviceInfo.delegate == null) {
                DeviceInfo.context = context.getApplicationContext();
                DeviceInfo.delegate = sdkwrapper;
                DeviceInfo.refresh();
            }
            Context tar = context.getApplicationContext();
            if (AppGlobals.appContext == null && tar != null) {
                AppGlobals.appContext = tar.getApplicationContext();
            }
            AdSettings uintlib = new AdSettings();
            if (AdSettingsHolder.settings == null) {
                AdSettingsHolder.settings = uintlib;
            }
            ActivityUtilsImpl aclib = new ActivityUtilsImpl();
            if (ActivityUtils.impl == null) {
                ActivityUtils.impl = aclib;
            }
            String providerName = CommonFileProvider.class.getName();
            // The provider authority is built from the host package name, so the host manifest
            // must declare a provider with this exact authority.
            String authority = context.getPackageName() + ".XfpFileProvider";
            ActivityUtils.fileProviderClass = providerName;
            ActivityUtils.fileProviderAuthority = authority;
            ActivityUtils.notificationBuilderClass = CommonNotificationCompat.Builder.class.getName();
            // SdkInitializer runs last so that every hook set above is already in place when
            // initialization starts.
            SdkInitializer.init(context, appId, false, new UnionInitCallback(appId, appName));
        }
    }

    /**
     * Sends the winning price and the highest losing price taken from "_wPU" and "_lPU"; a null
     * bidding object does nothing and a missing key aborts silently.
     */
    public static void sendWinNotice(IBidding bidding, Map resultMap) {
        if (bidding != null) {
            try {
                Map m = new HashMap();
                int currecpm = ((Integer) resultMap.get("_wPU")).intValue();
                int lowecpm = ((Integer) resultMap.get("_lPU")).intValue();
                m.put("expectCostPrice", Integer.valueOf(currecpm));
                m.put("highestLossPrice", Integer.valueOf(lowecpm));
                bidding.sendWinNotification(m);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Reads the process name from the proc cmdline file for this pid; trim also strips the
     * trailing NUL characters that file contains, since they sort below the space character. Any
     * failure gives null.
     */
    public static String getProcessName() {
        int crippid = android.os.Process.myPid();
        String actionName = null;
        BufferedReader buf = null;
        try {
            buf = new BufferedReader(new FileReader("/proc/" + crippid + "/cmdline"));
            actionName = buf.readLine();
            if (!TextUtils.isEmpty(actionName)) {
                actionName = actionName.trim();
            }
            try {
                buf.close();
            } catch (IOException e) {
            }
        } catch (Throwable th) {
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e2) {
                }
            }
        }
        return actionName;
    }

    /**
     * Reports to the ad that its exposure failed, naming the winning network, mapping the result
     * code and including the winning ECPM; a missing method, missing key or wrong type drops the
     * whole report.
     */
    public static void reportExposureFailed(Object ad, Map resultMap) {
        try {
            Method sendnotify = ad.getClass().getMethod("reportAdExposureFailed", new Class[]{Integer.TYPE, AdExposureFailedReason.class});
            ((Integer) ad.getClass().getMethod("getECPM", new Class[0]).invoke(ad, new Object[0])).intValue();
            int selfecpm = ((Integer) resultMap.get("_wPU")).intValue();
            int resultCode = ((Integer) resultMap.get("_wRU")).intValue();
            int adn = ((Integer) resultMap.get("_wADN")).intValue();
            int reportcode = 0;
            AdExposureFailedReason failedReason = new AdExposureFailedReason();
            failedReason.setAdnType(2);
            // The "_wADN" codes 2, 3 and 8 each pick a fixed network name; anything else is
            // reported as "other".
            switch (adn) {
                case 2:
                    failedReason.setAdnName("guangdiantong");
                    break;
                case 3:
                    failedReason.setAdnName("chuanshanjia");
                    break;
                case 8:
                    failedReason.setAdnName("baidu");
                    break;
                default:
                    failedReason.setAdnName("other");
                    break;
            }
            // Result code 1 becomes 2 and 3 becomes 4; every other code keeps 0.
            switch (resultCode) {
                case 1:
                    reportcode = 2;
                    break;
                case 3:
                    reportcode = 4;
                    break;
            }
            failedReason.winEcpm = selfecpm;
            String adusername = null;
            String adtitle = null;
            if (resultMap.containsKey("adUserName")) {
                adusername = (String) resultMap.get("adUserName");
            }
            if (resultMap.containsKey("adUserTitle")) {
                adtitle = (String) resultMap.get("adUserTitle");
            }
            String adusernameself = null;
            String adtitleself = null;
            if (resultMap.containsKey("adUserNameSelf")) {
                adusernameself = (String) resultMap.get("adUserNameSelf");
            }
            if (resultMap.containsKey("adUserTitleSelf")) {
                adtitleself = (String) resultMap.get("adUserTitleSelf");
            }
            try {
                // The winner's user name and title are attached only when they differ from the
                // ad's own, and each only when non-empty.
                if (!(TextUtils.equals(adusername, adusernameself) && TextUtils.equals(adtitle, adtitleself))) {
                    if (!TextUtils.isEmpty(adusername)) {
                        failedReason.setAdUserName(adusername);
                    }
                    if (!TextUtils.isEmpty(adtitle)) {
                        failedReason.setAdTitle(adtitle);
                    }
                }
            } catch (Throwable th2) {
            }
            sendnotify.invoke(ad, new Object[]{Integer.valueOf(reportcode), failedReason});
        } catch (Throwable th3) {
        }
    }

    /**
     * Resolves the process name in three stages: the platform API on API 28 and up, then the
     * internal currentProcessName method by reflection, then the proc cmdline file.
     */
    public static String currentProcessName() {
        String pname = null;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                pname = Application.getProcessName();
            }
            if (!TextUtils.isEmpty(pname)) {
                return pname;
            }
        } catch (Exception e) {
            // If the platform call throws, the method returns at once with the value it had so
            // far, skipping the later fallbacks.
            return pname;
        }
        try {
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                pname = (String) invoke;
            } else {
                pname = null;
            }
        } catch (Throwable th) {
            pname = null;
        }
        try {
            if (TextUtils.isEmpty(pname)) {
                pname = getProcessName();
            }
        } catch (Exception e2) {
        }
        return pname;
    }

    /**
     * Flattens an AdContext2 into an AdConfig for a loader, copying identifiers, price, bid type
     * and, when slot info is present, count, mute, image and express sizes and trace id.
     */
    public static AdConfig buildEcpmConfig(AdContext2 adContext) {
        if (adContext == null) {
            return null;
        }
        AdConfig config = new AdConfig();
        config.format = adContext.params.adFormat;
        int sceneType = adContext.params.adFormat.typeId;
        config.codeId = adContext.getCodeId();
        config.platformCode = adContext.adSource.code;
        config.sceneCode = adContext.adType;
        String extraInfo = adContext.adWatcher.extraInfo;
        config.adTypeId = adContext.adSlot.typeId;
        config.appId = adContext.unionSlotId;
        String appCodeOrKey = adContext.unionAppKey;
        boolean doubleKeyMode = false;
        // Platform code 1 may carry two comma-separated keys
        if (config.platformCode == 1 && !TextUtils.isEmpty(appCodeOrKey) && appCodeOrKey.contains(",")) {
            // For platform 1 a key such as " abc , def" yields appKey "abc"; the second part is
            // trimmed but not stored, and a split into anything other than two parts, or an empty
            // first part, keeps the whole string.
            String[] array = appCodeOrKey.split(",");
            if (array.length == 2) {
                String appKey1 = array[0];
                String appKey2 = array[1];
                if (!TextUtils.isEmpty(appKey2)) {
                    appKey2.trim();
                }
                if (!TextUtils.isEmpty(appKey1)) {
                    config.appKey = appKey1.trim();
                    doubleKeyMode = true;
                }
            }
        }
        if (!doubleKeyMode) {
            config.appKey = appCodeOrKey;
        }
        config.price = adContext.price;
        PriceType bidType = adContext.adCallback;
        int bidTypeNumber = -1;
        if (bidType != null) {
            // Ordinals 0 to 2 are passed through as the same number; a null or any other price
            // type gives -1.
            switch (bidType.ordinal()) {
                case 0:
                    bidTypeNumber = 0;
                    break;
                case 1:
                    bidTypeNumber = 1;
                    break;
                case 2:
                    bidTypeNumber = 2;
                    break;
            }
        }
        config.setBidType(bidTypeNumber);
        config.extra = adContext.sessionId;
        String ecpmPosition = "" + adContext.adWatcher.positionId;
        config.loadInterval = adContext.adWatcher.loadInterval;
        AdConfigWrapper rawConfig = adContext.adInfo;
        if (rawConfig != null) {
            config.adCount = rawConfig.adCode.getAdCount();
            // A count of 0 from the slot is sent as 1 so the loader always asks for at least one
            // ad.
            if (config.adCount == 0) {
                config.adCount = 1;
            }
            config.mute = rawConfig.adCode.getMute();
            if (rawConfig.adCode.getExtraMap() != null) {
                String ext = (String) rawConfig.adCode.getExtraMap().get("ext");
                String userId = (String) rawConfig.adCode.getExtraMap().get("userId");
            }
            config.imageWidth = rawConfig.getImgWidth();
            config.imageHeight = rawConfig.getImgHeight();
            config.expressWidth = rawConfig.adCode.getExpressViewAcceptedWidth();
            config.expressHeight = rawConfig.adCode.getExpressViewAcceptedHeight();
            rawConfig.adCode.getRefreshDuration();
            config.traceId = adContext.callbackList.title;
        }
        return config;
    }

    /**
     * Returns the first of the first ten format constants whose name equals code; FEED is then
     * split by scene, "gf" giving FROM_NATIVE_EXPRESS and anything else FROM_NATIVE. No match
     * gives TYPE_UNKNOWN.
     */
    public static AdFormat resolveAdType(String code, String scene) {
        AdFormat[] adtypes = AdFormat.values();
        for (int i = 0; i < 10; i++) {
            AdFormat entry = adtypes[i];
            if (entry.name().equals(code)) {
                if (entry.name().equals("FEED")) {
                    if (scene == null || !scene.equals("gf")) {
                        entry = AdFormat.FROM_NATIVE;
                    } else {
                        entry = AdFormat.FROM_NATIVE_EXPRESS;
                    }
                }
                return entry;
            }
        }
        return AdFormat.TYPE_UNKNOWN;
    }

    /**
     * Returns a new list of the non-null items at index pos of the fixed ads; an index out of
     * range, a null config or null lists give an empty list, never null.
     */
    public static List<AdItem> getAdsAtPosition(int pos, BidConfig json) {
        List<AdItem> result = new ArrayList();
        try {
            List<List<AdItem>> list = json.fixedAds;
            if (pos < list.size() && pos >= 0) {
                for (AdItem adItem : list.get(pos)) {
                    if (adItem != null) {
                        result.add(adItem);
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Turns each platform entry into a KeyValueEntry of app id, app key and platform code; like
     * parseTagList, an empty array or one bad entry gives null.
     */
    public static List parseEcpmList(RemoteConfig serviceConfig) {
        if (serviceConfig == null) {
            return null;
        }
        try {
            if (serviceConfig.platformArray == null || serviceConfig.platformArray.length() <= 0) {
                return null;
            }
            List result = new ArrayList();
            for (int i = 0; i < serviceConfig.platformArray.length(); i++) {
                JSONObject jo = serviceConfig.platformArray.getJSONObject(i);
                KeyValueEntry mapInfoList = new KeyValueEntry();
                mapInfoList.key = jo.optString(ItemKeys.APP_ID);
                mapInfoList.value = jo.optString(ItemKeys.APP_KEY);
                mapInfoList.priority = jo.optInt(ItemKeys.PLATFORM_CODE);
                result.add(mapInfoList);
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only when the first item of the first group has bidMode 1 does this return that group's code
     * ids, duplicates removed and first-seen order kept; otherwise, or on error, it returns null.
     */
    public static List collectUniqueIds(List<List<AdItem>> infolists) {
        if (infolists == null) {
            return null;
        }
        try {
            if (!infolists.isEmpty() && !infolists.get(0).isEmpty() && infolists.get(0).get(0).bidMode == 1) {
                List codes = new ArrayList();
                for (AdItem item : infolists.get(0)) {
                    String codeid = item.codeId;
                    if (!codes.contains(codeid)) {
                        codes.add(codeid);
                    }
                }
                return codes;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Queries the content resolver for the "_size" column; the cursor is closed even if reading
     * fails, but a cursor with no rows or no such column throws to the caller.
     */
    @SuppressLint({"Range"})
    public static long getContentFileSize(Uri fileUri) {
        long size = 0;
        Cursor cursor = AdManager.getInstance().context.getContentResolver().query(fileUri, null, null, null, null);
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                size = cursor.getLong(cursor.getColumnIndex("_size"));
            } finally {
                cursor.close();
            }
        }
        return size;
    }

    /**
     * Runs AES in CBC mode with PKCS5 padding; type is the Cipher mode constant such as
     * Cipher.ENCRYPT_MODE. The key bytes double as the IV, so only a 16-byte key passes init, and
     * any failure returns null after printing the trace.
     */
    public static byte[] aesCrypt(int type, byte[] key, byte[] data) {
        byte[] sourcebytes = null;
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            IvParameterSpec iv = new IvParameterSpec(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(type, secretKey, iv);
            sourcebytes = cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sourcebytes;
    }

    /**
     * Same test as TextUtils.isEmpty, usable without Android classes.
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Mirrors reportBiddingSuccess: the String form gets one of two fixed reason strings, chosen
     * by whether failReason is 1; the map form maps failReason 1, 2 and 3 to "203", "100" and
     * "301", anything else to "900".
     */
    public static void reportBiddingFailure(Object ad, int ecpm, int failReason, int adn, long startTime) {
        int i = 10;
        try {
            ad.getClass().getMethod("biddingFail", new Class[]{String.class}).invoke(ad, new Object[]{failReason == 1 ? "|202|竞价失败|表示公开竞价情况下输给了其他参竞方|" : "|100|返回超时或没有广告|"});
        } catch (Throwable th) {
            try {
                Method method = ad.getClass().getMethod("biddingFail", new Class[]{LinkedHashMap.class, BiddingListener.class});
                LinkedHashMap extras = new LinkedHashMap();
                extras.put("ecpm", Integer.valueOf(ecpm));
                extras.put("ad_time", Long.valueOf(startTime / 1000));
                extras.put("bid_t", Integer.valueOf(3));
                String str = "900";
                switch (failReason) {
                    case 1:
                        str = "203";
                        break;
                    case 2:
                        str = "100";
                        break;
                    case 3:
                        str = "301";
                        break;
                }
                extras.put("reason", str);
                // The network code 2 stays 2 and 10 becomes 3; all other codes are sent as 10.
                switch (adn) {
                    case 2:
                        i = 2;
                        break;
                    case 10:
                        i = 3;
                        break;
                }
                extras.put("adn", Integer.valueOf(i));
                method.invoke(ad, new Object[]{extras, new BidFailListener()});
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Rejects If-Match and Range because those headers are set elsewhere; the check happens before
     * any header is applied, so a rejected map adds nothing.
     */
    public static void addRequestHeaders(Map headers, HttpRequest request) throws IOException {
        if (headers.containsKey("If-Match") || headers.containsKey("Range")) {
            throw new IOException("If-Match and Range only can be handle by internal!");
        }
        applyRequestHeaders(headers, request);
    }

    /**
     * Combines the item's ids with the config's ECPM, cache, timeout and retry settings into an
     * EcpmInfo; the per-position ECPM comes from getEcpmByPosition.
     */
    public static EcpmInfo buildEcpmInfo(AdItem state, ResultBundle configResult) {
        boolean z = false;
        EcpmInfo product = new EcpmInfo();
        product.positionId = state.positionId;
        product.ecpm = getEcpmByPosition(product.positionId, configResult.config);
        product.ecpmEnabled = configResult.config.ecpmMode == 1;
        int position = state.positionId;
        Map<String, Integer> childEcpmMap = null;
        JSONArray ecpm = configResult.config.ecpmArray;
        if (ecpm != null) {
            try {
                if (ecpm.length() > 0) {
                    // Only the first ECPM entry whose "id" equals the item's position is used; its
                    // children with an "ecpm" key go into a map by "code", clamped to 0 to 2000,
                    // so 2500 becomes 2000 and -5 becomes 0.
                    for (int loop = 0; loop < ecpm.length(); loop++) {
                        JSONObject ecpmobj = ecpm.getJSONObject(loop);
                        if (position == ecpmobj.optInt("id")) {
                            Map<String, Integer> tmpmap = new HashMap();
                            JSONArray jsons = ecpmobj.optJSONArray("children");
                            if (jsons != null) {
                                int len = jsons.length();
                                if (len > 0) {
                                    for (int i = 0; i < len; i++) {
                                        JSONObject jb = jsons.getJSONObject(i);
                                        if (jb.has("ecpm")) {
                                            String key = jb.optString("code");
                                            int ecpmvalue = jb.optInt("ecpm");
                                            if (ecpmvalue < 0) {
                                                ecpmvalue = 0;
                                            } else if (ecpmvalue > 2000) {
                                                ecpmvalue = 2000;
                                            }
                                            tmpmap.put(key, Integer.valueOf(ecpmvalue));
                                        }
                                    }
                                }
                            }
                            childEcpmMap = tmpmap;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        product.childEcpmMap = childEcpmMap;
        product.reportEnabled = configResult.config.reportMode == 1;
        if (configResult.config.cacheMode == 1) {
            z = true;
        }
        product.cacheEnabled = z;
        product.cacheCount = configResult.config.maxSize;
        product.extraInfo = state.extraInfo;
        product.requestTimeout = configResult.config.timeout;
        product.retryCount = configResult.config.retryCount;
        product.loadInterval = configResult.config.loadInterval;
        product.strategy = configResult.config.strategy;
        product.extraId = state.extraId;
        product.extraName = state.extraName;
        product.commonCallback = configResult.config.title;
        return product;
    }

    /**
     * Walks up the class chain until getInteractionType is found; the walk stops before Object,
     * because only Object itself is assignable from Object, and returns null if no class declares
     * it.
     */
    public static Method findInteractionTypeMethod(Class<?> clazz) {
        try {
            return clazz.getDeclaredMethod("getInteractionType", new Class[0]);
        } catch (Exception e) {
            // Look the method up in the superclass chain
            try {
                Class<?> superClass = clazz.getSuperclass();
                if (superClass != null && !superClass.isAssignableFrom(Object.class)) {
                    return findInteractionTypeMethod(superClass);
                }
            } catch (Exception e2) {
            }
            return null;
        }
    }

    /**
     * Returns true only when every byte was copied; an existing destination is truncated, so a
     * failure partway leaves a partial file.
     */
    public static boolean copyFile(File srcFile, File destFile) {
        boolean copied = false;
        FileInputStream fIn = null;
        FileOutputStream fOut = null;
        try {
            fIn = new FileInputStream(srcFile);
            fOut = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            while (true) {
                int len = fIn.read(buffer);
                if (len == -1) {
                    break;
                }
                fOut.write(buffer, 0, len);
            }
            copied = true;
        } catch (Exception e) {
        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
                if (fIn != null) {
                    fIn.close();
                }
            } catch (Exception e2) {
            }
        }
        return copied;
    }

    /**
     * Sends a loss notice whose reason comes from "_wRU": 1 and 2 pass through, 3 becomes 101 and
     * others 10001. The win price is added only when positive, and "_wADN" is unboxed just to
     * require it.
     */
    public static void sendLossNotice(IBidding bidding, Map resultMap) {
        if (bidding != null) {
            try {
                Map m = new HashMap();
                int currentecpm = ((Integer) resultMap.get("_wPU")).intValue();
                int resultcode = ((Integer) resultMap.get("_wRU")).intValue();
                ((Integer) resultMap.get("_wADN")).intValue();
                switch (resultcode) {
                    case 1:
                        m.put("lossReason", Integer.valueOf(1));
                        break;
                    case 2:
                        m.put("lossReason", Integer.valueOf(2));
                        break;
                    case 3:
                        m.put("lossReason", Integer.valueOf(101));
                        break;
                    default:
                        m.put("lossReason", Integer.valueOf(10001));
                        break;
                }
                if (currentecpm > 0) {
                    m.put("winPrice", Integer.valueOf(currentecpm));
                }
                m.put("adnId", Integer.valueOf(2));
                bidding.sendLossNotification(m);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Copies top-level keys only; nested objects and arrays stay as JSON values, and a key whose
     * value cannot be read is skipped.
     */
    public static Map jsonToMap(JSONObject jsons) {
        Map retMap = new HashMap();
        Iterator itrs = jsons.keys();
        while (itrs.hasNext()) {
            String key = (String) itrs.next();
            try {
                retMap.put(key, jsons.get(key));
            } catch (JSONException e) {
            }
        }
        return retMap;
    }

    /**
     * Returns the copy() result of the stored task rather than the stored record itself; a unit
     * without a record gives null.
     */
    public static DownloadTask getTaskRecord(AdUnit adUnit) {
        ProgressCallback callback = AdManager.getInstance().storeHelper;
        DownloadTask ret = null;
        DownloadTask temptask = callback.get(callback.getId(adUnit));
        if (temptask != null) {
            ret = temptask.copy();
        }
        return ret;
    }

    /**
     * pos is 1-based and shifted by the config's start level, so pos 1 with startLevel 2 reads the
     * group at index 2. The first item's price is returned, and an empty or missing group gives 0.
     */
    public static double getTopEcpm(int pos, BidConfig json) {
        double result = 0.0d;
        List<AdItem> list = getAdsAtPosition((pos - 1) + json.startLevel, json);
        if (!list.isEmpty()) {
            return list.get(0).price;
        }
        return result;
    }

    public static void makeWritable(File file) {
        // Changes nothing for null, missing or already writable files; the result of setWritable
        // is ignored.
        if (file != null && file.exists() && !file.canWrite()) {
            file.setWritable(true);
        }
    }

    /**
     * Returns the index of the first non-empty group whose leading item's price is at most
     * selectedPrice; with leading prices [50, 30, 20] and 35 that is index 1. Null and empty
     * groups are skipped, and -1 means none qualifies.
     */
    public static int findFirstBelowPrice(List<List<AdItem>> childrenLists, double selectedPrice) {
        for (int i = 0; i < childrenLists.size(); i++) {
            if (!(childrenLists.get(i) == null || ((List) childrenLists.get(i)).isEmpty() || ((AdItem) ((List) childrenLists.get(i)).get(0)).price > selectedPrice)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Formats each byte as two uppercase hex digits joined by colons, so {0x0A, 0xFF} gives
     * "0A:FF"; an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String oneByte = Integer.toHexString(bytes[i] & 255);
            if (oneByte.length() == 1) {
                oneByte = "0" + oneByte;
            }
            sb.append(oneByte.toUpperCase());
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    /**
     * Scales val by a random factor between 0.90 and 0.96; when val starts at or above threshold
     * the result is not allowed below it, and val equal to threshold is returned unchanged.
     */
    public static int randomizeValue(int val, int threshold) {
        int newVal = val;
        if (val != threshold) {
            // For example val 1000 and threshold 900 give 900 to 960, while val 500 and threshold
            // 900 give 450 to 480 with no floor, because val started below the threshold.
            newVal = (int) (((double) val) * ((Math.random() * 6.0d) + 90.0d) / 100.0d);
            if (val >= threshold && newVal < threshold) {
                newVal = threshold;
            }
        } else {
            newVal = threshold;
        }
        if (newVal < 0) {
            return 0;
        }
        return newVal;
    }

    /**
     * Returns 0 unless ECPM mode is 1; otherwise uses the "ecpm" of the array entry whose "id"
     * equals position, falling back to the config default, and clamps to 0 to 2000. For example
     * 2500 becomes 2000.
     */
    public static int getEcpmByPosition(int position, AdConfigData configData) {
        Integer parentEcpm2 = Integer.valueOf(0);
        if (configData != null && configData.ecpmMode == 1) {
            Integer parentEcpm = configData.defaultEcpm;
            Map<Integer, Integer> childEcpmMap = null;
            JSONArray jArray = configData.ecpmArray;
            if (jArray != null) {
                try {
                    if (jArray.length() > 0) {
                        childEcpmMap = new HashMap();
                        // Later entries with the same id overwrite earlier ones, so the last
                        // duplicate wins.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jsonObject = jArray.getJSONObject(i);
                            childEcpmMap.put(Integer.valueOf(jsonObject.optInt("id")), Integer.valueOf(jsonObject.optInt("ecpm")));
                        }
                        if (childEcpmMap.isEmpty()) {
                            childEcpmMap = null;
                        }
                    }
                } catch (Exception e) {
                    childEcpmMap = null;
                }
            }
            if (childEcpmMap == null || !childEcpmMap.containsKey(Integer.valueOf(position))) {
                parentEcpm2 = parentEcpm;
            } else {
                parentEcpm2 = (Integer) childEcpmMap.get(Integer.valueOf(position));
                if (parentEcpm2 == null) {
                    parentEcpm2 = parentEcpm;
                }
            }
        }
        int tmpValue = parentEcpm2.intValue();
        if (tmpValue < 0) {
            return 0;
        }
        if (tmpValue > 2000) {
            return 2000;
        }
        return tmpValue;
    }

    /**
     * Returns 0 for a null ad or when the APK URL cannot be read, 1 when the URL is empty or the
     * named package is installed, and 2 otherwise.
     */
    public static int checkApkInstalled(Context context, Object ad) {
        if (ad == null) {
            return 0;
        }
        boolean isInstall = false;
        try {
            String url;
            if (ad instanceof LiteAbstractAD) {
                url = ((LiteAbstractAD) ad).getApkInfoUrl();
            } else {
                Method method1 = ad.getClass().getDeclaredMethod("getApkInfoUrl", new Class[0]);
                method1.setAccessible(true);
                url = (String) method1.invoke(ad, new Object[0]);
            }
            if (TextUtils.isEmpty(url)) {
                return 1;
            }
            try {
                if (!TextUtils.isEmpty(url)) {
                    // The pattern needs an "&" after the value, so "pkgName=com.x&v=1" yields
                    // "com.x", but a pkgName at the very end of the URL does not match and the
                    // result is 2.
                    Matcher matcher = Pattern.compile("(pkgName=)([^&]*)(&.*)").matcher(url);
                    if (matcher.find()) {
                        String pkgname = matcher.group(2).trim();
                        // getPackageInfo throws when the package is not installed; the inner catch
                        // turns that into a result of 2.
                        if (context.getPackageManager().getPackageInfo(pkgname, 0) != null) {
                            isInstall = true;
                        }
                    }
                }
            } catch (Exception e) {
            }
        } catch (Throwable th) {
            return 0;
        }
        if (isInstall) {
            return 1;
        }
        return 2;
    }

    /**
     * Unpacks the result map into reportBiddingFailure; a null ad does nothing and a missing or
     * mistyped key aborts silently.
     */
    public static void reportBiddingFailureFromMap(Object ad, Map resultMap) {
        if (ad != null) {
            try {
                reportBiddingFailure(ad, ((Integer) resultMap.get("_wPU")).intValue(), ((Integer) resultMap.get("_wRU")).intValue(),
                        ((Integer) resultMap.get("_wADN")).intValue(), ((Long) resultMap.get("eventTime")).longValue());
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Returns the default for a missing key, a null value or a value that is not an Integer, such
     * as a Long.
     */
    public static int getIntOrDefault(Map map, String key, int defaultValue) {
        Object o = map.get(key);
        return (o == null || !(o instanceof Integer)) ? defaultValue : ((Integer) o).intValue();
    }

    /**
     * Fills an existing AdContext2 from the request and the item; for the BIDDING_PRICE type the
     * price already on the target is kept instead of the item's configured price. A null item sets
     * only the request.
     */
    public static void fillTaskFields(AdRequest request, AdContext2 target, PriceType priceType, AdItem item, ResultBundle metadata) {
        target.params = request;
        if (item != null) {
            if (priceType != PriceType.BIDDING_PRICE) {
                target.price = item.price;
            }
            target.adType = mapSceneCode(item.sceneType);
            target.adSlot = resolveAdType(item.adTypeCode, item.sceneType);
            target.adWatcher = buildEcpmInfo(item, metadata);
        }
    }

    /**
     * Reads "request_id" from the ad's getExtraInfo map; a missing method, a null map or a
     * non-String value gives null.
     */
    public static String getRequestId(Object ad) {
        if (ad != null) {
            try {
                Method method = ad.getClass().getMethod("getExtraInfo", new Class[0]);
                if (method != null) {
                    return (String) ((Map) method.invoke(ad, new Object[0])).get("request_id");
                }
            } catch (Throwable th) {
            }
        }
        return null;
    }

    /**
     * Runs the getprop command and returns the first line of its output; an exec or read failure
     * gives null.
     */
    public static String getSystemProperty(String propName) {
        String systemProperty = null;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec(new String[]{"getprop", propName});
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            systemProperty = input.readLine();
        } catch (IOException e) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return systemProperty;
    }

    /**
     * Like getContentFileSize, but reads "_display_name"; the cursor is always closed and a
     * missing row or column throws to the caller.
     */
    @SuppressLint({"Range"})
    public static String getContentDisplayName(Uri fileUri) {
        Cursor cursor = AdManager.getInstance().context.getContentResolver().query(fileUri, null, null, null, null);
        String name = null;
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                name = cursor.getString(cursor.getColumnIndex("_display_name"));
            } finally {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * Each header maps to a list of values, each added separately with addRequestProperty, so a
     * multi-valued header produces several entries instead of overwriting.
     */
    public static void applyRequestHeaders(Map headers, HttpRequest request) {
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            String key = (String) entry.getKey();
            for (String value : (List<String>) entry.getValue()) {
                request.connection.addRequestProperty(key, value);
            }
        }
    }

    /**
     * Codes 1 and 2 map to 1, 3 maps to 2, and everything else to 0.
     */
    public static int mapResultCode(int resultCode) {
        int i = 0;
        switch (resultCode) {
            case 1:
            case 2:
                i = 1;
                break;
            case 3:
                i = 2;
                break;
        }
        return i;
    }

    public static ProgressCallback passThrough(ProgressCallback callback) {
        return callback;
    }

    /**
     * Calls the hidden SystemProperties.get through reflection with the given default; a null
     * result becomes "", and a reflection failure also returns "", not the default.
     */
    public static String getSystemPropertyOr(String propName, String propDefValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            propDefValue = (String) clz.getMethod("get", new Class[]{String.class, String.class}).invoke(clz, new Object[]{propName, propDefValue});
        } catch (Exception e) {
            String message = "System property invoke error: " + e;
            propDefValue = null;
        }
        return propDefValue == null ? "" : propDefValue;
    }

    /**
     * True only for the values 5 and 15.
     */
    public static boolean isSpecialCode(int value) {
        if (value == 5 || value == 15) {
            return true;
        }
        return false;
    }
}
