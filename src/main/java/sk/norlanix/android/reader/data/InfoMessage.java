/*
 * Carries the title, message text, a link and two button labels, read by Gson from JSON and
 * exposed through getters. All five fields take part in equals, hashCode and toString in
 * declaration order. Any of them may be null, since Gson leaves a field null when its key is
 * absent.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InfoMessage {
   @SerializedName("title")
   private String title;
   @SerializedName("message")
   private String message;
   @SerializedName("link")
   private String link;
   /**
    * The JSON keys end in Label while the fields and getters do not, so the key names here must
    * match the JSON, not the getter names.
    */
   @SerializedName("positiveButtonLabel")
   private String positiveButton;
   @SerializedName("negativeButtonLabel")
   private String negativeButton;

   public final String getLink() {
      return this.link;
   }

   public final String getMessage() {
      return this.message;
   }

   public final String getNegativeButton() {
      return this.negativeButton;
   }

   public final String getPositiveButton() {
      return this.positiveButton;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InfoMessage)) {
         return false;
      } else {
         InfoMessage info = (InfoMessage)other;
         // Compares field by field and stops at the first mismatch; nulls on both sides count as
         // equal.
         if (!Intrinsics.areEqual(this.title, info.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, info.message)) {
            return false;
         } else if (!Intrinsics.areEqual(this.link, info.link)) {
            return false;
         } else if (!Intrinsics.areEqual(this.positiveButton, info.positiveButton)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.negativeButton, info.negativeButton);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the five string hashes with the multiply-by-31 chain, with null as 0. Example:
      // only title set to "a" (hash 97) gives 97*31^4 = 89,581,537.
      String value = this.title;
      int last = 0;
      int hash;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      int result = hash * 31;
      value = this.message;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      result = (result + hash) * 31;
      value = this.link;
      // part and hash are reused for different fields; only the running value matters, not which
      // local holds it.
      int part;
      if (value == null) {
         part = 0;
      } else {
         part = value.hashCode();
      }

      result = (result + part) * 31;
      value = this.positiveButton;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      part = (result + hash) * 31;
      String negative = this.negativeButton;
      if (negative != null) {
         last = negative.hashCode();
      }

      return part + last;
   }

   @Override
   public String toString() {
      String title = this.title;
      String message = this.message;
      String link = this.link;
      String positive = this.positiveButton;
      String negative = this.negativeButton;
      StringBuilder builder = new StringBuilder();
      builder.append("InfoMessage(title=");
      builder.append(title);
      builder.append(", message=");
      builder.append(message);
      builder.append(", link=");
      builder.append(link);
      builder.append(", positiveButton=");
      builder.append(positive);
      builder.append(", negativeButton=");
      builder.append(negative);
      builder.append(")");
      return builder.toString();
   }
}
