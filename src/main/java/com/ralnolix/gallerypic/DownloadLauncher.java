package com.ralnolix.gallerypic;

import android.content.Context;
import android.content.Intent;

public final class DownloadLauncher {
    public static void startDownload(Context context, String instagramUrl, String imageUrl) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", instagramUrl);
        intent.putExtra("path", imageUrl);
        // The id is a random integer from 0 to 1023 inclusive.
        intent.putExtra("id", (int) (Math.random() * 1024.0d));
        context.startService(intent);
    }
}
