/*
 * Shows a block of ranked commercial articles taken from an article's UniversalData. The header
 * tap opens the block's web URL and logs "Commercial_Articles_Tap_Title"; each item tap opens that
 * item's URL and logs "Commercial_Articles_Tap_Article" with the URL. bind returns Unit when the
 * article list exists and null when UniversalData or its list is missing; in that case the
 * container is still emptied and the header listener still set.
 */
package app.adapter;

import kotlin.Unit;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker2;
import app.binding.CommercialArticleItemBinding;
import app.binding.RecyclerCommercialArticlesBinding;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;
import app.extensions.NumberFormatsKt;
import app.R;

import java.util.Arrays;
import java.util.List;

import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.CommercialArticleData;
import sk.norlanix.android.reader.data.SectionData;
import sk.norlanix.android.reader.data.UniversalData;

public final class CommercialArticlesViewHolder extends RecyclerView.ViewHolder {
    private final RecyclerCommercialArticlesBinding binding;

    public CommercialArticlesViewHolder(RecyclerCommercialArticlesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final Unit bind(final SectionData sectionData, final ArticleData article) {

        final RecyclerCommercialArticlesBinding binding = this.binding;
        // Emptied first so rebinding does not stack rows from an earlier bind.
        binding.container.removeAllViews();

        binding.header.setOnClickListener((v) -> {
            onHeaderClick(this, article, v);
        });
        UniversalData universalData = article.getUniversalData();
        if (universalData != null) {
            List articles = universalData.getArticles();
            if (articles != null) {
                // index counts from 0 and position is the shown rank, so the third item gets index
                // 2 and rank "3".
                int index = 0;

                for (Object item : articles) {
                    int position = index + 1;
                    // index overflow guard
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }

                    final CommercialArticleData commercialArticle = (CommercialArticleData) item;
                    final CommercialArticleItemBinding itemBinding = CommercialArticleItemBinding.inflate(LayoutInflater.from(this.itemView.getContext()), (ViewGroup) null, false);
                    String rank = String.valueOf(position);
                    itemBinding.rank.setText(rank);
                    itemBinding.title.setText(commercialArticle.getTitle());
                    // The first item gets a larger title; setTextSize with a plain float takes
                    // scaled pixels.
                    if (index == 0) {
                        itemBinding.title.setTextSize(22.0F);
                    }

                    // The view count line appears only for a positive count; the formatted number
                    // is the single argument filled into the noteCommercialView format string.
                    if (commercialArticle.getViewCount() != null && commercialArticle.getViewCount() > 0) {
                        itemBinding.viewCount.setVisibility(View.VISIBLE);
                        String format = this.itemView.getContext().getString(R.string.noteCommercialView);
                        Object[] args = new Object[]{NumberFormatsKt.formatNumber(commercialArticle.getViewCount())};
                        String viewCountText = String.format(format, Arrays.copyOf(args, args.length));
                        itemBinding.viewCount.setText(viewCountText);
                    } else {
                        itemBinding.viewCount.setVisibility(View.GONE);
                    }

                    CharSequence imageUrl = commercialArticle.getImageUrl();
                    if (imageUrl != null && imageUrl.length() != 0) {
                        // Only the first item's image is enlarged to 100 by 100 dp; the others
                        // keep their layout sizes.
                        if (index == 0) {
                            ViewGroup.LayoutParams layoutParams = itemBinding.image.getLayoutParams();
                            layoutParams.width = ContextUtils.dpToPx(this.itemView.getContext(), 100.0F);
                            layoutParams.height = ContextUtils.dpToPx(this.itemView.getContext(), 100.0F);
                            itemBinding.image.setLayoutParams(layoutParams);
                        }
                        ImageLoadingKt.loadResizedImage$default(itemBinding.image, commercialArticle.getImageUrl(), 0, 0, 0, 14, null);
                        itemBinding.image.setVisibility(View.VISIBLE);
                    } else {
                        // Items without an image URL drop the image view from layout.
                        itemBinding.image.setVisibility(View.GONE);
                    }

                    itemBinding.getRoot().setOnClickListener((v) -> {
                        onCommercialItemClick(this, commercialArticle, v);
                    });
                    binding.container.addView(itemBinding.getRoot());
                    // Advances the counter so the next item gets the following rank.
                    index = position;
                }

                return Unit.INSTANCE;
            }
        }

        return null;
    }

    private static final void onHeaderClick(
            CommercialArticlesViewHolder this$0, ArticleData $article, View it) {
        Context context = this$0.itemView.getContext();
        UniversalData universalData = $article.getUniversalData();
        ContextUtils.openUrl(context, universalData != null ? universalData.getWebUrl() : null);

        // The header event carries an empty parameter bundle.
        AnalyticsTracker2.INSTANCE.logEvent(this$0.itemView.getContext(), "Commercial_Articles_Tap_Title", new Bundle());
    }

    private static final void onCommercialItemClick(
            CommercialArticlesViewHolder this$0, CommercialArticleData $commercialArticle, View it) {
        Context context = this$0.itemView.getContext();
        ContextUtils.openUrl(context, $commercialArticle.getWebUrl());

        Context eventContext = this$0.itemView.getContext();
        Bundle params = new Bundle();
        String url = $commercialArticle.getWebUrl();
        // the logged url is cut to its first 99 characters
        params.putString("url", url != null ? kotlin.text.StringsKt.take(url, 99) : null);
        AnalyticsTracker2.INSTANCE.logEvent(eventContext, "Commercial_Articles_Tap_Article", params);
    }
}
