/*
 * Shows gallery images in a RecyclerView, one row per element of the image list, each built from
 * GalleryItemBinding. The RecyclerView callbacks cast the holder and forward to bindGalleryItem
 * and recycleGalleryItem. These hand each holder the image at its position together with the one
 * shared click callback, then unbind it on recycling. The list and callback are stored as given.
 */
package app.adapters;

import app.adapter.AnzuGalleryImageViewHolder;
import app.binding.GalleryItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import sk.norlanix.android.reader.data.AnzuGalleryData;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryAdapter extends RecyclerView.Adapter {
    private final List images;
    /**
     * A single callback shared by all rows, passed to each holder at bind time.
     */
    private final Function1 onClickListener;

    public GalleryAdapter(List galleryItems, Function1 onClickListener) {
        Intrinsics.checkNotNullParameter(galleryItems, "galleryItems");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        images = galleryItems;
        this.onClickListener = onClickListener;
    }

    /**
     * Elements must be AnzuGalleryData.Image, and i must be below getItemCount.
     */
    public void bindGalleryItem(AnzuGalleryImageViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.bind((AnzuGalleryData.Image) images.get(i), onClickListener);
    }

    public AnzuGalleryImageViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        GalleryItemBinding binding = GalleryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new AnzuGalleryImageViewHolder(binding);
    }

    public void recycleGalleryItem(AnzuGalleryImageViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The base recycle step runs first, then unbind undoes what bindGalleryItem set up.
        super.onViewRecycled(viewHolder);
        viewHolder.unbind();
    }

    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder builds only AnzuGalleryImageViewHolder; any
        // other holder type would throw ClassCastException here.
        bindGalleryItem((AnzuGalleryImageViewHolder) viewHolder, i);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        recycleGalleryItem((AnzuGalleryImageViewHolder) viewHolder);
    }
}
