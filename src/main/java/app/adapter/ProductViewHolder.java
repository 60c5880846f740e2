package app.adapter;

import app.binding.ButtonRowBinding;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import sk.norlanix.android.reader.data.ProductViewData;

/**
 * A ViewHolder for representing a product item within a RecyclerView.
 * <p>
 * This class is responsible for displaying product information (name, price, duration) in
 * a list view. It also handles setting up a click listener to respond to product selections.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {
    private final ButtonRowBinding viewBinding;

    public ProductViewHolder(@NonNull ButtonRowBinding binding) {
        super(binding.getRoot());
        this.viewBinding = binding;
    }

    /**
     * Binds the product to the row; the row at position 0 is shown as the featured product.
     */
    public void bind(@NonNull ProductViewData product, int i, @NonNull Function1 onClickListener) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");

        ButtonRowBinding b = this.viewBinding;

        // Only position 0 gets the featured background and label. clear() hides the label again
        // before the holder is reused.
        if (i == 0) {
            b.footerLayout.setBackgroundResource(app.R.drawable.shape_1dp_white);
        }

        if (i == 0) {
            TextView View = b.labelOne;
            Intrinsics.checkNotNullExpressionValue(View, "featuredProductTextView");
            View.setVisibility(View.VISIBLE);
        }

        // Any compare price other than the string "0", including null, is shown next to the price.
        if (!Intrinsics.areEqual(product.getComparePrice(), "0")) {
            b.labelFour.setText(product.getComparePrice());
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG, which strikes the old price through.
            // setPaintFlags replaces all paint flags rather than adding this one.
            b.labelFour.setPaintFlags(16);
            TextView Monthprice = b.labelFour;
            Intrinsics.checkNotNullExpressionValue(Monthprice, "productMonthPrice");
            Monthprice.setVisibility(View.VISIBLE);
        }

        b.labelFive.setText(product.getName());
        b.labelSix.setText(product.getPrice());
        b.labelThree.setText(product.getDuration());
        b.labelTwo.setText(product.buildDescription(itemView.getContext()));

        // A click is ignored when the product has no id; otherwise the listener receives the pair
        // ("product", id).
        b.confirmButton.setOnClickListener(v -> {
            String productId = product.getProductId();
            if (productId != null) {
                onClickListener.invoke(new Pair("product", productId));
            }
        });

        // With a trial, the button text becomes the formatted trial string; without one, the
        // button keeps the text it already has.
        if (product.getTrial() != null) {
            b.confirmButton.setText(
                String.format(
                    itemView.getContext().getString(app.R.string.subscription_start_trial),
                    new Object[]{product.getTrial()}
                )
            );
        }
    }

    /**
     * Clears the ViewHolder's data and prepares it for reusing it to display different data.
     */
    public void clear() {
        // The featured background, the compare-price state and the button text are not reset here.
        ButtonRowBinding b = this.viewBinding;

        TextView View = b.labelOne;
        Intrinsics.checkNotNullExpressionValue(View, "featuredProductTextView");
        View.setVisibility(View.GONE);
        b.labelFive.setText(null);
        b.labelSix.setText(null);
        b.labelThree.setText(null);
        b.labelTwo.setText(null);
        b.confirmButton.setOnClickListener(null);
    }
}
