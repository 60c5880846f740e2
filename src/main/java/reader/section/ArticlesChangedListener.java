/*
 * Passed by SectionFragment to ArticleSyncManager.syncArticles as the update callback. The list
 * argument is never read. Row positions are counted over the adapter's own article list, so they
 * match the rows the adapter displays. A null adapter or a null list makes the call do nothing.
 */
package reader.section;

import app.adapters.ArticlesAdapter;
import app.entity.ArticleEntity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import sk.norlanix.android.reader.data.ArticleData;

// Redraws the rows whose articles carry extras with a non-empty id.
final class ArticlesChangedListener extends Lambda implements Function1 {
   final ArticlesAdapter articlesAdapter;


   ArticlesChangedListener(ArticlesAdapter articlesAdapter) {
      super(1);
      this.articlesAdapter = articlesAdapter;
   }

   public final void invoke(List it) {
      if (this.articlesAdapter != null) {
         List articles = this.articlesAdapter.getArticles();
         if (articles != null) {
            int index = 0;

            for (Object article : (Iterable)articles) {
               int nextIndex = index + 1;
               // This guards against overflow: past Integer.MAX_VALUE elements the counter wraps
               // negative, and the Kotlin helper throws.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               ArticleEntity extras = ((ArticleData)article).getExtras();
               CharSequence id;
               if (extras != null) {
                  id = extras.getId();
               } else {
                  id = null;
               }

               // For example, ids null, "" and "a" at positions 0, 1 and 2 redraw only row 2.
               if (id != null && id.length() != 0) {
                  this.articlesAdapter.notifyItemChanged(index);
               }

               index = nextIndex;
            }
         }
      }

   }

   @Override
   public Object invoke(Object it) {
      this.invoke((List)it);
      return Unit.INSTANCE;
   }
}
