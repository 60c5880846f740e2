/*
 * Groups six subscription role entries that Gson parses from JSON, one per key. The class has no
 * constructor arguments or setters, so its fields are filled only by reflection, and any key
 * missing from the JSON leaves its field null. Equality, hashing and the string form cover all six
 * entries and depend on SubscriptionRoleInfo's own equals, hashCode and toString.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRole {
   @SerializedName("mobile")
   private SubscriptionRoleInfo mobile;
   @SerializedName("no_advert_mobile")
   private SubscriptionRoleInfo noAdvertMobile;
   @SerializedName("article")
   private SubscriptionRoleInfo article;
   @SerializedName("no_advert")
   private SubscriptionRoleInfo noAdvert;
   /**
    * The JSON key "device6" fills premium. Because the field name and the key differ, renaming the
    * field does not change parsing, but changing the key does.
    */
   @SerializedName("device6")
   private SubscriptionRoleInfo premium;
   /**
    * The JSON key "audio_prm" fills premiumAudio, again under a name that differs from the key.
    */
   @SerializedName("audio_prm")
   private SubscriptionRoleInfo premiumAudio;

   public final SubscriptionRoleInfo getArticle() {
      return this.article;
   }

   public final SubscriptionRoleInfo getMobile() {
      return this.mobile;
   }

   public final SubscriptionRoleInfo getNoAdvert() {
      return this.noAdvert;
   }

   public final SubscriptionRoleInfo getNoAdvertMobile() {
      return this.noAdvertMobile;
   }

   public final SubscriptionRoleInfo getPremium() {
      return this.premium;
   }

   public final SubscriptionRoleInfo getPremiumAudio() {
      return this.premiumAudio;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SubscriptionRole)) {
         return false;
      } else {
         SubscriptionRole role = (SubscriptionRole)other;
         if(!Intrinsics.areEqual(this.mobile, role.mobile)) {
            return false;
         } else if(!Intrinsics.areEqual(this.noAdvertMobile, role.noAdvertMobile)) {
            return false;
         } else if(!Intrinsics.areEqual(this.article, role.article)) {
            return false;
         } else if(!Intrinsics.areEqual(this.noAdvert, role.noAdvert)) {
            return false;
         } else if(!Intrinsics.areEqual(this.premium, role.premium)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.premiumAudio, role.premiumAudio);
         }
      }
   }

   /**
    * Folds the six entries with 31-based sums in field order, with null as 0. For example, only
    * premiumAudio with hash 9 returns 9, while only mobile with hash h returns h times 31 to the
    * fifth power.
    */
   @Override
   public int hashCode() {
      SubscriptionRoleInfo info = this.mobile;
      int lastHash = 0;
      int result;
      if(info == null) {
         result = 0;
      } else {
         result = info.hashCode();
      }

      info = this.noAdvertMobile;
      if(info == null) {
         result = result * 31 * 31;
      } else {
         result = (result * 31 + info.hashCode()) * 31;
      }

      info = this.article;
      if(info == null) {
         result *= 31;
      } else {
         result = (result + info.hashCode()) * 31;
      }

      info = this.noAdvert;
      if(info == null) {
         result *= 31;
      } else {
         result = (result + info.hashCode()) * 31;
      }

      info = this.premium;
      if(info == null) {
         result *= 31;
      } else {
         result = (result + info.hashCode()) * 31;
      }

      info = this.premiumAudio;
      if(info != null) {
         lastHash = info.hashCode();
      }

      return result + lastHash;
   }

   @Override
   public String toString() {
      return "SubscriptionRole(mobile=" + this.mobile + ", noAdvertMobile=" + this.noAdvertMobile + ", article=" + this.article + ", noAdvert=" + this.noAdvert + ", premium=" + this.premium + ", premiumAudio=" + this.premiumAudio + ")";
   }
}
