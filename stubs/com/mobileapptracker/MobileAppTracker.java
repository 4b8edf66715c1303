// Stand-in for the install tracker (com.mobileapptracker), which no registry serves. It logs each
// call under the tag "MobileAppTracker" and sends nothing anywhere.
package com.mobileapptracker;

import android.content.Context;
import android.util.Log;

public class MobileAppTracker
{
	private static final String TAG = "MobileAppTracker";

	public MobileAppTracker(Context context, String advertiserId, String key)
	{
		Log.v(TAG, "advertiser " + advertiserId + " for " + context.getPackageName());
	}

	public void setDebugMode(boolean debug)
	{
		Log.v(TAG, "debug mode " + debug);
	}

	public void trackInstall()
	{
		Log.v(TAG, "trackInstall");
	}

	public void trackAction(String action)
	{
		Log.v(TAG, "trackAction " + action);
	}
}
