/*
 * Describes one settings menu item read from JSON via Gson and carried through Parcels: an id, a
 * label and an icon URL, all nullable. The Parcel form is the three strings in field order, and
 * the Creator reads them back by position, so writeToParcel and Creator must change together.
 * Equality, hashing and the string form cover all three fields.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingData implements Parcelable {
   public static final Parcelable.Creator<SettingData> CREATOR = new SettingData.Creator();
   @SerializedName("id")
   private final String id;
   @SerializedName("label")
   private final String label;
   @SerializedName("iconUrl")
   private final String iconURL;

   public SettingData(String id, String label, String iconURL) {
      this.id = id;
      this.label = label;
      this.iconURL = iconURL;
   }

   public final String getIconURL() {
      return this.iconURL;
   }

   public final String getId() {
      return this.id;
   }

   public final String getLabel() {
      return this.label;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SettingData)) {
         return false;
      } else {
         SettingData data = (SettingData)other;
         if(!Intrinsics.areEqual(this.id, data.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.label, data.label)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.iconURL, data.iconURL);
         }
      }
   }

   /**
    * Gives (id*31 + label)*31 + icon, with null as 0. For example, only iconURL with hash 7
    * returns 7, while only id with hash h returns h*31*31.
    */
   @Override
   public int hashCode() {
      String value = this.id;
      int lastHash = 0;
      int result;
      if(value == null) {
         result = 0;
      } else {
         result = value.hashCode() * 31;
      }

      value = this.label;
      if(value == null) {
         result *= 31;
      } else {
         result = (result + value.hashCode()) * 31;
      }

      value = this.iconURL;
      if(value != null) {
         lastHash = value.hashCode();
      }

      return result + lastHash;
   }

   @Override
   public String toString() {
      return "SettingData(id=" + this.id + ", label=" + this.label + ", iconURL=" + this.iconURL + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.id);
      out.writeString(this.label);
      out.writeString(this.iconURL);
   }

   public static final class Creator implements Parcelable.Creator<SettingData> {

      @Override
      public SettingData createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads id, label and iconURL in left-to-right argument order, which matches
         // writeToParcel.
         return new SettingData(parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public SettingData[] newArray(int size) {
         return new SettingData[size];
      }
   }
}
