package app.adapter;

import app.analytics.BookmarkCache;
import app.binding.ArticleBinding;
import app.binding.ArticleFooterBinding;
import app.entity.ArticleEntity;
import app.extensions.ImageLoadingKt;
import app.extensions.NumberFormatsKt;
import app.extensions.TextViewExtensionsKt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.SectionData;

/**
 * A ViewHolder for displaying an article or a notification item in a RecyclerView.  This class
 * handles binding article data, loading images, handling click events (both on the item itself and
 * on an action button), and managing the bookmark icon based on the bookmark cache.  It also
 * provides a `clear` method to reset the ViewHolder's state for recycling.
 */
public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    /**
     * One holder serves both articles and notifications; each bind method sets every view it
     * shows, and clear() resets text, image and listeners for recycling.
     */
    private final ArticleBinding viewBinding;

    /**
     * Initializes the ViewHolder with the provided binding object, setting up the view hierarchy.
     *
     * @param binding The ArticleBinding object containing the view bindings for the article item layout.
     */
    public ArticleViewHolder(@NonNull ArticleBinding binding) {
        super(binding.getRoot());
        this.viewBinding = binding;
    }

    /**
     * Binds the provided article data to the view of the ViewHolder. Sets the article title, category,
     * author, date and image accordingly. Also handles clicks on the item and on the bookmark button.
     *
     * @param sectionConfig  The section config for the article's source.
     * @param article        The article to be displayed.
     * @param onClickListener Listener to handle clicks on different parts of the article item.
     */
    public void bindArticle(
            @Nullable SectionData sectionConfig,
            @NonNull ArticleData article,
            @NonNull Function3<Integer, ArticleData, Integer, Unit> onClickListener
    ) {
        ArticleBinding b = this.viewBinding;

        // Without a section config the category keeps the text color the view already has.
        if (sectionConfig != null) {
            b.articleCategory.setTextColor(itemView.getContext().getColor(sectionConfig.getLabelResId()));
        }

        // Load the article's medium image.
        ImageView articleImageView = b.articleImageView;
        ImageLoadingKt.loadResizedImage$default(
                articleImageView, article.getMediumImageURL(), 0, 0, 0, 14, null
        );

        // Handle video articles
        if (article.getItypeCode() == 600 || Intrinsics.areEqual(article.getIco(), "video_icon_big")) {
            // Apply a tint to the image view to visually differentiate video content.
            ImageLoadingKt.tintImage(b.articleImageView, app.R.color.imageTint);
            // A row counts as video when its itype code is 600 or its icon is "video_icon_big".
            // Both branches set the tint and the placeholder, so a recycled row never carries
            // another item's video look.
            View placeholder = b.articleVideoPlaceholder;
            placeholder.setVisibility(View.VISIBLE);
        } else {
            // Remove any video-specific indicators or tints for non-video articles.
            b.articleImageView.clearColorFilter();
            View placeholder = b.articleVideoPlaceholder;
            placeholder.setVisibility(View.GONE);
        }

        b.articleTitle.setText(article.getTitle());

        // Based on whether this article is read, set the title's color.
        ArticleEntity extras = article.getExtras();
        Integer read;
        // Only an explicit read value of 1 greys the title; null extras, a null read value or any
        // other number keep the unread color.
        if (extras != null && (read = extras.getRead()) != null && read == 1) {
            b.articleTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), app.R.color.grey80));
        } else {
            b.articleTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), app.R.color.grey10));
        }

        // Null when there is no section config, so the subtitle fallback is resolved without a
        // section.
        String sectionId = (sectionConfig != null) ? sectionConfig.getId() : null;
        CharSequence labelText = article.getSubtitleOrFallback(sectionId);

        // A null or empty label hides the category instead of leaving a blank line.
        if (labelText != null && labelText.length() != 0) {
            b.articleCategory.setText(labelText);
            b.articleCategory.setVisibility(View.VISIBLE);
        } else {
            b.articleCategory.setVisibility(View.GONE);
        }

        // Only populate the date for "new" section IDs.
        if ((Intrinsics.areEqual(sectionConfig != null ? sectionConfig.getId() : null, "new"))) {
            // Only the "new" section sets the date; other sections leave it untouched, and clear()
            // empties it before reuse.
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            b.articleDate.setText(article.getShortDateText(context));
        }

        ArticleFooterBinding f = b.footer;
        // Video articles (itype 600) never show comment info.
        if (article.getItypeCode() == 600) {
            f.secondIconInfo.setVisibility(View.GONE);
        } else {
            Integer numberOfCommentsPosts = article.getNumberOfCommentsPosts();
            // A null count still counts as having comments; only exactly 0 hides the info.
            // Examples: 0 hides it, 5 shows the formatted number, null shows the icon with null
            // text.
            boolean hasComments = numberOfCommentsPosts == null || numberOfCommentsPosts != 0;

            // Hide the comment info only when the comment count is zero.
            if (hasComments) {
                TextView secondIconInfo = f.secondIconInfo;
                Intrinsics.checkNotNullExpressionValue(secondIconInfo, "secondIconInfo");

                Integer numberOfComments = article.getNumberOfCommentsPosts();
                TextViewExtensionsKt.showTextWithStartIcon(
                        secondIconInfo,
                        (numberOfComments != null) ? NumberFormatsKt.formatNumber(numberOfComments) : null,
                        app.R.drawable.ic_comments
                );
            } else {
                f.secondIconInfo.setVisibility(View.GONE);
            }
        }

        f.articleAuthors.setText(
                article.getAuthorsText(itemView.getContext())
        );
        // Visibility follows the text the view actually holds: empty hides the authors, any other
        // text shows them.
        CharSequence authorsText = f.articleAuthors.getText();
        f.articleAuthors.setVisibility(
                authorsText != null && authorsText.length() == 0 ? View.GONE : View.VISIBLE
        );

        // Set up the bookmark action.
        f.actionButton.setOnClickListener(v -> onClickListener.invoke(3, article, getLayoutPosition()));
        // The action button icon is set only by this callback, from the bookmark state of this
        // docId; clear() removes it.
        BookmarkCache.INSTANCE.isBookmarked(article.getDocId(), itemView.getContext(), new ArticleBookmarkCallback(f, this));

        // Click code 1 is the whole item and 3 the action button. The position is read when the
        // click happens, not when the row is bound.
        itemView.setOnClickListener(v -> onClickListener.invoke(1, article, getLayoutPosition()));
    }

    /**
     * Binds provided notification information on the item card view. Sets the title, the image
     * and the appropriate click listeners.
     *
     * @param notification    The notification to be displayed.
     * @param onClickListener Listener to handle clicks on different parts of the notification item.
     */
    public void bindNotification(
            @NonNull ArticleData notification,
            @NonNull Function3<Integer, ArticleData, Integer, Unit> onClickListener
    ) {
        // Unlike articles, video is detected only by itype 600, the category is always hidden, the
        // date is always the day and month, and comment info is never shown.
        ArticleBinding b = this.viewBinding;

        ImageLoadingKt.loadResizedImage$default(
                b.articleImageView, notification.getMediumImageURL(), 0, 0, 0, 14, null
        );

        if (notification.getItypeCode() == 600) {
            // Apply a tint to the image view to visually differentiate video content.
            ImageLoadingKt.tintImage(b.articleImageView, app.R.color.imageTint);

            View placeholder = b.articleVideoPlaceholder;
            placeholder.setVisibility(View.VISIBLE);
        } else {
            // Remove any video-specific indicators or tints for non-video articles.
            b.articleImageView.clearColorFilter();

            View placeholder = b.articleVideoPlaceholder;
            placeholder.setVisibility(View.GONE);
        }

        b.articleTitle.setText(notification.getTitle());

        // Based on whether this article is read, set the title's color.
        ArticleEntity extras = notification.getExtras();
        Integer read;
        if (extras != null && (read = extras.getRead()) != null && read == 1) {
            b.articleTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), app.R.color.grey80));
        } else {
            b.articleTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), app.R.color.grey10));
        }

        b.articleCategory.setVisibility(View.GONE);

        ArticleFooterBinding f = b.footer;
        b.articleDate.setText(
                notification.getDayMonthText()
        );

        // Notifications never show comment info.
        f.secondIconInfo.setVisibility(View.GONE);
        f.articleAuthors.setText(
                notification.getAuthorsText(itemView.getContext())
        );
        CharSequence authorsText = f.articleAuthors.getText();
        f.articleAuthors.setVisibility(
                authorsText != null && authorsText.length() == 0
                        ? View.GONE
                        : View.VISIBLE
        );

        // Set up the bookmark action.
        f.actionButton.setOnClickListener(v -> onClickListener.invoke(3, notification, getLayoutPosition()));
        BookmarkCache.INSTANCE.isBookmarked(notification.getDocId(), itemView.getContext(), new NotificationBookmarkCallback(f, this));

        itemView.setOnClickListener(v -> onClickListener.invoke(1, notification, getLayoutPosition()));
    }

    /**
     * Clears the bindings the ViewHolder is currently using to display an article item.  This is crucial
     * when the ViewHolder is being recycled to a different article item.  Textual data is reset,
     * view listeners are also reset, and the article image view is cleared.
     */
    public void clear() {
        // Visibility and text colors are not reset here; every bind sets them again.
        ArticleBinding b = this.viewBinding;

        // Clear the image view to avoid incorrect caching problems.
        ImageLoadingKt.clearImage(b.articleImageView);

        b.articleTitle.setText(null);
        b.articleCategory.setText(null);
        b.articleDate.setText(null);

        ArticleFooterBinding f = b.footer;
        f.articleAuthors.setText(null);
        f.secondIconInfo.setText(null);
        // The bookmark callback supplies the icon again on the next bind.
        f.actionButton.setIcon(null);
        f.actionButton.setOnClickListener(null);

        itemView.setOnClickListener(null);
    }
}
