/*
 * Handles a video tap by replacing the activity's container with a VideoPlayerFragment built from
 * the grid's path list, the tapped position and the grid's shared static root view.
 */
package com.ralnolix.gallerypic;

final class VideoItemClickListener implements VideoClickListener {
    final VideoGridFragment fragment;

    VideoItemClickListener(VideoGridFragment videoGridFragment) {
        this.fragment = videoGridFragment;
    }

    @Override
    public void onVideoClick(int position) {
        android.support.v4.app.FragmentTransaction transaction = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new VideoPlayerFragment(this.fragment.videoPaths, position, VideoGridFragment.view));
        transaction.commit();
    }
}
