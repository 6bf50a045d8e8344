package com.pelvavik.plugin;

import android.net.Uri;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Names the file of a task that has none: the response's Content-Disposition, else the last
 * segment of the url, else the url's hash.
 */
public class TaskHelper {
    private static final Pattern DISPOSITION = Pattern.compile("filename\\s*=\\s*\"?([^\";]+)\"?");

    public void resolveFilename(AdUnit unit, HttpURLConnection connection) {
        if (unit.filenameHolder.value != null) {
            return;
        }
        String name = null;
        String disposition = connection.getHeaderField("Content-Disposition");
        if (disposition != null) {
            Matcher matcher = DISPOSITION.matcher(disposition);
            if (matcher.find()) {
                name = matcher.group(1);
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(unit.url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = ActivityUtils.toCacheKey(unit.url);
        }
        unit.filenameHolder.value = name;
    }
}
