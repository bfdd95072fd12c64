/*
 * Reacts to clipboard changes: when the first item of the new clip, read as text, passes
 * ClipboardService.isInstagramUrl, a ClipboardUrlTask is started for it.
 */
package com.ralnolix.gallerypic;

import android.content.ClipData;
import android.content.ClipboardManager;

final class ClipboardWatcher implements ClipboardManager.OnPrimaryClipChangedListener {
	final ClipboardService service;
	
	ClipboardWatcher(ClipboardService clipboardService) {
		service = clipboardService;
	}

	@Override
	public final void onPrimaryClipChanged() {
		ClipData clip = service.clipboardManager.getPrimaryClip();
        // A cleared clipboard has no clip to read.
        if (clip == null) {
            return;
        }
        ClipData.Item i = clip.getItemAt(0);
        // coerceToText also gives text for URI or intent items, so every clip kind gets checked.
        String url = i.coerceToText(service.getApplicationContext()).toString();
        if (ClipboardService.isInstagramUrl(url)) {
            ClipboardUrlTask task = new ClipboardUrlTask(this, url);
            task.execute();
        }
	}
}
