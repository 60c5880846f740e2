/*
 * Holds one page of podcasts from JSON, with a nullable list and a nullable hasNextPage flag. It
 * supports value equality, hashing and Parcel round trips. The parcel form writes an int presence
 * flag before each field. Each list element is written by its own writeToParcel and rebuilt by
 * AnzuPodcastData.CREATOR.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class AnzuPodcastsData implements Parcelable {
    public static final Parcelable.Creator<AnzuPodcastsData> CREATOR = new Creator();
    @SerializedName("data")
    private List<AnzuPodcastData> data;
    @SerializedName("hasNextPage")
    private Boolean hasNextPage;

    public static final class Creator implements Parcelable.Creator<AnzuPodcastsData> {
        public Creator() {
        }

        @Override
        public AnzuPodcastsData createFromParcel(Parcel parcel) {
            Boolean hasNextPage;
            ArrayList<AnzuPodcastData> podcasts;
            // The first flag tells whether hasNextPage was written; if so, the next int gives its
            // value, with 0 read as false.
            if (parcel.readInt() == 0) {
                hasNextPage = null;
            } else {
                hasNextPage = Boolean.valueOf(parcel.readInt() != 0);
            }
            // A flag of 0 restores a null list; an empty list was written as flag 1 and count 0.
            if (parcel.readInt() == 0) {
                podcasts = null;
            } else {
                // The count sizes the list and bounds the loop, so it must equal the number of
                // podcasts written; a negative value makes ArrayList throw.
                int readInt = parcel.readInt();
                podcasts = new ArrayList<>(readInt);
                for (int index = 0; index != readInt; index++) {
                    podcasts.add(AnzuPodcastData.CREATOR.createFromParcel(parcel));
                }
            }
            return new AnzuPodcastsData(hasNextPage, podcasts);
        }

        @Override
        public AnzuPodcastsData[] newArray(int size) {
            return new AnzuPodcastsData[size];
        }
    }

    public AnzuPodcastsData(Boolean hasNextPage, List<AnzuPodcastData> data) {
        this.hasNextPage = hasNextPage;
        this.data = data;
    }

    public final List<AnzuPodcastData> getData() {
        return this.data;
    }

    public final Boolean getHasNextPage() {
        return this.hasNextPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnzuPodcastsData)) {
            return false;
        }
        AnzuPodcastsData anzuPodcastsData = (AnzuPodcastsData) obj;
        // Both fields are compared null-safely, and the lists element by element in order.
        if (Intrinsics.areEqual(this.hasNextPage, anzuPodcastsData.hasNextPage) && Intrinsics.areEqual(this.data, anzuPodcastsData.data)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Boolean hasNextPage = this.hasNextPage;
        int dataHash = 0;
        // Example: hasNextPage TRUE (hash 1231) with a null list gives 1231 * 31 + 0 = 38161.
        int hashCode = (hasNextPage == null ? 0 : hasNextPage.hashCode()) * 31;
        List<AnzuPodcastData> data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }
        return hashCode + dataHash;
    }

    @Override
    public String toString() {
        return "AnzuPodcastsData(hasNextPage=" + this.hasNextPage + ", data=" + this.data + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order, hasNextPage then data, must match the Creator's reads.
        Boolean hasNextPage = this.hasNextPage;
        if (hasNextPage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(hasNextPage.booleanValue() ? 1 : 0);
        }
        List<AnzuPodcastData> data = this.data;
        if (data == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(data.size());
        for (AnzuPodcastData anzuPodcastData : data) {
            anzuPodcastData.writeToParcel(out, flags);
        }
    }
}
