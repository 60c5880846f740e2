/*
 * Carries three optional reading settings, seconds, viewPercent and nonSubscriberEnabled, read
 * from JSON keys of the same names and passed between components as a Parcelable. Each field is
 * written to the parcel as an int presence flag, followed by the value when it is present. The
 * Creator reads them back in the same order: seconds, viewPercent, then the boolean, which is
 * stored as the int 1 or 0.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class QualityReadsData implements Parcelable {

    @SerializedName("nonSubscriberEnabled")
    private final Boolean nonSubscriberEnabled;

    @SerializedName("seconds")
    private final Integer seconds;

    @SerializedName("viewPercent")
    private final Integer viewPercent;
    public static final Parcelable.Creator<QualityReadsData> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<QualityReadsData> {
        @Override // android.os.Parcelable.Creator
        public final QualityReadsData createFromParcel(Parcel parcel) {
            Boolean nonSubscriberEnabled;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Integer enabledFlag = null;
            // Each pair of reads takes the flag first. A 0 flag means no value int was written, so
            // the next read already belongs to the following field.
            Integer seconds = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer viewPercent = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            if (parcel.readInt() != 0) {
                enabledFlag = Integer.valueOf(parcel.readInt());
            }
            // Turns the stored int into the Boolean: 0 becomes false, any other value becomes
            // true, and a missing value stays null.
            if (enabledFlag == null) {
                nonSubscriberEnabled = null;
            } else {
                nonSubscriberEnabled = Boolean.valueOf(enabledFlag.intValue() != 0);
            }
            return new QualityReadsData(seconds, viewPercent, nonSubscriberEnabled);
        }

        @Override // android.os.Parcelable.Creator
        public final QualityReadsData[] newArray(int size) {
            return new QualityReadsData[size];
        }
    }

    public final Boolean getNonSubscriberEnabled() {
        return this.nonSubscriberEnabled;
    }

    public final Integer getSeconds() {
        return this.seconds;
    }

    /**
     * All three arguments may be null; the argument order here differs from the field declaration
     * order.
     */
    public QualityReadsData(Integer seconds, Integer viewPercent, Boolean nonSubscriberEnabled) {
        this.seconds = seconds;
        this.viewPercent = viewPercent;
        this.nonSubscriberEnabled = nonSubscriberEnabled;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QualityReadsData)) {
            return false;
        }
        QualityReadsData qualityReadsData = (QualityReadsData) other;
        if (!Intrinsics.areEqual(this.seconds, qualityReadsData.seconds) || !Intrinsics.areEqual(this.viewPercent, qualityReadsData.viewPercent) || !Intrinsics.areEqual(this.nonSubscriberEnabled, qualityReadsData.nonSubscriberEnabled)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer seconds = this.seconds;
        int enabledHash = 0;
        // A hash chain over seconds, viewPercent and nonSubscriberEnabled with multiplier 31,
        // adding 0 for each null.
        int secondsHash = (seconds == null ? 0 : seconds.hashCode()) * 31;
        Integer viewPercent = this.viewPercent;
        int viewPercentHash = (secondsHash + (viewPercent == null ? 0 : viewPercent.hashCode())) * 31;
        Boolean nonSubscriberEnabled = this.nonSubscriberEnabled;
        if (nonSubscriberEnabled != null) {
            enabledHash = nonSubscriberEnabled.hashCode();
        }
        return viewPercentHash + enabledHash;
    }

    public String toString() {
        return "QualityReadsData(seconds=" + this.seconds + ", viewPercent=" + this.viewPercent + ", nonSubscriberEnabled=" + this.nonSubscriberEnabled + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Integer seconds = this.seconds;
        if (seconds == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(seconds.intValue());
        }
        Integer viewPercent = this.viewPercent;
        if (viewPercent == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(viewPercent.intValue());
        }
        Boolean nonSubscriberEnabled = this.nonSubscriberEnabled;
        // Returns early after writing only the 0 flag. A null Boolean therefore takes one int in
        // the parcel and a present one takes two; for example, true is written as 1, 1.
        if (nonSubscriberEnabled == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(nonSubscriberEnabled.booleanValue() ? 1 : 0);
    }
}
