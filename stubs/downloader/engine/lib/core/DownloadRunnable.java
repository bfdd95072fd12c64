/*
 * Stand-in for the downloader.engine.lib download engine, which no registry serves: a small
 * working replacement with the members that DownloadService and the app use.
 */
package downloader.engine.lib.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one task over HTTP, from the bytes its thread has done, then starts the next waiting
 * task.
 */
public class DownloadRunnable implements Runnable {
    private final Context context;
    private final DownloadTask task;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public DownloadRunnable(Context context, DownloadTask task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public void run() {
        DownloadDatabase database = DownloadDatabase.getInstance(context);
        if (task.threads.isEmpty()) {
            task.threads.add(new ThreadInfo());
        }
        final ThreadInfo thread = task.threads.get(0);
        HttpURLConnection connection = null;
        try {
            if (task.fileName == null) {
                task.fileName = Uri.parse(task.url).getLastPathSegment();
            }
            File dir = new File(task.saveDir);
            dir.mkdirs();
            final File file = new File(dir, task.fileName);
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            if (thread.finished > 0) {
                connection.setRequestProperty("Range", "bytes=" + thread.finished + "-");
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                // The server sends the whole file, whatever was asked.
                thread.finished = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + task.url);
            }
            long length = connection.getContentLengthLong();
            final long total = length < 0 ? 0 : thread.finished + length;
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    task.listener.onStatusChanged("Downloading " + task.fileName, (int) total);
                }
            });
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(thread.finished);
                out.seek(thread.finished);
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    thread.finished += n;
                    final int done = (int) thread.finished;
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            task.listener.onProgressUpdate(done);
                        }
                    });
                }
            }
            if (thread.finished < total) {
                throw new IOException("Connection closed after " + thread.finished + " of " + total + " bytes");
            }
            database.delete(task.url);
            DownloadManager.downloadingTasks.remove(task.url);
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    task.listener.onDownloadComplete(file);
                }
            });
        } catch (IOException e) {
            Log.w(DownloadManager.TAG, "Download paused: " + task.url, e);
            thread.stopped = true;
            database.save(task);
            DownloadManager.pausedTasks.put(task.url, task);
            DownloadManager.downloadingTasks.remove(task.url);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            DownloadTask next = DownloadManager.waitingQueue.poll();
            if (next != null) {
                DownloadManager.downloadingTasks.put(next.url, next);
                DownloadManager.executor.execute(new DownloadRunnable(context, next));
            }
        }
    }
}
