/*
 * Shows regions in a RecyclerView with one row kind: each row is bound to the Region at its
 * position along with the shared two-argument click callback, and is unbound when recycled.
 */
package app.adapters;

import app.adapter.RegionViewHolder;
import app.binding.CardTextBinding;

import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.Region;

public final class RegionAdapter extends RecyclerView.Adapter<RegionViewHolder> {
    public RegionAdapter(List regionsData, Function2 onClickListener) {
        this.regionsData = regionsData;
        this.onClickListener = onClickListener;
    }
    private final List regionsData;
    private final Function2 onClickListener;

    @Override
    public void onBindViewHolder(RegionViewHolder regionViewHolder, int position) {
        // Row positions match list indices one to one, with no header or footer offset.
        regionViewHolder.bind((Region)regionsData.get(position), onClickListener);
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardTextBinding binding = CardTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RegionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at each call; this adapter has no method that
        // changes the list or reports changes.
        return this.regionsData.size();
    }

    @Override
    public void onViewRecycled(RegionViewHolder holder) {
        super.onViewRecycled(holder);
        holder.unbind();
    }
}
