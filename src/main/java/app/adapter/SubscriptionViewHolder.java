/*
 * Binds the subscriptions panel in one of two modes. With a non-empty list, the first subscription
 * drives a pluralized day count, the name and the dates, the primary button manages subscriptions,
 * and the secondary show-all button appears only when there is more than one. With a null or empty
 * list, a no-subscription message is shown and the content and secondary button are hidden. All
 * taps go to one two-argument callback with an action code: 1 with null, or 2 with the full list.
 * The divider follows showSeparator in both modes.
 */
package app.adapter;

import app.binding.ButtonPanelBinding;
import app.extensions.StringExtensionsKt;

import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ActiveSubscriptionData;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {

    private final ButtonPanelBinding binding;

    public SubscriptionViewHolder(final ButtonPanelBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Default-argument entry point: if bit 4 of mask is set, showSeparator becomes true. Example:
     * mask 4 or 6 gives true; mask 2 keeps the value passed in. marker is ignored.
     */
    public static void bindWithDefaults(SubscriptionViewHolder subscriptionViewHolder, List subscriptions, Function2 onSubscriptionClickListener, boolean showSeparator, int mask, Object marker) {
        if ((mask & 4) != 0) {
            showSeparator = true;
        }
        subscriptionViewHolder.bind(subscriptions, onSubscriptionClickListener, showSeparator);
    }

    private static final void onManageSubscriptionsClick(final Function2 onSubscriptionClickListener, final View view) {
        onSubscriptionClickListener.invoke(1, null);
    }

    /**
     * Passes the same list object that was given to bind.
     */
    private static final void onShowAllSubscriptionsClick(final Function2 onSubscriptionClickListener, final List subscriptions, final View view) {
        onSubscriptionClickListener.invoke(2, subscriptions);
    }

    /**
     * Used when no active subscriptions are available.
     */
    private static final void onSubscriptionClick(final Function2 onSubscriptionClickListener, final View view) {
        // Uses the same code 1 as the manage action, so in both modes the primary button reaches
        // the same callback branch.
        onSubscriptionClickListener.invoke(1, null);
    }

    public final void bind(final List<ActiveSubscriptionData> subscriptions,
                           final Function2 onSubscriptionClickListener,
                           final boolean showSeparator) {
        final ButtonPanelBinding binding = this.binding;

        if (subscriptions != null && !subscriptions.isEmpty()) {
            // Only the first subscription's active days are counted. A null value becomes 0 before
            // it is pluralized.
            final int numberOfActiveSubscriptions = subscriptions.get(0).getActiveDays() != null
                    ? subscriptions.get(0).getActiveDays()
                    : 0;
            // pluralize picks among the three day strings by the count, and the result is parsed
            // with fromHtml before it is shown.
            binding.titleText.setText(
                    StringExtensionsKt.fromHtml(
                        StringExtensionsKt.pluralize(new String(),
                                numberOfActiveSubscriptions,
                                itemView.getContext().getString(R.string.days_only),
                                itemView.getContext().getString(R.string.x_days),
                                itemView.getContext().getString(R.string.days)
                    )
            ));

            final MaterialButton button = binding.primaryButton;

            button.setText(itemView.getContext().getString(R.string.manage_subscriptions_btn_label));
            button.setOnClickListener(__ -> {
                onManageSubscriptionsClick(onSubscriptionClickListener, __);
            });

            final View subscriptionContainer = binding.contentLayout;

            subscriptionContainer.setVisibility(View.VISIBLE);
            binding.
                    subtitleText.setText(subscriptions.get(0).getProductName());
            final String dateFrom = subscriptions.get(0).getDateFrom();
            binding.
                    textOne.setText(dateFrom != null ? StringExtensionsKt.formatApiDate(dateFrom) : null);
            final String dateTo = subscriptions.get(0).getDateTo();
            binding.
                    textThree.setText(dateTo != null ? StringExtensionsKt.formatApiDate(dateTo) : null);

            final View button2 = binding.secondaryButton;

            // Example: one subscription hides the show-all button; three show it. Its listener is
            // set either way.
            button2.setVisibility(subscriptions.size() > 1 ? View.VISIBLE : View.GONE);
            button2.setOnClickListener(__ -> {
                onShowAllSubscriptionsClick(onSubscriptionClickListener, subscriptions, __);
            });

        } else {
            final TextView titleText = binding.titleText;
            final String string = itemView.getContext().getString(R.string.subscription_section_no_active_subscription_message);

            titleText.setText(StringExtensionsKt.fromHtml(string));

            final MaterialButton button3 = binding.primaryButton;

            button3.setOnClickListener(__ -> {
                onSubscriptionClick(onSubscriptionClickListener, __);
            });

            final View subscriptionContainer = binding.contentLayout;

            // The previous content texts stay in place but are hidden.
            subscriptionContainer.setVisibility(View.GONE);

            final View button4 = binding.secondaryButton;

            button4.setVisibility(View.GONE);
        }
        // Runs after both branches, so the divider always follows the showSeparator passed in.
        View subscriptionSeparator = binding.divider;
        subscriptionSeparator.setVisibility(showSeparator ? View.VISIBLE : View.GONE);
    }

    public final void unbind() {
        final ButtonPanelBinding binding = this.binding;

        // Clears the texts and the button listeners; visibility is left to the next bind.
        binding.titleText.setText(null);
        binding.primaryButton.setOnClickListener(null);
        binding.secondaryButton.setOnClickListener(null);
        binding.subtitleText.setText(null);

        binding.textOne.setText(null);
        binding.textThree.setText(null);
        binding.secondaryButton.setOnClickListener(null);
    }
}
