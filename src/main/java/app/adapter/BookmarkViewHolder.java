/*
 * Turns one BookmarkData into an article row. bind first reduces the bookmark to a single
 * BookmarkArticleData, taking fields from getAnzuArticle when it is non-null and otherwise from
 * getArtemisArticle, then fills the shared ArticleBinding layout from that record. Category, date
 * and comment count are always hidden, and the action button always shows the bookmark flag icon,
 * with no BookmarkCache lookup. Clicks go to the three-argument callback as a code (1 for the row,
 * 3 for the action button), the bookmark and the current layout position. clear undoes the
 * per-item state before the holder is bound again.
 */
package app.adapter;

import app.binding.ArticleBinding;
import app.binding.ArticleFooterBinding;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import sk.norlanix.android.reader.data.BookmarkArticleData;
import sk.norlanix.android.reader.data.BookmarkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for displaying bookmark items in a RecyclerView.
 * <p>
 * This class is responsible for binding bookmark data (backed either by an Anzu article or by an article)
 * to the UI elements defined in the {@link ArticleBinding} layout.
 * It handles setting the image, title and authors, hides the category, date and comment info,
 * and manages the video placeholder based on the bookmark data.  It also responds to click events.
 */
public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set once in the constructor; bind and clear both write through it, so a holder always drives
     * the same row views.
     */
    private final ArticleBinding viewBinding;

    public BookmarkViewHolder(@NonNull ArticleBinding binding) {
        super(binding.getRoot());
        this.viewBinding = binding;
    }

    /**
     * Binds a {@link BookmarkData} item to the view.
     *
     * @param bookmarkData  The data representing the bookmarked item.
     * @param clickListener A listener for item clicks and action button clicks.
     */
    public void bind(
            @NonNull BookmarkData bookmarkData,
            @NonNull Function3<Integer, BookmarkData, Integer, Unit> clickListener
    ) {
        ArticleBinding b = this.viewBinding;

        // A non-null Anzu article wins even if an Artemis article is also present, and missing
        // texts, image or links give null fields instead of failing. In the Artemis branch every
        // field falls back to null or false when that article is absent, so a bookmark with
        // neither article binds as an empty, unread row. Read is true only when extras.getRead()
        // equals 1; a null or any other value counts as unread.
        BookmarkArticleData articleData = bookmarkData.getAnzuArticle() != null
                ? new BookmarkArticleData(
                        bookmarkData.getAnzuArticle().getTexts() != null
                                ? bookmarkData.getAnzuArticle().getTexts().getHeadline()
                                : null,
                        bookmarkData.getAnzuArticle().getImage() != null
                                ? bookmarkData.getAnzuArticle().getImage().getLinks() != null
                                        ? bookmarkData.getAnzuArticle().getImage().getLinks().getMedium()
                                        : null
                                : null,
                        bookmarkData.getAnzuArticle().formatAuthors(itemView.getContext()),
                        Boolean.FALSE,
                        bookmarkData.getAnzuArticle().getExtras() != null
                                && bookmarkData.getAnzuArticle().getExtras().getRead() != null
                                && bookmarkData.getAnzuArticle().getExtras().getRead() == 1
                )
                : new BookmarkArticleData(
                        bookmarkData.getArtemisArticle() != null
                                ? bookmarkData.getArtemisArticle().getTitle()
                                : null,
                        bookmarkData.getArtemisArticle() != null
                                ? bookmarkData.getArtemisArticle().getMediumImageURL()
                                : null,
                        bookmarkData.getArtemisArticle() != null
                                ? bookmarkData.getArtemisArticle().getAuthorsText(itemView.getContext())
                                : null,
                        bookmarkData.getArtemisArticle() != null
                                && bookmarkData.getArtemisArticle().getItypeCode() == 600,
                        bookmarkData.getArtemisArticle() != null
                                && bookmarkData.getArtemisArticle().getExtras() != null
                                && bookmarkData.getArtemisArticle().getExtras().getRead() != null
                                && bookmarkData.getArtemisArticle().getExtras().getRead() == 1
                );
        ImageView imageView = b.articleImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "articleImageView");
        // A null image URL from either branch is passed on unchanged to the loader.
        ImageLoadingKt.loadResizedImage$default(imageView, articleData.getImage(), 0, 0, 0, 14, null);
        // Tint and placeholder are set in both branches because a recycled row may still carry the
        // previous item's tint or visible placeholder. The Anzu branch always passes false for
        // this flag, so those bookmarks take the else branch.
        if (Intrinsics.areEqual(articleData.getIsVideo(), Boolean.TRUE)) {
            ImageView imageView2 = b.articleImageView;
            Intrinsics.checkNotNullExpressionValue(imageView2, "articleImageView");
            ImageLoadingKt.tintImage(imageView2, app.R.color.imageTint);

            View placeholder = b.articleVideoPlaceholder;
            placeholder.setVisibility(View.VISIBLE);
        } else {
            b.articleImageView.clearColorFilter();
            View placeholder = b.articleVideoPlaceholder;
            placeholder.setVisibility(View.GONE);
        }

        b.articleTitle.setText(articleData.getTitle());
        // Both branches set a colour, so a recycled row never keeps the previous title colour.
        if (Intrinsics.areEqual(articleData.getReaded(), Boolean.TRUE)) {
            b.articleTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), app.R.color.grey80));
        } else {
            b.articleTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), app.R.color.grey10));
        }

        // Unlike ArticleViewHolder, these are hidden regardless of the data.
        b.articleCategory.setVisibility(View.GONE);
        b.articleDate.setVisibility(View.GONE);

        ArticleFooterBinding f = b.footer;
        f.secondIconInfo.setVisibility(View.GONE);
        f.articleAuthors.setText(articleData.getAuthors());
        CharSequence authorsText = f.articleAuthors.getText();
        // The text is read back from the view; 8 is View.GONE and 0 is View.VISIBLE, so an empty
        // authors string hides the field and any other value, including one the view turned from
        // null into text, shows it.
        f.articleAuthors.setVisibility(
                authorsText != null && authorsText.length() == 0 ? 8 : 0
        );
        MaterialButton materialButton = f.actionButton;
        materialButton.setIcon(
                ContextUtils.getDrawableCompat(itemView.getContext(), app.R.drawable.ic_bookmark_flag_hover)
        );
        // getLayoutPosition is read when the click happens, not at bind time, so the reported
        // position follows later moves of the row.
        materialButton.setOnClickListener(v -> clickListener.invoke(3, bookmarkData, getLayoutPosition()));

        itemView.setOnClickListener(v -> clickListener.invoke(1, bookmarkData, getLayoutPosition()));
    }

    /**
     * Clears the bound data from the views, preparing them for recycling.
     */
    public void clear() {
        ArticleBinding b = this.viewBinding;
        ImageView imageView = b.articleImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "articleImageView");
        // Only the image, title, date text, action icon and the two click listeners are reset
        // here; everything else is overwritten by the next bind.
        ImageLoadingKt.clearImage(imageView);

        b.articleTitle.setText(null);
        ArticleFooterBinding f = b.footer;
        b.articleDate.setText(null);
        MaterialButton materialButton = f.actionButton;
        materialButton.setIcon(null);
        materialButton.setOnClickListener(null);

        itemView.setOnClickListener(null);
    }
}
