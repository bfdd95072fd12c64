/*
 * Stand-in for the downloader.engine.lib download engine, which no registry serves: a small
 * working replacement with the members that DownloadService and the app use.
 */
package downloader.engine.lib.core;

import android.content.Context;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The tasks of the process, by URL: running, paused after a failure, and waiting for a free slot.
 */
public final class DownloadManager {
    public static final String TAG = "DownloadManager";
    public static DownloadManager instance;
    public static final Map<String, DownloadTask> downloadingTasks = new ConcurrentHashMap<>();
    public static final Map<String, DownloadTask> pausedTasks = new ConcurrentHashMap<>();
    public static final Queue<DownloadTask> waitingQueue = new ConcurrentLinkedQueue<>();
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final Context context;
    /** How many tasks run at once; the others wait in waitingQueue. */
    public int maxTaskCount = 3;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }
}
