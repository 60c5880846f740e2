/*
 * Fills a RecyclerView with one row per element of the given list. Each row is inflated from
 * SubscriptionItemBinding into a SubscriptionItemViewHolder. It is then filled with the element at
 * its position, cast to ActiveSubscriptionData, and unbound when the RecyclerView recycles it. The
 * list is stored as passed in, not copied, and this adapter sends no change notifications of its
 * own.
 */
package app.adapters;

import app.adapter.SubscriptionItemViewHolder;
import app.binding.SubscriptionItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.ActiveSubscriptionData;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveSubscriptionAdapter extends RecyclerView.Adapter {
    /**
     * Every element must be an ActiveSubscriptionData, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    private final List subscriptions;

    public ActiveSubscriptionAdapter(List activeSubscriptions) {
        Intrinsics.checkNotNullParameter(activeSubscriptions, "activeSubscriptions");
        subscriptions = activeSubscriptions;
    }

    public int getItemCount() {
        return subscriptions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // onCreateViewHolder only ever builds this holder type, so the check passes for every row;
        // any other holder would be skipped silently.
        if (viewHolder instanceof SubscriptionItemViewHolder) {
            ((SubscriptionItemViewHolder) viewHolder).bind((ActiveSubscriptionData) subscriptions.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SubscriptionItemBinding binding = SubscriptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SubscriptionItemViewHolder(binding);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewRecycled(viewHolder);
        // unbind is the counterpart of the bind call above and runs each time a row leaves use,
        // after the base recycle step.
        if (viewHolder instanceof SubscriptionItemViewHolder) {
            ((SubscriptionItemViewHolder) viewHolder).unbind();
        }
    }
}
