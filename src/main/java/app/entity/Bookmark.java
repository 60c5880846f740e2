/*
 * Immutable value class: all six fields are set once in the constructor and read through getters,
 * and copy builds a new instance. equals and hashCode cover every field, uid included, so two rows
 * for the same episode with different uids are unequal. The Parcelable round trip depends on
 * writeToParcel and createFromParcel using the same field order.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Row of the podcasts table: the playback position and the download state of one episode of one
 * podcast. The parcel layout is shared by writeToParcel and BookmarkCreator.
 */
public final class Bookmark implements Parcelable {

    /**
     * The Android framework looks up this static field by name when it recreates a Bookmark from a
     * Parcel.
     */
    public static final Parcelable.Creator<Bookmark> CREATOR = new BookmarkCreator();

    private final long uid;

    private final String podcastId;

    private final String episodeId;

    private final Integer position;

    private final Integer downloaded;

    private final Long downloadId;

    public static final class BookmarkCreator implements Parcelable.Creator<Bookmark> {
        @Override // android.os.Parcelable.Creator
        public final Bookmark createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the reads follow the write order:
            // uid, podcastId, episodeId, then a flag and a value for each nullable number.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each nullable number is preceded by a presence int, as writeToParcel writes it.
            return new Bookmark(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
        }

        @Override // android.os.Parcelable.Creator
        public final Bookmark[] newArray(int i) {
            return new Bookmark[i];
        }
    }

    /**
     * No argument is checked; any of the strings and numbers may be null.
     */
    public Bookmark(long uid, String podcastId, String episodeId, Integer position, Integer downloaded, Long downloadId) {
        this.uid = uid;
        this.podcastId = podcastId;
        this.episodeId = episodeId;
        this.position = position;
        this.downloaded = downloaded;
        this.downloadId = downloadId;
    }

    /**
     * Every field must be passed; this Java form has no defaults, so an unchanged value has to be
     * copied from the getters.
     */
    public final Bookmark copy(long uid, String podcastId, String episodeId, Integer position, Integer downloaded, Long downloadId) {
        return new Bookmark(uid, podcastId, episodeId, position, downloaded, downloadId);
    }

    public final long getUid() {
        return this.uid;
    }

    public final String getPodcastId() {
        return this.podcastId;
    }

    public final String getEpisodeId() {
        return this.episodeId;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final Integer getDownloaded() {
        return this.downloaded;
    }

    public final Long getDownloadId() {
        return this.downloadId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bookmark)) {
            return false;
        }
        Bookmark bookmark = (Bookmark) obj;
        // Nullable fields are compared with Intrinsics.areEqual, which treats two nulls as equal.
        return this.uid == bookmark.uid && Intrinsics.areEqual(this.podcastId, bookmark.podcastId) && Intrinsics.areEqual(this.episodeId, bookmark.episodeId) && Intrinsics.areEqual(this.position, bookmark.position) && Intrinsics.areEqual(this.downloaded, bookmark.downloaded) && Intrinsics.areEqual(this.downloadId, bookmark.downloadId);
    }

    /**
     * Each field is folded in with multiplier 31, and a null counts as 0. For example, with uid 1
     * and every other field null, the result is 1 × 31⁵ = 28629151.
     */
    public int hashCode() {
        int iHashCode = Long.hashCode(this.uid) * 31;
        String str = this.podcastId;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.episodeId;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.position;
        int iHashCode4 = (iHashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.downloaded;
        int iHashCode5 = (iHashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Long l = this.downloadId;
        return iHashCode5 + (l != null ? l.hashCode() : 0);
    }

    public String toString() {
        return "Bookmark(uid=" + this.uid + ", podcastId=" + this.podcastId + ", episodeId=" + this.episodeId + ", position=" + this.position + ", downloaded=" + this.downloaded + ", downloadId=" + this.downloadId + ")";
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.uid);
        out.writeString(this.podcastId);
        out.writeString(this.episodeId);
        // A flag of 0 marks null, and 1 is followed by the value. Position 42 with downloaded null
        // writes 1, 42, 0; createFromParcel reads the flag first and reads the value only when the
        // flag is non-zero.
        Integer num = this.position;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        Integer num2 = this.downloaded;
        if (num2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num2.intValue());
        }
        // downloadId is written with writeLong after its flag, matching the readLong on the
        // reading side.
        Long l = this.downloadId;
        if (l == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(l.longValue());
        }
    }
}
