/*
 * Shows a subscription section's name in a list row and reports taps on it. A tap passes the
 * section type to the listener, and unbind clears the title and the click listener.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.SubscriptionBinding;

import androidx.recyclerview.widget.RecyclerView;

import sk.norlanix.android.reader.data.SubscriptionSectionData;

public final class SubscriptionSectionViewHolder extends RecyclerView.ViewHolder {
    private final SubscriptionBinding binding;

    public SubscriptionSectionViewHolder(SubscriptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(SubscriptionSectionData subscriptionSectionData,
            Function1<String, Unit> onClickListener) {
        binding.title.setText(subscriptionSectionData.getSectionName());
        itemView.setOnClickListener(view -> {
            String sectionType = subscriptionSectionData.getSectionType();
            // The section type is read at tap time, and an empty string is passed when it is null,
            // so the listener always receives a non-null value.
            onClickListener.invoke(sectionType == null ? "" : sectionType);
        });
    }

    /**
     * Removes the text and the listener that bind set.
     */
    public final void unbind() {
        binding.title.setText(null);
        itemView.setOnClickListener(null);
    }
}
