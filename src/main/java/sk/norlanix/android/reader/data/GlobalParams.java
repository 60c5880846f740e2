/*
 * Holds four nested configuration objects that Gson fills from a JSON object, matching each field
 * by its @SerializedName key rather than by the field name. Nothing in the class assigns the
 * fields; Gson writes them reflectively during deserialization, and the getters read them back.
 * equals, hashCode and toString all cover the same four fields in the same order, so two instances
 * are equal only when every nested object compares equal.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalParams {
   /**
    * The JSON key startAppInfo differs from the field name, so changing the key here changes which
    * JSON property is read, while the getter name stays the same.
    */
   @SerializedName("startAppInfo")
   private InfoMessage infoMessage;
   @SerializedName("contentQueryParam")
   private ContentQueryParam contentQueryParam;
   @SerializedName("subscriptionPromo")
   private SubscriptionPromo subscriptionPromo;
   @SerializedName("advert")
   private Advert advert;

   public final Advert getAdvert() {
      return this.advert;
   }

   public final ContentQueryParam getContentQueryParam() {
      return this.contentQueryParam;
   }

   public final InfoMessage getInfoMessage() {
      return this.infoMessage;
   }

   public final SubscriptionPromo getSubscriptionPromo() {
      return this.subscriptionPromo;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GlobalParams)) {
         return false;
      } else {
         GlobalParams params = (GlobalParams)other;
         // Intrinsics.areEqual treats two nulls as equal, so a section missing on both sides still
         // matches.
         if (!Intrinsics.areEqual(this.infoMessage, params.infoMessage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contentQueryParam, params.contentQueryParam)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subscriptionPromo, params.subscriptionPromo)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.advert, params.advert);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields as ((h1*31 + h2)*31 + h3)*31 + h4, with null counting as 0. The locals
      // hash and result swap roles midway; only the running total matters. With every field null
      // the result is 0.
      InfoMessage info = this.infoMessage;
      int last = 0;
      int hash;
      if (info == null) {
         hash = 0;
      } else {
         hash = info.hashCode();
      }

      int result = hash * 31;
      ContentQueryParam query = this.contentQueryParam;
      if (query == null) {
         hash = 0;
      } else {
         hash = query.hashCode();
      }

      hash = (result + hash) * 31;
      SubscriptionPromo promo = this.subscriptionPromo;
      if (promo == null) {
         result = 0;
      } else {
         result = promo.hashCode();
      }

      int combined = (hash + result) * 31;
      Advert advert = this.advert;
      if (advert != null) {
         last = advert.hashCode();
      }

      return combined + last;
   }

   @Override
   public String toString() {
      InfoMessage info = this.infoMessage;
      ContentQueryParam query = this.contentQueryParam;
      SubscriptionPromo promo = this.subscriptionPromo;
      Advert advert = this.advert;
      StringBuilder builder = new StringBuilder();
      builder.append("GlobalParams(infoMessage=");
      builder.append(info);
      builder.append(", contentQueryParam=");
      builder.append(query);
      builder.append(", subscriptionPromo=");
      builder.append(promo);
      builder.append(", advert=");
      builder.append(advert);
      builder.append(")");
      return builder.toString();
   }
}
