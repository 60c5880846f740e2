/*
 * An adapter for a fixed list of ProductViewData sections. Each section's string view type becomes
 * a numeric one: "product" maps to 1, "text" to 2 and anything else to 999. Type 1 produces a
 * ProductViewHolder, 2 a PrivacyFooterViewHolder, and any other value a
 * SubscriptionSectionViewHolder. Product rows are bound with their data, position and the click
 * listener, footer rows with the listener only, and section rows receive no bind call.
 */
package app.adapters;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.binding.ButtonPairBinding;
import app.binding.ButtonRowBinding;
import app.binding.SubscriptionBinding;

import app.adapter.PrivacyFooterViewHolder;
import app.adapter.ProductViewHolder;
import app.adapter.SubscriptionSectionViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.ProductViewData;

public final class SubscriptionAdapter extends RecyclerView.Adapter {

    /**
     * The reference is final, and no method here notifies RecyclerView of changes, so the list is
     * shown as it was at construction.
     */
    private final List<ProductViewData> sections;

    /**
     * This listener is shared by product rows and the privacy footer; each passes it a Pair of a
     * String and an Object.
     */
    private final Function1 clickListener;

    public SubscriptionAdapter(List<ProductViewData> subscriptionSections, Function1<Pair<String, Object>, Unit> onClickListener) {
        this.sections = subscriptionSections;
        this.clickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ProductViewHolder) {
            ProductViewData data = this.sections.get(position);
            ((ProductViewHolder)viewHolder).bind(data, position, this.clickListener);
        } else if (viewHolder instanceof PrivacyFooterViewHolder) {
            ((PrivacyFooterViewHolder)viewHolder).bind(this.clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        String viewType = this.sections.get(position).getViewType();
        int type;
        // Calling equals on the literal is null-safe, so a null view type falls through to 999.
        if ("product".equals(viewType)) {
            type = 1;
        } else if ("text".equals(viewType)) {
            type = 2;
        } else {
            type = 999;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object holder;
        // For example, 999 fails both tests and gets the SubscriptionBinding layout, 2 gets the
        // button-pair footer, and 1 gets the button-row product layout.
        if (viewType != 1) {
            if (viewType != 2) {
                SubscriptionBinding binding = SubscriptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new SubscriptionSectionViewHolder(binding);
            } else {
                ButtonPairBinding binding = ButtonPairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new PrivacyFooterViewHolder(binding);
            }
        } else {
            ButtonRowBinding binding = ButtonRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ProductViewHolder(binding);
        }

        return (RecyclerView.ViewHolder)holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Only product holders are cleared; footer and section holders get just the base call.
        if (viewHolder instanceof ProductViewHolder) {
            ((ProductViewHolder)viewHolder).clear();
        }

    }
}
