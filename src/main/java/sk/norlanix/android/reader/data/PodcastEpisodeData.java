package sk.norlanix.android.reader.data;

import M5.c_2;

import app.entity.Bookmark;

import O7.l_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * If there is not an optional premiumDirectSourceDuration defined, then use duration field. See getPlaybackDuration
 * method.
 */
public final class PodcastEpisodeData implements Parcelable {

    /**
     * Every field may be null. Nullable Integer and MediaChannel fields are parcelled behind a 0/1
     * presence flag, and strings are written directly.
     */
    @c_2("id")
    private String id;

    @c_2("title")
    private String title;

    @c_2("duration")
    private Integer duration;

    @c_2("mediaChannel")
    private MediaChannel mediaChannel;

    @c_2("description")
    private String description;

    @c_2("sourceUrl")
    private String sourceUrl;

    @c_2("toldoUrl")
    private String toldoUrl;

    @c_2("publishedAt")
    private String publishedAt;

    @c_2("imageUrl")
    private String imageUrl;

    @c_2("premiumSourceUrl")
    private String premiumSourceUrl;

    @c_2("premiumDirectSourceDuration")
    private Integer premiumDirectSourceDuration;

    @c_2("episodeExtras")
    private Bookmark episodeExtras;

    /**
     * Mirrors writeToParcel field for field: two strings, flagged duration, flagged mediaChannel,
     * six strings, flagged premium duration, then the Bookmark. Reordering either side corrupts
     * every field after the change.
     */
    public static final Creator<PodcastEpisodeData> CREATOR = new Creator<PodcastEpisodeData>() {
        @Override
        public PodcastEpisodeData createFromParcel(Parcel parcel) {
            l_2.f(parcel, "parcel");
            // A 0 flag means null, and nothing more is read for that field. Any other flag is
            // followed by the payload. The Bookmark is read with this class's loader to match the
            // writeParcelable call in writeToParcel.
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
     * Chooses the length to report for playback. A subscriber whose episode has no premium
     * duration falls back to duration. With neither set the result is 0, not an error. For
     * example, duration 600 and premium 540 give 540 when subscribed and 600 otherwise.
     */
    public final int getPlaybackDuration() {
        Integer premiumDuration = this.premiumDirectSourceDuration;
        Integer duration = this.duration;

        // The premium duration applies only to subscribers.
        boolean isSubscribed = AuthData.Companion.hasNoAdvert();
        // The subscription check runs on every call. The same episode can therefore report
        // different lengths as that state changes.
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
        if (!l_2.a(this.id, rhs.id)) {
            return false;
        }
        if (!l_2.a(this.title, rhs.title)) {
            return false;
        }
        if (!l_2.a(this.duration, rhs.duration)) {
            return false;
        }
        if (!l_2.a(this.mediaChannel, rhs.mediaChannel)) {
            return false;
        }
        if (!l_2.a(this.description, rhs.description)) {
            return false;
        }
        if (!l_2.a(this.sourceUrl, rhs.sourceUrl)) {
            return false;
        }
        if (!l_2.a(this.toldoUrl, rhs.toldoUrl)) {
            return false;
        }
        if (!l_2.a(this.publishedAt, rhs.publishedAt)) {
            return false;
        }
        if (!l_2.a(this.imageUrl, rhs.imageUrl)) {
            return false;
        }
        if (!l_2.a(this.premiumSourceUrl, rhs.premiumSourceUrl)) {
            return false;
        }
        if (!l_2.a(this.premiumDirectSourceDuration, rhs.premiumDirectSourceDuration)) {
            return false;
        }
        if (l_2.a(this.episodeExtras, rhs.episodeExtras)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. The fold covers the same fields in the same order as equals, so
        // equal episodes produce equal hashes.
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
        l_2.f(out, "out");
        out.writeString(this.id);
        out.writeString(this.title);
        Integer duration = this.duration;
        // The presence flag always precedes the value. createFromParcel reads exactly this pair,
        // or the single 0 for null.
        if (duration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(duration.intValue());
        }
        MediaChannel mediaChannel = this.mediaChannel;
        // MediaChannel writes its own fields inline after the flag. Its CREATOR must therefore
        // consume exactly what its writeToParcel emits, or the strings that follow are misread.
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
        Integer premiumDuration = this.premiumDirectSourceDuration;
        if (premiumDuration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(premiumDuration.intValue());
        }
        // episodeExtras may be null here. writeParcelable records null, and readParcelable then
        // returns null for it.
        out.writeParcelable(this.episodeExtras, flags);
    }

}
