/*
 * Registers one downloaded file with the media scanner: the constructor connects,
 * onMediaScannerConnected requests the scan since scanFile needs a live connection, and
 * onScanCompleted disconnects.
 */
package com.ralnolix.gallerypic;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    final DownloadService service;
	private MediaScannerConnection msc;
    private File mFile;

    public MediaScanClient(DownloadService s, Context context, File file) {
    	service = s;
        mFile = file;
        msc = new MediaScannerConnection(context, this);
        msc.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer it from the file extension.
        msc.scanFile(mFile.getAbsolutePath(), null);
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        msc.disconnect();
    }
}
