package app.adapter;

import app.binding.MaterialCardBinding;
import app.entity.HistoryItem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * The view holder for displaying a single history item in a RecyclerView.
 *
 * <p>This class is responsible for binding a {@link HistoryItem} to the UI element (a {@link MaterialCardBinding}).
 * It handles setting the item's text on the title TextView and managing the click listener that passes
 * the item back to the caller.</p>
 *
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    private final MaterialCardBinding viewBinding;

    public HistoryViewHolder(@NonNull MaterialCardBinding binding) {
        super(binding.getRoot());
        this.viewBinding = binding;
    }

    /**
     * Binds the given history item data to the view and sets a click listener that passes the item on.
     */
    public void bind(
            @NonNull HistoryItem historyData,
            @NonNull Function1 onClickListener
    ) {
        this.viewBinding.title.setText(historyData.getKeyword());
        // The listener captures this item and reports it on click; clear() removes it so a
        // recycled row cannot report an old item.
        itemView.setOnClickListener(v -> onClickListener.invoke(historyData));
    }

    /**
     * Clears the bindings for this view holder to prepare it for recycling.
     */
    public void clear() {
        // Leaves the row blank and not clickable until the next bind.
        viewBinding.title.setText(null);
        itemView.setOnClickListener(null);
    }
}
