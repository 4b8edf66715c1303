/*
 * Builds the main expansion file path from the package name and version code, and logs debug text
 * under GameActivity's tag.
 */
package com.talviren.game;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

public class Utils
{
	/** The main expansion file: Android/obb/<package>/main.<versionCode>.<package>.obb on external storage. */
	public static String getExpansionFilePath(Context context)
	{
		String packageName = context.getPackageName();
		int versionCode = 0;
		try
		{
			versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// If the package lookup fails, the trace is printed and versionCode stays 0, so the
			// path becomes main.0.<package>.obb.
			e.printStackTrace();
		}
		return Environment.getExternalStorageDirectory() + "/Android/obb/" + packageName
				+ "/main." + versionCode + "." + packageName + ".obb";
	}

	public static void LOGD(String s)
	{
		Log.d(GameActivity.TAG, s);
	}
}
