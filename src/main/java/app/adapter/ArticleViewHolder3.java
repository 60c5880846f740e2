/*
 * Binds an extraordinary-article block: a background image, the title of the first nested article,
 * an open button, related-article rows built from the remaining nested articles, and styled
 * buttons. Each part reads article.getExtraordinaryData() again. Taps start ArticleDetailActivity
 * with a one-element ARTICLES_DATA list and SELECTED_POSITION 0, holding either the first nested
 * article (openFirstArticle) or the tapped related article (openArticle). Both containers are
 * emptied with removeAllViews before they are refilled, so a reused holder never stacks rows from
 * an earlier article.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArticleDetailBinding;
import app.binding.RedButtonBinding;
import app.binding.RelatedArticleBinding;
import app.binding.WhiteButtonBinding;
import app.extensions.ImageLoadingKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import sk.norlanix.android.reader.ArticleDetailActivity;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.ExtraOrdinaryButtonData;
import sk.norlanix.android.reader.data.ExtraOrdinaryData;

public final class ArticleViewHolder3 extends RecyclerView.ViewHolder {

    private final ArticleDetailBinding binding;

    public ArticleViewHolder3(final ArticleDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Looks up the first nested article when the tap happens, not at bind time. When the
     * extraordinary data or its list is null, the list passed on holds a single null entry. A
     * non-null list must not be empty, because get(0) is called on it.
     */
    private static final void openFirstArticle(
            final ArticleViewHolder3 holder,
            final ArticleData article,
            final View view
    ) {
        final Context context = holder.itemView.getContext();
        if (context != null) {
            final Intent intent = new Intent(context, ArticleDetailActivity.class);
            // The passed list always has exactly one element, so position 0 selects it.
            intent.putExtra("SELECTED_POSITION", 0);
            final ExtraOrdinaryData extraData = article.getExtraordinaryData();
            final List<ArticleData> articles = extraData != null ? extraData.getArticles() : null;
            final ArticleData firstArticle = articles != null ? articles.get(0) : null;
            intent.putParcelableArrayListExtra("ARTICLES_DATA", new ArrayList<>(Collections.singletonList(firstArticle)));
            context.startActivity(intent);
        }
    }

    private static final void openArticle(final ArticleViewHolder3 holder, final ArticleData article,
                                          final View view) {
        final Context context = holder.itemView.getContext();
        if (context != null) {
            final Intent intent = new Intent(context, ArticleDetailActivity.class);
            intent.putExtra("SELECTED_POSITION", 0);
            intent.putParcelableArrayListExtra("ARTICLES_DATA", new ArrayList<>(Collections.singletonList(article)));
            context.startActivity(intent);
        }
    }

    /**
     * When the extraordinary data is null, the image loader gets a null source, the title is
     * cleared, the separator and related rows are hidden, and no buttons are added. A non-null
     * nested list must hold at least one article, since get(0) is called for the title.
     */
    public final Unit bind(final ArticleData article) {
        final ArticleDetailBinding binding = this.binding;
        ImageView ivObalka = binding.bg;

        ExtraOrdinaryData it = article.getExtraordinaryData();
        ImageLoadingKt.loadImageWithFallback(ivObalka, it != null ? it.getBg() : null);

        it = article.getExtraordinaryData();
        List<ArticleData> titleArticles = it != null ? it.getArticles() : null;
        ArticleData firstArticle = titleArticles != null ? titleArticles.get(0) : null;
        binding.title.setText(firstArticle != null ? firstArticle.getTitle() : null);

        binding.openButton.setOnClickListener(view -> {
            openFirstArticle(this, article, view);
        });

        binding.relatedArticlesPlaceholder.removeAllViews();


        it = article.getExtraordinaryData();
        List<ArticleData> articles = it != null ? it.getArticles() : null;

        ArrayList<ArticleData> listArticle = null;

        if (articles != null) {
            // Collect every article except the first one
            Iterator<ArticleData> iterator = articles.iterator();
            ArrayList<ArticleData> withoutFirst = new ArrayList<>();
            int index = 0;

            while (iterator.hasNext()) {
                final ArticleData item = iterator.next();
                // Post-increment compares the value before it is raised, so only the element at
                // index 0 is skipped.
                boolean noFirst = index++ != 0;

                if (noFirst) {
                    withoutFirst.add(item);
                }
            }
            listArticle = withoutFirst;
        }

        // Example: nested articles [A, B, C] give related rows B and C, with the separator shown.
        // A list of only [A] gives an empty result, so the separator and the placeholder are
        // hidden.
        if (listArticle != null && !listArticle.isEmpty()) {
            binding.separator.setVisibility(View.VISIBLE);
            binding.relatedArticlesPlaceholder.setVisibility(View.VISIBLE);

            for (ArticleData relatedArticle : listArticle) {
                RelatedArticleBinding itemBinding = RelatedArticleBinding.
                        inflate(LayoutInflater.from(this.itemView.getContext()), null, false);
                itemBinding.titleText.setText(relatedArticle.getTitle());
                itemBinding.clickTarget.setOnClickListener(view -> {
                    // Each lambda captures its own loop element, so every row opens the article it
                    // shows.
                    this.openArticle(this, relatedArticle, view);
                });

                binding.relatedArticlesPlaceholder.addView(itemBinding.getRoot());
            }

        } else {
            binding.separator.setVisibility(View.GONE);
            binding.relatedArticlesPlaceholder.setVisibility(View.GONE);
        }
        binding.buttonsContainer.removeAllViews();

        it = article.getExtraordinaryData();
        if (it != null) {
            List<ExtraOrdinaryButtonData> extraordinaryButtons = it.getExtraordinaryButtons();
            if (extraordinaryButtons != null) {
                for (ExtraOrdinaryButtonData button : extraordinaryButtons) {

                    // Styles are compared with a null-safe equals. A null style, or any style
                    // other than "red" or "white", adds no view, and each added button shows only
                    // its title.
                    if (Intrinsics.areEqual(button.getStyle(), "red")) {
                        final RedButtonBinding redButton = RedButtonBinding.
                                inflate(LayoutInflater.from(this.itemView.getContext()), null, false);

                        redButton.button.setText(button.getTitle());
                        binding.buttonsContainer.addView(redButton.getRoot());
                    }
                    if (Intrinsics.areEqual(button.getStyle(), "white")) {
                        final WhiteButtonBinding whiteButton = WhiteButtonBinding.
                                inflate(LayoutInflater.from(this.itemView.getContext()), null, false);

                        whiteButton.button.setText(button.getTitle());
                        binding.buttonsContainer.addView(whiteButton.getRoot());
                    }
                }

                // Unit.INSTANCE is returned only when the buttons list is non-null; otherwise null is
                // returned, though every other view has already been bound.
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
