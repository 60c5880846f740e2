/*
 * Lays out a podcast list in a RecyclerView with a header row at position 0, one podcast row per
 * element, and an optional loading footer at the end. Podcast i sits at adapter position i + 1, so
 * binding reads podcasts.get(i - 1). getItemViewType returns the position itself for every row
 * except the footer. onCreateViewHolder therefore treats type 0 as the header built from
 * StatusPanelBinding, footerViewType as the loading row, and any other type as a podcast row. The
 * header is bound with the product list and the buy callback.
 */
package app.adapters;

import app.adapter.PlaceholderViewHolder;
import app.adapter.PodcastHolder;
import app.adapter.RecentEpisodesHolder;
import app.binding.IconTextRowBinding;
import app.binding.LoadingBinding;
import app.binding.StatusPanelBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import sk.norlanix.android.reader.data.AnzuPodcastData;
import kotlin.jvm.internal.Intrinsics;

public final class PodcastsAdapter extends RecyclerView.Adapter {
    private List podcasts;
    /**
     * Null until setProducts is called, and the header row is bound with whatever value it holds
     * then.
     */
    private List products;
    private final Function1 onClickListener;
    private final Function0 onBuyProductListener;
    private boolean showFooter;
    private final int footerViewType;

    public PodcastsAdapter(List podcastsData, Function1 onClickListener, Function0 onClickBuyProductListener) {
        Intrinsics.checkNotNullParameter(podcastsData, "podcastsData");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        Intrinsics.checkNotNullParameter(onClickBuyProductListener, "onClickBuyProductListener");
        this.podcasts = podcastsData;
        this.onClickListener = onClickListener;
        this.onBuyProductListener = onClickBuyProductListener;
        // The footer is counted from the start, until setShowFooter(false).
        this.showFooter = true;
        // Since other rows use their position as view type, any type other than 0 and 9999 is read
        // as a podcast row.
        this.footerViewType = 9999;
    }

    /**
     * Adds to the stored list in place, so that list must be mutable.
     */
    public final void appendPodcasts(List podcastsData) {
        Intrinsics.checkNotNullParameter(podcastsData, "podcastsData");
        // Taken before addAll, when the size still excludes the new items. With 3 podcasts at
        // positions 1 to 3 after the header, the new ones start at position 4, which is size + 1.
        int size = this.podcasts.size() + 1;
        this.podcasts.addAll(podcastsData);
        notifyItemRangeInserted(size, podcastsData.size());
    }

    public final void setShowFooter(boolean showFooter) {
        // No notification is sent; the footer row changes only once the RecyclerView is told
        // elsewhere.
        this.showFooter = showFooter;
    }

    public final void setProducts(List products) {
        this.products = products;
    }

    // Position 0 is the header row; the optional footer follows the podcasts.
    public int getItemCount() {
        if (this.showFooter) {
            return this.podcasts.size() + 2;
        }
        return this.podcasts.size() + 1;
    }

    public int getItemViewType(int i) {
        // With 3 podcasts and the footer on there are 5 rows: position 0 gets type 0, positions 1
        // to 3 get types 1 to 3, and position 4 gets footerViewType.
        if (!this.showFooter || i != this.podcasts.size() + 1) {
            return i;
        }
        return this.footerViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Header and footer holders are not PodcastHolder, so i - 1 is only read for positions 1
        // and up.
        if (viewHolder instanceof PodcastHolder) {
            ((PodcastHolder) viewHolder).bind(i, (AnzuPodcastData) this.podcasts.get(i - 1), this.onClickListener);
        } else if (viewHolder instanceof RecentEpisodesHolder) {
            ((RecentEpisodesHolder) viewHolder).bind(this.products, this.onBuyProductListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (i == 0) {
            StatusPanelBinding headerBinding = StatusPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(...)");
            return new RecentEpisodesHolder(headerBinding);
        } else if (i == this.footerViewType) {
            LoadingBinding loadingBinding = LoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(loadingBinding, "inflate(...)");
            return new PlaceholderViewHolder(loadingBinding);
        } else {
            IconTextRowBinding rowBinding = IconTextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(...)");
            return new PodcastHolder(rowBinding);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewRecycled(viewHolder);
        // Only podcast rows are cleared; the header and footer holders are left as they are.
        if (viewHolder instanceof PodcastHolder) {
            ((PodcastHolder) viewHolder).clear();
        }
    }
}
