/*
 * Stops playback, hides the player's view and adds a new VideoGridFragment to the container; the
 * player fragment itself is not removed.
 */
package com.ralnolix.gallerypic;

import android.view.View;

final class VideoCloseListener implements View.OnClickListener {
	final VideoPlayerFragment fragment;
	
	VideoCloseListener(VideoPlayerFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
        fragment.videoView.stopPlayback();
        fragment.rootView.setVisibility(View.GONE);
        fragment.transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        fragment.transaction.add(R.id.container, new VideoGridFragment());
        fragment.transaction.commit();
	}
}
