/*
 * Stand-in for the downloader.engine.lib download engine, which no registry serves: a small
 * working replacement with the members that DownloadService and the app use.
 */
package downloader.engine.lib.core;

import java.util.ArrayList;
import java.util.List;

import downloader.engine.lib.listener.DownloadListener;

public class DownloadTask {
    public String url;
    public String key;
    public String saveDir;
    /** Null until the download starts, which takes the last segment of the URL's path. */
    public String fileName;
    public boolean resumed;
    public final List<ThreadInfo> threads = new ArrayList<>();
    public int state;
    public String tag;
    public DownloadListener listener;
    public boolean active;
}
