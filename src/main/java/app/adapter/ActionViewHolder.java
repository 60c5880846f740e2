/*
 * Binds a single action-button row in a RecyclerView to a no-argument callback. bind installs a
 * click listener that calls the callback, and unbind removes it so that a recycled holder stops
 * calling, and holding, the old callback.
 */
package app.adapter;

import app.binding.ConstraintButtonBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final ConstraintButtonBinding binding;

    public ActionViewHolder(@NonNull ConstraintButtonBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(@NonNull Function0<Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        binding.actionButton.setOnClickListener(view -> onActionClick(onClickListener, view));
    }

    public final void unbind() {
        binding.actionButton.setOnClickListener(null);
    }

    /**
     * Ignores the clicked view; each click calls the callback once.
     */
    private static final void onActionClick(Function0 onClickListener, View it) {
        Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
        onClickListener.invoke();
    }
}
