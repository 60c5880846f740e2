/*
 * Immutable record of an active subscription's day count, product name and date range, filled from
 * JSON through the serialized names and passed between Android components as a Parcelable.
 * Equality and hashing cover all four fields and treat two nulls as equal. writeToParcel and
 * Creator.createFromParcel must keep the same field order, with a presence flag in front of the
 * nullable day count.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActiveSubscriptionData implements Parcelable {

    /**
     * Nullable; the parcel layout carries a flag for it so a null survives a write and read round
     * trip.
     */
    @SerializedName("activeDays")
    private final Integer activeDays;
    @SerializedName("productName")
    private final String productName;
    @SerializedName("dateFrom")
    private final String dateFrom;
    @SerializedName("dateTo")
    private final String dateTo;

    public ActiveSubscriptionData(Integer activeDays, String productName, String dateFrom, String dateTo) {
        this.activeDays = activeDays;
        this.productName = productName;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<ActiveSubscriptionData> CREATOR = new ActiveSubscriptionData.Creator();

    public final Integer getActiveDays() {
        return activeDays;
    }

    public final String getDateFrom() {
        return dateFrom;
    }

    public final String getDateTo() {
        return dateTo;
    }

    public final String getProductName() {
        return productName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ActiveSubscriptionData)) {
            return false;
        } else {
            ActiveSubscriptionData other = (ActiveSubscriptionData) object;
            if (!Intrinsics.areEqual(this.activeDays, other.activeDays)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productName, other.productName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dateFrom, other.dateFrom)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.dateTo, other.dateTo);
            }
        }
    }

    public int hashCode() {
        Integer days = this.activeDays;
        int daysHash = days == null ? 0 : days.hashCode();

        String value = this.productName;
        int productNameHash = value == null ? 0 : value.hashCode();
        value = this.dateFrom;
        int dateFromHash = value == null ? 0 : value.hashCode();
        value = this.dateTo;
        int dateToHash = value == null ? 0 : value.hashCode();
        // Each field hash is folded in with the multiplier 31, and a null field counts as 0, so an
        // instance with all fields null hashes to 0.
        return ((daysHash * 31 + productNameHash) * 31 + dateFromHash) * 31 + dateToHash;
    }


    public String toString() {
        return "ActiveSubscriptionData(activeDays=" + this.activeDays + ", productName=" + this.productName + ", dateFrom=" + this.dateFrom + ", dateTo=" + this.dateTo + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Integer days = this.activeDays;
        // A leading 0 marks a missing day count and a leading 1 means the value follows, because
        // writeInt takes a primitive and cannot hold null.
        if (days == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(days);
        }

        // writeString accepts null, so the three strings need no presence flag.
        out.writeString(this.productName);
        out.writeString(this.dateFrom);
        out.writeString(this.dateTo);
    }

    public static final class Creator implements Parcelable.Creator<ActiveSubscriptionData> {
        @Override
        public final ActiveSubscriptionData createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the flag is read first, then the optional
            // day count, then the three strings in the order they were written. Reordering any
            // read would shift every later field.
            return new ActiveSubscriptionData(in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final ActiveSubscriptionData[] newArray(int size) {
            return new ActiveSubscriptionData[size];
        }
    }
}
