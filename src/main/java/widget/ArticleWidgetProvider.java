/*
 * Renders a news widget: each widget id reads a feed URL and a no-sport flag from default
 * preferences, asks ArticleService for articles, and in both the success and error callbacks
 * builds a RemoteViews and pushes it through AppWidgetManager. Subclasses pick the amount shown
 * via getVariant: 1 shows the first article, with its image when it has one; 2 adds a name-day
 * line and a second article; 3 adds a date line and a third. Failed, empty or too-short loads show
 * a placeholder. Refresh buttons rebroadcast APPWIDGET_UPDATE for their own id, which re-enters
 * onUpdate.
 */
package widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.ApiEndpoints;
import app.analytics.AppSettings;
import app.extensions.DateFormatsKt;
import app.extensions.StringExtensionsKt;
import app.network.ArticleService;

import sk.norlanix.android.reader.MainActivity;
import sk.norlanix.android.reader.SmeApplication;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ArticleData;

import sk.norlanix.android.reader.R;
import android.view.View;
public abstract class ArticleWidgetProvider extends AppWidgetProvider {

	/**
	 * Every variant shares this one layout and differs only in which views are shown or hidden.
	 */
	private final int layoutId;

	/**
	 * updateViews branches on the values 1, 2 and 3, and fetchAndUpdate treats the value as the
	 * minimum list size.
	 */
	public abstract int getVariant();

	public ArticleWidgetProvider() {
		layoutId = R.layout.widget_minute;
	}

	/**
	 * The article id serves as the request code, so different articles get separate
	 * PendingIntents. Equal ids, or two null ids (both 0), share one PendingIntent whose extras
	 * FLAG_UPDATE_CURRENT replaces with the latest.
	 */
	private final PendingIntent articleIntent(Context context, ArticleData articleData) {
		Integer articleId = articleData.getId();
		int id = articleId != null ? articleId.intValue() : 0;
		Intent intent = new Intent(context, (Class<?>) MainActivity.class);
		intent.putExtra("ARTICLE_DATA", articleData);
		// MainActivity can tell the widget entry points apart by action: this one, from_widget and
		// from_widget_to_name_day.
		intent.setAction("from_widget_to_article");
		intent.setFlags(67108864);
		PendingIntent activity = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
		Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
		return activity;
	}

	/**
	 * openAppIntent and nameDayIntent both use request code 0, but their actions differ, so
	 * Android keeps them as separate PendingIntents.
	 */
	private final PendingIntent openAppIntent(Context context) {
		Intent intent = new Intent(context, (Class<?>) MainActivity.class);
		intent.setAction("from_widget");
		intent.setFlags(67108864);
		PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
		return activity;
	}

	private final PendingIntent nameDayIntent(Context context) {
		Intent intent = new Intent(context, (Class<?>) MainActivity.class);
		intent.setAction("from_widget_to_name_day");
		intent.setFlags(67108864);
		PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
		return activity;
	}

	/**
	 * Returns before any view changes, because the update happens later in a callback. A null
	 * context does nothing, so the widget keeps its previous views.
	 */
	private final void fetchAndUpdate(Context context, AppWidgetManager manager, int appWidgetId) {
		if (context != null) {
			SmeApplication.Companion companion = SmeApplication.companion;
			SharedPreferences defaultPreferences = companion.getDefaultPreferences();
			// When the preference is unset, the fallback URL comes from ApiEndpoints.onServer. A
			// missing preferences object leaves string null, and null is then passed to
			// loadArticleItems.
			String string = defaultPreferences != null ? defaultPreferences.getString("widget_minute_filter_url", ApiEndpoints.INSTANCE.onServer("https://news.example/api/minute/v12/40")) : null;
			SharedPreferences defaultPreferences2 = companion.getDefaultPreferences();
			final Boolean noSport = defaultPreferences2 != null ? Boolean.valueOf(defaultPreferences2.getBoolean("widget_minute_filter_nosport", false)) : null;
			ArticleService articleService = ArticleService.INSTANCE;
			String appendMid = string != null ? StringExtensionsKt.appendMid(string) : null;
			// Both callbacks capture context, manager and appWidgetId, so each widget id gets its
			// own load and its own update.
			articleService.loadArticleItems(appendMid != null ? appendFilter(appendMid, context, noSport) : null, new Function1<List<ArticleData>, Unit>() {
				@Override
				public Unit invoke(List<ArticleData> list) {
					onArticlesLoaded(list);
					return Unit.INSTANCE;
				}

				public final void onArticlesLoaded(List<ArticleData> articlesData) {
					Intrinsics.checkNotNullParameter(articlesData, "articlesData");
					// At least as many items as the variant number are required, so variants 2 and 3
					// can index items 1 and 2. Shorter lists, like errors, get the placeholder.
					if (articlesData.size() >= ArticleWidgetProvider.this.getVariant()) {
						ArticleWidgetProvider.this.updateViews(context, articlesData, manager, appWidgetId);
						new Date().toString();
						return;
					}
					ArticleWidgetProvider.this.updateViews(context, null, manager, appWidgetId);
					new Date().toString();
				}
			}, new Function1<ApiError, Unit>() {
				@Override
				public Unit invoke(ApiError apiError) {
					onError(apiError);
					return Unit.INSTANCE;
				}

				// Any ApiError produces the same placeholder as a list that is too short.
				public final void onError(ApiError it) {
					Intrinsics.checkNotNullParameter(it, "it");
					ArticleWidgetProvider.this.updateViews(context, null, manager, appWidgetId);
					new Date().toString();
				}
			});
		}
	}

	/**
	 * Returns input unchanged when it is empty or when the flag is not exactly TRUE, so null
	 * counts as false. Otherwise it appends one query parameter, named by a string resource, with
	 * the value "1", and keeps any existing parameters.
	 */
	private final String appendFilter(String input, Context context, Boolean filterNosport) {
		if (input.length() == 0) {
			return input;
		}
		if (!Intrinsics.areEqual(filterNosport, (Object) true)) {
			return input;
		}
		Uri.Builder buildUpon = Uri.parse(input).buildUpon();
		Intrinsics.checkNotNullExpressionValue(buildUpon, "buildUpon(...)");
		buildUpon.appendQueryParameter(context.getString(R.string.minute_nosport_param), "1");
		String builder = buildUpon.build().toString();
		Intrinsics.checkNotNull(builder);
		return builder;
	}

	/**
	 * Builds a new RemoteViews on every call and sends it whole, so each path must set every view
	 * whose state matters. A null or empty list takes the placeholder branch.
	 */
	private final void updateViews(Context context, List<ArticleData> articlesData, AppWidgetManager manager, int appWidgetId) {
		Class<?> url = getClass();
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), this.layoutId);
		String string = context.getString(R.string.widget_updated_at);
		Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
		// The same "updated at" text goes into both the text layout and the image layout, because
		// either one may be the visible layout.
		String format = String.format(string, Arrays.copyOf(new Object[]{DateFormatsKt.formatTime(new Date())}, 1));
		Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
		remoteViews.setTextViewText(R.id.widget_updated, format);
		String string2 = context.getString(R.string.widget_updated_at);
		Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
		String format2 = String.format(string2, Arrays.copyOf(new Object[]{DateFormatsKt.formatTime(new Date())}, 1));
		Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
		remoteViews.setTextViewText(R.id.widget_image_updated, format2);
		// The intent targets the concrete subclass and carries only this widget id under
		// "appWidgetIds", the extra AppWidgetProvider reads when it dispatches to onUpdate, so a
		// refresh reloads just this widget.
		Intent intent = new Intent(context, (Class<?>) url);
		intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
		intent.putExtra("appWidgetIds", new int[]{appWidgetId});
		if (articlesData != null && !articlesData.isEmpty()) {
			String mediumImageURL = articlesData.get(0).getMediumImageURL();
			// The image layout is used only for variant 1 with a non-empty image URL. Every other
			// case, including all of variants 2 and 3, uses the text layout.
			if (getVariant() == 1 && mediumImageURL != null && mediumImageURL.length() != 0) {
				remoteViews.setViewVisibility(R.id.label2, View.GONE);
				remoteViews.setViewVisibility(R.id.widget_image_layout, View.VISIBLE);
				com.bumptech.glide.request.target.AppWidgetTarget widgetTarget = new com.bumptech.glide.request.target.AppWidgetTarget(context, R.id.widget_image, remoteViews, appWidgetId);
				// The image arrives asynchronously and is pushed into this widget id by
				// AppWidgetTarget.
				Glide.with(context).asBitmap().load(mediumImageURL).into(widgetTarget);
				remoteViews.setTextViewText(R.id.widget_image_title, articlesData.get(0).getTitle());
				remoteViews.setTextViewText(R.id.widget_image_time, articlesData.get(0).getTimeText());
				remoteViews.setOnClickPendingIntent(R.id.widget_image_title, articleIntent(context, articlesData.get(0)));
				// Using appWidgetId as the request code keeps refresh PendingIntents apart across
				// widgets. Their intents differ only in extras, which do not count toward
				// PendingIntent identity.
				remoteViews.setOnClickPendingIntent(R.id.widget_image_refresh, PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
			} else {
				remoteViews.setViewVisibility(R.id.label2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.widget_image_layout, View.GONE);
				remoteViews.setTextViewText(R.id.widget_title, articlesData.get(0).getTitle());
				remoteViews.setTextViewText(R.id.widget_time, articlesData.get(0).getTimeText());
				remoteViews.setOnClickPendingIntent(R.id.widget_title, articleIntent(context, articlesData.get(0)));
				remoteViews.setOnClickPendingIntent(R.id.widget_refresh, PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
			}
			// Indexing item 1 here, and item 2 below, relies on the size check in fetchAndUpdate,
			// because updateViews itself only checks for emptiness.
			if (getVariant() == 2 || getVariant() == 3) {
				remoteViews.setViewVisibility(R.id.widget_name_days, View.VISIBLE);
				AppSettings.Accessor accessor = AppSettings.Companion;
				String nameDays;
				// On a holiday, the name-day text is shown exactly as returned; otherwise it is
				// wrapped in the widget_name_days format string.
				if (accessor.isHoliday(context)) {
					nameDays = accessor.getNameDays(context);
				} else {
					String nameDayFormat = context.getString(R.string.widget_name_days);
					Intrinsics.checkNotNullExpressionValue(nameDayFormat, "getString(...)");
					nameDays = String.format(nameDayFormat, Arrays.copyOf(new Object[]{accessor.getNameDays(context)}, 1));
					Intrinsics.checkNotNullExpressionValue(nameDays, "format(format, *args)");
				}
				remoteViews.setTextViewText(R.id.widget_name_days, nameDays);
				remoteViews.setViewVisibility(R.id.widget_divider2, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.widget_title2, View.VISIBLE);
				remoteViews.setTextViewText(R.id.widget_title2, articlesData.get(1).getTitle());
				remoteViews.setViewVisibility(R.id.widget_time2, View.VISIBLE);
				remoteViews.setTextViewText(R.id.widget_time2, articlesData.get(1).getTimeText());
				remoteViews.setOnClickPendingIntent(R.id.widget_title2, articleIntent(context, articlesData.get(1)));
			}
			if (getVariant() == 3) {
				remoteViews.setViewVisibility(R.id.label4, View.VISIBLE);
				String string3 = context.getString(R.string.widget_date);
				Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
				// The pattern gives the full weekday name, then day, month and year, with day and
				// month unpadded.
				String format3 = String.format(string3, Arrays.copyOf(new Object[]{DateFormatsKt.formatDate(new Date(), "EEEE, d.M.yyyy")}, 1));
				Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
				remoteViews.setTextViewText(R.id.label4, format3);
				remoteViews.setViewVisibility(R.id.widget_divider3, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.widget_title3, View.VISIBLE);
				remoteViews.setTextViewText(R.id.widget_title3, articlesData.get(2).getTitle());
				remoteViews.setViewVisibility(R.id.widget_time3, View.VISIBLE);
				remoteViews.setTextViewText(R.id.widget_time3, articlesData.get(2).getTimeText());
				remoteViews.setOnClickPendingIntent(R.id.widget_title3, articleIntent(context, articlesData.get(2)));
			}
		} else {
			// The placeholder forces the text layout and hides rows two and three, so content left
			// from an earlier variant 2 or 3 update does not survive.
			remoteViews.setViewVisibility(R.id.label2, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.widget_image_layout, View.GONE);
			remoteViews.setTextViewText(R.id.widget_title, context.getString(R.string.widget_no_articles));
			// Passing null clears the time text of a previous article.
			remoteViews.setTextViewText(R.id.widget_time, null);
			remoteViews.setViewVisibility(R.id.widget_divider2, View.GONE);
			remoteViews.setViewVisibility(R.id.widget_title2, View.GONE);
			remoteViews.setViewVisibility(R.id.widget_time2, View.GONE);
			remoteViews.setViewVisibility(R.id.widget_divider3, View.GONE);
			remoteViews.setViewVisibility(R.id.widget_title3, View.GONE);
			remoteViews.setViewVisibility(R.id.widget_time3, View.GONE);
			// Only the text-layout refresh button gets a handler here, because the image layout is
			// hidden on this path.
			remoteViews.setOnClickPendingIntent(R.id.widget_refresh, PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
		}
		// The logo and the name-day and date click handlers are set on every path, even when those
		// views are hidden.
		remoteViews.setOnClickPendingIntent(R.id.widget_logo, openAppIntent(context));
		remoteViews.setOnClickPendingIntent(R.id.widget_image_logo, openAppIntent(context));
		remoteViews.setOnClickPendingIntent(R.id.widget_name_days, nameDayIntent(context));
		remoteViews.setOnClickPendingIntent(R.id.label4, nameDayIntent(context));
		// When manager is null, the views are built but never shown.
		if (manager != null) {
			manager.updateAppWidget(appWidgetId, remoteViews);
		}
	}

	/**
	 * Each id is fetched separately, so n widgets start n loads. A null id array is ignored.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		if (appWidgetIds != null) {
			for (int appWidgetId : appWidgetIds) {
				fetchAndUpdate(context, appWidgetManager, appWidgetId);
			}
		}
	}
}
