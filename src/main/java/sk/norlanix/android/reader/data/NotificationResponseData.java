/*
 * Pairs a non-null string id with a non-null NotificationResponseMessageData, readable from JSON
 * by Gson and passed as a Parcelable. writeToParcel writes the id and then lets the message write
 * itself. Creator reads the id and hands the rest of the parcel to
 * NotificationResponseMessageData.CREATOR, so the message layout must follow the id directly.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotificationResponseData implements Parcelable {
   @SerializedName("id")
   private final String id;
   @SerializedName("message")
   private final NotificationResponseMessageData message;
   public static final Parcelable.Creator<NotificationResponseData> CREATOR = new Creator();

   public NotificationResponseData(String id, NotificationResponseMessageData message) {
      // Intrinsics.checkNotNullParameter throws at once if either argument is null, which is why
      // hashCode and writeToParcel use the fields without null tests.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(message, "message");
      this.id = id;
      this.message = message;
   }

   public final String getId() {
      return this.id;
   }

   public final NotificationResponseMessageData getMessage() {
      return this.message;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationResponseData)) {
         return false;
      } else {
         NotificationResponseData data = (NotificationResponseData)other;
         if (!Intrinsics.areEqual(this.id, data.id)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.message, data.message);
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: id "a" (hash 97) gives 97*31 plus the message hash.
      return this.id.hashCode() * 31 + this.message.hashCode();
   }

   @Override
   public String toString() {
      String id = this.id;
      NotificationResponseMessageData message = this.message;
      StringBuilder builder = new StringBuilder();
      builder.append("NotificationResponseData(id=");
      builder.append(id);
      builder.append(", message=");
      builder.append(message);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.id);
      // The message writes its own fields here; its Creator must read them in the same order for
      // createFromParcel to line up.
      this.message.writeToParcel(out, flags);
   }

   public static final class Creator implements Parcelable.Creator<NotificationResponseData> {
      @Override
      public final NotificationResponseData createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // A null id read from the parcel fails the constructor check and throws instead of
         // producing an object.
         return new NotificationResponseData(parcel.readString(), NotificationResponseMessageData.CREATOR.createFromParcel(parcel));
      }

      @Override
      public final NotificationResponseData[] newArray(int size) {
         return new NotificationResponseData[size];
      }
   }
}
