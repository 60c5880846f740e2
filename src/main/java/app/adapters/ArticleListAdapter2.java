/*
 * Shows articles in a RecyclerView followed by a footer row that is always present. Each article's
 * type code is used directly as its view type, and onCreateViewHolder turns those types into ad,
 * footer or detailed article holders. Articles can be appended with a range insert or replaced
 * with a full refresh; both change the list that getArticles returns. Six per-article click
 * callbacks go straight to each article holder when it is bound, and the hide callback goes to ad
 * holders.
 */
package app.adapters;

import app.adapter.AdViewHolder;
import app.adapter.BlankHolder;
import app.adapter.MinuteArticleViewHolder;
import app.binding.ArticleImageBinding;
import app.binding.FollowItemBinding2;
import app.binding.ItemDetailBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.ArticleData;

public final class ArticleListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArticleListAdapter2(List articlesData, Function1 onArticleClickListener, Function1 onShareClickListener, Function1 onUrlClickListener, Function1 onVideoClickListener, Function1 onImageClickListener, Function1 onTagClickListener, Function0 onHideAdClickListener) {
        this.articlesData = articlesData;
        this.onArticleClickListener = onArticleClickListener;
        this.onShareClickListener = onShareClickListener;
        this.onUrlClickListener = onUrlClickListener;
        this.onVideoClickListener = onVideoClickListener;
        this.onImageClickListener = onImageClickListener;
        this.onTagClickListener = onTagClickListener;
        this.onHideAdClickListener = onHideAdClickListener;
    }
    private List articlesData;
    private final Function1 onArticleClickListener;
    private final Function1 onShareClickListener;
    private final Function1 onUrlClickListener;
    private final Function1 onVideoClickListener;
    private final Function1 onImageClickListener;
    private final Function1 onTagClickListener;
    private final Function0 onHideAdClickListener;

    public final void addArticles(List articlesData) {
        // The old size is the insert start, which is also where the footer was: with 3 articles
        // and 2 added, rows 3 and 4 are inserted and the footer moves from 3 to 5.
        int i = this.articlesData.size();
        this.articlesData.addAll(articlesData);
        this.notifyItemRangeInserted(i, this.articlesData.size() - i);
    }

    public final List getArticles() {
        return this.articlesData;
    }

    public final void setArticles(List articlesData) {
        // The list reference is replaced, not copied, so later addArticles calls append to this
        // new list.
        this.articlesData = articlesData;
        this.notifyDataSetChanged();
    }

    // One extra row for the footer after the articles
    @Override
    public int getItemCount() {
        return this.articlesData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; every earlier position maps to the article at the same
        // index.
        if (position == (this.getItemCount() - 1)) {
            return 999;
        }
        // The raw type code becomes the view type, so rows that share a code also share recycled
        // holders.
        return ((ArticleData)articlesData.get(position)).getItypeCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Ad rows read only the ad unit id and the position from the article; the footer holder is
        // not bound.
        if (viewHolder instanceof AdViewHolder) {
            ((AdViewHolder)viewHolder).bind(null, ((ArticleData)articlesData.get(position)).getAdUnitId(), position, onHideAdClickListener);
            return;
        }
        if (viewHolder instanceof MinuteArticleViewHolder) {
            ((MinuteArticleViewHolder)viewHolder).bind((ArticleData)articlesData.get(position), onArticleClickListener, onShareClickListener, onUrlClickListener, onVideoClickListener, onImageClickListener, onTagClickListener);
        }
    }

    // 800 is an ad row, 999 the footer, anything else an article
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 800) {
            if (viewType != 999) {
                ItemDetailBinding b = ItemDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MinuteArticleViewHolder(b);
            }
        }
        else {
            ArticleImageBinding aib = ArticleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AdViewHolder(aib);
        }
        FollowItemBinding2 fib = FollowItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BlankHolder(fib);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof AdViewHolder) {
            ((AdViewHolder)viewHolder).unbind();
            return;
        }
        // Article holders are released through recycle rather than unbind; the footer needs no
        // cleanup.
        if (viewHolder instanceof MinuteArticleViewHolder) {
            ((MinuteArticleViewHolder)viewHolder).recycle();
        }
    }
}
