/*
 * Binds one FollowData into a row with a name and a job description. The description is filled in
 * and made clickable only when the item has both a non-empty description and a non-empty follow
 * id. A click wraps the follow id with 0 in a Pair and hands it to a one-argument callback.
 * clearFollowData empties both texts before the holder is reused.
 */
package app.adapter;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FollowItemBinding;
import sk.norlanix.android.reader.data.FollowData;

public final class FollowItemViewHolder extends RecyclerView.ViewHolder {

	private final FollowItemBinding binding;
	
	//region Constructor
	
	public FollowItemViewHolder(@NonNull FollowItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}
	
	//endregion
	
	//region Public Methods
	
	public final void bindFollowData(@NonNull FollowData data, int position, @NonNull Function1 onClickListener) {
		FollowItemBinding itemBinding = binding;

		// Display item title
		TextView nameView = itemBinding.nameText;
		nameView.setText(data.getName());

		// Display item subtitle
		if (data.getJobDescription() != null && data.getJobDescription().length() != 0 && data.getFollowId() != null && data.getFollowId().length() != 0) {
			TextView jobDescriptionView = itemBinding.jobDescriptionText;
			jobDescriptionView.setText(data.getJobDescription());
			
			jobDescriptionView.setOnClickListener(view -> onItemClick(onClickListener, data, view));
		} else {
			// Removes any listener left by an earlier bind of this recycled holder.
			itemBinding.jobDescriptionText.setOnClickListener(null);
		}
	}
	
	public final void clearFollowData() {
		FollowItemBinding itemBinding = binding;
		
		// Reset item title
		TextView nameText = itemBinding.nameText;
		nameText.setText(null);
		
		// Reset item subtitle
		TextView jobDescriptionText = itemBinding.jobDescriptionText;
		jobDescriptionText.setText(null);
	}
	
	//endregion
	
	//region Click Actions
	
	private static void onItemClick(Function1 onClickListener, FollowData data, View view) {
		// The Pair's second value is always 0 here; the first is the follow id checked as
		// non-empty at bind time.
		Pair pair = new Pair(data.getFollowId(), 0);
		onClickListener.invoke(pair);
	}
	
	//endregion
	
}
