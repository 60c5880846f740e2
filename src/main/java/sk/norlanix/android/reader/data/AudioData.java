/*
 * Carries one audio item's title, image, source and feed URLs and an optional duration. Gson fills
 * it from JSON, and it moves between Android components as a Parcelable. writeToParcel and the
 * nested Creator must keep the same field order, because the parcel holds bare values without
 * names. The nullable duration travels as a presence flag followed by its value. Equality and
 * hashing compare all five fields, and two nulls count as equal.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioData implements Parcelable {
    @SerializedName("title")
    private final String title;
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("sourceUrl")
    private final String sourceUrl;
    @SerializedName("duration")
    private final Integer duration;
    @SerializedName("rssUrl")
    private final String rssUrl;
    /**
     * Android looks up this static field by its name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<AudioData> CREATOR = new AudioData.Creator();

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, with no file descriptors.
        return 0;
    }

    public AudioData(String title, String imageUrl, String sourceUrl, Integer duration, String rssUrl) {
        super();
        this.title = title;
        this.imageUrl = imageUrl;
        this.sourceUrl = sourceUrl;
        this.duration = duration;
        this.rssUrl = rssUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof AudioData)) {
                return false;
            } else {
                AudioData data = (AudioData)other;
                if (!Intrinsics.areEqual(this.title, data.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.imageUrl, data.imageUrl)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sourceUrl, data.sourceUrl)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.duration, data.duration)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.rssUrl, data.rssUrl);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int rssUrlHash = 0;
        int result = ((((this.title == null ? 0 : this.title.hashCode()) * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31 + (this.sourceUrl == null ? 0 : this.sourceUrl.hashCode())) * 31 + (this.duration == null ? 0 : this.duration.hashCode())) * 31;
        if (this.rssUrl != null) {
            rssUrlHash = this.rssUrl.hashCode();
        }

        return result + rssUrlHash;
    }

    @Override
    public String toString() {
        return "AudioData(title=" + this.title + ", imageUrl=" + this.imageUrl + ", sourceUrl=" + this.sourceUrl + ", duration=" + this.duration + ", rssUrl=" + this.rssUrl + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeString(this.imageUrl);
        out.writeString(this.sourceUrl);
        // An int cannot hold null, so a 0 flag marks a missing duration and a 1 flag comes before
        // the value: 180 is written as 1 then 180, and null as a single 0.
        if (this.duration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.duration.intValue());
        }

        out.writeString(this.rssUrl);
    }

    public static final class Creator implements Parcelable.Creator<AudioData> {
        @Override
        public final AudioData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads follow the write order; the
            // flag read decides whether a second int is taken for the duration before rssUrl is
            // read.
            return new AudioData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
        }

        @Override
        public final AudioData[] newArray(int size) {
            return new AudioData[size];
        }
    }
}
