/*
 * A one-argument Kotlin function object that, on invoke, casts its argument to List, asks the
 * adapter to redraw each row whose article has a non-empty extras id, and returns Unit. The list
 * passed in is only null-checked; the rows come from the adapter's own article list.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.entity.ArticleEntity;
import app.adapters.AdArticleAdapter;

import java.util.List;

import sk.norlanix.android.reader.data.AnzuArticleData;

final class AdArticleTextUpdater extends Lambda implements Function1 {
    final AdArticleAdapter adapter;

    AdArticleTextUpdater(AdArticleAdapter adArticleAdapter) {
        super(1);
        this.adapter = adArticleAdapter;
    }

    // Refreshes every row whose article carries an id in its extras
    public final void notifyTextChanged(final List it) {
        // A null argument throws here, before the adapter is read.
        Intrinsics.checkNotNullParameter(it, "it");
        AdArticleAdapter adArticleAdapter = adapter;
        if (adArticleAdapter != null) {
            List articles = adArticleAdapter.getArticles();
            if (articles != null) {
                int index = 0;
                for (Object item : articles) {
                    int nextIndex = index + 1;
                    // The index turns negative only after more than Integer.MAX_VALUE items, and
                    // then this throws.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }

                    // Each item must be an AnzuArticleData, or the cast throws ClassCastException.
                    ArticleEntity extras = ((AnzuArticleData) item).getExtras();
                    CharSequence articleId = extras != null ? extras.getId() : null;
                    // A null or empty id leaves that row as it is.
                    if (articleId != null && articleId.length() != 0) {
                        adapter.notifyItemChanged(index);
                    }
                    index = nextIndex;
                }
            }
        }
    }

    @Override
    public Object invoke(Object articles) {
        notifyTextChanged((List) articles);
        return Unit.INSTANCE;
    }
}
