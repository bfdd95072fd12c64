package com.ralnolix.gallerypic;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import java.io.File;

import downloader.engine.lib.core.DownloadManager;
import downloader.engine.lib.listener.DownloadListener;

/**
 * Shows one download's progress through a single notification id. maxProgress[0] is shared
 * with DownloadService and holds the max from the last status change.
 */
final class DownloadProgressListener extends DownloadListener {
	final DownloadService service;
    final NotificationCompat.Builder notificationBuilder;
    final int[] maxProgress;
	final NotificationManager notificationManager;
    final int notificationId;
	
	DownloadProgressListener(DownloadService s, NotificationCompat.Builder b, int[] maxProgress, NotificationManager n, int d) {
		service = s;
        notificationBuilder = b;
        this.maxProgress = maxProgress;
        notificationManager = n;
        notificationId = d;
	}
	
	@Override
	public final void onProgressUpdate(int progress) {
        // The max comes from maxProgress[0], because progress updates carry only the current
        // value.
        notificationBuilder.setProgress(maxProgress[0], progress, false);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

	@Override
	public final void onDownloadComplete(File outFile) {
        notificationBuilder.setContentTitle("Done.");
        notificationBuilder.setContentText("Download complete").setProgress(0, 0, false);
        notificationManager.notify(notificationId, notificationBuilder.build());
        Context ctx = service.getApplicationContext();
        // The scan client connects itself, and no reference to it is kept here.
        new MediaScanClient(service, ctx, outFile);
        // Stops the service once no download is running or waiting.
        if (DownloadManager.downloadingTasks.isEmpty() && DownloadManager.waitingQueue.isEmpty()) {
            service.stopSelf();
        }
    }

	@Override
	public final void onStatusChanged(String msg, int max) {
        notificationBuilder.setContentTitle(msg);
        // Stored so that later progress updates use this max.
        maxProgress[0] = max;
    }
}
