/*
 * Holds one page of episodes from JSON, with a nullable list and a nullable hasNextPage flag. It
 * supports value equality, hashing and Parcel round trips. The parcel form writes an int presence
 * flag before each field so null survives. Each episode is written and read through
 * AnzuPodcastEpisodeData's own parcel code.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class AnzuPodcastEpisodesData implements Parcelable {
    public static final Parcelable.Creator<AnzuPodcastEpisodesData> CREATOR = new Creator();
    @SerializedName("data")
    private List<AnzuPodcastEpisodeData> data;
    @SerializedName("hasNextPage")
    private Boolean hasNextPage;

    public static final class Creator implements Parcelable.Creator<AnzuPodcastEpisodesData> {
        public Creator() {
        }

        @Override
        public AnzuPodcastEpisodesData createFromParcel(Parcel parcel) {
            Boolean hasNextPage;
            ArrayList<AnzuPodcastEpisodeData> episodes;
            // The first flag says whether hasNextPage was present; if it was, the next int is 1
            // for true and any other value for false.
            if (parcel.readInt() == 0) {
                hasNextPage = null;
            } else {
                hasNextPage = Boolean.valueOf(parcel.readInt() != 0);
            }
            // A flag of 0 means a null list, while an empty list arrives as flag 1 and count 0.
            if (parcel.readInt() == 0) {
                episodes = null;
            } else {
                // Example: two episodes come as 1, 2, then each episode's full parcel form in
                // turn; a negative count would make the ArrayList constructor throw.
                int readInt = parcel.readInt();
                episodes = new ArrayList<>(readInt);
                for (int index = 0; index != readInt; index++) {
                    episodes.add(AnzuPodcastEpisodeData.CREATOR.createFromParcel(parcel));
                }
            }
            return new AnzuPodcastEpisodesData(hasNextPage, episodes);
        }

        @Override
        public AnzuPodcastEpisodesData[] newArray(int size) {
            return new AnzuPodcastEpisodesData[size];
        }
    }

    public AnzuPodcastEpisodesData(Boolean hasNextPage, List<AnzuPodcastEpisodeData> data) {
        this.hasNextPage = hasNextPage;
        this.data = data;
    }

    public final List<AnzuPodcastEpisodeData> getData() {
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
        if (!(obj instanceof AnzuPodcastEpisodesData)) {
            return false;
        }
        AnzuPodcastEpisodesData anzuPodcastEpisodesData = (AnzuPodcastEpisodesData) obj;
        // Null-safe comparison of both fields; the list compares each episode in order with
        // AnzuPodcastEpisodeData.equals.
        if (Intrinsics.areEqual(this.hasNextPage, anzuPodcastEpisodesData.hasNextPage) && Intrinsics.areEqual(this.data, anzuPodcastEpisodesData.data)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Boolean hasNextPage = this.hasNextPage;
        int dataHash = 0;
        // Example: hasNextPage null and data null hash to 0 * 31 + 0 = 0.
        int hashCode = (hasNextPage == null ? 0 : hasNextPage.hashCode()) * 31;
        List<AnzuPodcastEpisodeData> data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }
        return hashCode + dataHash;
    }

    @Override
    public String toString() {
        return "AnzuPodcastEpisodesData(hasNextPage=" + this.hasNextPage + ", data=" + this.data + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // hasNextPage must be written before data, because the Creator reads them in that order.
        Boolean hasNextPage = this.hasNextPage;
        if (hasNextPage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(hasNextPage.booleanValue() ? 1 : 0);
        }
        List<AnzuPodcastEpisodeData> data = this.data;
        if (data == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(data.size());
        for (AnzuPodcastEpisodeData anzuPodcastEpisodeData : data) {
            anzuPodcastEpisodeData.writeToParcel(out, flags);
        }
    }
}
