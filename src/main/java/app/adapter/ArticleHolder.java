/*
 * Binds one article row: bind fills the image, title and authors line and wires a tap that opens
 * the article's web address, and clear undoes each of those before the view is reused. The click
 * handler reads the article captured at bind time, so each rebind replaces the listener for the
 * row's current article.
 */
package app.adapter;

import app.binding.ArticleBinding;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;
import app.extensions.StringExtensionsKt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sk.norlanix.android.reader.data.ArticleData;

public final class ArticleHolder extends RecyclerView.ViewHolder {



    private final ArticleBinding binding;


    public ArticleHolder(ArticleBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public final void bind(ArticleData article) {
        ArticleBinding binding = this.binding;
        ImageView articleImageView = binding.articleImageView;
        // The image view is filled from the article's medium image URL; the trailing arguments
        // leave the helper's optional parameters at their defaults.
        ImageLoadingKt.loadResizedImage$default(articleImageView, article.getMediumImageURL(), 0, 0, 0, 14, null);
        binding.articleImageView.clearColorFilter();
        binding.articleTitle.setText(article.getTitle());
        binding.articleAuthors.setText(article.getAuthorsSubInfo());
        TextView articleAuthors = binding.articleAuthors;
        CharSequence authorsSubInfo = article.getAuthorsSubInfo();
        // The authors line is hidden only when its text is non-null and empty; a null value leaves
        // it visible, e.g. "" gives GONE, null gives VISIBLE.
        articleAuthors.setVisibility(authorsSubInfo != null && authorsSubInfo.length() == 0 ? View.GONE : View.VISIBLE);
        // The listener captures this article, so a recycled row must be rebound or cleared to stop
        // it opening the previous article.
        itemView.setOnClickListener(v -> onArticleClick(this,article,v));
    }

    /**
     * Releases the image and drops the texts and the tap listener; bind sets the authors
     * visibility again on the next use.
     */
    public final void clear() {
        ArticleBinding binding = this.binding;
        ImageView articleImageView = binding.articleImageView;
        ImageLoadingKt.clearImage(articleImageView);
        binding.articleTitle.setText(null);
        binding.articleAuthors.setText(null);
        itemView.setOnClickListener(null);
    }

    private static void onArticleClick(ArticleHolder articleHolder, ArticleData article, View view) {
        Context context = articleHolder.itemView.getContext();
        if (context != null) {
            String webUrl = article.getWebURL();
            // A non-null web URL is passed through replaceClassicDomain before opening; a null URL
            // is handed to openUrl unchanged.
            ContextUtils.openUrl(context, webUrl != null ? StringExtensionsKt.replaceClassicDomain(webUrl) : null);
        }
    }
}
