/*
 * Holds a title string and a list of name strings, read by Gson from JSON, with equals, hashCode
 * and toString over both fields.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NameDaysData {
   /**
    * The JSON key title is stored in the field holiday and returned by getHoliday, so the key and
    * getter names differ.
    */
   @SerializedName("title")
   private String holiday;
   @SerializedName("nameDays")
   private List<String> nameDays;

   public final String getHoliday() {
      return this.holiday;
   }

   /**
    * Returns a raw List; elements come back as Object and need a cast to String.
    */
   public final List getNameDays() {
      return this.nameDays;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NameDaysData)) {
         return false;
      } else {
         NameDaysData data = (NameDaysData)other;
         if (!Intrinsics.areEqual(this.holiday, data.holiday)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.nameDays, data.nameDays);
         }
      }
   }

   @Override
   public int hashCode() {
      // The result is h(holiday)*31 + h(nameDays), with null as 0. List.hashCode depends on
      // element order, so the same names in another order usually hash differently.
      String holiday = this.holiday;
      int last = 0;
      int hash;
      if (holiday == null) {
         hash = 0;
      } else {
         hash = holiday.hashCode();
      }

      int result = hash * 31;
      List nameDays = this.nameDays;
      if (nameDays != null) {
         last = nameDays.hashCode();
      }

      return result + last;
   }

   @Override
   public String toString() {
      String holiday = this.holiday;
      List nameDays = this.nameDays;
      StringBuilder builder = new StringBuilder();
      builder.append("NameDaysData(holiday=");
      builder.append(holiday);
      builder.append(", nameDays=");
      builder.append(nameDays);
      builder.append(")");
      return builder.toString();
   }
}
