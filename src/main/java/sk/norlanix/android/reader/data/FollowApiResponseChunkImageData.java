/*
 * Immutable holder of one required uri string, readable by Gson from the JSON key "uri" and passed
 * through Android parcels as a single string.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class FollowApiResponseChunkImageData implements Parcelable {
    @SerializedName("uri")
    private final String uri;

    public FollowApiResponseChunkImageData(String uri) {
        // Rejects a null uri at construction, which lets hashCode use uri.hashCode() with no null
        // check.
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
    }

    public final String getUri() {
        return uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FollowApiResponseChunkImageData))
            return false;

        FollowApiResponseChunkImageData followApiResponseChunkImageData = (FollowApiResponseChunkImageData) other;
        if (!Intrinsics.areEqual(uri, followApiResponseChunkImageData.uri))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Only uri goes into the hash, matching equals, which compares only uri.
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return "FollowApiResponseChunkImageData(uri=" + uri + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // One string is the whole parcel layout, and createFromParcel reads it back with a single
        // readString.
        out.writeString(uri);
    }

    public static final Parcelable.Creator<FollowApiResponseChunkImageData> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<FollowApiResponseChunkImageData> {
        @Override
        public final FollowApiResponseChunkImageData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the parcel holds a null string, the constructor's check throws instead of
            // producing an object with a null uri.
            return new FollowApiResponseChunkImageData(parcel.readString());
        }

        @Override
        public final FollowApiResponseChunkImageData[] newArray(int size) {
            return new FollowApiResponseChunkImageData[size];
        }
    }
}
