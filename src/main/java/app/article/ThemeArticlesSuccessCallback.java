/*
 * Success handler for a theme-articles request, keyed by the request type it was built with. For a
 * refresh (third type) it replaces all rows, re-syncs the article marks and stops the refresh
 * indicator. For a next page (second type) it clears the loading flag, appends the rows, re-syncs,
 * and initializes analytics with the fragment's context. Other types are ignored.
 */
package app.article;

import app.analytics.AnalyticsTracker2;

import sk.norlanix.android.reader.data.ThemesArticlesData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ThemeArticlesSuccessCallback extends Lambda implements Function1 {
   final ArticlesFragment2 fragment;
   final int type;

   ThemeArticlesSuccessCallback(int type, ArticlesFragment2 fragment) {
      super(1);
      this.type = type;
      this.fragment = fragment;
   }

   public final void invoke(ThemesArticlesData themeArticlesData) {
      Intrinsics.checkNotNullParameter(themeArticlesData, "themeArticlesData");
      if (this.type == this.fragment.getThirdType()) {
         ArticlesFragment2.setArticles(this.fragment, themeArticlesData.getArticles());
         ArticlesFragment2.onArticlesRefreshed(this.fragment);
         ArticlesFragment2.onArticlesLoaded(this.fragment);
      } else if (this.type == this.fragment.getSecondType()) {
         // loading is cleared first, so a later end-of-list call can request the following page.
         ArticlesFragment2.setLoading(this.fragment, false);
         ArticlesFragment2.setThemeArticles(this.fragment, themeArticlesData.getArticles());
         ArticlesFragment2.onArticlesRefreshed(this.fragment);
         AnalyticsTracker2.INSTANCE.initAnalytics(this.fragment.getContext());
      }

   }

   @Override
   public Object invoke(Object data) {
      this.invoke((ThemesArticlesData) data);
      return Unit.INSTANCE;
   }
}
