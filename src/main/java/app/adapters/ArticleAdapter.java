/*
 * An adapter for ArticleData lists that always ends with one trailing row of view type 102, backed
 * by a BlankHolder. getItemViewType turns each article's type code into a view type. Codes 300,
 * 800 and 1001–1004 pass through unchanged, and 900 becomes 901. Any other code becomes widget
 * type 101 at position 0 or when the article is flagged as a widget; otherwise it gets the default
 * type 0. onCreateViewHolder turns each view type into its holder and layout, and onBindViewHolder
 * dispatches on the holder class to feed it the article, section or listeners. appendArticles
 * mutates the held list in place, and setArticles replaces it.
 */
package app.adapters;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.binding.ArticleBinding;
import app.binding.ArticleDetailBinding;
import app.binding.ArticleImageBinding;
import app.binding.ArticleItemBinding;
import app.binding.FollowItemBinding2;
import app.binding.MinuteWidgetBinding;
import app.binding.RecyclerCommercialArticlesBinding;
import app.binding.WebBinding;
import app.binding.WidgetTopArticlesBinding;

import app.adapter.AdViewHolder;
import app.adapter.ArticleHolder;
import app.adapter.ArticleViewHolder;
import app.adapter.ArticleViewHolder2;
import app.adapter.ArticleViewHolder3;
import app.adapter.BlankHolder;
import app.adapter.CommercialArticlesViewHolder;
import app.adapter.MinuteWidgetViewHolder;
import app.adapter.MostReadArticlesViewHolder;
import app.adapter.WebViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.SectionData;

public final class ArticleAdapter extends RecyclerView.Adapter {

    private final SectionData section;

    private List<ArticleData> articles;

    private final Function3 clickListener;

    private final Function0 hideAdClickListener;

    private final Function1 widgetActionClickListener;

    /**
     * Type 101 is used for position 0 and for widget-flagged articles, and it inflates
     * ArticleItemBinding into an ArticleViewHolder2.
     */
    private final int widgetViewType;

    /**
     * Type 102 marks the trailing row at index articles.size().
     */
    private final int adViewType;

    public ArticleAdapter(SectionData section, List<ArticleData> articlesData, Function3 onClickListener,
            Function0 onHideAdClickListener, Function1 onWidgetActionClickListener) {
        this.section = section;
        this.articles = articlesData;
        this.clickListener = onClickListener;
        this.hideAdClickListener = onHideAdClickListener;
        this.widgetActionClickListener = onWidgetActionClickListener;
        this.widgetViewType = 101;
        this.adViewType = 102;
    }

    public final void appendArticles(List<ArticleData> articlesData) {
        // The inserted range starts at the old size. For example, with 4 existing articles and 2
        // appended, this calls notifyItemRangeInserted(4, 2).
        int size = this.articles.size();
        this.articles.addAll(articlesData);
        this.notifyItemRangeInserted(size, this.articles.size() - size);
    }

    public final List<ArticleData> getArticles() {
        return this.articles;
    }

    @Override
    public int getItemCount() {
        // The count is unconditionally one more than the number of articles, so an empty list
        // still yields a single trailing row.
        return this.articles.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This check has to come before any articles.get call, because the trailing index lies one
        // past the end of the list.
        if (position == this.articles.size()) {
            return adViewType;
        }
        switch (this.articles.get(position).getItypeCode()) {
            case 300:
                return 300;
            case 800:
                return 800;
            case 900:
                // web items are shown with their own view type
                this.articles.get(position).getWebWidget();
                // Only 901 is handled by onCreateViewHolder (as a WebViewHolder), so code 900
                // itself is never returned as a view type.
                return 901;
            case 1001:
                return 1001;
            case 1002:
                return 1002;
            case 1003:
                return 1003;
            case 1004:
                return 1004;
            // Position 0 becomes a widget row whenever its code is unlisted, whatever its widget
            // flag says. Boolean.TRUE.equals treats a null flag as false. For example, code 0 at
            // position 3 with isWidget null falls back to type 0.
            default: {
                if (position == 0) {
                    return widgetViewType;
                } else if (Boolean.TRUE.equals(this.articles.get(position).isWidget())) {
                    return widgetViewType;
                } else {
                    return super.getItemViewType(position);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The checks run in order and the first match wins, so a holder that passes several
        // instanceof tests is bound by the earliest one. The minute and most-read widget holders
        // are given no article and are told to load their own content.
        if (holder instanceof ArticleViewHolder2) {
            ArticleData article = this.articles.get(position);
            ((ArticleViewHolder2)holder).bind(this.section, article, this.clickListener);
        } else if (holder instanceof ArticleViewHolder) {
            ArticleData article = this.articles.get(position);
            ((ArticleViewHolder)holder).bindArticle(this.section, article, this.clickListener);
        } else if (holder instanceof WebViewHolder) {
            ((WebViewHolder)holder).bind(this.articles.get(position).getWebUrl());
        } else if (holder instanceof CommercialArticlesViewHolder) {
            ((CommercialArticlesViewHolder)holder).bind(this.section, this.articles.get(position));
        } else if (holder instanceof ArticleHolder) {
            ((ArticleHolder)holder).bind(this.articles.get(position));
        } else if (holder instanceof MinuteWidgetViewHolder) {
            ((MinuteWidgetViewHolder)holder).loadArticles();
        } else if (holder instanceof MostReadArticlesViewHolder) {
            ((MostReadArticlesViewHolder)holder).loadMostReadArticles();
        } else if (holder instanceof ArticleViewHolder3) {
            ((ArticleViewHolder3)holder).bind(this.articles.get(position));
        } else if (holder instanceof AdViewHolder) {
            // A null section yields a null section id for the ad holder rather than an exception.
            SectionData section = this.section;
            String sectionId = null;
            if (section != null) {
                sectionId = section.getId();
            }

            ((AdViewHolder)holder).bind(sectionId, this.articles.get(position).getAdData(), position, this.hideAdClickListener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The layouts are matched by view type; any unmatched value, including the default 0,
        // falls through to an ArticleViewHolder. Types 300 and 0 share ArticleBinding but use
        // different holder classes.
        if (viewType == this.widgetViewType) {
            ArticleItemBinding binding = ArticleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ArticleViewHolder2(binding);
        } else if (viewType == 901) {
            WebBinding binding = WebBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new WebViewHolder(binding);
        } else if (viewType == 300) {
            ArticleBinding binding = ArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ArticleHolder(binding);
        } else if (viewType == 800) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ArticleImageBinding binding = ArticleImageBinding.inflate(inflater, parent, false);
            holder = new AdViewHolder(binding);
        } else if (viewType == 1004) {
            RecyclerCommercialArticlesBinding binding = RecyclerCommercialArticlesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new CommercialArticlesViewHolder(binding);
        } else if (viewType == 1001) {
            MinuteWidgetBinding binding = MinuteWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new MinuteWidgetViewHolder(binding);
        } else if (viewType == 1002) {
            WidgetTopArticlesBinding binding = WidgetTopArticlesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new MostReadArticlesViewHolder(binding);
        } else if (viewType == 1003) {
            ArticleDetailBinding binding = ArticleDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ArticleViewHolder3(binding);
        } else if (viewType == this.adViewType) {
            FollowItemBinding2 binding = FollowItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new BlankHolder(binding);
        } else {
            ArticleBinding binding = ArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ArticleViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Only the four listed holder kinds get cleanup; web, commercial, widget and blank holders
        // get just the base call.
        if (viewHolder instanceof ArticleViewHolder2) {
            ((ArticleViewHolder2)viewHolder).unbind();
        } else if (viewHolder instanceof ArticleViewHolder) {
            ((ArticleViewHolder)viewHolder).clear();
        } else if (viewHolder instanceof ArticleHolder) {
            ((ArticleHolder)viewHolder).clear();
        } else if (viewHolder instanceof AdViewHolder) {
            ((AdViewHolder)viewHolder).unbind();
        }

    }

    /**
     * This swaps the list reference and then rebinds every row, because old and new items are
     * never matched.
     */
    public final void setArticles(List<ArticleData> articlesData) {
        this.articles = articlesData;
        this.notifyDataSetChanged();
    }
}
