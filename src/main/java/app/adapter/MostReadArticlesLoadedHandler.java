/*
 * Success callback for the most-read widget, run with a list whose entry 0 holds the four-hour
 * articles and entry 1 the 24-hour articles. For each set it drops items with type code 800, keeps
 * at most eight, asks the holder to inflate a row for each with its index, and appends the rows to
 * that set's placeholder. After loading, the four-hour section is shown and marked selected. The
 * two switch listeners then toggle the placeholders and switch colors, and each switch logs an
 * analytics event.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.analytics.AnalyticsTracker2;
import app.binding.MostReadItemBinding;
import app.binding.WidgetTopArticlesBinding;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.MostReadArticlesData;

final class MostReadArticlesLoadedHandler extends Lambda implements Function1 {

	private final WidgetTopArticlesBinding binding;
    /**
     * The holder builds each article row and supplies the context for colors and analytics.
     */
    private final MostReadArticlesViewHolder holder;

	//region Constructor

	MostReadArticlesLoadedHandler(WidgetTopArticlesBinding binding, MostReadArticlesViewHolder holder) {
		super(1);
		this.binding = binding;
        this.holder = holder;
	}

	//endregion

	//region Public Methods

	public final void onMostReadLoaded(@NonNull List mostReadArticles) {
		WidgetTopArticlesBinding binding = this.binding;

		// Hide loader
		FrameLayout loadingView = binding.loading;
		loadingView.setVisibility(View.GONE);

		// Show switches
		TextView switch24h = binding.switch24h;
		switch24h.setVisibility(View.VISIBLE);

		TextView switch4h = binding.switch4h;
		switch4h.setVisibility(View.VISIBLE);

		// Listeners are attached only here, after a successful load, since the switches stay
		// hidden until then.
		binding.switch4h.setOnClickListener(view -> onFourHourSwitchClick(binding, holder, view));

		binding.switch24h.setOnClickListener(view -> onTwentyFourHourSwitchClick(binding, holder, view));

		// Display 4-hour most read articles
		MostReadArticlesData fourHMostRead = (MostReadArticlesData) mostReadArticles.get(0);
		List fourHArticles = fourHMostRead.getArticles();

		if (fourHArticles != null) {
			Iterable articles = fourHArticles;
			
			Collection filtered = (Collection) (new ArrayList());
			Iterator iterator = articles.iterator();
			
			while (iterator.hasNext()) {
				Object element = iterator.next();
				ArticleData it = (ArticleData) element;
				// Code 800 items are dropped before the limit, so they never take one of the eight
				// slots.
				if ((it.getItypeCode() != 800)) {
					filtered.add(element);
				}
			}
			
			Iterable<ArticleData> filteredArticles = (Iterable<ArticleData>) filtered;
			// take keeps the first eight that remain: 12 articles with 3 of code 800 leave 9, and
			// rows 0 to 7 are shown; 5 remaining are all shown.
			filteredArticles = CollectionsKt.take(filteredArticles, 8);
	
			articles = (Iterable) filteredArticles;
			int nextIndex = 0;
			Iterator articleIterator = articles.iterator();
			
			while (articleIterator.hasNext()) {
				Object item = articleIterator.next();
				int index = nextIndex++;
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
				}
				ArticleData article = (ArticleData) item;
				// The index is 0-based; bindArticleItem shows index + 1 and enlarges index 0.
				MostReadItemBinding articleBinding = this.holder.bindArticleItem(index, article);
				LinearLayout fourHoursPlaceholder = binding.articles4Placeholder;
				// Rows are appended, not replaced, so this relies on loadMostReadArticles having
				// removed the previous rows; otherwise a second load would show duplicates.
				fourHoursPlaceholder.addView(articleBinding.getRoot());
			}
		}

		// Display 24-hour most read articles
		MostReadArticlesData twentyFourHMostRead = (MostReadArticlesData) mostReadArticles.get(1);
		List twentyFourHArticles = twentyFourHMostRead.getArticles();
		if (twentyFourHArticles != null) {
			Iterable articles = twentyFourHArticles;
			
			Collection filtered = (Collection) (new ArrayList());
			Iterator iterator = articles.iterator();
			
			while (iterator.hasNext()) {
				Object element = iterator.next();
				ArticleData it = (ArticleData) element;
				if (!(it.getItypeCode() == 800)) {
					filtered.add(element);
				}
			}
			
			Iterable<ArticleData> filteredArticles = (Iterable<ArticleData>) filtered;
			filteredArticles = CollectionsKt.take(filteredArticles, 8);
	
			articles = (Iterable) filteredArticles;
			int nextIndex = 0;
			Iterator articleIterator = articles.iterator();
			
			while (articleIterator.hasNext()) {
				Object item = articleIterator.next();
				int index = nextIndex++;
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
				}

                ArticleData article = (ArticleData) item;
				MostReadItemBinding articleBinding = this.holder.bindArticleItem(index, article);
				LinearLayout twentyFourHoursPlaceholder = binding.articles24Placeholder;
				twentyFourHoursPlaceholder.addView(articleBinding.getRoot());
			}
		}

		// Switch to 4-hour articles
		LinearLayout fourHoursPlaceholder = binding.articles4Placeholder;
		// Only the four-hour section becomes visible; the 24-hour placeholder stays GONE until its
		// switch is tapped.
		fourHoursPlaceholder.setVisibility(View.VISIBLE);

		// Update switches
		binding.switch4h.setTextColor(ContextCompat.getColor(this.holder.itemView.getContext(), R.color.colorWidgetText));
	}

	//endregion

	//region Click Actions

	private static void onFourHourSwitchClick(WidgetTopArticlesBinding binding, MostReadArticlesViewHolder holder, View view) {
		// The chosen section's switch gets colorWidgetText and the other gets colorEntrySummary;
		// the 24-hour handler below mirrors this.
		LinearLayout fourHoursArticles = binding.articles4Placeholder;
		fourHoursArticles.setVisibility(View.VISIBLE);

		LinearLayout twentyFourHoursArticles = binding.articles24Placeholder;
		twentyFourHoursArticles.setVisibility(View.GONE);

		TextView switch24h = binding.switch24h;
		switch24h.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorEntrySummary));

		TextView switch4h = binding.switch4h;
		switch4h.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWidgetText));

		AnalyticsTracker2 analyticsTracker = AnalyticsTracker2.INSTANCE;

		// Both switches log this same event name with an empty Bundle.
		analyticsTracker.logEvent(holder.itemView.getContext(), "Most_Read_Articles_Widget_Change_Section", new Bundle());
	}

	private static void onTwentyFourHourSwitchClick(WidgetTopArticlesBinding binding, MostReadArticlesViewHolder holder, View view) {
		LinearLayout fourHoursArticles = binding.articles4Placeholder;
		fourHoursArticles.setVisibility(View.GONE);

		LinearLayout twentyFourHoursArticles = binding.articles24Placeholder;
		twentyFourHoursArticles.setVisibility(View.VISIBLE);

		TextView switch24h = binding.switch24h;
		switch24h.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWidgetText));

		TextView switch4h = binding.switch4h;
		switch4h.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorEntrySummary));

		AnalyticsTracker2 analyticsTracker = AnalyticsTracker2.INSTANCE;
		analyticsTracker.logEvent(holder.itemView.getContext(), "Most_Read_Articles_Widget_Change_Section", new Bundle());
	}

	//endregion

	//region Function1 Methods

	@Override
	public Object invoke(Object result) {
		// The result must be a List, or the cast throws.
		onMostReadLoaded((List) result);
		return Unit.INSTANCE;
	}

	//endregion
	
}
