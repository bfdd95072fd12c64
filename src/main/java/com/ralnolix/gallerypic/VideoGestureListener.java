/*
 * Gesture callbacks for VideoTouchListener's detector. Returning true from onSingleTapUp makes the
 * detector report a finished tap, which VideoTouchListener turns into a video click.
 */
package com.ralnolix.gallerypic;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
    final VideoTouchListener owner;
    final RecyclerView recyclerView;
    final VideoClickListener listener;

    VideoGestureListener(VideoTouchListener owner, RecyclerView recyclerView, VideoClickListener clickListener) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.listener = clickListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        // findChildViewUnder returns null when the press falls between cells, so this check covers
        // gaps as well as a missing listener.
        View child = this.recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child != null && this.listener != null) {
            this.recyclerView.getChildAdapterPosition(child);
        }
    }
}
