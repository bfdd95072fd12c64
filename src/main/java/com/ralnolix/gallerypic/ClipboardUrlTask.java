/*
 * Hands the URL passed to onUrlFetched to DownloadLauncher, picking the external-storage folder
 * from the shared request flags in SharedState.
 */
package com.ralnolix.gallerypic;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

final class ClipboardUrlTask extends InstagramUrlTask {
	final ClipboardWatcher watcher;
	
	String url = null;
	
	ClipboardUrlTask(ClipboardWatcher cw, String u) {
		super(u);
		watcher = cw;
		url = u;
	}

	@Override
	public final void onUrlFetched(String urlFetched) {
		Log.d("Final url", urlFetched);
        Context ctx = watcher.service.getApplicationContext();
        // A picture request picks InstagramPics; otherwise, even with neither flag set, the file
        // goes to InstagramVideos. Both flags are cleared either way, so each request covers one
        // fetched URL.
        if(SharedState.picturesRequested == true) {
        	SharedState.picturesRequested = false;
        	SharedState.videosRequested = false;
        	DownloadLauncher.startDownload(ctx, urlFetched, Environment.getExternalStorageDirectory() + "/InstagramPics/");
        } else {
        	SharedState.videosRequested = false;
        	SharedState.picturesRequested = false;
        	DownloadLauncher.startDownload(ctx, urlFetched, Environment.getExternalStorageDirectory() + "/InstagramVideos/");
        }
	}
}
