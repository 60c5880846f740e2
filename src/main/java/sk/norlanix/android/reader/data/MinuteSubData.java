/*
 * Holds a context string, a type string and a nested MinuteSubParamsData, all set by Gson from
 * JSON. context has no getter but still takes part in equals, hashCode and toString, so two
 * entries that differ only in context are unequal.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MinuteSubData {
   @SerializedName("context")
   private String context;
   @SerializedName("type")
   private String type;
   @SerializedName("params")
   private MinuteSubParamsData params;

   public final MinuteSubParamsData getParams() {
      return this.params;
   }

   public final String getType() {
      return this.type;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MinuteSubData)) {
         return false;
      } else {
         MinuteSubData data = (MinuteSubData)other;
         if (!Intrinsics.areEqual(this.context, data.context)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, data.type)) {
            return false;
         } else {
            // Nested params are compared through MinuteSubParamsData.equals, so equality reaches
            // every field of the params object.
            return Intrinsics.areEqual(this.params, data.params);
         }
      }
   }

   @Override
   public int hashCode() {
      // Computes (h(context)*31 + h(type))*31 + h(params), with null as 0. Example: with only type
      // "x" (hash 120) set, the result is 120*31 = 3720.
      String value = this.context;
      int last = 0;
      int hash;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      int result = hash * 31;
      value = this.type;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      result = (result + hash) * 31;
      MinuteSubParamsData params = this.params;
      if (params != null) {
         last = params.hashCode();
      }

      return result + last;
   }

   @Override
   public String toString() {
      String context = this.context;
      String type = this.type;
      MinuteSubParamsData params = this.params;
      StringBuilder builder = new StringBuilder();
      builder.append("MinuteSubData(context=");
      builder.append(context);
      builder.append(", type=");
      builder.append(type);
      builder.append(", params=");
      // Appending params calls its own toString, so the output nests the full params text.
      builder.append(params);
      builder.append(")");
      return builder.toString();
   }
}
