/*
 * Stand-in for the downloader.engine.lib download engine, which no registry serves: a small
 * working replacement with the members that DownloadService and the app use.
 */
package downloader.engine.lib.core;

public final class DownloadConfig {
    /** Logs each start, resume and queueing. */
    public static boolean DEBUG = false;

    private DownloadConfig() {
    }
}
