/*
 * Describes a channel with four string fields that Gson reads from JSON and that Android can pass
 * between components as a Parcelable. The constructor takes title, mediaChannelId, rssFeed and
 * episodeUrl in that order. writeToParcel writes the fields in the same order and Creator reads
 * them back in that order, so all three must stay aligned. Only the title and id have getters; the
 * feed and episode URL appear only in equals, hashCode, toString and the parcel.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaChannel implements Parcelable {
   @SerializedName("mediaChannelId")
   private String mediaChannelId;
   @SerializedName("title")
   private String title;
   @SerializedName("episodeUrl")
   private String episodeUrl;
   @SerializedName("rssFeed")
   private String rssFeed;
   public static final Parcelable.Creator<MediaChannel> CREATOR = new Creator();

   /**
    * The parameter order differs from the field declaration order. Callers and Creator both rely
    * on this order, so swapping two string parameters would silently mix up fields.
    */
   public MediaChannel(String title, String mediaChannelId, String rssFeed, String episodeUrl) {
      this.title = title;
      this.mediaChannelId = mediaChannelId;
      this.rssFeed = rssFeed;
      this.episodeUrl = episodeUrl;
   }

   public final String getMediaChannelId() {
      return this.mediaChannelId;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediaChannel)) {
         return false;
      } else {
         MediaChannel channel = (MediaChannel)other;
         if (!Intrinsics.areEqual(this.title, channel.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mediaChannelId, channel.mediaChannelId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rssFeed, channel.rssFeed)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.episodeUrl, channel.episodeUrl);
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash follows the constructor order, title first, not the declaration order; null
      // fields count as 0.
      String value = this.title;
      int last = 0;
      int hash;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      int result = hash * 31;
      value = this.mediaChannelId;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      result = (result + hash) * 31;
      value = this.rssFeed;
      int part;
      if (value == null) {
         part = 0;
      } else {
         part = value.hashCode();
      }

      result = (result + part) * 31;
      value = this.episodeUrl;
      if (value != null) {
         last = value.hashCode();
      }

      return result + last;
   }

   @Override
   public String toString() {
      String title = this.title;
      String channelId = this.mediaChannelId;
      String feed = this.rssFeed;
      String episode = this.episodeUrl;
      return "MediaChannel(title=" + title + ", mediaChannelId=" + channelId + ", rssFeed=" + feed + ", episodeUrl=" + episode + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // writeString accepts null and readString returns it as null, so absent fields survive the
      // round trip.
      out.writeString(this.title);
      out.writeString(this.mediaChannelId);
      out.writeString(this.rssFeed);
      out.writeString(this.episodeUrl);
   }

   public static final class Creator implements Parcelable.Creator<MediaChannel> {
      @Override
      public final MediaChannel createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates arguments left to right, so the four reads map to title, mediaChannelId,
         // rssFeed and episodeUrl exactly as writeToParcel wrote them.
         return new MediaChannel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public final MediaChannel[] newArray(int size) {
         return new MediaChannel[size];
      }
   }
}
