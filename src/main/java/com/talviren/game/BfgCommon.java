/*
 * Forwards each lifecycle callback of the activity to the shared bfgManager instance. onCreate
 * hands the SDK the activity and saved state kept by the constructor, and the static members
 * expose the build's publish case and a version number.
 */
package com.talviren.game;

import android.app.Activity;
import android.os.Bundle;

import com.telvator.bfglib.bfgManager;

/**
 * Joins the activity's lifecycle to the publisher SDK.
 */
public class BfgCommon
{
	/**
	 * Static, so one value is shared by every instance; it stays 0 until setBfgVersion is called.
	 */
	static int bfgVersion = 0;

	Activity activity;
	Bundle savedInstanceState;

	public BfgCommon(Activity activity, Bundle savedInstanceState)
	{
		this.activity = activity;
		this.savedInstanceState = savedInstanceState;
	}

	public void onCreate()
	{
		bfgManager.sharedInstance().startWithActivity(activity, savedInstanceState);
	}

	public void onStart()
	{
		bfgManager.sharedInstance().onStart();
	}

	public void onResume()
	{
		bfgManager.sharedInstance().onResume();
	}

	public void onPause()
	{
		bfgManager.sharedInstance().onPause();
	}

	public void onDestroy()
	{
		bfgManager.sharedInstance().onDestroy();
	}

	public static BfgDefineData.PublishVersion getPublishCase()
	{
		return BfgDefineData.publishCase;
	}

	public static void setBfgVersion(int version)
	{
		bfgVersion = version;
	}
}
