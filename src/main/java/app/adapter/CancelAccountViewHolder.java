/*
 * Binds a single button whose label is the delete_account string wrapped in u tags and passed
 * through fromHtml so it renders underlined, and forwards taps to a Function0 with no arguments.
 * clearClickListener detaches that listener so the callback is no longer held.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.binding.CancelAccountBinding;
import app.extensions.StringExtensionsKt;

public final class CancelAccountViewHolder extends RecyclerView.ViewHolder {

    private final CancelAccountBinding binding;

    public CancelAccountViewHolder(CancelAccountBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(final Function0 onCancelAccountClickListener) {
        CancelAccountBinding binding = this.binding;
        binding.cancelButton.setText(StringExtensionsKt.fromHtml("<u>" + this.itemView.getContext().getString(R.string.delete_account) + "</u>"));
        binding.cancelButton.setOnClickListener((v) -> {
            onCancelClick(onCancelAccountClickListener, v);
        });
    }

    private static final void onCancelClick(Function0 $onCancelAccountClickListener, View it) {
        $onCancelAccountClickListener.invoke();
    }

    public final void clearClickListener() {
        this.binding.cancelButton.setOnClickListener(null);
    }
}
