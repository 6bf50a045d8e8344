/*
 * Reads one entry of the application's manifest meta-data through the package manager. Values that
 * are not strings become text, so an integer 42 gives "42" and a boolean gives "true". A missing
 * bundle, a missing key or an unknown package all give null.
 */
package org.syvirex.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppPlayMetaData
{
	/** The application's meta-data value under key, as text; null when absent. */
	public static String GetMetaData(Context context, String key)
	{
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle data = info.metaData;
			if (data == null || !data.containsKey(key)) {
				return null;
			}
			Object value = data.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
