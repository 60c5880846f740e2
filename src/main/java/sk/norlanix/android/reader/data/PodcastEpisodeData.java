/*
 * Podcast episode record that Gson fills from JSON and that travels through Android Parcels. It
 * holds an id, texts, URLs, two optional durations, an optional MediaChannel and an optional
 * Bookmark. getPlaybackDuration chooses between the two durations using the ad-free state reported
 * by AuthData. writeToParcel and CREATOR share one fixed layout: the two Integer fields and the
 * MediaChannel carry a presence flag, the strings carry none, and the Bookmark uses the platform's
 * Parcelable encoding.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import app.entity.Bookmark;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * If there is not an optional premiumDirectSourceDuration defined, then use duration field. See getPlaybackDuration
 * method.
 */
public final class PodcastEpisodeData implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * Nullable. When this is missing and the premium value is not chosen, getPlaybackDuration
     * falls back to 0.
     */
    @SerializedName("duration")
    private Integer duration;

    /**
     * Nested object that Gson decodes from the mediaChannel JSON object; it is parceled through
     * its own writeToParcel and CREATOR.
     */
    @SerializedName("mediaChannel")
    private MediaChannel mediaChannel;

    @SerializedName("description")
    private String description;

    @SerializedName("sourceUrl")
    private String sourceUrl;

    @SerializedName("toldoUrl")
    private String toldoUrl;

    @SerializedName("publishedAt")
    private String publishedAt;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("premiumSourceUrl")
    private String premiumSourceUrl;

    /**
     * Takes precedence over duration only when AuthData reports no adverts; otherwise it is
     * ignored even when present.
     */
    @SerializedName("premiumDirectSourceDuration")
    private Integer premiumDirectSourceDuration;

    /**
     * Carried through writeParcelable and readParcelable, so Bookmark must implement Parcelable.
     */
    @SerializedName("episodeExtras")
    private Bookmark episodeExtras;

    /**
     * Reads in exactly the order writeToParcel writes: two strings, the flagged duration, the
     * flagged MediaChannel, six strings, the flagged premium duration, then the Bookmark. Changing
     * one side without the other shifts every later read.
     */
    public static final Creator<PodcastEpisodeData> CREATOR = new Creator<PodcastEpisodeData>() {
        @Override
        public PodcastEpisodeData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // For each flagged field, 0 means null and no value follows, while a nonzero flag
            // means the value comes next. The flag must be read before the value, which Java's
            // left-to-right argument evaluation guarantees.
            return new PodcastEpisodeData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                parcel.readInt() == 0 ? null : MediaChannel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                (Bookmark) parcel.readParcelable(PodcastEpisodeData.class.getClassLoader())
            );
        }

        @Override
        public PodcastEpisodeData[] newArray(int i) {
            return new PodcastEpisodeData[i];
        }
    };

    public PodcastEpisodeData(
        String id,
        String title,
        Integer duration,
        MediaChannel mediaChannel,
        String description,
        String sourceUrl,
        String toldoUrl,
        String publishedAt,
        String imageUrl,
        String premiumSourceUrl,
        Integer premiumDirectSourceDuration,
        Bookmark episodeExtras
    ) {
        // Arguments are stored as given with no null checks; every field may be null.
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.mediaChannel = mediaChannel;
        this.description = description;
        this.sourceUrl = sourceUrl;
        this.toldoUrl = toldoUrl;
        this.publishedAt = publishedAt;
        this.imageUrl = imageUrl;
        this.premiumSourceUrl = premiumSourceUrl;
        this.premiumDirectSourceDuration = premiumDirectSourceDuration;
        this.episodeExtras = episodeExtras;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Worked cases: with premium 1800 and duration 1500, the result is 1800 when hasNoAdvert
     * returns true and 1500 when it returns false. With both null the result is 0, the same value
     * a stored zero duration gives.
     */
    public final int getPlaybackDuration() {
        Integer premiumDuration = this.premiumDirectSourceDuration;
        Integer duration = this.duration;

        // The premium duration applies only to subscribers.
        boolean isSubscribed = AuthData.Companion.hasNoAdvert();
        // The ad-free check runs on every call, so the same episode can report a different
        // duration once hasNoAdvert's answer changes.
        if (isSubscribed && premiumDuration != null) {
            return premiumDuration.intValue();
        }

        if (duration != null) {
            return duration.intValue();
        }

        return 0;
    }

    public final Bookmark getEpisodeExtras() {
        return this.episodeExtras;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final MediaChannel getMediaChannel() {
        return this.mediaChannel;
    }

    public final String getPremiumSourceUrl() {
        return this.premiumSourceUrl;
    }

    public final String getSourceUrl() {
        return this.sourceUrl;
    }

    public final String getTitle() {
        return this.title;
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
        if (!(obj instanceof PodcastEpisodeData)) {
            return false;
        }
        PodcastEpisodeData rhs = (PodcastEpisodeData) obj;
        // All twelve fields are compared with null-safe equality; MediaChannel and Bookmark are
        // compared as their own equals defines.
        if (!Intrinsics.areEqual(this.id, rhs.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, rhs.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, rhs.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaChannel, rhs.mediaChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, rhs.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceUrl, rhs.sourceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toldoUrl, rhs.toldoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishedAt, rhs.publishedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, rhs.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.premiumSourceUrl, rhs.premiumSourceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.premiumDirectSourceDuration, rhs.premiumDirectSourceDuration)) {
            return false;
        }
        if (Intrinsics.areEqual(this.episodeExtras, rhs.episodeExtras)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same fold as PodcastData, over twelve fields, with null contributing 0 and
        // episodeExtras added last without a further multiply; the MediaChannel and Bookmark parts
        // come from their own hashCode.
        int extrasHash = 0;
        String id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String title = this.title;
        int result2 = (result + (title == null ? 0 : title.hashCode())) * 31;
        Integer duration = this.duration;
        int result3 = (result2 + (duration == null ? 0 : duration.hashCode())) * 31;
        MediaChannel mediaChannel = this.mediaChannel;
        int result4 = (result3 + (mediaChannel == null ? 0 : mediaChannel.hashCode())) * 31;
        String description = this.description;
        int result5 = (result4 + (description == null ? 0 : description.hashCode())) * 31;
        String sourceUrl = this.sourceUrl;
        int result6 = (result5 + (sourceUrl == null ? 0 : sourceUrl.hashCode())) * 31;
        String toldoUrl = this.toldoUrl;
        int result7 = (result6 + (toldoUrl == null ? 0 : toldoUrl.hashCode())) * 31;
        String publishedAt = this.publishedAt;
        int result8 = (result7 + (publishedAt == null ? 0 : publishedAt.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int result9 = (result8 + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String premiumSourceUrl = this.premiumSourceUrl;
        int result10 = (result9 + (premiumSourceUrl == null ? 0 : premiumSourceUrl.hashCode())) * 31;
        Integer premiumDuration = this.premiumDirectSourceDuration;
        int result11 = (result10 + (premiumDuration == null ? 0 : premiumDuration.hashCode())) * 31;
        Bookmark bookmark = this.episodeExtras;
        if (bookmark != null) {
            extrasHash = bookmark.hashCode();
        }
        return result11 + extrasHash;
    }

    @Override
    public String toString() {
        return "PodcastEpisodeData(id=" + this.id + ", title=" + this.title + ", duration=" + this.duration + ", "
                + "mediaChannel=" + this.mediaChannel + ", "
                + "description="
                + this.description + ", sourceUrl=" + this.sourceUrl
                + ", toldoUrl=" + this.toldoUrl + ", publishedAt=" + this.publishedAt + ", imageUrl=" + this.imageUrl
                + ", premiumSourceUrl=" + this.premiumSourceUrl + ", premiumDirectSourceDuration="
                + this.premiumDirectSourceDuration + ", episodeExtras=" + this.episodeExtras + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The two leading strings need no flag, because writeString handles null itself.
        out.writeString(this.id);
        out.writeString(this.title);
        Integer duration = this.duration;
        // Writes flag 0 alone for null, or flag 1 and then the value, matching the paired reads in
        // CREATOR. The flag is needed because a Parcel cannot hold a null int, and a stored 0 must
        // stay distinct from null.
        if (duration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(duration.intValue());
        }
        MediaChannel mediaChannel = this.mediaChannel;
        // Uses the same flag scheme, but MediaChannel writes its own value and
        // MediaChannel.CREATOR reads it back, so those two must stay in step.
        if (mediaChannel == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mediaChannel.writeToParcel(out, flags);
        }
        out.writeString(this.description);
        out.writeString(this.sourceUrl);
        out.writeString(this.toldoUrl);
        out.writeString(this.publishedAt);
        out.writeString(this.imageUrl);
        out.writeString(this.premiumSourceUrl);
        // The premium duration uses the same flag scheme as duration and comes after the six
        // strings.
        Integer premiumDuration = this.premiumDirectSourceDuration;
        if (premiumDuration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(premiumDuration.intValue());
        }
        // writeParcelable writes the class name before the object, or a null marker, and
        // readParcelable in CREATOR resolves that name with this class's loader.
        out.writeParcelable(this.episodeExtras, flags);
    }

}
