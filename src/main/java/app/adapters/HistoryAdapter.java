/*
 * Lists HistoryItem entries in a RecyclerView below a single action row. getItemViewType marks
 * position 0 with the header type and leaves every other row at the default type.
 * onCreateViewHolder picks the holder from that type, and onBindViewHolder shifts positions down
 * by one to read the history list. The action row receives onClearHistoryListener, and each entry
 * receives onClickListener.
 */
package app.adapters;

import app.adapter.ActionViewHolder;
import app.adapter.HistoryViewHolder;
import app.binding.ConstraintButtonBinding;
import app.binding.MaterialCardBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.entity.HistoryItem;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public HistoryAdapter(List<HistoryItem> historyData, Function1<HistoryItem, Unit> onClickListener, Function0<Unit> onClearHistoryListener) {
        this.historyData = historyData;
        this.onClickListener = onClickListener;
        this.onClearHistoryListener = onClearHistoryListener;
        // 9087 only has to differ from the default type 0 that history rows use.
        this.headerViewType = 9087;
    }
    private final List historyData;
    private final Function1 onClickListener;
    private final Function0 onClearHistoryListener;
    private final int headerViewType;

    // Position 0 is the clear-history row, history items follow it
    @Override
    public int getItemCount() {
        // With an empty history the count is 1, so the action row still shows.
        return this.historyData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return this.headerViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ActionViewHolder) {
            ((ActionViewHolder)viewHolder).bind(onClearHistoryListener);
            return;
        }
        if (viewHolder instanceof HistoryViewHolder) {
            ((HistoryViewHolder)viewHolder).bind((HistoryItem)historyData.get(position - 1), onClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.headerViewType) {
            ConstraintButtonBinding cb = ConstraintButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ActionViewHolder(cb);
        }
        MaterialCardBinding mcb = MaterialCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HistoryViewHolder(mcb);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof ActionViewHolder) {
            ((ActionViewHolder)viewHolder).unbind();
            return;
        }
        // Entry holders are released through clear, the action holder through unbind.
        if (viewHolder instanceof HistoryViewHolder) {
            ((HistoryViewHolder)viewHolder).clear();
        }
    }
}
