package app.adapter;

import app.binding.LoadingBinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView.ViewHolder used as a placeholder.  This ViewHolder has no interactive features
 * and only displays the root view of the `LoadingBinding` it is given.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    /**
     * No bind or clear: the row shows a fixed loading layout with nothing to reset.
     */
    public PlaceholderViewHolder(@NonNull LoadingBinding binding) {
        super(binding.getRoot());
        // The binding is not stored; only its root view is passed to the superclass.
    }
}
