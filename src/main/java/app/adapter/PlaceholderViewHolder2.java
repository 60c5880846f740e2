/*
 * Wraps an inflated placeholder layout as a list row; it binds no data and only keeps the binding.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlaceholderBinding;

public final class PlaceholderViewHolder2 extends RecyclerView.ViewHolder {

	private final PlaceholderBinding binding;

	//region Constructor

	public PlaceholderViewHolder2(@NonNull PlaceholderBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	//endregion

}
