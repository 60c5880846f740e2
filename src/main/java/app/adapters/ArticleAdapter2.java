/*
 * Shows a list of articles in a RecyclerView, with an optional footer row after the last article.
 * The article list is held by reference, so addArticles and getArticles work on the same list the
 * caller passed in. getItemViewType picks the row kind from the position and the article's type
 * code. onCreateViewHolder builds a matching holder for that kind, onBindViewHolder fills it from
 * the article at the same position, and onViewRecycled releases it. The footer sits at index
 * articlesData.size() while showFooter is true; hideAd turns it off and nothing here turns it back
 * on.
 */
package app.adapters;

import app.adapter.AdViewHolder;
import app.adapter.ArticleListViewHolder;
import app.adapter.BlankHolder;
import app.binding.ArticleImageBinding;
import app.binding.FollowItemBinding2;
import app.binding.QuadTextBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.ArticleData;

public final class ArticleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArticleAdapter2(List articlesData, Function2 onClickListener, Function0 onHideAdClickListener) {
        this.articlesData = articlesData;
        this.onClickListener = onClickListener;
        this.onHideAdClickListener = onHideAdClickListener;
        // The footer row is shown from the start; only hideAd clears this flag.
        this.showFooter = true;
        // 102 only has to differ from the other view types this adapter returns, 800 and the
        // default 0, so footer holders are never reused for other rows.
        this.footerViewType = 102;
    }
    private List articlesData;
    private Function2 onClickListener;
    private Function0 onHideAdClickListener;
    private boolean showFooter;
    private final int footerViewType;

    public final List getArticles() {
        return this.articlesData;
    }

    // Removes the footer row after the articles
    public final void hideAd() {
        this.showFooter = false;
        this.notifyDataSetChanged();
    }

    public final void addArticles(List articlesData) {
        // The given articles are appended to the held list itself, so that list must accept
        // addAll; the whole list is then redrawn.
        this.articlesData.addAll(articlesData);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.showFooter) {
            // The footer takes one extra slot: with 4 articles the count is 5 and the footer sits
            // at position 4.
            return this.articlesData.size() + 1;
        }
        return this.articlesData.size();
    }

    @Override
    public int getItemViewType(int position) {
        boolean articleAd = false;
        if (this.showFooter) {
            // The footer index equals the article count, one past the last article, so it must be
            // checked before the list is read at that position.
            articleAd = position == (this.articlesData.size());
        }
        if (articleAd) {
            return this.footerViewType;
        }
        if (((ArticleData)articlesData.get(position)).getItypeCode() == 800) {
            return 800;
        }
        // Plain articles fall back to the base adapter's type, 0, which onCreateViewHolder maps to
        // an article holder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder matches neither branch and is left unbound.
        if (holder instanceof ArticleListViewHolder) {
            ((ArticleListViewHolder)holder).bind((ArticleData)articlesData.get(position), onClickListener);
            return;
        }
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder)holder).bind(null, ((ArticleData)articlesData.get(position)).getAdUnitId(), position, onHideAdClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 800 gets an ad holder, the footer type a BlankHolder, and every other type an
        // article holder.
        if (viewType != 800) {
            if (viewType == this.footerViewType) {
                FollowItemBinding2 footerBinding = FollowItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new BlankHolder(footerBinding);
            }
            QuadTextBinding articleBinding = QuadTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ArticleListViewHolder(articleBinding);
        }
        ArticleImageBinding adBinding = ArticleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AdViewHolder(adBinding);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Each holder kind releases its own bound data; the footer holder has nothing to release.
        if (holder instanceof ArticleListViewHolder) {
            ((ArticleListViewHolder)holder).unbind();
            return;
        }
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder)holder).unbind();
        }
    }
}
