/*
 * Renders followed items as rows inside one container. Each row shows a photo and a title, and a
 * tap on the row passes its entity to the one-argument callback. The label opens
 * FollowSettingsActivity and logs an analytics event. bind empties listLayout first, so binding
 * again replaces the rows instead of appending to them.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker2;
import app.binding.FollowItemBinding;
import app.binding.ListItemLabelBinding;
import app.entity.FollowingEntity;
import app.extensions.ImageLoadingKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import sk.norlanix.android.reader.FollowSettingsActivity;

public final class FollowViewHolder extends RecyclerView.ViewHolder {

    private final ListItemLabelBinding binding;

    public FollowViewHolder(final ListItemLabelBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static final void onFollowItemClick(final Function1 onClickFollowItem,
        final FollowingEntity followItem, final View view) {
        onClickFollowItem.invoke(followItem);
    }

    /**
     * Starts the settings screen from the label's context, then logs "Tap_Active_Follow_Show_All"
     * with an empty bundle, using the item view's context.
     */
    private static final void openFollowSettings(final ListItemLabelBinding labelBinding,
        final FollowViewHolder holder, final View it) {
        Context context = labelBinding.label.getContext();
        context.startActivity(new Intent(context, FollowSettingsActivity.class));
        AnalyticsTracker2.INSTANCE.logEvent(
            holder.itemView.getContext(), "Tap_Active_Follow_Show_All",
                new Bundle()
        );
    }

    public final void bind(final List<FollowingEntity> follows,
        final Function1 onClickFollowItem) {
        final ListItemLabelBinding binding = this.binding;

        binding.listLayout.removeAllViews();
        // With an empty list the container stays empty and this call sets no label listener.
        // Inside the loop the same label listener is assigned once per item, and the last one
        // stays.
        if (!follows.isEmpty()) {
            for (final FollowingEntity followItem : follows) {
                final FollowItemBinding itemBinding = FollowItemBinding.
                        inflate(LayoutInflater.from(itemView.getContext()), null, false);

                // An IllegalArgumentException from image loading is printed and swallowed, so the
                // title, the tap listener and the following rows are still set.
                try {
                    ImageLoadingKt.loadImage(itemBinding.photo, followItem.getImage());

                } catch (IllegalArgumentException exception) {
                    exception.printStackTrace();
                }

                itemBinding.title.setText(followItem.getTitle());

                itemBinding.getRoot().setOnClickListener(it -> {
                    this.onFollowItemClick(onClickFollowItem, followItem, it);
                });

                binding.label.setOnClickListener(it -> {
                    this.openFollowSettings(binding, this, it);
                });
                binding.listLayout.addView(itemBinding.getRoot());
            }
        }
    }
}
