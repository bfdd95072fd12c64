package com.ralnolix.gallerypic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView thumbnail;

	public ImageViewHolder(View view) {
        super(view);
        thumbnail = (ImageView) view.findViewById(R.id.image);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Passes getAdapterPosition() to the shared GalleryRegistry listener, which must be set before any click.
        GalleryRegistry.itemClickListener.onItemClick(getAdapterPosition());
    }
}
