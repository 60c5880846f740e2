/*
 * Acts as the callback that HomeFragment.updateArticleBodies passes to
 * ArticleSyncManager.syncArticles. Once the sync reports back, it walks the adapter's current
 * items and redraws each article row whose extras carry a non-empty id. The synced list handed to
 * it is never read, so only the adapter's own items decide which rows change.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.entity.ArticleEntity;

import app.adapters.ArticleListAdapter;

import java.util.List;

import sk.norlanix.android.reader.data.ArticleData;

final class ArticleTextUpdater extends Lambda implements Function1 {
    final ArticleListAdapter adapter;

    ArticleTextUpdater(ArticleListAdapter articleListAdapter) {
        super(1);
        this.adapter = articleListAdapter;
    }

    @Override
    public Object invoke(Object o) {
        onArticlesSynced((List) o);
        return Unit.INSTANCE;
    }

    public final void onArticlesSynced(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A null adapter makes this a no-op; updateArticleBodies passes null when the shown
        // adapter is not an ArticleListAdapter.
        if (this.adapter != null) {
            int item_position = 0;
            List items = this.adapter.getItems();
            if (items != null) {
                for (Object item : items) {
                    int item_position2 = item_position + 1;
                    // The position counts every item, articles or not, so it matches adapter
                    // positions. For example, with items [FALSE, article with id], only row 1 is
                    // notified.
                    if (item_position < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    if (item instanceof ArticleData) {
                        ArticleEntity entity = ((ArticleData) item).getExtras();
                        CharSequence id = entity != null ? entity.getId() : null;
                        // Rows with null extras, a null id or an empty id are left as they are.
                        if (id != null && id.length() != 0) {
                            this.adapter.notifyItemChanged(item_position);
                        }
                    }
                    item_position = item_position2;
                }
            }
        }
    }
}
