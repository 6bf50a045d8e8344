/*
 * Wraps a JSONObject as a model tagged EXTRA_JSON. The callback argument is not kept, and setData
 * does nothing.
 */
package com.pelvavik.plugin;

import android.support.annotation.Nullable;

import org.json.JSONObject;

public class JsonExtraBundle extends JsonModel {
	
	public JSONObject json;

	public JsonExtraBundle(JsonCallback ad, JSONObject json) {
		this.json = json;
	}

	@Override
	public String getTag() {
		return EventNames.EXTRA_JSON;
	}

	@Override
	public void setData(@Nullable Object data) {

	}

	@Override
	public JSONObject toJson() {
		// A null json is replaced once with an empty object, so later calls return that same
		// instance.
		if (json == null) {
			json = new JSONObject();
		}
		return  json;
	}
}
