package com.talviren.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Values kept in the app's SharedPreferences.
 */
public class PreferenceTools
{
	static final String BFG_INSTALL = "bfgInstall";

	SharedPreferences preferences;

	public PreferenceTools(Context context)
	{
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/** 1 once the install has been tracked, 0 before. */
	public int getBfgInstall()
	{
		return preferences.getInt(BFG_INSTALL, 0);
	}

	public void setBfgInstall(int value)
	{
		preferences.edit().putInt(BFG_INSTALL, value).commit();
	}
}
