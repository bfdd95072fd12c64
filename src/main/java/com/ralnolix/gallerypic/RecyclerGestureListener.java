/*
 * Gesture callbacks for RecyclerTouchListener's detector. Returning true from onSingleTapUp makes
 * the detector report a completed tap, and that report is what triggers the item click.
 */
package com.ralnolix.gallerypic;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener owner;
    final RecyclerView recyclerView;
    final ItemClickListener listener;

    RecyclerGestureListener(RecyclerTouchListener owner, RecyclerView recyclerView, ItemClickListener clickListener) {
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
        // findChildViewUnder returns null when the press falls between items, so this check covers
        // gaps as well as an absent listener.
        View child = this.recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child != null && this.listener != null) {
            this.recyclerView.getChildAdapterPosition(child);
        }
    }
}
