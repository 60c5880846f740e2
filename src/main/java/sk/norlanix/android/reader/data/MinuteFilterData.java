/*
 * Holds an immutable filter entry with a nullable id and type plus three strings, filled from JSON
 * by Gson and passed around as a Parcelable. copy builds a new instance from explicit values, and
 * copy$default lets a caller replace only some fields by passing a bit mask of the fields to keep.
 * writeToParcel and Creator agree on one layout: a presence flag and value for id, the three
 * strings, then a presence flag and value for type. equals and hashCode cover all five fields in
 * that same order.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class MinuteFilterData implements Parcelable {
   @SerializedName("id")
   private final Integer id;
   @SerializedName("title")
   private final String title;
   @SerializedName("url")
   private final String url;
   @SerializedName("refreshUrl")
   private final String refreshUrl;
   @SerializedName("type")
   private final Integer type;
   public static final Parcelable.Creator<MinuteFilterData> CREATOR = new Creator();

   /**
    * Stores the values as given; any of the five may be null.
    */
   public MinuteFilterData(Integer id, String title, String url, String refreshUrl, Integer type) {
      this.id = id;
      this.title = title;
      this.url = url;
      this.refreshUrl = refreshUrl;
      this.type = type;
   }

   // Each set bit in mask keeps the current value of the matching field.
   public static MinuteFilterData copy$default(MinuteFilterData data, Integer id, String title, String url, String refreshUrl, Integer type, int mask, Object unused) {
      // Bits map to fields in parameter order: 1 id, 2 title, 4 url, 8 refreshUrl, 16 type.
      // Example: mask 30 keeps everything but id, so only the passed id replaces the old value.
      if ((mask & 1) != 0) {
         id = data.id;
      }

      if ((mask & 2) != 0) {
         title = data.title;
      }

      if ((mask & 4) != 0) {
         url = data.url;
      }

      if ((mask & 8) != 0) {
         refreshUrl = data.refreshUrl;
      }

      if ((mask & 16) != 0) {
         type = data.type;
      }

      // For clear bits the passed arguments are used as given, including null, so a clear bit with
      // a null argument empties that field.
      return data.copy(id, title, url, refreshUrl, type);
   }

   /**
    * Always returns a new object and leaves the receiver unchanged, since its fields are final.
    */
   public final MinuteFilterData copy(Integer id, String title, String url, String refreshUrl, Integer type) {
      return new MinuteFilterData(id, title, url, refreshUrl, type);
   }

   public final Integer getId() {
      return this.id;
   }

   public final String getRefreshUrl() {
      return this.refreshUrl;
   }

   public final String getTitle() {
      return this.title;
   }

   public final Integer getType() {
      return this.type;
   }

   public final String getUrl() {
      return this.url;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MinuteFilterData)) {
         return false;
      } else {
         MinuteFilterData data = (MinuteFilterData)other;
         if (!Intrinsics.areEqual(this.id, data.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, data.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, data.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.refreshUrl, data.refreshUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.type, data.type);
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the same 31-based chain over id, title, url, refreshUrl and type. Integer.hashCode is
      // the int value itself, so an id of 5 with all other fields null gives 5*31^4.
      Integer number = this.id;
      int last = 0;
      int hash;
      if (number == null) {
         hash = 0;
      } else {
         hash = number.hashCode();
      }

      int result = hash * 31;
      String text = this.title;
      if (text == null) {
         hash = 0;
      } else {
         hash = text.hashCode();
      }

      result = (result + hash) * 31;
      text = this.url;
      if (text == null) {
         hash = 0;
      } else {
         hash = text.hashCode();
      }

      result = (result + hash) * 31;
      text = this.refreshUrl;
      if (text == null) {
         hash = 0;
      } else {
         hash = text.hashCode();
      }

      result = (result + hash) * 31;
      number = this.type;
      if (number != null) {
         last = number.hashCode();
      }

      return result + last;
   }

   @Override
   public String toString() {
      Integer id = this.id;
      String title = this.title;
      String url = this.url;
      String refreshUrl = this.refreshUrl;
      Integer type = this.type;
      return "MinuteFilterData(id=" + id + ", title=" + title + ", url=" + url + ", refreshUrl=" + refreshUrl + ", type=" + type + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // A nullable Integer cannot be written directly, so a flag comes first: 0 for null, or 1
      // followed by the value. Example: id 7 writes 1 then 7, while a null id writes only 0.
      Integer value = this.id;
      if (value == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(value);
      }

      out.writeString(this.title);
      out.writeString(this.url);
      out.writeString(this.refreshUrl);
      value = this.type;
      if (value == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(value);
      }

   }

   public static final class Creator implements Parcelable.Creator<MinuteFilterData> {
      @Override
      public final MinuteFilterData createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         Integer id;
         // Reads must follow writeToParcel exactly; reading the flag and value in another order
         // would shift every later field.
         if (parcel.readInt() == 0) {
            id = null;
         } else {
            id = parcel.readInt();
         }

         String title = parcel.readString();
         String url = parcel.readString();
         String refreshUrl = parcel.readString();
         Integer type;
         if (parcel.readInt() == 0) {
            type = null;
         } else {
            type = parcel.readInt();
         }

         return new MinuteFilterData(id, title, url, refreshUrl, type);
      }

      @Override
      public final MinuteFilterData[] newArray(int size) {
         return new MinuteFilterData[size];
      }
   }
}
