/*
 * Sorts the active connection into one of the labels none, wifi, 2g, 3g, 4g, 5g or unknown. On
 * each broadcast it receives, it pushes that label to the one registered web view callback. The
 * classifier is static, so it can be used without a receiver instance. setWebViewCallback must be
 * called before broadcasts arrive, or they are dropped.
 */
package org.syvirex.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Passes connectivity changes on to a web view as the network type its page is told.
 */
public class NetworkChangedReceiver extends BroadcastReceiver {

	public interface WebViewCallback {
		void onNetworkCallback(String currentNetworkType);
	}

	private WebViewCallback webViewCallback;

	/**
	 * Returns this so registration can be chained.
	 */
	public NetworkChangedReceiver setWebViewCallback(WebViewCallback callback) {
		webViewCallback = callback;
		return this;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (webViewCallback != null) {
			webViewCallback.onNetworkCallback(webViewGetNetworkState(context));
		}
	}

	public static String webViewGetNetworkState(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// An absent or disconnected network is reported as none before its type is read.
		if (info == null || !info.isConnected()) {
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		// A connected network that is neither wifi nor mobile, such as ethernet, gives unknown.
		if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return "unknown";
		}
		// Mobile subtypes not listed here fall through to 3g, and so do subtypes newer or unknown
		// to this switch; for example, TYPE_MOBILE with NETWORK_TYPE_EDGE gives 2g.
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "2g";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4g";
		case TelephonyManager.NETWORK_TYPE_NR:
			return "5g";
		default:
			return "3g";
		}
	}
}
