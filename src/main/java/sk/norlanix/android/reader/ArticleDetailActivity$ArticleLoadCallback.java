/*
 * Adapts a one-argument Kotlin function for the article service: invoke hands each loaded
 * ArticleData to the wrapped callback unchanged and returns Unit.
 */
package sk.norlanix.android.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sk.norlanix.android.reader.data.ArticleData;

final class ArticleDetailActivity$ArticleLoadCallback extends Lambda<Unit> implements Function1<ArticleData, Unit> {
   final Function1<? super ArticleData, Unit> callback;

   ArticleDetailActivity$ArticleLoadCallback(Function1<? super ArticleData, Unit> onLoaded) {
      super(1);
      this.callback = onLoaded;
   }

   @Override
   public Unit invoke(ArticleData articleData) {
      this.callback.invoke(articleData);
      return Unit.INSTANCE;
   }
}
