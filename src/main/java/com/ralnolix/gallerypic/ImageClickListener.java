/*
 * Callback that receives the position of a tapped image.
 */
package com.ralnolix.gallerypic;

public interface ImageClickListener {
    void onImageClick(int position);
}
