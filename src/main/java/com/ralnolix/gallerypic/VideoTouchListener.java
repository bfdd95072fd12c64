/*
 * Turns taps on video grid cells into VideoClickListener calls. Each intercepted touch goes to a
 * GestureDetector, and when the detector reports a single tap over a cell, that cell's adapter
 * position is passed on.
 */
package com.ralnolix.gallerypic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class VideoTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    private VideoClickListener listener;
    private GestureDetector gestureDetector;

    public VideoTouchListener(Context context, RecyclerView recyclerView, VideoClickListener clickListener) {
        this.listener = clickListener;
        this.gestureDetector = new GestureDetector(context, new VideoGestureListener(this, recyclerView, clickListener));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
            this.listener.onVideoClick(recyclerView.getChildAdapterPosition(child));
        }

        // Returning false leaves the touch stream with the RecyclerView, so scrolling keeps
        // working alongside tap detection.
        return false;
    }
}
