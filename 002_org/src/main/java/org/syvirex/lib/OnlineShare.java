package org.syvirex.lib;

import android.util.Log;

import org.syvirex.minishare.IMiniShare;
import org.syvirex.minishare.MiniShare;

/**
 * The game's share entry: GameBaseActivity hands it the url or image to share.
 */
public class OnlineShare
{
	GameBaseActivity mActivity;
	IMiniShare miniShare;

	public OnlineShare(GameBaseActivity activity)
	{
		mActivity = activity;
	}

	public void ShareInit()
	{
		Log.d("appplay.lib", "OnlineShare ShareInit");
		miniShare = new MiniShare(mActivity, GameBaseActivity._GetGameApiId()).setFromGameClient(true);
	}

	public void ShareUrl(String url)
	{
		Log.d("appplay.lib", "OnlineShare ShareUrl " + url);
		miniShare.StartOnlineShare("fx_wx", "", url, "", "");
	}

	public void ShareImage(String path)
	{
		Log.d("appplay.lib", "OnlineShare ShareImage " + path);
		miniShare.StartOnlineShare("fx_wx", path, "", "", "");
	}
}
