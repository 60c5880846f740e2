/*
 * Shows one section's articles in a list, seeded from most-read data passed in the fragment
 * arguments. Companion.newInstance packs the section and the most-read data into the arguments
 * bundle. loadArguments reads them back, turns off item animation and hands both to loadArticles.
 * loadArticles builds an ArticlesAdapter with click callbacks and then starts an article sync
 * whose callback redraws affected rows. The same sync runs again on each refresh, and analytics
 * are set up on each resume.
 */
package reader.section;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.adapters.ArticlesAdapter;
import app.analytics.AnalyticsTracker2;
import app.analytics.ArticleSyncManager;
import app.article.ArticlesFragment;
import app.binding.RecyclerRefreshBinding;
import app.extensions.ContextUtils;
import app.extensions.StringExtensionsKt;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.MostReadArticlesData;
import sk.norlanix.android.reader.data.SectionData;

public final class SectionFragment extends ArticlesFragment {
   public static final SectionFragment.Companion Companion = new SectionFragment.Companion();
   private MostReadArticlesData mostReadData;

   /**
    * Starts a sync over the articles currently shown. If the attached adapter is not an
    * ArticlesAdapter, both the list and the listener's adapter are null, so the listener does
    * nothing when it is invoked.
    */
   private final void updateMostRead() {
      RecyclerView.Adapter adapter = this.currentAdapter();
      ArticlesAdapter articlesAdapter;
      if (adapter instanceof ArticlesAdapter) {
         articlesAdapter = (ArticlesAdapter)adapter;
      } else {
         articlesAdapter = null;
      }

      List articles;
      if (articlesAdapter != null) {
         articles = articlesAdapter.getArticles();
      } else {
         articles = null;
      }

      ArticleSyncManager.INSTANCE.syncArticles(this.getContext(), articles, new ArticlesChangedListener(articlesAdapter));
   }

   private final void loadArticles(SectionData sectionData, List articles) {
      List shownArticles;
      // The given list is copied so the adapter gets its own mutable list, and a null list becomes
      // a new empty one.
      if (articles == null || (shownArticles = CollectionsKt.toMutableList((Collection)articles)) == null) {
         shownArticles = new ArrayList();
      }

      // Handles row clicks by type. Type 1 opens the article or its video, type 3 goes to
      // onBookmarkClicked, and every other type is ignored.
      final class ArticleClickHandler extends Lambda implements Function3 {
         ArticleClickHandler() {
            super(3);
         }

         public final void invoke(int type, ArticleData data, int position) {
            if (type != 1) {
               if (type == 3) {
                  SectionFragment.this.onBookmarkClicked(position, data);
               }
            } else {
               String videoUrl;
               // An article with type code 600 and a playable video URL that passes isValidUrl
               // opens the video. Anything else opens the detail view over the adapter's current
               // list, or over an empty list when no ArticlesAdapter is attached.
               if (data.getItypeCode() == 600 && (videoUrl = data.getPlayableVideoUrl()) != null && StringExtensionsKt.isValidUrl(videoUrl)) {
                  SectionFragment.this.openVideo(data.getPlayableVideoUrl());
               } else {
                  RecyclerView.Adapter adapter = SectionFragment.this.currentAdapter();
                  ArticlesAdapter articlesAdapter = adapter instanceof ArticlesAdapter ? (ArticlesAdapter)adapter : null;
                  List currentArticles;
                  if (articlesAdapter == null || (currentArticles = articlesAdapter.getArticles()) == null) {
                     currentArticles = CollectionsKt.emptyList();
                  }

                  // The list is read at click time rather than captured, so it reflects the
                  // adapter's current contents.
                  SectionFragment.this.openArticleDetail(position, 1, sectionData, currentArticles);
               }

               // Only for type 1 clicks, after either open, the notification whose id equals the
               // article id is cancelled, provided the fragment still has a context.
               Number id = data.getId();
               if (id != null) {
                  int notificationId = id.intValue();
                  Context context = SectionFragment.this.getContext();
                  if (context != null) {
                     ContextUtils.cancelNotification(context, notificationId);
                  }
               }
            }
         }

         @Override
         public Object invoke(Object type, Object data, Object position) {
            // This is the boxed entry point, and its casts require Number, ArticleData and Number
            // arguments.
            this.invoke(((Number)type).intValue(), (ArticleData)data, ((Number)position).intValue());
            return Unit.INSTANCE;
         }
      }
      ArticleClickHandler articleClickHandler = new ArticleClickHandler();

      // Passed to the adapter as its second callback, and it opens the ad-removal purchase.
      final class PurchaseClickHandler extends Lambda implements Function0 {
         PurchaseClickHandler() {
            super(0);
         }

         public final void invokeAction() {
            SectionFragment.this.openAdRemovalPurchase();
         }

         @Override
         public Object invoke() {
            this.invokeAction();
            return Unit.INSTANCE;
         }
      }
      PurchaseClickHandler purchaseClickHandler = new PurchaseClickHandler();

      // The sync starts only after the adapter is installed, because updateMostRead reads the
      // adapter back through currentAdapter.
      this.showContent(new ArticlesAdapter(sectionData, shownArticles, articleClickHandler, purchaseClickHandler), true, true, false);
      this.updateMostRead();
   }

   @Override
   public void onArticleItem(RecyclerView.Adapter adapter, int position, boolean item) {
      super.onArticleItem(adapter, position, item);
      if (adapter instanceof ArticlesAdapter) {
         adapter.notifyItemChanged(position);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      AnalyticsTracker2.INSTANCE.initAnalytics(this.getContext());
   }

   @Override
   public void loadArguments() {
      super.loadArguments();
      Bundle arguments = this.getArguments();
      SectionData sectionData;
      if (arguments != null) {
         Parcelable parcelable;
         // API 33 added the type-checked getParcelable overload. Older levels use the untyped call
         // and treat a value of another type as absent.
         if (Build.VERSION.SDK_INT >= 33) {
            parcelable = arguments.getParcelable("SECTION_DATA", SectionData.class);
         } else {
            Parcelable legacy = arguments.getParcelable("SECTION_DATA");
            if (legacy instanceof SectionData) {
               parcelable = legacy;
            } else {
               parcelable = null;
            }
         }

         sectionData = (SectionData)parcelable;
      } else {
         sectionData = null;
      }

      arguments = this.getArguments();
      MostReadArticlesData mostRead;
      if (arguments != null) {
         Parcelable parcelable;
         if (Build.VERSION.SDK_INT >= 33) {
            parcelable = arguments.getParcelable("TOP_ARTICLE_DATA", MostReadArticlesData.class);
         } else {
            Parcelable legacy = arguments.getParcelable("TOP_ARTICLE_DATA");
            if (legacy instanceof MostReadArticlesData) {
               parcelable = legacy;
            } else {
               parcelable = null;
            }
         }

         mostRead = (MostReadArticlesData)parcelable;
      } else {
         mostRead = null;
      }

      this.mostReadData = mostRead;
      List topArticles = null;
      RecyclerRefreshBinding binding = (RecyclerRefreshBinding)this.getBinding();
      RecyclerView recyclerView;
      if (binding != null) {
         recyclerView = binding.recyclerView;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         // With no item animator, the notifyItemChanged calls from the sync redraw rows in place
         // without a change animation.
         recyclerView.setItemAnimator(null);
      }

      MostReadArticlesData current = this.mostReadData;
      if (current != null) {
         topArticles = current.getArticles();
      }

      // With no most-read data the list starts empty, and sectionData may also be null here.
      this.loadArticles(sectionData, topArticles);
   }

   @Override
   public void onRefreshStarted() {
      // A refresh only re-runs the sync and does not rebuild the adapter.
      this.updateMostRead();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Either value may be null, and loadArguments then reads that entry as absent.
       */
      public final SectionFragment newInstance(SectionData sectionData, MostReadArticlesData topArticlesData) {
         SectionFragment fragment = new SectionFragment();
         fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("SECTION_DATA", sectionData), TuplesKt.to("TOP_ARTICLE_DATA", topArticlesData)));
         return fragment;
      }
   }
}
