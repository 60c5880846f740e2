package app.adapter;

import app.analytics.BookmarkCache;
import app.binding.ArticleFooterBinding;
import app.extensions.ContextUtils;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback to handle bookmark status changes for an article.
 * <p>
 * This class is responsible for updating the UI with the correct bookmark icon
 * based on whether the user has bookmarked the article.
 * </p>
 *
 * @see BookmarkCache#isBookmarked(String, Context, Function1)
 */
final class ArticleBookmarkCallback extends Lambda implements Function1 {
    /**
     * The context for the drawable is taken from the holder's itemView when the callback runs.
     */
    final ArticleFooterBinding footer;
    final ArticleViewHolder viewHolder;

    ArticleBookmarkCallback(ArticleFooterBinding articleFooterBinding, ArticleViewHolder viewHolder) {
        super(1);
        this.footer = articleFooterBinding;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the boxed bookmark flag; a null argument throws NullPointerException,
        // and a non-Boolean one throws ClassCastException.
        updateIcon(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Updates the bookmark icon on the {@code footer.actionButton} based on the given {@code isBookmarked} status.
     *
     * @param isBookmarked True if the article is bookmarked, false otherwise.
     */
    public final void updateIcon(boolean isBookmarked) {
        // BookmarkCache chooses the icon resource from the flag.
        this.footer.actionButton.setIcon(
                ContextUtils.getDrawableCompat(
                        this.viewHolder.itemView.getContext(),
                        BookmarkCache.INSTANCE.getBookmarkIcon(isBookmarked)
                )
        );
    }
}
