/*
 * Keeps a static in-memory set of trimmed, non-empty keys. Whenever a new key is added, the whole
 * set is written as one comma-joined string under "skah" through ActivityUtils.putString.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.HashSet;

public class SavedKeyStore {
    // 静态变量
    public static HashSet<String> savedKeys;
    public static boolean hasSaved;

    public static void saveKey(String key) {
        // Any exception inside is swallowed, so callers get no signal of a failed write, and by
        // then the key may already be in the set.
        try {
            // Null, blank and already-known keys are ignored and cause no write; for example, "  a
            // " is stored as "a", and saving it twice writes only once.
            if (key != null) {
                key = key.trim();
                if (!TextUtils.isEmpty(key)) {
                    // 如果 savedKeys 为 null，则初始化为一个空的 HashSet
                    if (savedKeys == null) {
                        savedKeys = new HashSet<>();
                    }
                    if (!savedKeys.contains(key)) {
                        savedKeys.add(key);
                        // 将 savedKeys 中的元素用逗号连接起来
                        StringBuilder sb = new StringBuilder();
                        // HashSet iteration order is unspecified, so the order of keys in the
                        // joined string can differ between writes.
                        for (String value : savedKeys) {
                            if (!TextUtils.isEmpty(value)) {
                                sb.append(value).append(",");
                            }
                        }
                        // 删除最后一个逗号
                        if (sb.length() > 0) {
                            // With keys a and b, the stored string is "a,b" or "b,a".
                            sb.deleteCharAt(sb.length() - 1);
                            sb.toString();
                            ActivityUtils.putString(AppGlobals.appContext, "skah", sb.toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
