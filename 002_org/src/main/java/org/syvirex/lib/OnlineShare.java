package org.syvirex.lib;

import android.util.Log;

/**
 * The game's share entry: GameBaseActivity hands it the url or image to share.
 */
public class OnlineShare
{
	GameBaseActivity mActivity;

	public OnlineShare(GameBaseActivity activity)
	{
		mActivity = activity;
	}

	public void ShareInit()
	{
		Log.d("appplay.lib", "OnlineShare ShareInit");
	}

	public void ShareUrl(String url)
	{
		Log.d("appplay.lib", "OnlineShare ShareUrl " + url);
	}

	public void ShareImage(String path)
	{
		Log.d("appplay.lib", "OnlineShare ShareImage " + path);
	}
}
