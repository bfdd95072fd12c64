/*
 * Stand-in for the downloader.engine.lib download engine, which no registry serves: a small
 * working replacement with the members that DownloadService and the app use.
 */
package downloader.engine.lib.core;

/**
 * One connection's share of a task; a task here downloads over one.
 */
public class ThreadInfo {
    /** Bytes saved so far; a resumed download asks the server for the rest. */
    public long finished;
    public boolean stopped;
}
