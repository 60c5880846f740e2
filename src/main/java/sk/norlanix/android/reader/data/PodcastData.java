/*
 * Podcast channel record that Gson fills from JSON through the @SerializedName keys and that can
 * be written to and rebuilt from an Android Parcel. No field is validated, and each may be null.
 * writeToParcel fixes the parcel layout and CREATOR reads it back field by field in the same
 * order. The numeric ID is preceded by a presence flag because a Parcel has no null int. All nine
 * fields also drive equals, hashCode and toString.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class PodcastData implements Parcelable {

    /**
     * Gson matches on the annotation value, not the field name, so the JSON key stays
     * mediaChannelId whatever the field is called.
     */
    @SerializedName("mediaChannelId")
    private Integer podcastID;

    @SerializedName("title")
    private String podcastTitle;

    @SerializedName("podcastDescription")
    private String podcastDescription;

    @SerializedName("podcastImage")
    private String podcastImageURL;

    @SerializedName("podcastColor")
    private String podcastColor;

    @SerializedName("podcastUrl")
    private String podcastURL;

    @SerializedName("googleUrl")
    private String googlePodcastURL;

    @SerializedName("spotifyUrl")
    private String spotifyURL;

    @SerializedName("episodeUrl")
    private String episodeUrl;

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Both sides must keep the same
     * field order and the same ID encoding, or every later string is read from the wrong slot.
     */
    public static final Creator<PodcastData> CREATOR = new Creator<PodcastData>() {

        @Override
        public PodcastData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow parcel order. A leading
            // int of 0 means a null ID and consumes no value slot; any other flag is followed by
            // the ID itself and then eight strings.
            return new PodcastData(
            parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
            );
        }

        @Override
        public PodcastData[] newArray(int i) {
            return new PodcastData[i];
        }

    };

    /**
     * Arguments are stored as given; null is a normal value for every field, including the ID.
     */
    public PodcastData(
            Integer podcastID,
            String podcastTitle,
            String podcastDescription,
            String podcastImageURL,
            String podcastColor,
            String podcastURL,
            String googlePodcastURL,
            String spotifyURL,
            String episodeUrl
    ) {
        this.podcastID = podcastID;
        this.podcastTitle = podcastTitle;
        this.podcastDescription = podcastDescription;
        this.podcastImageURL = podcastImageURL;
        this.podcastColor = podcastColor;
        this.podcastURL = podcastURL;
        this.googlePodcastURL = googlePodcastURL;
        this.spotifyURL = spotifyURL;
        this.episodeUrl = episodeUrl;
    }

    public final String getName() {
        return this.podcastTitle;
    }

    public final String getImageUrl() {
        return this.podcastImageURL;
    }

    public final String getColor() {
        return this.podcastColor;
    }

    public final String getEpisodeUrl() {
        return this.episodeUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastData)) {
            return false;
        }
        PodcastData rhs = (PodcastData) obj;
        // All nine fields are compared with null-safe equality in declaration order, so two
        // instances whose fields are all null are equal.
        if (!Intrinsics.areEqual(this.podcastID, rhs.podcastID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.podcastTitle, rhs.podcastTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.podcastDescription, rhs.podcastDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.podcastImageURL, rhs.podcastImageURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.podcastColor, rhs.podcastColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.podcastURL, rhs.podcastURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.googlePodcastURL, rhs.googlePodcastURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spotifyURL, rhs.spotifyURL)) {
            return false;
        }
        if (Intrinsics.areEqual(this.episodeUrl, rhs.episodeUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same 31-multiplier fold, with null fields contributing 0 and the last field added
        // without a final multiply. For example, with only podcastID = 1 set, the result is 31 to
        // the eighth power, wrapped to int.
        int episodeUrlHash = 0;
        Integer podcastID = this.podcastID;
        int result = (podcastID == null ? 0 : podcastID.hashCode()) * 31;
        String podcastTitle = this.podcastTitle;
        int result2 = (result + (podcastTitle == null ? 0 : podcastTitle.hashCode())) * 31;
        String podcastDescription = this.podcastDescription;
        int result3 = (result2 + (podcastDescription == null ? 0 : podcastDescription.hashCode())) * 31;
        String podcastImageURL = this.podcastImageURL;
        int result4 = (result3 + (podcastImageURL == null ? 0 : podcastImageURL.hashCode())) * 31;
        String podcastColor = this.podcastColor;
        int result5 = (result4 + (podcastColor == null ? 0 : podcastColor.hashCode())) * 31;
        String podcastURL = this.podcastURL;
        int result6 = (result5 + (podcastURL == null ? 0 : podcastURL.hashCode())) * 31;
        String googlePodcastURL = this.googlePodcastURL;
        int result7 = (result6 + (googlePodcastURL == null ? 0 : googlePodcastURL.hashCode())) * 31;
        String spotifyURL = this.spotifyURL;
        int result8 = (result7 + (spotifyURL == null ? 0 : spotifyURL.hashCode())) * 31;
        String episodeUrl = this.episodeUrl;
        if (episodeUrl != null) {
            episodeUrlHash = episodeUrl.hashCode();
        }
        return result8 + episodeUrlHash;
    }

    @Override
    public String toString() {
        return "PodcastData(podcastID=" + this.podcastID + ", podcastTitle=" + this.podcastTitle + ", "
                + "podcastDescription=" + this.podcastDescription + ", podcastImageURL=" + this.podcastImageURL + ", "
                + "podcastColor=" + this.podcastColor + ", podcastURL=" + this.podcastURL + ", googlePodcastURL="
                + this.googlePodcastURL + ", spotifyURL=" + this.spotifyURL + ", episodeUrl=" + this.episodeUrl + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Integer podcastID = this.podcastID;
        int idValue;
        // A null ID writes a single 0 and nothing else. A present ID writes the flag 1 followed by
        // its value, matching the two reads in CREATOR, so a stored ID of 0 stays distinct from
        // null.
        if (podcastID == null) {
            idValue = 0;
        } else {
            out.writeInt(1);
            idValue = podcastID.intValue();
        }
        out.writeInt(idValue);
        // writeString accepts null and readString returns it, so the eight strings need no
        // presence flags; only their order must match CREATOR.
        out.writeString(this.podcastTitle);
        out.writeString(this.podcastDescription);
        out.writeString(this.podcastImageURL);
        out.writeString(this.podcastColor);
        out.writeString(this.podcastURL);
        out.writeString(this.googlePodcastURL);
        out.writeString(this.spotifyURL);
        out.writeString(this.episodeUrl);
    }

}
