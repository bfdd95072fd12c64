/*
 * Stand-in for the downloader.engine.lib download engine, which no registry serves: a small
 * working replacement with the members that DownloadService and the app use.
 */
package downloader.engine.lib.listener;

import java.io.File;

/**
 * Hears one task, on the main thread.
 */
public abstract class DownloadListener {
    /** The download starts; total is its size in bytes, 0 when the server does not tell. */
    public abstract void onStatusChanged(String message, int total);

    /** done bytes of the file are saved. */
    public abstract void onProgressUpdate(int done);

    public abstract void onDownloadComplete(File file);
}
