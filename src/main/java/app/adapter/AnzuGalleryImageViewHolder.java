/*
 * Shows one gallery image in a list row and reports taps on it. bind loads the image's medium link
 * into the ImageView with a placeholder and reports the row position on click; unbind undoes both.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.GalleryItemBinding;

import app.extensions.ImageLoadingKt;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import sk.norlanix.android.reader.data.AnzuGalleryData;

public final class AnzuGalleryImageViewHolder extends RecyclerView.ViewHolder {
    private final GalleryItemBinding binding;

    public AnzuGalleryImageViewHolder(GalleryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(
            AnzuGalleryData.Image imageData,
            Function1<? super Integer, Unit> listener
    ) {
        final ImageView imageView = binding.imageView;
        AnzuGalleryData.Image.ImageLinks links = imageData.getLinks();
        // When the image has no links, null is passed, so only what loadImageWithPlaceholder does
        // with a null source is shown.
        ImageLoadingKt.loadImageWithPlaceholder(
                imageView,
                links != null ? links.getMedium() : null
        );
        // The position is read when the tap happens, not when bind runs, so it stays correct after
        // items above this row move.
        itemView.setOnClickListener(view -> listener.invoke(getLayoutPosition()));
    }

    /**
     * Clears the image and the click listener that bind set, so the view keeps neither.
     */
    public final void unbind() {
        final ImageView imageView = binding.imageView;
        ImageLoadingKt.clearImage(imageView);
        itemView.setOnClickListener(null);
    }
}
