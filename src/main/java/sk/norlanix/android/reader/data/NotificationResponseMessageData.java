/*
 * Wraps one non-null subjectId string, read from JSON by Gson and passed as a Parcelable. The
 * parcel holds just that one string, and equality and hashing use only it.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotificationResponseMessageData implements Parcelable {
   @SerializedName("subjectId")
   private final String subjectId;
   public static final Parcelable.Creator<NotificationResponseMessageData> CREATOR = new Creator();

   public NotificationResponseMessageData(String subjectId) {
      // Throws if subjectId is null, so hashCode can call subjectId.hashCode() directly.
      Intrinsics.checkNotNullParameter(subjectId, "subjectId");
      this.subjectId = subjectId;
   }

   public final String getSubjectId() {
      return this.subjectId;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationResponseMessageData)) {
         return false;
      } else {
         NotificationResponseMessageData data = (NotificationResponseMessageData)other;
         return Intrinsics.areEqual(this.subjectId, data.subjectId);
      }
   }

   @Override
   public int hashCode() {
      // Equal objects share a subjectId, so returning its string hash keeps equals and hashCode
      // consistent.
      return this.subjectId.hashCode();
   }

   @Override
   public String toString() {
      String subjectId = this.subjectId;
      return "NotificationResponseMessageData(subjectId=" + subjectId + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Writes a single string; NotificationResponseData relies on this when it reads the message
      // right after the id.
      out.writeString(this.subjectId);
   }

   public static final class Creator implements Parcelable.Creator<NotificationResponseMessageData> {
      @Override
      public final NotificationResponseMessageData createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // A null string read back from the parcel makes the constructor throw.
         return new NotificationResponseMessageData(parcel.readString());
      }

      @Override
      public final NotificationResponseMessageData[] newArray(int size) {
         return new NotificationResponseMessageData[size];
      }
   }
}
