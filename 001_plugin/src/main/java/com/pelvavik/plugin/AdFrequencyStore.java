/*
 * Caps ad activity per key using counters and timestamps kept in a private SharedPreferences file.
 * Counters are stored as strings of the form date_count. Daily checks use mode 100, which drops a
 * counter whose date is not today. The rolling-window check uses mode 200, which reads the count
 * without looking at the date and compares it with a stored timestamp in seconds. Reads are
 * synchronous. Every write goes through putStringAsync onto the shared executor, so a read made
 * right after a write may still see the old value.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdFrequencyStore {
    public SharedPreferences prefs;

    /**
     * Formats the current time as an eight-digit year-month-day string. If formatting throws, it
     * returns an empty string.
     */
    public String getTodayDate() {
        long now = System.currentTimeMillis();
        String date = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            date = sdf.format(new Date(now));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns true only when the limit is positive, the stored count has reached it, and fewer
     * than the window's minutes have passed since the last recorded time. For example, with limit
     * 3, count 3 and a last time 600 s ago, diffMinute is 10, which is under the default 30, so
     * the result is true. At 1900 s ago it is 31, so the result is false.
     */
    public boolean isHourlyLimitExceeded(String adKey, int limit, long expireMinutes) {
        if (limit > 0) {
            // A window of zero or less falls back to 30 minutes.
            long realExpire = expireMinutes <= 0L ? 30L : expireMinutes;
            int mCount = this.getDailyCount("apiidhfc" + adKey, 200);
            long lastTime = this.getLong("api_i_dhfi_lt" + adKey);
            // The stored time is in seconds. A missing key reads as 0, so the difference is huge
            // and the window counts as expired.
            long diff = System.currentTimeMillis() / 1000L - lastTime;
            long diffMinute = diff / 60L;
            if (diffMinute < realExpire && mCount >= limit) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Parses a date_count string. Mode 100 returns the count only when the date is today. Mode 200
     * returns the count whatever the date. Any other mode, or a missing value, returns 0.
     */
    public int getDailyCount(String key, int flag) {
        int count = 0;
        String countStr;
        String date;
        countStr = this.getString(key);
        if (!TextUtils.isEmpty(countStr)) {
            String arr[] = countStr.split("_");
            date = arr[0];
            if (flag == 100) {
                if (date.equals(this.getTodayDate())) {
                    count = Integer.parseInt(arr[1]);
                } else {
                    // A stale day is cleared asynchronously, and this call still returns 0.
                    putStringAsync(key, null);
                }
            } else if (flag == 200) {
                count = Integer.parseInt(arr[1]);
            }
        }
        return count;
    }

    /**
     * Writes date_1 when nothing is stored. Otherwise it stamps the given date onto the old count
     * plus one, so a stored 1_4 becomes date_5. Only a mode-100 read drops a stale day.
     */
    public void incrementDailyCount(String date, String key) {
        String date_count = getString(key);
        if (TextUtils.isEmpty(date_count)) {
            putStringAsync(key, date + "_1");
        } else {
            int count = Integer.parseInt(date_count.split("_")[1]);
            putStringAsync(key, date + "_" + (count + 1));
        }
    }

    /**
     * Returns 0 when the key is missing or when the read throws, for example because the stored
     * value has another type.
     */
    public long getLong(String key) {
        long defValue = 0L;
        long value;
        try {
            value = this.prefs.getLong(key, defValue);
        } catch (Throwable e) {
            value = defValue;
        }

        return value;
    }

    /**
     * Returns null when the key is missing, because that is the default passed to prefs. It
     * returns an empty string only when the read throws.
     */
    public String getString(String key) {
        String value = "";

        try {
            value = this.prefs.getString(key, null);
        } catch (Throwable e) {
        }

        return value;
    }

    /**
     * Returns true while fewer than intervalSeconds have passed since the stored time. For
     * example, with an interval of 60 and a last time 45 s ago, it returns true. An interval of
     * zero or less never blocks.
     */
    public boolean isIntervalNotElapsed(String spaceId, long intervalSeconds) {
        if (intervalSeconds > 0L) {
            long lastTime = this.getLong("api_i_rin_lt" + spaceId);
            long diff = System.currentTimeMillis() / 1000L - lastTime;
            if (diff < intervalSeconds) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null value passed here is used to clear a key, as getDailyCount does.
     */
    public void putStringAsync(String key, String value) {
        AppExecutors.getExecutor().execute(new SharedPrefsWriteTask(this, key, value));
    }

    /**
     * The daily show, request and click checks share this shape: a limit of zero or less disables
     * the cap, and only today's count is compared.
     */
    public boolean isDailyShowExceeded(String adKey, int limit) {
        if (limit > 0) {
            int mCount = this.getDailyCount("api_i_dsh" + adKey, 100);
            if (mCount >= limit) {
                return true;
            }
        }

        return false;
    }

    public boolean isDailyRequestExceeded(String adKey, int limit) {
        if (limit > 0) {
            int mCount = this.getDailyCount("api_i_drl" + adKey, 100);
            if (mCount >= limit) {
                return true;
            }
        }

        return false;
    }

    public boolean isDailyClickExceeded(String adKey, int limit) {
        if (limit > 0) {
            int mCount = this.getDailyCount("api_i_dcl" + adKey, 100);
            if (mCount >= limit) {
                return true;
            }
        }

        return false;
    }

    /**
     * The flag argument is not used. The file is opened in private mode through the app's global
     * context.
     */
    public AdFrequencyStore(String prefsName, int flag) {
        this.prefs = AppGlobals.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
