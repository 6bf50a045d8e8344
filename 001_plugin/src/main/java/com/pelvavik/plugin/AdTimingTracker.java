/*
 * Records and persists the first-init, registration, first-click and previous-launch timestamps
 * under the "ly_ts" cache group. It copies them into the shared options, together with the SDK
 * version, plugin version and a JSON list of providers. init must run first, so that lastTime
 * holds the previous launch before onConfigChanged compares against it. On the ordinal 0 event,
 * regTime is reset once the configured hour gap since the last launch has passed. On the ordinal 2
 * event, only the first click time is stored.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdTimingTracker extends BaseConfigManager {

	/**
	 * All four values are epoch milliseconds, and 0 means not set.
	 */
	public long	initTime	= 0, regTime = 0, clkTime = 0, lastTime = 0;

	public AdTimingTracker(Context context, AdRequestParams2 adContext, AdRequestState options) {
		super(context, adContext, options);
	}

	@Override
	public void onConfigChanged(AdEventType i) {
		// The switch is on ordinal position, so reordering AdEventType changes which branch runs.
		switch (i.ordinal()) {
			case 0: {
				RemoteConfig cfg = (RemoteConfig) ServiceHolder3.instance.getConfig(new JSONObject(), RemoteConfig.class, false);
				if (cfg != null && cfg.duration > 0) {
					// 距上次启动超过配置的小时数则重置注册时间
					long now = System.currentTimeMillis();
					// duration is in hours, so 24 gives 24*60*60*1000 = 86,400,000 ms.
					long interval = cfg.duration * 60L * 60L * 1000L;
					// A lastTime of 0 means there was no earlier launch, so a first run never
					// resets regTime.
					if (lastTime > 0 && now - lastTime > interval) {
						regTime = now;
						CacheStore.instance.putLong("ly_ts", "regTime", now);
						options.regTime = regTime;
					}
				}
				break;
			}
			case 2:
				// Only the first click is kept; later clicks leave the stored time unchanged.
				if (clkTime == 0) {
					clkTime = System.currentTimeMillis();
					CacheStore.instance.putLong("ly_ts", "clkTime", clkTime);
					options.clkTime = clkTime;
				}
				break;
		}

	}

	@Override
	public void init() {
		// 老的登录时间
		long old = CacheStore.instance.getLong("ly_ts", "lastTime", 0L);
		// 设置新的登录时间
		CacheStore.instance.putLong("ly_ts", "lastTime", System.currentTimeMillis());
		// The stored value is read before it is overwritten, so lastTime is the previous launch,
		// not this one.
		lastTime = old;
		
		long initTimeFromCache = CacheStore.instance.getLong("ly_ts", "initTime", 0L);
		if (initTimeFromCache == 0) {
			initTimeFromCache = System.currentTimeMillis();
			CacheStore.instance.putLong("ly_ts", "initTime", initTimeFromCache);
		}
		initTime = initTimeFromCache;
		
		long regTimeFromCache = CacheStore.instance.getLong("ly_ts", "regTime", 0L);
		if (regTimeFromCache == 0L) {
			// With no stored registration time, registration defaults to the first init time.
			regTimeFromCache = initTime;
			CacheStore.instance.putLong("ly_ts", "regTime", regTimeFromCache);
		}
		regTime = regTimeFromCache;
		
		clkTime = CacheStore.instance.getLong("ly_ts", "clkTime", 0L);

		options.sdkVersion = AdSdkVersionHelper.getSdkVersion();
		options.pluginVersion = 310005;
		
		JSONArray item = new JSONArray();
		// Providers with an empty name are skipped, and an exception from one provider drops only
		// that entry.
		for (AdSdkProvider adp : (Collection<AdSdkProvider>) SharedHolder2.instance.values.values()) {
			try {
				String name = adp.getProviderName();
				if (!TextUtils.isEmpty(name)) {
					JSONObject jo = new JSONObject();
					jo.put(KeyConstants.SDK_NAME, name);
					jo.put("sdkType", adp.getAdType().value);
					item.put(jo);
				}
			} catch (Throwable e) {}
		}
		options.sdkList = item.toString();

		options.regTime = regTime;
		options.clkTime = clkTime;
		options.initTime = initTime;
	}
}
