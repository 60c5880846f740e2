/*
 * Callback for BookmarkCache.isBookmarked that turns the bookmark flag into the footer action
 * button's icon. invoke unboxes the argument, and updateIcon asks BookmarkCache for a drawable
 * resource id and loads it with the holder's item view context.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.google.android.material.button.MaterialButton;

import app.analytics.BookmarkCache;
import app.binding.ArticleFooterBinding;
import app.extensions.ContextUtils;

final class BookmarkIconHandler extends Lambda implements Function1 {

	private final ArticleFooterBinding binding;
	private final ArticleViewHolder4 holder;

	//region Constructor

	BookmarkIconHandler(ArticleFooterBinding binding, ArticleViewHolder4 holder) {
		// The value 1 passed to super is the callback's arity, matching the single argument of
		// Function1.
		super(1);
		this.binding = binding;
		this.holder = holder;
	}

	//endregion

	//region Function1 Methods

	public final void updateIcon(boolean isBookmarked) {
		MaterialButton actionButton = binding.actionButton;
		Context context = this.holder.itemView.getContext();
		
		BookmarkCache articleCache = BookmarkCache.INSTANCE;
		// BookmarkCache maps the flag to a drawable resource id; ContextUtils then loads that id.
		int iconId = articleCache.getBookmarkIcon(isBookmarked);
		actionButton.setIcon(ContextUtils.getDrawableCompat(context, iconId));
	}

	@Override
	public Object invoke(Object isBookmarked) {
		// The argument must be a non-null Boolean; any other value fails on the cast or the
		// unboxing.
		updateIcon(((Boolean) isBookmarked).booleanValue());
		return Unit.INSTANCE;
	}

	//endregion

}
