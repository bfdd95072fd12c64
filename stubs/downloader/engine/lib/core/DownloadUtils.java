/*
 * Stand-in for the downloader.engine.lib download engine, which no registry serves: a small
 * working replacement with the members that DownloadService and the app use.
 */
package downloader.engine.lib.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DownloadUtils {
    private DownloadUtils() {
    }

    public static boolean canStartDownload(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static String computeTag(DownloadTask task) {
        return Integer.toHexString((task.url + "|" + task.saveDir + "|" + task.fileName).hashCode());
    }
}
