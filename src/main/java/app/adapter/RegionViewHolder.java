/*
 * Shows a region's name on a card and reports a tap to a two-argument callback as (layout
 * position, region). unbind clears the text and the listener before reuse.
 */
package app.adapter;

import app.binding.CardTextBinding;

import kotlin.jvm.functions.Function2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sk.norlanix.android.reader.data.Region;

/**
 * View holder instance handles single list item.
 */
public final class RegionViewHolder extends RecyclerView.ViewHolder {

    private final CardTextBinding binding;

    public RegionViewHolder(final CardTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static final void onRegionClick(final Function2 onClickListener,
        final RegionViewHolder holder, final Region regionData, final View view) {
        // The position is read when the tap happens and is passed first, with the region second.
        onClickListener.invoke(holder.getLayoutPosition(), regionData);
    }

    public final void bind(final Region regionData,
        final Function2 onClickListener) {
        final CardTextBinding binding = this.binding;

        binding.labelText.setText(regionData.getName());
        itemView.setOnClickListener(it -> {
            this.onRegionClick(onClickListener, this, regionData, it);
        });
    }

    public final void unbind() {
        binding.labelText.setText(null);
        itemView.setOnClickListener(null);
    }
}
