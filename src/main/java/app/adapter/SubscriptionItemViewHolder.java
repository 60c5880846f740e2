/*
 * Shows one active subscription: the product name and the from and to dates, formatted by
 * formatApiDate. unbind clears all three texts.
 */
package app.adapter;

import app.binding.SubscriptionItemBinding;
import app.extensions.StringExtensionsKt;

import androidx.recyclerview.widget.RecyclerView;

import sk.norlanix.android.reader.data.ActiveSubscriptionData;

public final class SubscriptionItemViewHolder extends RecyclerView.ViewHolder {

    private final SubscriptionItemBinding binding;

    public SubscriptionItemViewHolder(final SubscriptionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(final ActiveSubscriptionData subscriptionsData) {
        final SubscriptionItemBinding binding = this.binding;

        binding.productName.setText(subscriptionsData.getProductName());
        final String dateFrom = subscriptionsData.getDateFrom();
        // A null date is not formatted; it sets null, which empties that field.
        binding.dateFrom.setText(dateFrom != null ? StringExtensionsKt.formatApiDate(dateFrom) : null);
        final String dateTo = subscriptionsData.getDateTo();
        binding.dateTo.setText(dateTo != null ? StringExtensionsKt.formatApiDate(dateTo) : null);
    }

    public final void unbind() {
        final SubscriptionItemBinding includeSubscriptionItem = this.binding;

        includeSubscriptionItem.productName.setText(null);
        includeSubscriptionItem.dateFrom.setText(null);
        includeSubscriptionItem.dateTo.setText(null);
    }
}
