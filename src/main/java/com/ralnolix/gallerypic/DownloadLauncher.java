/*
 * Starts DownloadService with the media URL, the target path and an id from 0 to 1023, made by
 * truncating Math.random() times 1024.
 */
package com.ralnolix.gallerypic;

import android.content.Context;
import android.content.Intent;

public final class DownloadLauncher {
    public static void startDownload(Context context, String mediaUrl, String path) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", mediaUrl);
        intent.putExtra("path", path);
        intent.putExtra("id", (int) (Math.random() * 1024.0d));
        context.startService(intent);
    }
}
