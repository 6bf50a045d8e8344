/*
 * Looks up the ad SDK's version once by reflection, calling the static getAdManager and then
 * getSdkVersion on the returned object, and caches the result for later calls.
 */
package com.pelvavik.plugin;

import java.lang.reflect.Method;

public class AdSdkVersionHelper {
	
	public static int	cachedSdkVersion	= -1;

	public static int getSdkVersion() {
		// -1 means "not looked up yet". Any exception leaves the version at -1 and stores that, so
		// a failed lookup is tried again on the next call.
		if (cachedSdkVersion == -1) {
			int version = -1;
			try {
				Class<?> privateField = Class.forName("com.pelvavik.sdk.ads.AdSdk");
				Method m1 = privateField.getDeclaredMethod("getAdManager");
				Object adm = m1.invoke(null);
				Method m2 = adm.getClass().getDeclaredMethod("getSdkVersion");
				version = (int) m2.invoke(adm);
			} catch (Exception e) {}
			cachedSdkVersion = version;
		}
		return cachedSdkVersion;
	}

}
