/*
 * Shows a list of ArticleData items in a RecyclerView with two row kinds. Items whose type code is
 * 800 become ad rows (ArticleImageBinding layout, AdViewHolder), and all other items become
 * article rows (ConstraintItemBinding layout, ArticleViewHolder4). getItemViewType chooses the
 * kind, onCreateViewHolder inflates the matching layout, onBindViewHolder gives the holder its
 * item and callback, and onViewRecycled asks the holder to unbind. The article list is the one
 * passed to the constructor, held by reference.
 */
package app.adapters;

import app.binding.ArticleImageBinding;

import app.adapter.ArticleViewHolder4;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.SectionData;
import app.binding.ConstraintItemBinding;
import app.adapter.AdViewHolder;

/**
 * Adapter for articles list.
 *
 * @property section The section
 * @property articles The data of articles list
 * @property onArticleClickListener The callback to handle item click listener.
 * @property onHideAdClickListener The callback for hide ad callback.
 */
public final class ArticlesAdapter extends RecyclerView.Adapter {
   private final SectionData section;
   private List articles;
   private final Function3 onArticleClickListener;
   private final Function0 onHideAdClickListener;

   public ArticlesAdapter(
      SectionData section,
      List articlesData,
      Function3 onClickListener,
      Function0 onHideAdClickListener) {
      // These Kotlin checks throw on a null list or callback; section is not checked and may be
      // null.
      Intrinsics.checkNotNullParameter(articlesData, "articlesData");
      Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
      Intrinsics.checkNotNullParameter(onHideAdClickListener, "onHideAdClickListener");
      this.section = section;
      this.articles = articlesData;
      this.onArticleClickListener = onClickListener;
      this.onHideAdClickListener = onHideAdClickListener;
   }

   /**
    * Returns the held list itself, the same object the adapter reads its rows from.
    */
   public final List getArticles() {
      return this.articles;
   }

   @Override
   public int getItemCount() {
      return this.articles.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Example: an item with type code 800 gives view type 800 and an ad row, while type code 3
      // gives the base adapter's default of 0 and an article row.
      return ((ArticleData)this.articles.get(position)).getItypeCode() == 800 ? 800 : super.getItemViewType(position);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // The holder class picks the bind, not the view type; ad holders get null as the first
      // argument, then the item's ad unit id, the position and the hide-ad callback.
      if (viewHolder instanceof ArticleViewHolder4) {
         ((ArticleViewHolder4)viewHolder).bindArticle((ArticleData)this.articles.get(position), this.onArticleClickListener);
      } else if (viewHolder instanceof AdViewHolder) {
         ((AdViewHolder)viewHolder).bind(null, ((ArticleData)this.articles.get(position)).getAdUnitId(), position, this.onHideAdClickListener);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      // This must match the 800 returned by getItemViewType, and every other value builds an
      // article row. Layouts are inflated with attachToRoot false because RecyclerView attaches
      // the row itself.
      if (viewType == 800) {
         ArticleImageBinding binding = ArticleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         holder = new AdViewHolder(binding);
      } else {
         ConstraintItemBinding binding = ConstraintItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         holder = new ArticleViewHolder4(binding);
      }

      return holder;
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // The base call runs before the holder releases its item and listener.
      super.onViewRecycled(viewHolder);
      if (viewHolder instanceof ArticleViewHolder4) {
         ((ArticleViewHolder4)viewHolder).unbindArticle();
      } else if (viewHolder instanceof AdViewHolder) {
         ((AdViewHolder)viewHolder).unbind();
      }

   }
}
