/*
 * Returns the default WebView user agent, first giving WebView a process-specific data directory
 * on Android 9 and later when running outside the main package process.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewHelper {

    public static boolean dataDirSet;  // 标记是否已设置数据目录
    public static String userAgent;

    public static String getUserAgent(Context weakReference) {
        try {
            // 仅Android 9.0及以上版本需要设置数据目录
            if (Build.VERSION.SDK_INT >= 28 && !dataDirSet) {
                // 获取当前进程名
                String processName = AdSdkHelper.currentProcessName();

                // 若与包名不同则设置数据目录后缀
                if (!weakReference.getPackageName().equals(processName)) {
                    // This must run before WebView is loaded in this process, hence before
                    // getDefaultUserAgent; if it throws, dataDirSet stays false and the next call
                    // tries again.
                    WebView.setDataDirectorySuffix(processName);
                }
                dataDirSet = true;
            }
        } catch (Throwable throwable) {
        }
        return WebSettings.getDefaultUserAgent(weakReference);
    }
}
