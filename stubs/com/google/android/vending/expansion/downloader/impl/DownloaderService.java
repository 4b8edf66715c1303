// Stand-in for the expansion downloader library's DownloaderService, which no registry serves.
// Started, it asks the licence server with the subclass's key and salt; that server is a stand-in
// too (LicenceServer below) and always refuses, so nothing is downloaded.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class DownloaderService extends Service
{
	private static final String TAG = "DownloaderService";

	public abstract String getPublicKey();

	public abstract byte[] getSALT();

	public abstract String getAlarmReceiverClassName();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		if (LicenceServer.allows(getPackageName(), getPublicKey(), getSALT()))
		{
			Log.v(TAG, "licensed");
		}
		else
		{
			Log.v(TAG, "licence refused for " + getPackageName() + ": no download");
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	/** Stand-in for the licence server: it refuses every request. */
	static class LicenceServer
	{
		static boolean allows(String packageName, String publicKey, byte[] salt)
		{
			return false;
		}
	}
}
