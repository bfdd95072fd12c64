/*
 * Process-wide static slot, null until some code assigns it.
 */
package com.ralnolix.gallerypic;

/**
 * Holds the listener that ImageViewHolder reports its clicks to.
 */
public final class GalleryRegistry {
    public static ItemClickListener itemClickListener;
}
