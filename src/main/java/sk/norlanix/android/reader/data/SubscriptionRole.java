package sk.norlanix.android.reader.data;

import M5.c_2;

import O7.l_2;

/**
 * Six nullable role entries. There is no constructor or setter, and nothing in this class assigns
 * the fields, so every getter may return null.
 */
public final class SubscriptionRole {
   @c_2("mobile")
   private SubscriptionRoleInfo mobile;
   @c_2("no_advert_mobile")
   private SubscriptionRoleInfo noAdvertMobile;
   @c_2("article")
   private SubscriptionRoleInfo article;
   @c_2("no_advert")
   private SubscriptionRoleInfo noAdvert;
   @c_2("device6")
   private SubscriptionRoleInfo premium;
   @c_2("audio_prm")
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

   /**
    * equals and hashCode cover the same six fields in the same order, so a new field must be added
    * to both.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SubscriptionRole)) {
         return false;
      } else {
         SubscriptionRole role = (SubscriptionRole)other;
         if(!l_2.a(this.mobile, role.mobile)) {
            return false;
         } else if(!l_2.a(this.noAdvertMobile, role.noAdvertMobile)) {
            return false;
         } else if(!l_2.a(this.article, role.article)) {
            return false;
         } else if(!l_2.a(this.noAdvert, role.noAdvert)) {
            return false;
         } else if(!l_2.a(this.premium, role.premium)) {
            return false;
         } else {
            return l_2.a(this.premiumAudio, role.premiumAudio);
         }
      }
   }

   /**
    * Null entries count as 0 in the 31-chain. The premiumAudio hash is added last without a
    * multiply, so a role with every entry null hashes to 0.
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
