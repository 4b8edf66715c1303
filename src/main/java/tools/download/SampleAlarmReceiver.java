/*
 * Handles the downloader's alarm broadcast by passing its context and intent on, with
 * SampleDownloaderService named as the service to start if a download is still required.
 */
package tools.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

/**
 * Woken by the downloader's alarm: restarts SampleDownloaderService.
 */
public class SampleAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, SampleDownloaderService.class);
    }
}
