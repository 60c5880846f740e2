package app.adapter;

import app.binding.LogoutBinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * A RecyclerView ViewHolder for displaying the logout button and handling its click events.
 *
 */
public final class LogoutViewHolder extends RecyclerView.ViewHolder {
    private final LogoutBinding viewBinding;

    public LogoutViewHolder(@NonNull LogoutBinding binding) {
        super(binding.getRoot());
        this.viewBinding = binding;
    }

    /**
     * Binds a logout ViewHolder to a LogoutBinding and sets a click listener on the confirmButton.
     *
     * @param onLogoutClickListener The listener to be called when the logout button is clicked.
     */
    public void bind(@NonNull Function0 onLogoutClickListener) {
        // The listener takes no arguments; it is replaced on every bind and removed by clear().
        this.viewBinding.confirmButton.setOnClickListener(v -> onLogoutClickListener.invoke());
    }

    /**
     * Clears the LogoutBinding by removing its associated OnClickListener.
     */
    public void clear() {
        // Stops a recycled row from triggering logout.
        this.viewBinding.confirmButton.setOnClickListener(null);
    }
}
