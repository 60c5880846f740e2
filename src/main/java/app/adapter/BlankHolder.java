/*
 * Wraps a binding's root view as a row holder with nothing to bind.
 */
package app.adapter;

import app.binding.FollowItemBinding2;

import androidx.recyclerview.widget.RecyclerView;

public final class BlankHolder extends RecyclerView.ViewHolder {
    public BlankHolder(FollowItemBinding2 binding) {
        super(binding.getRoot());

    }

}
