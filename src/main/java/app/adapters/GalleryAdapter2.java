/*
 * Shows gallery images in a RecyclerView with one row kind, binding each image and the shared
 * click callback to a holder and unbinding it when its view is recycled.
 */
package app.adapters;

import app.adapter.GalleryViewHolder;
import app.binding.GalleryItemBinding;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.GalleryImages;

public final class GalleryAdapter2 extends RecyclerView.Adapter<GalleryViewHolder> {
    public GalleryAdapter2(List galleryItems, Function1 onClickListener) {
        this.galleryItems = galleryItems;
        this.onClickListener = onClickListener;
    }
    private final List galleryItems;
    private final Function1 onClickListener;

    @Override
    public void onBindViewHolder(GalleryViewHolder viewHolder, int position) {
        // The position maps directly to the list index; there are no header or footer rows to
        // offset it.
        viewHolder.bind((GalleryImages)galleryItems.get(position), onClickListener);
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GalleryItemBinding v = GalleryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GalleryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.galleryItems.size();
    }

    @Override
    public void onViewRecycled(GalleryViewHolder holder) {
        super.onViewRecycled(holder);
        // Unbinding runs after the base call for every recycled holder, since all rows use the
        // same holder type.
        holder.unbind();
    }
}
