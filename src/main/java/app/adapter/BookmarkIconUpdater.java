/*
 * Callback given to BookmarkCache.isBookmarked that sets an article row's bookmark button icon
 * from the reported state. It keeps the footer binding and the holder so it can resolve the
 * drawable with the holder's context.
 */
package app.adapter;

import app.analytics.BookmarkCache;
import app.extensions.ContextUtils;
import app.binding.ArticleFooterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BookmarkIconUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final ArticleFooterBinding footerBinding;
    final ArticleViewHolder5 holder;

    BookmarkIconUpdater(ArticleFooterBinding articleFooterBinding, ArticleViewHolder5 articleViewHolder5) {
        super(1);
        this.footerBinding = articleFooterBinding;
        this.holder = articleViewHolder5;
    }

    public final void updateIcon(boolean isBookmarked) {
        this.footerBinding.bookmarkButton.setIcon(ContextUtils.getDrawableCompat(this.holder.itemView.getContext(), BookmarkCache.INSTANCE.getBookmarkIcon(isBookmarked)));
    }

    @Override
    public Unit invoke(Boolean isBookmarked) {
        updateIcon(isBookmarked);
        return Unit.INSTANCE;
    }
}
