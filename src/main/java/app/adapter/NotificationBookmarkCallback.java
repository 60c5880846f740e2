package app.adapter;

import app.analytics.BookmarkCache;
import app.binding.ArticleFooterBinding;
import app.extensions.ContextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A callback that handles updating the bookmark icon on an article item in a list (e.g., a RecyclerView).
 * This class is designed to work in conjunction with {@link BookmarkCache} to determine
 * the bookmark status of a notification and reflect that status in the UI.
 *
 */
final class NotificationBookmarkCallback extends Lambda implements Function1 {
    /**
     * Same behavior as ArticleBookmarkCallback. The context comes from the holder's itemView when
     * the callback runs.
     */
    final ArticleFooterBinding footer;
    final ArticleViewHolder viewHolder;

    NotificationBookmarkCallback(ArticleFooterBinding articleFooterBinding, ArticleViewHolder viewHolder) {
        super(1);
        this.footer = articleFooterBinding;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; otherwise the cast or unboxing throws.
        updateIcon(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Updates the bookmark icon on the {@code footer.actionButton} based on the given {@code isBookmarked} status.
     *
     * @param isBookmarked True if the article is bookmarked, false otherwise.
     */
    public final void updateIcon(boolean isBookmarked) {
        // BookmarkCache maps the flag to the icon resource.
        this.footer.actionButton.setIcon(
                ContextUtils.getDrawableCompat(
                        this.viewHolder.itemView.getContext(),
                        BookmarkCache.INSTANCE.getBookmarkIcon(isBookmarked)
                )
        );
    }
}
