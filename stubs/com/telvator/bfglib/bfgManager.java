// Stand-in for the publisher SDK's manager (com.telvator.bfglib), which no registry serves. It
// shows no dashboard or branding: it posts the notifications the game waits for and logs each call
// under the tag "bfgManager".
package com.telvator.bfglib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class bfgManager
{
	private static final String TAG = "bfgManager";
	private static final bfgManager sharedInstance = new bfgManager();

	private boolean paused = false;

	public static bfgManager sharedInstance()
	{
		return sharedInstance;
	}

	/** Posted through the main looper, so observers registered after this call still get it. */
	public void startWithActivity(Activity activity, Bundle savedInstanceState)
	{
		Log.v(TAG, "startWithActivity " + activity.getClass().getName());
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				NSNotificationCenter.defaultCenter().postNotificationName("BFGPROMODASHBOARD_NOTIFICATION_CONTINUE", null);
			}
		});
	}

	public void startBranding()
	{
		Log.v(TAG, "startBranding: branding completed");
		NSNotificationCenter.defaultCenter().postNotificationName("BFGBRANDING_NOTIFICATION_COMPLETED", null);
	}

	public void onStart()
	{
		Log.v(TAG, "onStart");
	}

	public void onResume()
	{
		Log.v(TAG, "onResume");
		if (paused)
		{
			paused = false;
			NSNotificationCenter.defaultCenter().postNotificationName("BFGPROMODASHBOARD_NOTIFICATION_APPLICATION_RESUMED", null);
		}
	}

	public void onPause()
	{
		Log.v(TAG, "onPause");
		paused = true;
	}

	public void onDestroy()
	{
		Log.v(TAG, "onDestroy");
	}
}
