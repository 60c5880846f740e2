/*
 * Groups two lists of MinuteFilterData that Gson reads from the JSON keys tags and rubrics.
 * Equality and hashing delegate to the lists, which in turn compare their elements with
 * MinuteFilterData.equals.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MinuteFilterGroups {
   @SerializedName("tags")
   private List<MinuteFilterData> tags;
   @SerializedName("rubrics")
   private List<MinuteFilterData> rubrics;

   /**
    * Returns a raw List, so callers get the elements as Object and need a cast. The list may be
    * null if the key was absent.
    */
   public final List getRubrics() {
      return this.rubrics;
   }

   public final List getTags() {
      return this.tags;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MinuteFilterGroups)) {
         return false;
      } else {
         MinuteFilterGroups groups = (MinuteFilterGroups)other;
         if (!Intrinsics.areEqual(this.tags, groups.tags)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.rubrics, groups.rubrics);
         }
      }
   }

   @Override
   public int hashCode() {
      // The result is h(tags)*31 + h(rubrics), with null as 0. An empty list hashes to 1, so an
      // empty list and a null list hash differently.
      List<MinuteFilterData> list = this.tags;
      int last = 0;
      int hash;
      if (list == null) {
         hash = 0;
      } else {
         hash = list.hashCode();
      }

      int result = hash * 31;
      list = this.rubrics;
      if (list != null) {
         last = list.hashCode();
      }

      return result + last;
   }

   @Override
   public String toString() {
      List tags = this.tags;
      List rubrics = this.rubrics;
      StringBuilder builder = new StringBuilder();
      builder.append("MinuteFilterGroups(tags=");
      builder.append(tags);
      builder.append(", rubrics=");
      builder.append(rubrics);
      builder.append(")");
      return builder.toString();
   }
}
