/*
 * Describes one section of the reader's navigation, filled from JSON via Gson, carried through
 * Parcels, or built directly by the Companion factories. The section id drives three lookups that
 * map "spect", "sport2" and "closer" to a type name, a color entry and a nullable integer, with a
 * fallback for every other id and for null. copy and copy$default produce altered copies, and the
 * mask constructor lets callers leave service and parentLabel unset. The Parcel form is the nine
 * strings in field order, which the Creator reads back in that same order.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import sk.norlanix.android.reader.R;
public final class SectionData implements Parcelable {
   /**
    * Holds the factory methods that the static createBookmarksSection and createSection forward
    * to.
    */
   public static final SectionData.Companion Companion = new SectionData.Companion((DefaultConstructorMarker)null);
   public static final Parcelable.Creator<SectionData> CREATOR = new SectionData.Creator();
   @SerializedName("id")
   private final String id;
   @SerializedName("url")
   private final String url;
   @SerializedName("refreshUrl")
   private final String refreshUrl;
   @SerializedName("label")
   private final String label;
   @SerializedName("iconUrl")
   private final String iconURL;
   @SerializedName("subMenuUrl")
   private final String subMenuURL;
   @SerializedName("type")
   private final String type;
   @SerializedName("service")
   private final String service;
   @SerializedName("parentLabel")
   private final String parentLabel;

   /**
    * Stores every argument as given, with no checks, so any of the nine fields may be null.
    */
   public SectionData(String id, String url, String refreshUrl, String label, String iconURL, String subMenuURL, String type, String service, String parentLabel) {
      this.id = id;
      this.url = url;
      this.refreshUrl = refreshUrl;
      this.label = label;
      this.iconURL = iconURL;
      this.subMenuURL = subMenuURL;
      this.type = type;
      this.service = service;
      this.parentLabel = parentLabel;
   }

   // Each set bit in the mask takes the value from the given instance instead of the argument
   public static SectionData copy$default(SectionData data, String id, String url, String refreshUrl, String label, String iconURL, String subMenuURL, String type, String service, String parentLabel, int mask, Object marker) {
      // Example: mask 6 is 2 + 4, so url and refreshUrl come from data and the other seven fields
      // come from the arguments. The marker argument is never read.
      if((mask & 1) != 0) {
         id = data.id;
      }

      if((mask & 2) != 0) {
         url = data.url;
      }

      if((mask & 4) != 0) {
         refreshUrl = data.refreshUrl;
      }

      if((mask & 8) != 0) {
         label = data.label;
      }

      if((mask & 16) != 0) {
         iconURL = data.iconURL;
      }

      if((mask & 32) != 0) {
         subMenuURL = data.subMenuURL;
      }

      if((mask & 64) != 0) {
         type = data.type;
      }

      if((mask & 128) != 0) {
         service = data.service;
      }

      if((mask & 256) != 0) {
         parentLabel = data.parentLabel;
      }

      // Goes through copy, so a new instance is returned even when mask 511 keeps all nine fields
      // from data.
      return data.copy(id, url, refreshUrl, label, iconURL, subMenuURL, type, service, parentLabel);
   }

   public final SectionData copy(String id, String url, String refreshUrl, String label, String iconURL, String subMenuURL, String type, String service, String parentLabel) {
      return new SectionData(id, url, refreshUrl, label, iconURL, subMenuURL, type, service, parentLabel);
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

   public final String getParentLabel() {
      return this.parentLabel;
   }

   public final String getRefreshUrl() {
      return this.refreshUrl;
   }

   public final String getService() {
      return this.service;
   }

   public final String getSubMenuURL() {
      return this.subMenuURL;
   }

   public final String getType() {
      return this.type;
   }

   public final String getUrl() {
      return this.url;
   }

   /**
    * Each branch first compares the id's hashCode with a fixed constant and then confirms with
    * equals, so a different string that shares a hash still falls through to the default. Traced:
    * "spect" gives "spectator" and "closer" gives "closer", while "sport2", null and any other id
    * give "primary".
    */
   public final String getSectionTypeName() {
      if(this.id != null) {
         String sectionId = this.id;
         int hash = sectionId.hashCode();
         if(hash != -1357520518) {
            if(hash != -895760578) {
               if(hash == 109641753) {
                  if(sectionId.equals("spect")) {
                     return "spectator";
                  }
               }
            } else if(sectionId.equals("sport2")) {
               return "primary";
            }
         } else if(sectionId.equals("closer")) {
            return "closer";
         }
      }

      return "primary";
   }

   /**
    * Uses the same id matching as getSectionTypeName. "spect", "sport2" and "closer" each get
    * their own section_label color entry, and null or any other id gets minute_filter_selected, so
    * a value is always returned.
    */
   public final int getLabelResId() {
      if(this.id != null) {
         String sectionId = this.id;
         int hash = sectionId.hashCode();
         if(hash != -1357520518) {
            if(hash != -895760578) {
               if(hash == 109641753) {
                  if(sectionId.equals("spect")) {
                     return R.color.section_label_spect;
                  }
               }
            } else if(sectionId.equals("sport2")) {
               return R.color.section_label_sport2;
            }
         } else if(sectionId.equals("closer")) {
            return R.color.section_label_closer;
         }
      }

      return R.color.minute_filter_selected;
   }

   /**
    * Uses the same matching but has no fallback. Only the three known ids yield a fixed integer,
    * and null or any other id returns null, which callers must handle.
    */
   public final Integer getIconResId() {
      if(this.id != null) {
         String sectionId = this.id;
         int hash = sectionId.hashCode();
         if(hash != -1357520518) {
            if(hash != -895760578) {
               if(hash == 109641753) {
                  if(sectionId.equals("spect")) {
                     return Integer.valueOf(2131231189);
                  }
               }
            } else if(sectionId.equals("sport2")) {
               return Integer.valueOf(2131231190);
            }
         } else if(sectionId.equals("closer")) {
            return Integer.valueOf(2131231188);
         }
      }

      return null;
   }

   // Bits 0x80 and 0x100 of the mask default service and parentLabel to null
   public SectionData(String id, String url, String refreshUrl, String label, String iconURL, String subMenuURL, String type, String service, String parentLabel, int mask, DefaultConstructorMarker marker) {
      // Example: mask 384 is 0x80 + 0x100, so both service and parentLabel become null whatever is
      // passed. Lower bits of the mask have no effect here.
      this(id, url, refreshUrl, label, iconURL, subMenuURL, type, (mask & 0x80) != 0 ? null : service, (mask & 0x100) != 0 ? null : parentLabel);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Compares all nine fields in declaration order with null-safe equality, so two sections whose
    * fields are all null are equal.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SectionData)) {
         return false;
      } else {
         SectionData data = (SectionData)other;
         if(!Intrinsics.areEqual(this.id, data.id)) {
            return false;
         } else if(!Intrinsics.areEqual(this.url, data.url)) {
            return false;
         } else if(!Intrinsics.areEqual(this.refreshUrl, data.refreshUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.label, data.label)) {
            return false;
         } else if(!Intrinsics.areEqual(this.iconURL, data.iconURL)) {
            return false;
         } else if(!Intrinsics.areEqual(this.subMenuURL, data.subMenuURL)) {
            return false;
         } else if(!Intrinsics.areEqual(this.type, data.type)) {
            return false;
         } else if(!Intrinsics.areEqual(this.service, data.service)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.parentLabel, data.parentLabel);
         }
      }
   }

   /**
    * Uses the same 31-based folding in field order, with null as 0. For example, only an id with
    * hash h gives h times 31 to the eighth power, wrapping on int overflow.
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

      value = this.url;
      if(value == null) {
         result *= 31;
      } else {
         result = (result + value.hashCode()) * 31;
      }

      value = this.refreshUrl;
      if(value == null) {
         result *= 31;
      } else {
         result = (result + value.hashCode()) * 31;
      }

      value = this.label;
      if(value == null) {
         result *= 31;
      } else {
         result = (result + value.hashCode()) * 31;
      }

      value = this.iconURL;
      if(value == null) {
         result *= 31;
      } else {
         result = (result + value.hashCode()) * 31;
      }

      value = this.subMenuURL;
      if(value == null) {
         result *= 31;
      } else {
         result = (result + value.hashCode()) * 31;
      }

      value = this.type;
      if(value == null) {
         result *= 31;
      } else {
         result = (result + value.hashCode()) * 31;
      }

      value = this.service;
      if(value == null) {
         result *= 31;
      } else {
         result = (result + value.hashCode()) * 31;
      }

      value = this.parentLabel;
      if(value != null) {
         lastHash = value.hashCode();
      }

      return result + lastHash;
   }

   @Override
   public String toString() {
      return "SectionData(id=" + this.id + ", url=" + this.url + ", refreshUrl=" + this.refreshUrl + ", label=" + this.label + ", iconURL=" + this.iconURL + ", subMenuURL=" + this.subMenuURL + ", type=" + this.type + ", service=" + this.service + ", parentLabel=" + this.parentLabel + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The order of these nine writes is the Parcel format. createFromParcel reads nine strings
      // by position, so a change here needs the same change there.
      out.writeString(this.id);
      out.writeString(this.url);
      out.writeString(this.refreshUrl);
      out.writeString(this.label);
      out.writeString(this.iconURL);
      out.writeString(this.subMenuURL);
      out.writeString(this.type);
      out.writeString(this.service);
      out.writeString(this.parentLabel);
   }

   // Static forms of the Companion's members, for the Kotlin callers that call them on the class.
   public static final SectionData createBookmarksSection(Context context) {
      return Companion.createBookmarksSection(context);
   }

   public static final SectionData createSection(String label, String url, String id) {
      return Companion.createSection(label, url, id);
   }

   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final SectionData createBookmarksSection(Context context) {
         String label;
         if(context != null) {
            // Without a Context the bookmarks section is still built, only with a null label.
            label = context.getString(R.string.bookmarks_section_label);
         } else {
            label = null;
         }

         // "fav" equals SectionDataKt.BOOKMARKS_ARTICLES. Mask 384 forces service and parentLabel
         // to null, and every field except id and label is null.
         return new SectionData("fav", (String)null, (String)null, label, (String)null, (String)null, (String)null, (String)null, (String)null, 384, (DefaultConstructorMarker)null);
      }

      /**
       * The arguments arrive as label, url, id, but the constructor takes id first, so they are
       * reordered here. Every other field stays null.
       */
      public final SectionData createSection(String label, String url, String id) {
         return new SectionData(id, url, (String)null, label, (String)null, (String)null, (String)null, (String)null, (String)null, 384, (DefaultConstructorMarker)null);
      }
   }

   public static final class Creator implements Parcelable.Creator<SectionData> {

      @Override
      public SectionData createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates arguments left to right, so the nine reads fill id through parentLabel
         // in the order writeToParcel wrote them.
         return new SectionData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public SectionData[] newArray(int size) {
         return new SectionData[size];
      }
   }
}
