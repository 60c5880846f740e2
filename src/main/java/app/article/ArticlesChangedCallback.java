/*
 * Callback passed to the article sync step: when invoked with a list, it walks the adapter's
 * current articles and redraws each row whose extras carry a non-empty id. The list argument is
 * only null-checked. The rows themselves are read from the adapter.
 */
package app.article;

import java.util.List;

import app.adapters.SectionArticleAdapter;
import app.entity.ArticleEntity;

import sk.norlanix.android.reader.data.ArticleData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArticlesChangedCallback extends Lambda implements Function1 {
   final SectionArticleAdapter adapter;

   ArticlesChangedCallback(SectionArticleAdapter adapter) {
      super(1);
      this.adapter = adapter;
   }

   public final void invoke(List it) {
      Intrinsics.checkNotNullParameter(it, "it");
      SectionArticleAdapter articlesAdapter = this.adapter;
      if (articlesAdapter != null) {
         List articles = articlesAdapter.getArticles();
         if (articles != null) {
            int index = 0;
            for (Object item : articles) {
               ArticleEntity extras = ((ArticleData) item).getExtras();
               CharSequence id = null;
               if (extras != null) {
                  id = extras.getId();
               }

               // Rows with no extras or with an empty id are skipped, but index still advances so
               // it stays equal to the row's adapter position.
               if (id != null && id.length() != 0) {
                  this.adapter.notifyItemChanged(index);
               }
               index++;
            }
         }
      }

   }

   @Override
   public Object invoke(Object articles) {
      this.invoke((List) articles);
      return Unit.INSTANCE;
   }
}
