/*
 * Shows the articles of one section in a RecyclerView, with ad rows and a footer row after the
 * last article. The section passed in is handed to every article holder along with its article, so
 * each row is bound in the context of that section. getItemViewType picks footer, ad or article
 * from the position and the article's type code. onCreateViewHolder builds the holder for that
 * type, and onViewRecycled releases it. Articles can be appended with a range insert or replaced
 * with a full refresh, and both act on the list that getArticles returns.
 */
package app.adapters;

import app.adapter.AdViewHolder;
import app.adapter.ArticleViewHolder;
import app.adapter.BlankHolder;
import app.binding.ArticleBinding;
import app.binding.ArticleImageBinding;
import app.binding.FollowItemBinding2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.SectionData;

public final class SectionArticleAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SectionArticleAdapter(SectionData section, List articlesData, Function3 onClickListener, Function0 onHideAdClickListener) {
        this.section = section;
        this.articlesData = articlesData;
        this.onClickListener = onClickListener;
        this.onHideAdClickListener = onHideAdClickListener;
        // showFooter starts true and no method here changes it, so the footer row is always
        // counted.
        this.showFooter = true;
        // 102 differs from 800 and the default 0, so the three row kinds never share holders.
        this.footerViewType = 102;
    }
    private final SectionData section;
    private List articlesData;
    private final Function3 onClickListener;
    private final Function0 onHideAdClickListener;
    private boolean showFooter;
    private final int footerViewType;

    public final void addArticles(List articlesData) {
        // The insert starts at the old size, which is the footer's old index: with 5 articles and
        // 3 added, rows 5 to 7 are inserted and the footer moves to 8.
        int i = this.articlesData.size();
        this.articlesData.addAll(articlesData);
        this.notifyItemRangeInserted(i, this.articlesData.size() - i);
    }

    public final List getArticles() {
        return this.articlesData;
    }

    public final void setArticles(List articlesData) {
        // The list reference is replaced without copying; getArticles then returns this new list.
        this.articlesData = articlesData;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        if (this.showFooter) {
            return this.articlesData.size() + 1;
        }
        return this.articlesData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int isFooter;
        if (this.showFooter) {
            // The footer index equals the article count, so this check must come before the list
            // read below, which would throw at that index.
            isFooter = position == (this.articlesData.size()) ? 1 : 0;
        }
        else {
            isFooter = 0;
        }
        if (isFooter != 0) {
            return this.footerViewType;
        }
        if (((ArticleData)articlesData.get(position)).getItypeCode() == 800) {
            return 800;
        }
        // Ordinary articles take the default type 0, which maps to an article holder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer BlankHolder falls through both checks and is never bound.
        if (holder instanceof ArticleViewHolder) {
            ((ArticleViewHolder)holder).bindArticle(section, (ArticleData)articlesData.get(position), onClickListener);
            return;
        }
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder)holder).bind(null, ((ArticleData)articlesData.get(position)).getAdUnitId(), position, onHideAdClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 800) {
            if (viewType == this.footerViewType) {
                FollowItemBinding2 footerBinding = FollowItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new BlankHolder(footerBinding);
            }
            ArticleBinding articleBinding = ArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ArticleViewHolder(articleBinding);
        }
        ArticleImageBinding adBinding = ArticleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AdViewHolder(adBinding);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ArticleViewHolder) {
            ((ArticleViewHolder)holder).clear();
            return;
        }
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder)holder).unbind();
        }
    }
}
