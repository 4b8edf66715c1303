// Stand-in for the expansion downloader library's DownloaderClientMarshaller, which no registry
// serves: it starts the given download service.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;

public class DownloaderClientMarshaller
{
	public static void startDownloadServiceIfRequired(Context context, Intent intent, Class<?> serviceClass)
	{
		context.startService(new Intent(context, serviceClass));
	}
}
