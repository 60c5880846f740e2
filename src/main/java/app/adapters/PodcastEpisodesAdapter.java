/*
 * Lists podcast episodes in a RecyclerView and can add one loading row after them. showLoading
 * decides whether getItemCount counts that extra row and whether getItemViewType gives
 * loadingViewType to the position just past the last episode. onCreateViewHolder builds a
 * PlaceholderViewHolder from LoadingBinding for that type and an EpisodeViewHolder for every other
 * type. Episode rows are bound with the episode, the shared podcast and the click callback.
 * Replacing the list redraws all rows, while changing showLoading notifies nothing.
 */
package app.adapters;

import app.adapter.EpisodeViewHolder;
import app.adapter.PlaceholderViewHolder;
import app.binding.EpisodeItemBinding;
import app.binding.LoadingBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import sk.norlanix.android.reader.data.AnzuPodcastData;
import sk.norlanix.android.reader.data.AnzuPodcastEpisodeData;
import kotlin.jvm.internal.Intrinsics;

public final class PodcastEpisodesAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at 9999; episode rows use the base view type of 0, so the two types never collide.
     */
    private final int loadingViewType;
    private List episodes;
    /**
     * Not null-checked in the constructor; it is passed unchanged to every episode row.
     */
    private final AnzuPodcastData podcast;
    private final Function1 onClickListener;
    private boolean showLoading;

    public PodcastEpisodesAdapter(List episodesData, AnzuPodcastData anzuPodcastData, Function1 onClickListener) {
        Intrinsics.checkNotNullParameter(episodesData, "episodesData");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.episodes = episodesData;
        this.podcast = anzuPodcastData;
        this.onClickListener = onClickListener;
        this.loadingViewType = 9999;
    }

    public final List getEpisodes() {
        return this.episodes;
    }

    /**
     * Stores the caller's list itself; setEpisodesCopy below stores a mutable copy instead, so
     * later changes to the caller's list don't reach the adapter.
     */
    public final void setEpisodes(List episodesData) {
        Intrinsics.checkNotNullParameter(episodesData, "episodesData");
        this.episodes = episodesData;
        notifyDataSetChanged();
    }

    public final void setShowLoading(boolean showLoading) {
        // Sends no notification, so the caller must notify the RecyclerView, or call a setter that
        // does, for the loading row to appear or vanish.
        this.showLoading = showLoading;
    }

    // While loading, one extra row at the end shows the loading indicator.
    public int getItemCount() {
        if (this.showLoading) {
            return this.episodes.size() + 1;
        }
        return this.episodes.size();
    }

    public int getItemViewType(int i) {
        // With 3 episodes and loading on, positions 0 to 2 get the base type and position 3 gets
        // loadingViewType.
        if (!this.showLoading || i != this.episodes.size()) {
            return super.getItemViewType(i);
        }
        return this.loadingViewType;
    }

    public final void setEpisodesCopy(List episodesData) {
        Intrinsics.checkNotNullParameter(episodesData, "episodesData");
        this.episodes = CollectionsKt.toMutableList((Collection) episodesData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The loading row's holder is not an EpisodeViewHolder, so it is skipped; that also keeps
        // episodes.get from running at index episodes.size(), which is out of range.
        if (viewHolder instanceof EpisodeViewHolder) {
            ((EpisodeViewHolder) viewHolder).bind((AnzuPodcastEpisodeData) this.episodes.get(i), this.podcast, this.onClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (i != this.loadingViewType) {
            EpisodeItemBinding episodeBinding = EpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(episodeBinding, "inflate(...)");
            return new EpisodeViewHolder(episodeBinding);
        }
        LoadingBinding loadingBinding = LoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(loadingBinding, "inflate(...)");
        return new PlaceholderViewHolder(loadingBinding);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewRecycled(viewHolder);
        // Placeholder rows are left alone; only episode rows are unbound.
        if (viewHolder instanceof EpisodeViewHolder) {
            ((EpisodeViewHolder) viewHolder).unbind();
        }
    }
}
