/*
 * Represents one entry of a section menu: a type string, a display name, an icon URL and an
 * arbitrary payload object. It is neither Parcelable nor mapped to JSON. Equality and hashing
 * cover all four fields, and the payload is compared through its own equals and hashCode.
 * createSeparator builds entries whose type is "SEPARATOR" and whose icon and payload are null.
 */
package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SectionMenuData {
   private final String sectionType;
   private final String sectionName;
   private final String sectionIconURL;
   /**
    * Typed as Object, so readers must know what was stored and cast it back themselves.
    */
   private final Object sectionData;

   public SectionMenuData(String sectionType, String sectionName, String sectionIconURL, Object sectionData) {
      this.sectionType = sectionType;
      this.sectionName = sectionName;
      this.sectionIconURL = sectionIconURL;
      this.sectionData = sectionData;
   }

   public final Object getSectionData() {
      return this.sectionData;
   }

   public final String getSectionName() {
      return this.sectionName;
   }

   public final String getSectionType() {
      return this.sectionType;
   }

   /**
    * An instance method that reads nothing from this instance. Mask 12 is 4 + 8, so the icon URL
    * and payload become null while the type and label are kept.
    */
   public final SectionMenuData createSeparator(String label) {
      return new SectionMenuData("SEPARATOR", label, (String)null, (Object)null, 12, (DefaultConstructorMarker)null);
   }

   // Each set bit in the mask replaces the matching argument with null
   public SectionMenuData(String sectionType, String sectionName, String sectionIconURL, Object sectionData, int mask, DefaultConstructorMarker marker) {
      // Example: mask 3 is 1 + 2, so only the icon URL and payload arguments are kept.
      this((mask & 1) != 0 ? null : sectionType, (mask & 2) != 0 ? null : sectionName, (mask & 4) != 0 ? null : sectionIconURL, (mask & 8) != 0 ? null : sectionData);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SectionMenuData)) {
         return false;
      } else {
         SectionMenuData data = (SectionMenuData)other;
         if(!Intrinsics.areEqual(this.sectionType, data.sectionType)) {
            return false;
         } else if(!Intrinsics.areEqual(this.sectionName, data.sectionName)) {
            return false;
         } else if(!Intrinsics.areEqual(this.sectionIconURL, data.sectionIconURL)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.sectionData, data.sectionData);
         }
      }
   }

   /**
    * Combines the fields as ((type*31 + name)*31 + icon)*31 + data, with null as 0. For example,
    * only a payload with hash 5 gives 5.
    */
   @Override
   public int hashCode() {
      int dataHash = 0;
      String value = this.sectionType;
      int typeHash;
      if(value == null) {
         typeHash = 0;
      } else {
         typeHash = value.hashCode();
      }

      value = this.sectionName;
      int nameHash;
      if(value == null) {
         nameHash = 0;
      } else {
         nameHash = value.hashCode();
      }

      value = this.sectionIconURL;
      int iconHash;
      if(value == null) {
         iconHash = 0;
      } else {
         iconHash = value.hashCode();
      }

      Object data = this.sectionData;
      if(data != null) {
         dataHash = data.hashCode();
      }

      return ((typeHash * 31 + nameHash) * 31 + iconHash) * 31 + dataHash;
   }

   @Override
   public String toString() {
      return "SectionMenuData(sectionType=" + this.sectionType + ", sectionName=" + this.sectionName + ", sectionIconURL=" + this.sectionIconURL + ", sectionData=" + this.sectionData + ")";
   }
}
