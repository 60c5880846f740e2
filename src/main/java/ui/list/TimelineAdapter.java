/*
 * Lists timed entries from the player as rows with an optional thumbnail, a label and a start
 * time. Each bound row carries its token in the view tag. A tap reads the tag back, seeks the
 * player to that token and leaves fullscreen. The caller supplies the formatter and builder, and
 * they are reused on every bind to format times.
 */
package ui.list;

import app.player.PlayerLayouts;
import app.player.ViewIds;
import app.player.ui.FullscreenViewModel;

import timing.TimedToken;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TimelineAdapter extends RecyclerView.Adapter {
   private StringBuilder builder;
   public List items;
   private FullscreenViewModel player;
   private Formatter formatter;


   public TimelineAdapter(FullscreenViewModel player, Formatter formatter, StringBuilder builder) {
      this.formatter = formatter;
      this.builder = builder;
      this.items = new ArrayList();
      this.player = player;
   }

   private void onItemClick(View view) {
      this.player.seek((TimedToken)view.getTag());
      this.player.exitFullscreen();
   }

   @Override
   public final int getItemCount() {
      // A null items list, which is possible because the field is public, counts as empty.
      return this.items == null ? 0 : this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      TimelineAdapter.TimelineHolder holder = (TimelineAdapter.TimelineHolder)viewHolder;
      TimedToken token = (TimedToken)this.items.get(position);
      View itemView = holder.itemView;
      // The tag is reset on every bind, so a recycled row always seeks to the token it currently
      // shows.
      itemView.setTag(token);
      itemView.setOnClickListener(view -> this.onItemClick(view));
      Bitmap thumbnail = this.player.getThumbnail(token);
      if (thumbnail != null) {
         // The values 0 and 8 are View.VISIBLE and View.GONE, so the image takes no space when the
         // player has no thumbnail.
         holder.artwork.setVisibility(0);
         holder.artwork.setImageBitmap(thumbnail);
      } else {
         holder.artwork.setVisibility(8);
      }

      holder.title.setText(token.getValue());
      // Timestamps are in seconds and are converted to milliseconds for the formatter. For
      // example, 125 becomes 125000 ms and is shown as 02:05.
      String time = Util.getStringForTime(this.builder, this.formatter, TimeUnit.SECONDS.toMillis(token.getTimestamp()));
      holder.duration.setText(time);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(PlayerLayouts.timelineItem, parent, false);
      return new TimelineAdapter.TimelineHolder(view);
   }

   public final class TimelineHolder extends RecyclerView.ViewHolder {
      ImageView artwork;
      TextView duration;
      TextView title;


      public TimelineHolder(View view) {
         super(view);
         this.title = (TextView)view.findViewById(ViewIds.timelineTitle);
         this.duration = (TextView)view.findViewById(ViewIds.timelineTime);
         this.artwork = (ImageView)view.findViewById(ViewIds.timelineThumbnail);
      }
   }
}
