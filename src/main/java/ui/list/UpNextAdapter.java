/*
 * Shows a playlist as an up-next list with three row kinds: episode rows, an optional footer and a
 * next-up card with a countdown. setItems replaces the list and resets the position. The flags
 * queued, showFooter and showNextUp decide the row count, the kind of row at each position and how
 * positions map back to items. Taps go to the playback overlay, which either selects an item or
 * advances to it. In queued mode, the row at nextIndex also loads its image into the shared poster
 * view.
 */
package ui.list;

import app.image.ImageLoader;
import app.media2.PlaylistItem;
import app.player.ui.UpNextOverlay;
import app.player.views.EpisodeView;
import app.player.views.FooterView;
import app.player.views.NextUpCardView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class UpNextAdapter extends RecyclerView.Adapter {
   public boolean bound = false;
   // View types: episode row, footer, next-up card.
   private final int TYPE_EPISODE;
   private final int TYPE_FOOTER;
   private final int TYPE_NEXT_UP;
   private boolean compactMode;
   public int currentIndex;
   private ImageLoader imageLoader;
   private List items;
   private r_2 lifecycleOwner;
   private Runnable onFooterClick;
   private ImageView posterView;
   public boolean queued;
   private UpNextOverlay playback;
   public boolean showFooter;
   public boolean showNextUp;


   public UpNextAdapter(UpNextOverlay playback, ImageLoader imageLoader, r_2 lifecycleOwner, Runnable onFooterClick, ImageView posterView, boolean compactMode) {
      this.TYPE_EPISODE = 0;
      this.TYPE_FOOTER = 1;
      this.TYPE_NEXT_UP = 2;
      this.showFooter = false;
      this.items = new ArrayList();
      this.imageLoader = imageLoader;
      this.playback = playback;
      this.lifecycleOwner = lifecycleOwner;
      this.compactMode = compactMode;
      this.onFooterClick = onFooterClick;
      this.posterView = posterView;
   }

   private void applyAutoplay(NextUpCardView card, Boolean autoplay) {
      if (autoplay.booleanValue()) {
         card.showCountdown(this.playback.getCountdownStart(), this.playback.getRemainingSeconds());
      } else {
         card.hideCountdown();
      }
   }

   private void onEpisodeClick(int position, View view) {
      if (this.queued) {
         // In queued mode with showNextUp, rows are shifted by one, so the row position is mapped
         // back to its item index before selecting.
         this.playback.selectItem(this.showNextUp ? position + 1 : position);
      } else {
         this.playback.advanceTo(position);
      }
   }

   private void onFooterTap(View view) {
      Runnable callback = this.onFooterClick;
      if (callback != null) {
         callback.run();
      }
   }

   private void onNextUpClick(int position, View view) {
      if (this.queued) {
         this.playback.selectItem(position);
      } else {
         this.playback.advanceTo(position);
      }
   }

   @Override
   public final int getItemCount() {
      List current = this.items;
      // Lists of zero or one item show nothing. The footer adds one slot when not queued. With queued and
      // showNextUp the first item is skipped, so one slot is removed. For example, 5 items with
      // footer, not queued, gives 6; 5 items, queued with showNextUp, no footer, gives 4.
      if (current != null && current.size() > 1) {
         int count;
         if (this.showFooter && !this.queued) {
            count = this.items.size() + 1;
         } else {
            count = this.items.size();
         }

         if (this.queued && this.showNextUp) {
            count = count - 1;
         }

         return count;
      } else {
         return 0;
      }
   }

   @Override
   public final int getItemViewType(int position) {
      // The next-up card appears only in queued mode with neither footer nor showNextUp, at the
      // row after currentIndex. The footer takes the row just past the last item when it is shown
      // and the list is not queued. Every other row is an episode.
      if (this.queued && position == this.nextIndex() && !this.showFooter && !this.showNextUp) {
         return 2;
      } else {
         return position == this.items.size() && this.showFooter && !this.queued ? 1 : 0;
      }
   }

   /**
    * The index wraps, so the last index leads to 0. After setItems in queued mode, currentIndex is
    * -1 and the result is 0. With 3 items and currentIndex 2, the result is also 0.
    */
   public final int nextIndex() {
      int lastIndex = this.items.size() - 1;
      int current = this.currentIndex;
      int next;
      if (lastIndex == current) {
         next = 0;
      } else {
         next = current + 1;
      }

      return next;
   }

   public final void setItems(List items, boolean queued) {
      List newItems;
      if (items == null) {
         newItems = new ArrayList();
      } else {
         newItems = items;
      }

      this.items = newItems;
      this.queued = queued;
      this.currentIndex = 0;
      // Queued mode starts before the first item, which makes nextIndex 0.
      if (queued) {
         this.currentIndex = -1;
      }

      // A null link is passed to the poster load before the full refresh. The poster is loaded
      // again when the row at nextIndex binds in queued mode.
      this.imageLoader.load(this.posterView, null);
      this.notifyDataSetChanged();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int viewType = this.getItemViewType(position);
      boolean skipFirst = this.showNextUp && this.queued;

      PlaylistItem item;
      if (viewType != 1) {
         // The footer row has no item. Every other row reads its item, and when queued with
         // showNextUp row 0 shows item 1, and so on.
         item = (PlaylistItem)this.items.get(skipFirst ? position + 1 : position);
      } else {
         item = null;
      }

      // Only in queued mode, the row at nextIndex pushes an image link into the shared poster
      // view.
      if (position == this.nextIndex() && this.queued) {
         String link;
         if (!this.showNextUp) {
            link = item.getLink();
         } else {
            link = ((PlaylistItem)this.items.get(position)).getLink();
         }

         this.imageLoader.load(this.posterView, link);
      }

      if (viewType != 0) {
         if (viewType != 1) {
            if (viewType != 2) {
               return;
            }

            // The lambdas given to these two data sources show or hide the card's countdown from a
            // Boolean value and set its next-up text from a String value.
            NextUpCardView card = (NextUpCardView)holder.itemView;
            card.setTitle(item.getMediaId());
            this.playback.getVisibilityData().l(this.lifecycleOwner);
            this.playback.getVisibilityData().f(this.lifecycleOwner, value -> this.applyAutoplay(card, (Boolean)value));
            this.playback.getTitleData().l(this.lifecycleOwner);
            this.playback.getTitleData().f(this.lifecycleOwner, value -> card.setNextUpText((String)value));
            // The click uses the bound position. It selects that position in queued mode and
            // otherwise advances to it.
            card.setOnClickListener(view -> this.onNextUpClick(position, view));
            return;
         }

         ((FooterView)holder.itemView).setOnClickListener(view -> this.onFooterTap(view));
         return;
      }

      EpisodeView episode = (EpisodeView)holder.itemView;
      String mediaId = item.getMediaId();
      String title = mediaId;
      if (mediaId == null) {
         title = "";
      }

      episode.titleView.setText(title);
      this.imageLoader.load(episode.imageView, item.getLink());
      Integer duration = item.getPosition();
      // Missing position data shows a duration of 0.
      episode.setDuration(duration != null ? duration.intValue() : 0);
      episode.setOnClickListener(view -> this.onEpisodeClick(position, view));
      // The just-watched mark appears only when the list is not queued and the overlay's selected
      // index equals this row's position.
      episode.setJustWatchedVisibility(!this.queued && ((Integer)this.playback.getSelectedIndexData().e()).intValue() == position);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      UpNextAdapter.UpNextHolder holder;
      if (viewType != 0) {
         if (viewType != 2) {
            FooterView footer = new FooterView(parent.getContext());
            holder = new UpNextAdapter.UpNextHolder(footer);
         } else {
            NextUpCardView card = new NextUpCardView(parent.getContext());
            holder = new UpNextAdapter.UpNextHolder(card);
         }
      } else {
         EpisodeView episode = new EpisodeView(parent.getContext());
         holder = new UpNextAdapter.UpNextHolder(episode);
      }

      this.bound = true;
      return holder;
   }

   public final class UpNextHolder extends RecyclerView.ViewHolder {

      public UpNextHolder(View view) {
         super(view);
      }
   }
}
