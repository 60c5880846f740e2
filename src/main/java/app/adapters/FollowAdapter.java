/*
 * An adapter for FollowData lists in which each item's getIType value is used directly as its view
 * type. onCreateViewHolder maps 2 to FollowItemViewHolder, 3 to PlaceholderViewHolder2 and 4 to
 * SearchViewHolder. Type 1 and every unrecognised value become a FollowHolder. The two follow
 * holder kinds are bound with the item, its position and the click listener, while the search
 * holder gets the item and the search listener. setFollows replaces the list and rebinds
 * everything.
 */
package app.adapters;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.binding.FollowHolderBinding;
import app.binding.FollowItemBinding;
import app.binding.PlaceholderBinding;
import app.binding.SearchBinding;

import app.adapter.FollowHolder;
import app.adapter.FollowItemViewHolder;
import app.adapter.PlaceholderViewHolder2;
import app.adapter.SearchViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.FollowData;

public final class FollowAdapter extends RecyclerView.Adapter {

    /**
     * This listener is shared by both follow holder kinds; its declared parameter type is a Pair.
     */
    private final Function1 clickListener;

    /**
     * This listener is passed only to search rows; its declared parameter type is a String.
     */
    private final Function1 searchListener;

    private List<FollowData> followList;

    public FollowAdapter(List<FollowData> followList, Function1<? super Pair<?, ?>, Unit> onClickListener, Function1<? super String, Unit> onSearchListener) {
        this.followList = followList;
        this.clickListener = onClickListener;
        this.searchListener = onSearchListener;
    }

    public final void setFollows(List<FollowData> followList) {
        this.followList = followList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.followList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // No mapping is applied here, so the item's own type value must be one that
        // onCreateViewHolder recognises, or the row falls back to a FollowHolder.
        return this.followList.get(position).getIType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No branch names PlaceholderViewHolder2, so placeholder rows are left as inflated.
        if (holder instanceof FollowHolder) {
            ((FollowHolder)holder).bind(this.followList.get(position), position, this.clickListener);
        } else if (holder instanceof FollowItemViewHolder) {
            ((FollowItemViewHolder)holder).bindFollowData(this.followList.get(position), position, this.clickListener);
        } else if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder)holder).bind(this.followList.get(position), this.searchListener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The nested negated tests choose the layout. For example, viewType 4 fails the 1, 2 and 3
        // checks and becomes a SearchViewHolder, while viewType 7 fails all four and becomes a
        // FollowHolder, exactly like viewType 1.
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        FollowHolderBinding binding = FollowHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                        holder = new FollowHolder(binding);
                    } else {
                        SearchBinding binding = SearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                        holder = new SearchViewHolder(binding);
                    }
                } else {
                    PlaceholderBinding binding = PlaceholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    holder = new PlaceholderViewHolder2(binding);
                }
            } else {
                FollowItemBinding binding = FollowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new FollowItemViewHolder(binding);
            }
        } else {
            FollowHolderBinding binding = FollowHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new FollowHolder(binding);
        }

        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Each holder kind that receives a bind call is cleared when its view is recycled.
        if (viewHolder instanceof FollowHolder) {
            ((FollowHolder)viewHolder).clear();
        } else if (viewHolder instanceof FollowItemViewHolder) {
            ((FollowItemViewHolder)viewHolder).clearFollowData();
        } else if (viewHolder instanceof SearchViewHolder) {
            ((SearchViewHolder)viewHolder).clear();
        }

    }
}
