package com.pelvavik.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The plug-in's shared helpers: threads, screen metrics, resources by name, opening links and
 * apps, tracking pings, JSON and prefs. AdUtils, SdkUtils and PluginUtils are the same helper.
 */
public class ActivityUtils {
    // Set by AdSdkHelper.initSdk
    public static ActivityUtilsImpl impl;
    public static String fileProviderClass;
    public static String fileProviderAuthority;
    public static String notificationBuilderClass;

    // Landing-page statistics, reset when a page opens
    public static long launchTime;
    public static long lastPauseTime;
    public static long firstPageFinishedTime;
    public static int clickCount;
    public static int skipCount;
    public static int closeCount;
    public static int stayCount;
    public static int pageStartedCount;
    public static int pageFinishedCount;
    public static int urlOverrideCount;

    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

    public static Handler mainHandler() {
        return TaskExecutors.getMainHandler();
    }

    public static Handler getMainHandler() {
        return TaskExecutors.getMainHandler();
    }

    public static void post(Runnable task) {
        TaskExecutors.post(task);
    }

    // Runs the task now on the main thread, else posts it there
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            TaskExecutors.post(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    // Runs the task now if the view is laid out, else after its next layout
    public static void runOnLayout(View view, Runnable task) {
        if (view.isLaidOut()) {
            task.run();
        } else {
            view.post(task);
        }
    }

    public static void runWithView(View view, Runnable task) {
        runOnLayout(view, task);
    }

    // Posts the task on the view once it is attached to a window
    public static void attachToDetach(ViewGroup view, Runnable task) {
        if (view.isAttachedToWindow()) {
            view.post(task);
        } else {
            view.addOnAttachStateChangeListener(new RunOnAttachListener(view, task));
        }
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // The width an ad is laid out at: the view's own width, else the screen's.
    public static int computeAdWidth(Context context, DimensionInfo config, int width, float ratioWidth, float ratioHeight) {
        return width > 0 ? width : getScreenWidth(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // 1 portrait, 2 landscape
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Scales a bw x bh image into a tw x th view: whole (fit) or to the view's width. Returns
     * {view width, view height, scaled width, scaled height}.
     */
    public static int[] calculateFit(boolean fit, ViewGroup container, int tw, int th, int bw, int bh) {
        int viewWidth = tw > 0 ? tw : container.getWidth();
        int viewHeight = th > 0 ? th : container.getHeight();
        float scale = ((float) viewWidth) / bw;
        if (fit) {
            scale = Math.min(scale, ((float) viewHeight) / bh);
        }
        return new int[]{viewWidth, viewHeight, Math.round(bw * scale), Math.round(bh * scale)};
    }

    public static Activity findActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // Puts the own network's ad mark in the layout's bottom-left corner and returns it
    public static View findAdView(Context context, RelativeLayout layout) {
        ImageView mark = new ImageView(context);
        mark.setImageBitmap(AdLogoLoader.getLogo(AdPlatformType.TYPE_ADX, null));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(mark, params);
        return mark;
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionChecker.hasPermission(context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    // Resources of the host app, looked up by name; 0 when there is none
    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getViewId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getResId(String name) {
        return getIdentifier(name, "id");
    }

    private static int getIdentifier(String name, String type) {
        Context context = AppGlobals.appContext;
        return context == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    // External app storage when it is mounted, else the app's private directory
    public static File getStorageDir(Context context, String cacheType, String type) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return new File(context.getExternalFilesDir(cacheType), type);
        }
        return new File(context.getDir(cacheType, Context.MODE_PRIVATE), type);
    }

    // The md5 of the url in 32 hex digits
    public static String toCacheKey(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return String.format("%1$032x", new BigInteger(1, digest.digest(url.getBytes("UTF-8"))));
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }

    // A content uri through the host's file provider, or null when it is not there
    public static Uri getFileUri(Context context, File file) {
        try {
            Class provider = Class.forName(fileProviderClass);
            return (Uri) provider.getMethod("getUriForFile", Context.class, String.class, File.class)
                    .invoke(null, context, fileProviderAuthority, file);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Notification buildNotification(NotificationManager manager, RemoteViews views, PendingIntent intent) {
        Context context = AppGlobals.appContext;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = context.getPackageName() + ".download";
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContent(views)
                .setContentIntent(intent)
                .setOnlyAlertOnce(true)
                .build();
    }

    // Starts the intent in the host's proxy activity, which asks ActivityConstants.callbacks for the screen
    public static void startActivity(Context context, Intent intent) {
        intent.putExtra("activityImp", ActivityConstants.impValue);
        intent.setClassName(context.getPackageName(), ActivityConstants.activityClassName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            startActivity(context, intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    // The in-app landing page; extra is the page reloaded on the first allowed link, extraJson that allow list
    public static boolean openWebPage(Context context, String requestId, String url, String extra, String extraJson) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent();
        intent.putExtra("intentKey", "landingPage");
        intent.putExtra(Constants.secondValue, requestId);
        intent.putExtra(Constants.thirdValue, extra);
        intent.putExtra(Constants.fourthValue, extraJson);
        intent.putExtra(Constants.fifthValue, url);
        return startActivitySafely(context, intent);
    }

    public static boolean canOpenUrl(Context context, String url) {
        return canHandleUri(context, url);
    }

    // Some installed activity opens the uri
    public static boolean canHandleUri(Context context, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName, String name) {
        return isAppInstalled(context, packageName);
    }

    // Opens the uri in the app that handles it (the given package when there is one)
    public static boolean openDeepLink(Context context, String packageName, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean openUrl(Context context, String packageName, String url) {
        return openDeepLink(context, packageName, url);
    }

    public static boolean openInBrowser(Context context, String packageName, String url) {
        return openDeepLink(context, packageName, url);
    }

    public static void showContent(Context context, String text) {
        new AlertDialog.Builder(context).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    // Puts each value in place of its key (a macro such as __STRAID__)
    public static String replaceMacros(String text, Map params) {
        if (TextUtils.isEmpty(text) || params == null) {
            return text;
        }
        for (Object entry : params.entrySet()) {
            Map.Entry macro = (Map.Entry) entry;
            text = text.replace(String.valueOf(macro.getKey()), Uri.encode(String.valueOf(macro.getValue())));
        }
        return text;
    }

    // Fills the macros into the url and sends it as a GET in the background
    public static void track(String url, Map params) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String target = replaceMacros(url, params);
        TaskExecutors.networkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(target).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.getResponseCode();
                } catch (Exception e) {
                    Log.w("ActivityUtils", "tracking failed: " + target, e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    // Fills the macros into each url of the event in place; the event's pings then send them
    public static void sendTrackingEvent(TrackingEvent event, Map params) {
        if (event == null || event.urlList == null) {
            return;
        }
        List urls = event.urlList;
        for (int i = 0; i < urls.size(); i++) {
            urls.set(i, replaceMacros((String) urls.get(i), params));
        }
    }

    public static void sendTrackingEvent(TrackingEvent event, String key, String value) {
        Map params = new HashMap();
        params.put(key, value);
        sendTrackingEvent(event, params);
    }

    public static void reportTrackingUrls(List urls, Map params) {
        if (urls != null) {
            for (Object url : urls) {
                track((String) url, params);
            }
        }
    }

    // The tracking urls a creative's content carries: a JSON array of them, or one url
    public static List parseContent(String content) {
        List urls = new ArrayList();
        if (TextUtils.isEmpty(content)) {
            return urls;
        }
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.optString(i));
            }
        } catch (JSONException e) {
            if (content.startsWith("http")) {
                urls.add(content);
            }
        }
        return urls;
    }

    public static void reportUrls(List urls, Map params) {
        reportTrackingUrls(urls, params);
    }

    public static void putJson(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName() + "_plugin", Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    // A new id on each call, ascending
    public static Long generateId() {
        return Long.valueOf(lastId.incrementAndGet());
    }

    // The day of the time, as yyyy-MM-dd
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    public static String formatDate(long time) {
        return formatTime(time);
    }

    // The class that loads a downloaded plug-in
    public static String getLoaderClassName() {
        return PluginClassLoader.class.getName();
    }

    public static void log(String format, Object... args) {
        Log.d("Plugin", args.length == 0 ? format : String.format(format, args));
    }

    public static boolean isVideo(AdInfo ad) {
        return ad != null && ad.videoInfo != null && !TextUtils.isEmpty(ad.videoInfo.url);
    }

    // The ad's first image, else its single image url.
    public static int getInteractionType(AdInfo ad) {
        return ad == null ? 0 : ad.clickAction;
    }

    // Whether the ad's material is of the given media type.
    public static boolean isMediaAllowed(int mediaType, AdInfo ad) {
        return ad != null && ad.adType == mediaType;
    }

    // An image is shown unless the style is 0 or the ad has no image url.
    public static boolean hasImage(int style, AdInfo ad) {
        return style != 0 && !TextUtils.isEmpty(getImageUrl(ad));
    }

    public static String getImageUrl(AdInfo ad) {
        if (ad == null) {
            return null;
        }
        if (ad.imageList != null && !ad.imageList.isEmpty()) {
            return (String) ad.imageList.get(0);
        }
        return ad.getImageUrl();
    }

    public static int getAdFormat(AdInfo ad) {
        return ad.displayType;
    }

    public static int getAdTemplate(AdInfo ad) {
        return ad.getLayoutStyle();
    }

    public static boolean isFullScreenLayout(int layoutType, AdInfo ad) {
        return ad != null && ad.getLayoutStyle() == layoutType;
    }

    public static String getTitle(AdInfo ad) {
        return ad.adTitle;
    }

    public static String getSubtitle(AdInfo ad) {
        return ad.adSubtitle;
    }

    public static String getDescription(AdInfo ad) {
        return ad.getDisplayTitle();
    }

    public static String getAppName(AdInfo ad) {
        return ad.appName;
    }

    public static String getAppVersion(AdInfo ad) {
        return ad.appVersion;
    }

    public static String getAppDeveloper(AdInfo ad) {
        return ad.appDeveloper;
    }

    public static boolean isDownloadApp(AdInfo ad) {
        return getInteractionType(ad) == 2;
    }

    public static boolean isLinkType(AdInfo ad) {
        return getInteractionType(ad) == 1;
    }

    // The ad names an app to open.
    public static boolean isSpecialType(AdInfo ad) {
        return ad != null && !TextUtils.isEmpty(ad.deepLink);
    }

    // A video shows its countdown.
    public static boolean shouldShowProgress(AdInfo ad) {
        return isVideo(ad);
    }

    // The button's word: a download's state (1 installed, 4 loading, 8 loaded, other paused), else
    // the ad's text, else one for the kind (2 an app to open).
    public static String buildButtonText(int status, String text, boolean isDownload, int kind) {
        if (isDownload && status != 0) {
            return status == 1 ? "立即打开" : status == 4 ? "下载中" : status == 8 ? "立即安装" : "继续下载";
        }
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return isDownload ? "立即下载" : kind == 2 ? "立即打开" : "了解详情";
    }

    // The reward bar's button: the message given, else a plain word.
    public static String formatMessage(int result, String code, boolean fullScreen) {
        return TextUtils.isEmpty(code) ? "查看详情" : code;
    }

    public static Bitmap blurBitmap(Bitmap bitmap, int scale) {
        return AdHelper.blurBitmap(bitmap, scale);
    }

    // Keeps the view inside the rect's margins, px more at the top.
    public static void applyMargins(View view, AdInfo ad, int px, Rect rect) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(rect.left, rect.top + px, rect.right, rect.bottom);
            view.setLayoutParams(lp);
        }
    }
}
