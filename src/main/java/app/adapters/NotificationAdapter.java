/*
 * Shows notification articles in a RecyclerView, one row per article, and lets callers empty the
 * list or remove single rows. The held list is the one passed in, so clear and removeAt also
 * change the list that getNotifications returns.
 */
package app.adapters;

import app.adapter.ArticleViewHolder;
import app.binding.ArticleBinding;

import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.ArticleData;

public final class NotificationAdapter extends RecyclerView.Adapter<ArticleViewHolder> {
    public NotificationAdapter(List notifications, Function3 onClickListener) {
        this.notifications = notifications;
        this.onClickListener = onClickListener;
    }
    private List notifications;
    private final Function3 onClickListener;

    public final void clear() {
        // Clearing happens in place, so the list must support clear; all rows are then dropped by
        // a full refresh.
        this.notifications.clear();
        this.notifyDataSetChanged();
    }

    public final List<ArticleData> getNotifications() {
        return this.notifications;
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder articleViewHolder, int position) {
        articleViewHolder.bindNotification((ArticleData)notifications.get(position), onClickListener);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArticleBinding binding = ArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ArticleViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public void onViewRecycled(ArticleViewHolder holder) {
        super.onViewRecycled(holder);
        holder.clear();
    }

    public final void removeAt(int position) {
        // The position must be within 0 to size minus 1, or List.remove throws; notifyItemRemoved
        // then lets the rows below slide up one place.
        this.notifications.remove(position);
        this.notifyItemRemoved(position);
    }
}
