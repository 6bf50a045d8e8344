/*
 * Launches the game through the inherited activity, setting the package name before the base
 * onCreate runs.
 */
package com.zentelio.miniworld;

import android.os.Bundle;

import org.syvirex.lib.GameBaseActivity;

public class MiniWorldActivity extends GameBaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		DoSetPackageName();
		super.onCreate(savedInstanceState);
	}
}
