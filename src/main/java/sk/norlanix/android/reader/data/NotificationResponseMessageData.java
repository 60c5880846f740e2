package sk.norlanix.android.reader.data;

import M5.c_2;

import O7.l_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel form is the single subjectId string with no flag. NotificationResponseData relies on
 * this when embedding it inline.
 */
public final class NotificationResponseMessageData implements Parcelable {
   @c_2("subjectId")
   private final String subjectId;
   public static final Parcelable.Creator<NotificationResponseMessageData> CREATOR = new Creator();

   public NotificationResponseMessageData(String subjectId) {
      l_2.f(subjectId, "subjectId");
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
         return l_2.a(this.subjectId, data.subjectId);
      }
   }

   @Override
   public int hashCode() {
      // Dereferences subjectId directly, so hashCode needs a non-null subjectId, unlike the
      // null-tolerant hashes in the other data classes.
      return this.subjectId.hashCode();
   }

   @Override
   public String toString() {
      String subjectId = this.subjectId;
      return "NotificationResponseMessageData(subjectId=" + subjectId + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      l_2.f(out, "out");
      out.writeString(this.subjectId);
   }

   public static final class Creator implements Parcelable.Creator<NotificationResponseMessageData> {
      @Override
      public final NotificationResponseMessageData createFromParcel(Parcel parcel) {
         l_2.f(parcel, "parcel");
         return new NotificationResponseMessageData(parcel.readString());
      }

      @Override
      public final NotificationResponseMessageData[] newArray(int size) {
         return new NotificationResponseMessageData[size];
      }
   }
}
