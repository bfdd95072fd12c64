/*
 * Turns each start command into at most one download, using the url, path and id extras and the
 * static task maps and queue in DownloadManager. A URL already downloading is skipped. Otherwise a
 * paused task in memory is used first, then one saved in DownloadDatabase, and only then a new
 * task is made. Each task reports to a DownloadProgressListener on notification id, and the
 * service stops itself whenever nothing is downloading afterwards.
 */
package com.ralnolix.gallerypic;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

import downloader.engine.lib.core.DownloadConfig;
import downloader.engine.lib.core.DownloadDatabase;
import downloader.engine.lib.core.DownloadManager;
import downloader.engine.lib.core.DownloadRunnable;
import downloader.engine.lib.core.DownloadTask;
import downloader.engine.lib.core.DownloadUtils;
import downloader.engine.lib.core.ThreadInfo;
import downloader.engine.lib.listener.DownloadListener;

public class DownloadService extends Service {

    public DownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
       return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the platform passes when it restarts a sticky service, holds no
        // download.
        if(intent == null){
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        String url = null, path = null;
        int id = 1;
        // All three extras are needed; if any is missing, url stays null, nothing starts, and id
        // keeps 1.
        if (intent.hasExtra("url") && intent.hasExtra("path") && intent.hasExtra("id")) {
            url = intent.getStringExtra("url");
            path = intent.getStringExtra("path");
            id = intent.getIntExtra("id", 1);
        }

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.download_icon);

        // One-element array so DownloadProgressListener can store the max in onStatusChanged and
        // read it in onProgressUpdate.
        final int[] maxProgress = new int[1];

        final DownloadManager downloadManager = DownloadManager.getInstance(this);
        DownloadListener progressListener = new
                DownloadProgressListener(this, builder, maxProgress, notificationManager, id);
        // Start the download, resume a known task, or queue it when too many are running
        if (!TextUtils.isEmpty(url) && DownloadUtils.canStartDownload(downloadManager.context)) {
            // A URL already in downloadingTasks is not started twice.
            if (DownloadManager.downloadingTasks.containsKey(url)) {
                new StringBuilder().append(url).append(" is downloading.");
            } else {
                DownloadTask task;
                if (DownloadManager.pausedTasks.containsKey(url)) {
                    if (DownloadConfig.DEBUG) {
                        Log.d(DownloadManager.TAG, "Resume task from memory.");
                    }
                    task = DownloadManager.pausedTasks.remove(url);
                } else {
                    if (DownloadConfig.DEBUG) {
                        Log.d(DownloadManager.TAG, "Resume task from database.");
                    }
                    task = DownloadDatabase.getInstance(downloadManager.context).findTask(url);
                    if (task != null) {
                        // The stored thread list is replaced by the thread records saved for this
                        // URL.
                        task.threads.clear();
                        task.threads.addAll(DownloadDatabase.getInstance(downloadManager.context).findThreads(url));
                    }
                }
                if (task == null) {
                    if (DownloadConfig.DEBUG) {
                        Log.d(DownloadManager.TAG, "New task will be start.");
                    }
                    task = new DownloadTask();
                    task.url = url;
                    task.key = url;
                    // An empty or missing path falls back to the app cache directory.
                    task.saveDir = TextUtils.isEmpty(path) ? downloadManager.context.getCacheDir().getAbsolutePath() : path;
                    task.fileName = null;
                } else {
                    // Each thread in the task's list has stopped reset so it can run again.
                    task.resumed = true;
                    Iterator<ThreadInfo> iterator = task.threads.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().stopped = false;
                    }
                }
                // Set for new and resumed tasks alike, so a resumed task reports to this command's
                // notification.
                task.state = 0;
                task.tag = DownloadUtils.computeTag(task);
                task.listener = progressListener;
                task.active = true;
                // At maxTaskCount running downloads the task waits in waitingQueue; e.g. with a
                // limit of 3 and 3 running, a fourth URL is queued.
                if (DownloadManager.downloadingTasks.size() >= downloadManager.maxTaskCount) {
                    if (DownloadConfig.DEBUG) {
                        Log.w(DownloadManager.TAG, "Downloading urls is out of range.");
                    }
                    DownloadManager.waitingQueue.add(task);
                } else {
                    if (DownloadConfig.DEBUG) {
                        Log.d(DownloadManager.TAG, "Prepare download from " + task.url);
                    }
                    // Registered under its URL before the runnable is submitted, so a repeat
                    // command for the same URL hits the check above.
                    DownloadManager.downloadingTasks.put(url, task);
                    DownloadManager.executor.execute(new DownloadRunnable(downloadManager.context, task));
                }
            }
        }
        // With no download running, nothing keeps the service going.
        if (DownloadManager.downloadingTasks.isEmpty()) {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
