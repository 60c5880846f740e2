/*
 * Pairs a product id with a promo message that can be passed through Parcels and stored in shared
 * preferences as JSON. saveToPreferences serializes the instance with Gson under the keys
 * "productId" and "message", then writes it through PrefsHelper under "subscription_promo_data".
 * The Parcel form is the two strings in field order.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.PrefsHelper;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import sk.norlanix.android.reader.SmeApplication;

public final class SubscriptionPromo implements Parcelable {
   public static final Parcelable.Creator<SubscriptionPromo> CREATOR = new SubscriptionPromo.Creator();
   public static final SubscriptionPromo.Companion Companion = new SubscriptionPromo.Companion((DefaultConstructorMarker)null);
   @SerializedName("productId")
   private final String productID;
   @SerializedName("message")
   private final String message;

   public SubscriptionPromo(String productID, String message) {
      this.productID = productID;
      this.message = message;
   }

   public final void saveToPreferences() {
      // Gson skips static fields by default, so CREATOR and Companion are left out and only the
      // two instance fields are written.
      String json = new Gson().toJson(this);
      SharedPreferences preferences = SmeApplication.Companion.getMuidPreferences();
      // If the application's preferences are null, nothing is stored and no error is raised,
      // although the JSON was already built.
      if(preferences != null) {
         PrefsHelper.INSTANCE.putValue(preferences, "subscription_promo_data", json);
      }

   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SubscriptionPromo)) {
         return false;
      } else {
         SubscriptionPromo promo = (SubscriptionPromo)other;
         if(!Intrinsics.areEqual(this.productID, promo.productID)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.message, promo.message);
         }
      }
   }

   /**
    * Returns productID*31 + message, with null as 0. For example, both fields null give 0.
    */
   @Override
   public int hashCode() {
      int messageHash = 0;
      String value = this.productID;
      int productHash;
      if(value == null) {
         productHash = 0;
      } else {
         productHash = value.hashCode();
      }

      value = this.message;
      if(value != null) {
         messageHash = value.hashCode();
      }

      return productHash * 31 + messageHash;
   }

   @Override
   public String toString() {
      return "SubscriptionPromo(productID=" + this.productID + ", message=" + this.message + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.productID);
      out.writeString(this.message);
   }

   public static final class Creator implements Parcelable.Creator<SubscriptionPromo> {

      @Override
      public SubscriptionPromo createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads productID and then message, the same order writeToParcel uses.
         return new SubscriptionPromo(parcel.readString(), parcel.readString());
      }

      @Override
      public SubscriptionPromo[] newArray(int size) {
         return new SubscriptionPromo[size];
      }
   }

   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
