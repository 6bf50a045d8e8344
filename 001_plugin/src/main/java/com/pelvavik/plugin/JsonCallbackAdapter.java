/*
 * Wraps a JSONObject as a JsonModel with the default tag, and passes any data it is given to a
 * callback.
 */
package com.pelvavik.plugin;

import org.json.JSONObject;

public class JsonCallbackAdapter extends JsonModel {

    public final JsonCallback callback;
    public JSONObject json;

    public JsonCallbackAdapter(JsonCallback callback, JSONObject jsonobject) {
        super();
        this.callback = callback;
        json = jsonobject;
    }

    @Override
    public String getTag() {
        return EventNames.DEFAULT;
    }

    @Override
    public JSONObject toJson() {
        // Built lazily, so toJson never returns null and later calls return the same object.
        if (json == null) {
            json = new JSONObject();
        }
        return json;
    }

    @Override
    public void setData(Object obj) {
        // With no callback, the data is dropped.
        if (callback != null) {
            callback.onResult(obj);
        }
    }

}
