/*
 * An adapter for AnzuArticleData lists that always ends with one trailing row of view type 102,
 * backed by a BlankHolder. For the other positions, an article with display priority 800 becomes
 * an AdViewHolder on the image layout. Otherwise position 0 becomes widget type 101, shown in an
 * AnzuArticleViewHolder, and every remaining article becomes an ArticleViewHolder5.
 * onBindViewHolder dispatches on the holder class, and ad rows get the section id and the
 * article's Android ad unit. appendArticles mutates the held list, and setArticles replaces it.
 */
package app.adapters;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.binding.ArticleBinding;
import app.binding.ArticleImageBinding;
import app.binding.ArticleItemBinding;
import app.binding.FollowItemBinding2;

import app.adapter.AdViewHolder;
import app.adapter.AnzuArticleViewHolder;
import app.adapter.ArticleViewHolder;
import app.adapter.ArticleViewHolder2;
import app.adapter.ArticleViewHolder5;
import app.adapter.BlankHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.SectionData;

public final class WidgetArticleAdapter extends RecyclerView.Adapter {

    private final SectionData section;

    private List<AnzuArticleData> articles;

    private final Function3 clickListener;

    private final Function0 hideAdClickListener;

    private final Function1 widgetActionClickListener;

    /**
     * Type 101 is given only to position 0, unless that article's display priority is 800.
     */
    private final int widgetViewType;

    /**
     * Type 102 is the trailing row at index articles.size(), and it inflates FollowItemBinding2
     * into a BlankHolder.
     */
    private final int adViewType;

    public WidgetArticleAdapter(SectionData section, List<AnzuArticleData> articlesData, Function3 onClickListener,
            Function0 onHideAdClickListener, Function1 onWidgetActionClickListener) {
        this.section = section;
        this.articles = articlesData;
        this.clickListener = onClickListener;
        this.hideAdClickListener = onHideAdClickListener;
        this.widgetActionClickListener = onWidgetActionClickListener;
        this.widgetViewType = 101;
        this.adViewType = 102;
    }

    public final void appendArticles(List<AnzuArticleData> articlesData) {
        // The inserted range starts at the old size. For example, going from 6 to 9 articles calls
        // notifyItemRangeInserted(6, 3).
        int size = this.articles.size();
        this.articles.addAll(articlesData);
        this.notifyItemRangeInserted(size, this.articles.size() - size);
    }

    public final List<AnzuArticleData> getArticles() {
        return this.articles;
    }

    @Override
    public int getItemCount() {
        // The count always includes the trailing row, so an empty list still shows one item.
        return this.articles.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks apply in order: the trailing index, then display priority, then position.
        // With 3 articles, position 3 gives 102, and any article with priority 800 (even at
        // position 0) gives 800. A non-800 article at position 0 gives 101, and one at position 2
        // gives 0.
        return position == this.articles.size() ? adViewType : (this.articles.get(position).getDisplayPriority() == 800 ? 800 : (position == 0 ? widgetViewType : super.getItemViewType(position)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The first matching instanceof branch wins, so the order of these checks matters for any
        // holder that passes more than one of them.
        if (holder instanceof AnzuArticleViewHolder) {
            AnzuArticleData article = this.articles.get(position);
            ((AnzuArticleViewHolder)holder).bind(this.section, article, this.clickListener);
        } else if (holder instanceof ArticleViewHolder5) {
            AnzuArticleData article = this.articles.get(position);
            ((ArticleViewHolder5)holder).bind(this.section, article, this.clickListener);
        } else if (holder instanceof AdViewHolder) {
            // When there is no section, the ad holder receives a null id instead of an exception
            // being thrown.
            SectionData section = this.section;
            String sectionId = null;
            if (section != null) {
                sectionId = section.getId();
            }

            ((AdViewHolder)holder).bind(sectionId, this.articles.get(position).getAdUnitAndroid(), position, this.hideAdClickListener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type not matched here, including the default 0, falls through to an
        // ArticleViewHolder5 on ArticleBinding.
        if (viewType == this.widgetViewType) {
            ArticleItemBinding binding = ArticleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new AnzuArticleViewHolder(binding);
        } else if (viewType == this.adViewType) {
            FollowItemBinding2 binding = FollowItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new BlankHolder(binding);
        } else if (viewType == 800) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ArticleImageBinding binding = ArticleImageBinding.inflate(inflater, parent, false);
            holder = new AdViewHolder(binding);
        } else {
            ArticleBinding binding = ArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ArticleViewHolder5(binding);
        }

        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Only holders that are ArticleViewHolder2 or ArticleViewHolder instances get cleanup; all
        // others get just the base call.
        if (viewHolder instanceof ArticleViewHolder2) {
            ((ArticleViewHolder2)viewHolder).unbind();
        } else if (viewHolder instanceof ArticleViewHolder) {
            ((ArticleViewHolder)viewHolder).clear();
        }

    }

    /**
     * The list reference is replaced and every row is rebound, with no matching of items between
     * the old and new lists.
     */
    public final void setArticles(List<AnzuArticleData> articlesData) {
        this.articles = articlesData;
        this.notifyDataSetChanged();
    }
}
