/*
 * Turns JSON array text into a list of ErrorInfo code-and-message entries.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParsedItemList {
    /**
     * Stays null when the array is empty or no entry passes the filter, so check for null rather
     * than for an empty list.
     */
    public List items;

    /**
     * Returns null on any parse failure, such as malformed text or a missing key. Returns an
     * object with null items when nothing valid was found.
     */
    public static ParsedItemList parseJson(String jsonText) {
        try {
            JSONArray jsonArray = new JSONArray(jsonText);
            ParsedItemList result = new ParsedItemList();
            if (jsonArray.length() > 0) {
                ArrayList list = new ArrayList();

                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    if (item != null) {
                        int code = item.getInt("");
                        String message = item.getString("");
                        // Entries with a negative code or an empty message are dropped without
                        // failing the whole parse. Example: an array of two entries where the
                        // second has code -1 yields one item.
                        if (code >= 0 && !TextUtils.isEmpty(message)) {
                            ErrorInfo info = new ErrorInfo(code, message);
                            list.add(info);
                        }
                    }
                }

                if (!list.isEmpty()) {
                    result.items = list;
                }
            }

            return result;
        } catch (Exception exception) {
            return null;
        }
    }
}
