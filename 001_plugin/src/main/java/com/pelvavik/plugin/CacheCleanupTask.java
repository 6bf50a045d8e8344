/*
 * Walks every entry of the preferences held by AdFrequencyStore once per run and removes the ones
 * it judges not to belong to the current day. Null values are always dropped. String values shaped
 * like prefix_rest are kept only if the prefix contains getTodayDate(). Long values are read as
 * epoch seconds and kept only if their yyyyMMdd day equals getTodayDate(). Other value types, and
 * Strings without an underscore, are left alone.
 */
package com.pelvavik.plugin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

// Removes stored entries that are not from today, except the keys excluded below.
public class CacheCleanupTask implements Runnable {
    public final AdFrequencyStore holder;

    public CacheCleanupTask(AdFrequencyStore store) {
        this.holder = store;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Any failure while reading or iterating ends the whole pass silently through the
            // outer Throwable catch, and removals already made stay.
            Map<String, ?> all = this.holder.prefs.getAll();
            Iterator<? extends Map.Entry<String, ?>> it = all.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, ?> next = it.next();
                String key = next.getKey();
                Object value = next.getValue();
                if (value == null) {
                    // Each removal opens its own editor and applies it, so entries are removed one
                    // by one rather than in one batch.
                    this.holder.prefs.edit().remove(key).apply();
                } else if (value instanceof String) {
                    String obj = value.toString();
                    if (!obj.contains("_")) {
                        continue;
                    } else {
                        try {
                            String today = obj.split("_")[0];
                            String todayDate = this.holder.getTodayDate();
                            // Only the part before the first underscore is tested, and with
                            // contains, so a prefix that merely includes today's date string also
                            // survives. Keys containing any of the three listed substrings are
                            // never removed by this branch.
                            if (!key.contains("apiidhfc") && !key.contains("api_i_dhfi_lt") && !key.contains("api_i_rin_lt") && !today.contains(todayDate)) {
                                this.holder.prefs.edit().remove(key).apply();
                            }
                        } catch (Exception unused) {
                            continue;
                        }
                    }
                } else if (value instanceof Long) {
                    try {
                        long longValue = ((Long) value).longValue();
                        String format;
                        try {
                            // The stored number is taken as seconds since the epoch, so it is
                            // multiplied by 1000 for Date. For example, 1700000000 becomes
                            // 1700000000000 ms before it is formatted as yyyyMMdd in the default
                            // time zone.
                            format = new SimpleDateFormat("yyyyMMdd").format(new Date(longValue * 1000));
                        } catch (Exception e) {
                            e.printStackTrace();
                            format = "";
                        }
                        if (!format.equals(this.holder.getTodayDate())) {
                            this.holder.prefs.edit().remove(key).apply();
                        }
                    } catch (Exception unused2) {
                    }
                }
            }
        } catch (Throwable unused3) {
        }
    }
}
