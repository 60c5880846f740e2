/*
 * Failure handler for a theme-articles request, keyed by the request type it was built with. A
 * failed refresh (third type) only stops the refresh indicator and leaves the shown rows in place.
 * A failed next-page load (second type) clears the loading flag and steps page back by one, so the
 * next load-more asks for the same page again. Any other type is ignored.
 */
package app.article;

import sk.norlanix.android.reader.data.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ThemeArticlesErrorCallback extends Lambda implements Function1 {
   final ArticlesFragment2 fragment;
   final int type;

   ThemeArticlesErrorCallback(int type, ArticlesFragment2 fragment) {
      super(1);
      this.type = type;
      this.fragment = fragment;
   }

   public final void invoke(ApiError it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (this.type == this.fragment.getThirdType()) {
         ArticlesFragment2.onArticlesLoaded(this.fragment);
      } else if (this.type == this.fragment.getSecondType()) {
         ArticlesFragment2.setLoading(this.fragment, false);
         ArticlesFragment2.setPage(this.fragment, ArticlesFragment2.getPage(this.fragment) - 1);
      }

   }

   @Override
   public Object invoke(Object error) {
      this.invoke((ApiError) error);
      return Unit.INSTANCE;
   }
}
