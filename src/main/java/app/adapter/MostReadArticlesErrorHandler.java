/*
 * Failure callback that MostReadArticlesViewHolder passes to ArticleService.loadMostRead. On an
 * error it swaps the loading view for the error view and does not read the ApiError itself. The
 * switches and article placeholders stay hidden, as loadMostReadArticles left them.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.binding.WidgetTopArticlesBinding;
import sk.norlanix.android.reader.data.ApiError;

final class MostReadArticlesErrorHandler extends Lambda implements Function1 {
	
	private final WidgetTopArticlesBinding binding;
	
	//region Constructor
	
	MostReadArticlesErrorHandler(WidgetTopArticlesBinding binding) {
		super(1);
		this.binding = binding;
	}
	
	//endregion
	
	//region Public Methods
	
	public final void onLoadError(@NonNull ApiError it) {
		// Hide loader view
		FrameLayout loadingView = binding.loading;
		loadingView.setVisibility(View.GONE);
		
		// Show error view
		FrameLayout errorView = binding.error;
		errorView.setVisibility(View.VISIBLE);
	}
	
	//endregion
	
	//region Function1 Methods
	
	@Override
	public Object invoke(Object error) {
		// A non-null argument that is not an ApiError makes the cast throw ClassCastException.
		onLoadError((ApiError) error);
		return Unit.INSTANCE;
	}
	
	//endregion
}
