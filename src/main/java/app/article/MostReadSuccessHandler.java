/*
 * Final step of the home load. It builds the rows to add from the two earlier lists and the
 * most-read sections, hands them to the fragment's adapter, starts a body sync and hides the
 * progress indicator. The two earlier lists come in through the constructor from earlier steps,
 * and the sections come in as the call argument.
 */
package app.article;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.adapters.ArticleListAdapter;

import app.reader.VisibilityListener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.MostReadArticlesData;

final class MostReadSuccessHandler extends Lambda implements Function1 {
    final List firstList;
    final List secondList;
    final HomeFragment fragment;

    MostReadSuccessHandler(List list, List $secondList, HomeFragment homeFragment) {
        super(1);
        this.firstList = list;
        this.secondList = $secondList;
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke(Object o) {
        onMostReadLoaded((List) o);
        return Unit.INSTANCE;
    }

    public final void onMostReadLoaded(List mostReadArticles) {
        Intrinsics.checkNotNullParameter(mostReadArticles, "mostReadArticles");
        List itemList = CollectionsKt.toMutableList((Collection) CollectionsKt.emptyList());
        // All three lists must be non-empty, or no rows are added; the sync and the hiding still
        // run. For example, an empty authors list leaves itemList empty.
        if (this.firstList != null && !this.firstList.isEmpty() && this.secondList != null && !this.secondList.isEmpty() && !mostReadArticles.isEmpty()) {
            // Each earlier list is added as one item, not spread out, so the adapter sees two
            // entries before the articles.
            itemList.add(this.firstList);
            itemList.add(this.secondList);
            for (MostReadArticlesData data : (List<MostReadArticlesData>) mostReadArticles) {
                // A section matches when its text form contains "24", case-sensitively. A null
                // section becomes "null" and is skipped, and each matching section adds its own
                // articles.
                if (StringsKt.contains(String.valueOf(data.getSection()), "24", false)) {
                    List articles = data.getArticles();
                    if (articles != null) {
                        Collection filtered = new ArrayList();
                        for (Object article : articles) {
                            // Articles with itype code 800 are dropped, and at most the first 8
                            // remaining ones are kept per section. For example, 10 articles with
                            // one of code 800 leave 9, of which 8 are added.
                            if (((ArticleData) article).getItypeCode() != 800) {
                                filtered.add(article);
                            }
                        }
                        itemList.addAll((Collection) CollectionsKt.take(filtered, 8));
                    }
                }
            }
        }
        RecyclerView.Adapter adapter = HomeFragment.getAdapter(this.fragment);
        VisibilityListener ref = null;
        ArticleListAdapter articleListAdapter = adapter instanceof ArticleListAdapter ? (ArticleListAdapter) adapter : null;
        if (articleListAdapter != null) {
            articleListAdapter.addItems(itemList);
        }
        // The sync runs even when the adapter is not an ArticleListAdapter; the updater's adapter
        // is then null.
        HomeFragment.refreshArticleBodies(this.fragment);
        VisibilityListener visibilityListener = HomeFragment.getListener(this.fragment);
        // If onAttach never set the listener, this throws here instead of failing on the call
        // below.
        if (visibilityListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        } else {
            ref = visibilityListener;
        }
        ref.onVisibility(false);
    }
}
