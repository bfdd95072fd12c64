package com.ralnolix.gallerypic;

/**
 * Receives the adapter position of a tapped grid item.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
