/*
 * A RecyclerView adapter that lists AnzuArticleData rows, optionally followed by one extra
 * trailing row of view type 102. getItemViewType picks the type per position: the trailing slot
 * gets 102, an article with display priority 800 gets 800, and every other article gets the
 * default type. onCreateViewHolder maps 800 to an AdViewHolder, 102 to a BlankHolder and the rest
 * to ArticleViewHolder5. onBindViewHolder then dispatches on the holder's class. appendArticles
 * adds to the held list in place, while setArticles swaps the reference; getArticles hands out
 * that same list.
 */
package app.adapters;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.binding.ArticleBinding;
import app.binding.ArticleImageBinding;
import app.binding.FollowItemBinding2;

import app.adapter.AdViewHolder;
import app.adapter.ArticleViewHolder;
import app.adapter.ArticleViewHolder5;
import app.adapter.BlankHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.SectionData;

public final class AdArticleAdapter extends RecyclerView.Adapter {

    private final SectionData section;

    private List<AnzuArticleData> articles;

    private final Function3 clickListener;

    private final Function0 hideAdClickListener;

    /**
     * When true, getItemCount reserves one row after the last article, and getItemViewType treats
     * position articles.size() as that row.
     */
    private boolean hasAd;

    /**
     * Its value is 102, which keeps it apart from 800 and from the default view type 0 that
     * RecyclerView.Adapter returns, so onCreateViewHolder can tell the three apart.
     */
    private final int adViewType;

    public AdArticleAdapter(SectionData section, List<AnzuArticleData> articlesData, Function3 onClickListener,
            Function0 onHideAdClickListener) {
        this.section = section;
        this.articles = articlesData;
        this.clickListener = onClickListener;
        this.hideAdClickListener = onHideAdClickListener;
        this.hasAd = true;
        this.adViewType = 102;
    }

    public final void appendArticles(List<AnzuArticleData> articlesData) {
        // The old size is captured before addAll so the notified range starts at the old end. For
        // example, 10 articles plus 3 new ones gives notifyItemRangeInserted(10, 3).
        int size = this.articles.size();
        this.articles.addAll(articlesData);
        this.notifyItemRangeInserted(size, this.articles.size() - size);
    }

    public final List<AnzuArticleData> getArticles() {
        return this.articles;
    }

    @Override
    public int getItemCount() {
        // With 5 articles and hasAd true this returns 6, and position 5 is the trailing row.
        return this.hasAd ? this.articles.size() + 1 : this.articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The trailing-slot test must run first, because articles.get(articles.size()) would
        // throw. With 5 articles: position 5 gives 102; an article with priority 800 gives 800;
        // anything else gives 0.
        return this.hasAd && position == this.articles.size() ? adViewType : this.articles.get(position).getDisplayPriority() == 800 ? 800 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows receive a null section id and the article's Android ad unit, together with the
        // hide-ad listener.
        if (holder instanceof ArticleViewHolder5) {
            AnzuArticleData article = this.articles.get(position);
            ((ArticleViewHolder5)holder).bind(this.section, article, this.clickListener);
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder)holder).bind(null, this.articles.get(position).getAdUnitAndroid(), position, this.hideAdClickListener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object holder;
        // Type 800 uses the image layout for ads, adViewType uses the blank layout, and every
        // other value (including 0) falls through to a regular article row.
        if (viewType == 800) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ArticleImageBinding binding = ArticleImageBinding.inflate(inflater, parent, false);
            holder = new AdViewHolder(binding);
        } else if (viewType == this.adViewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            FollowItemBinding2 binding = FollowItemBinding2.inflate(inflater, parent, false);
            holder = new BlankHolder(binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ArticleBinding binding = ArticleBinding.inflate(inflater, parent, false);
            holder = new ArticleViewHolder5(binding);
        }

        return (RecyclerView.ViewHolder)holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Recycled article holders are cleared and ad holders are unbound; any other holder gets
        // only the base call.
        if (viewHolder instanceof ArticleViewHolder) {
            ((ArticleViewHolder)viewHolder).clear();
        } else if (viewHolder instanceof AdViewHolder) {
            ((AdViewHolder)viewHolder).unbind();
        }

    }

    /**
     * The list is replaced wholesale with no diffing, so every row is rebound.
     */
    public final void setArticles(List<AnzuArticleData> articlesData) {
        this.articles = articlesData;
        this.notifyDataSetChanged();
    }
}
