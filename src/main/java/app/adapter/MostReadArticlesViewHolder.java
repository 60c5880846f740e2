/*
 * Row holding the most-read articles widget, which loads its content itself rather than from bound
 * data. loadMostReadArticles puts the widget into a loading state, clears old rows, builds the
 * request URL from saved preferences and calls ArticleService with a success handler and an error
 * handler. The success handler calls back into bindArticleItem once per article to inflate a
 * standalone row. Tapping a row logs an analytics event and opens the article detail screen.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.analytics.AnalyticsTracker2;
import app.binding.MostReadItemBinding;
import app.binding.WidgetTopArticlesBinding;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;
import app.extensions.NumberFormatsKt;
import app.extensions.StringExtensionsKt;
import app.network.ArticleService;

import sk.norlanix.android.reader.ArticleDetailActivity;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.ArticleData;

public final class MostReadArticlesViewHolder extends RecyclerView.ViewHolder {
	
	private final WidgetTopArticlesBinding binding;
	
	//region Constructor
	
	public MostReadArticlesViewHolder(@NonNull WidgetTopArticlesBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}
	
	//endregion
	
	//region Public Methods
	
	public void loadMostReadArticles() {
		// Show loader view
		FrameLayout loadingView = binding.loading;
		loadingView.setVisibility(View.VISIBLE);

		// Hide error view
		FrameLayout errorView = binding.error;
		errorView.setVisibility(View.GONE);

		// Clear and hide 4-hour articles
		LinearLayout fourHoursPlaceholder = binding.articles4Placeholder;
		// The loaded handler appends rows, so clearing both placeholders here is what keeps a
		// reload from duplicating them.
		fourHoursPlaceholder.removeAllViews();
		fourHoursPlaceholder.setVisibility(View.GONE);

		// Clear and hide 24-hour articles
		LinearLayout twentyFourHoursPlaceholder = binding.articles24Placeholder;
		twentyFourHoursPlaceholder.removeAllViews();
		twentyFourHoursPlaceholder.setVisibility(View.GONE);

		// Hide view switches
		TextView switch24h = binding.switch24h;
		switch24h.setVisibility(View.GONE);

		TextView switch4h = binding.switch4h;
		switch4h.setVisibility(View.GONE);

		// The URL stays null when there is no saved URL data or it has no most-read URL, and
		// loadMostRead then receives null. Otherwise withMidParam is applied to it.
		ApiUrlData urlData = ApiUrlData.Companion.loadFromPreferences();
		String mostReadArticlesUrl = null;
		if (urlData != null) {
			mostReadArticlesUrl = urlData.getMostReadArticlesUrl();
			if (mostReadArticlesUrl != null) {
				mostReadArticlesUrl = StringExtensionsKt.withMidParam(mostReadArticlesUrl);
			}
		}

		// The success handler gets the binding and this holder so it can build rows; the error
		// handler needs only the binding.
		ArticleService.INSTANCE.loadMostRead(mostReadArticlesUrl, new MostReadArticlesLoadedHandler(binding, this), new MostReadArticlesErrorHandler(binding));
	}
	
	//endregion
	
	//region Private Methods
	
	protected MostReadItemBinding bindArticleItem(int position, ArticleData article) {
		// Each call inflates a fresh row, so unlike a recycled holder, rows after the first need
		// no size or text reset.
		LayoutInflater inflater = LayoutInflater.from(this.itemView.getContext());
		// Inflated with no parent and not attached; the loaded handler adds the root to a
		// placeholder itself.
		MostReadItemBinding binding = MostReadItemBinding.inflate(inflater, null, false);
		
		// Display order and title
		TextView orderText = binding.position;
		// Shown 1-based: index 0 displays "1", index 7 displays "8".
		orderText.setText(String.valueOf(position + 1));
		
		TextView titleText = binding.title;
		titleText.setText(article.getTitle());

		if (position == 0){
			titleText.setTextSize(22.0F);
		}

		// The count line appears only for a positive count; null or zero hides it.
		if (article.getReadability() != null && article.getReadability() > 0) {
			View viewCount = binding.viewCount;
			viewCount.setVisibility(View.VISIBLE);

			TextView viewCountText = binding.viewCount;
			String countFormat = this.itemView.getContext().getString(R.string.article_view_count_format);
			String formattedText = String.format(countFormat, NumberFormatsKt.formatNumber(article.getReadability()));
			viewCountText.setText(formattedText);
		}
		else {
			View viewCount = binding.viewCount;
			viewCount.setVisibility(View.GONE);
		}

		// Display article image
		if (article.getMediumImageURL() != null && article.getMediumImageURL().length() != 0) {
			// Only the first row's image is enlarged to 100 dp square; others keep the layout
			// size.
			if (position == 0) {
				ImageView imageView = binding.image;
				ViewGroup.LayoutParams params = imageView.getLayoutParams();
				params.width = ContextUtils.dpToPx(this.itemView.getContext(), 100.0F);
				params.height = ContextUtils.dpToPx(this.itemView.getContext(), 100.0F);
				imageView.setLayoutParams(params);
			}
			
			ImageView imageView = binding.image;
			ImageLoadingKt.loadResizedImage$default(imageView, article.getMediumImageURL(), 0, 0, 0, 14, null);
			imageView.setVisibility(View.VISIBLE);
		}
		else {
			ImageView imageView = binding.image;
			imageView.setVisibility(View.GONE);
		}
		
		// Display video icon
		if (article.getItypeCode() == 600) {
			ImageView imageView = binding.image;
			ImageLoadingKt.tintImage(imageView, R.color.colorVideoImageTint);
			
			LinearLayout videoIcon = binding.videoIcon;
			videoIcon.setVisibility(View.VISIBLE);
		}
		else {
			ImageView imageView = binding.image;
			imageView.clearColorFilter();
			
			LinearLayout videoIcon = binding.videoIcon;
			videoIcon.setVisibility(View.GONE);
		}
		
		// Display article detail on click
		binding.getRoot().setOnClickListener(view -> {
			AnalyticsTracker2 analyticsTracker = AnalyticsTracker2.INSTANCE;
			analyticsTracker.logEvent(this.itemView.getContext(), "Most_Read_Articles_Widget_Tap_Article", new Bundle());
			
			Context context = this.itemView.getContext();
			Intent detailIntent = new Intent(context, ArticleDetailActivity.class);
			// The detail screen gets a one-element list with selected position 0, so it opens on
			// this article alone.
			detailIntent.putExtra("SELECTED_POSITION", 0);
			detailIntent.putParcelableArrayListExtra("ARTICLES_DATA", new ArrayList<ArticleData>(Collections.singletonList(article)));
			context.startActivity(detailIntent);
		});
		return binding;
	}
	
	//endregion
	
}
