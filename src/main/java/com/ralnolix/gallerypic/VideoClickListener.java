/*
 * Callback that receives the adapter position of a tapped video thumbnail.
 */
package com.ralnolix.gallerypic;

public interface VideoClickListener {
    void onVideoClick(int position);
}
