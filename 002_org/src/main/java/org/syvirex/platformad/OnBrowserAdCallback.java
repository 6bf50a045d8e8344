package org.syvirex.platformad;

/**
 * Tells the browser page how the ad it asked for ended.
 */
public interface OnBrowserAdCallback {

	void PlayAdCallback(int result);

}
