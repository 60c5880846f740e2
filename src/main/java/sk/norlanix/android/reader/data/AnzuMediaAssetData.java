/*
 * Wraps a list of media entries read from JSON under the media key and makes it Parcelable. Each
 * Media carries a type string, a link URL and a nullable duration, all exposed through getters.
 * The outer writeToParcel emits a presence flag, the list size and each Media in turn, and
 * Creator.createFromParcel reads them back in the same order. Media writes its two strings
 * directly and guards duration with a 0/1 flag. equals and hashCode cover all fields and treat
 * null safely.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class AnzuMediaAssetData implements Parcelable {
    /**
     * Null and empty stay distinct across a parcel round trip: null writes a lone 0, and an empty
     * list writes 1 then 0.
     */
    @SerializedName("media")
    private final List<Media> media;

    public AnzuMediaAssetData(List<Media> media) {
        this.media = media;
    }

    public List<Media> getMedia() {
        return media;
    }

    public static final Parcelable.Creator<AnzuMediaAssetData> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<AnzuMediaAssetData> {
        /**
         * For example, a stream of 1, 2 followed by two Media records yields a two-element
         * ArrayList sized up front; a leading 0 yields null.
         */
        @Override
        public AnzuMediaAssetData createFromParcel(Parcel parcel) {
            List<Media> media;
            if (parcel.readInt() == 0) {
                media = null;
            } else {
                int len = parcel.readInt();
                media = new ArrayList<>(len);
                for (int i = 0; i != len; i += 1) {
                    media.add(Media.CREATOR.createFromParcel(parcel));
                }
            }
            return new AnzuMediaAssetData(media);
        }

        @Override
        public AnzuMediaAssetData[] newArray(int i) {
            return new AnzuMediaAssetData[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to List.equals through Intrinsics.areEqual, so two assets match when their Media
     * entries are equal in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnzuMediaAssetData)) return false;

        AnzuMediaAssetData data = (AnzuMediaAssetData) o;

        if (!Intrinsics.areEqual(media, data.media)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return media == null ? 0 : media.hashCode();
    }

    @Override
    public String toString() {
        return "AnzuMediaAssetData(media=" + media + ")";
    }

    /**
     * The flags value i is passed unchanged to each Media; the size is written before the elements
     * so the reader knows how many to consume.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        //noinspection ConstantConditions
        if (media == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(media.size());
            for (Media m : media) {
                m.writeToParcel(out, i);
            }
        }
    }

    public static final class Media implements Parcelable {
        @SerializedName("type")
        private final String type;
        @SerializedName("linkUrl")
        private final String linkUrl;
        /**
         * Integer rather than int, so an absent duration can stay null; that is why the parcel
         * form puts a flag before the value.
         */
        @SerializedName("duration")
        private final Integer duration;

        public Media(String type, String linkUrl, Integer duration) {
            this.type = type;
            this.linkUrl = linkUrl;
            this.duration = duration;
        }

        public Integer getDuration() {
            return duration;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getType() {
            return type;
        }

        public static final Parcelable.Creator<Media> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<Media> {
            /**
             * The two readString calls come first because writeToParcel writes type and linkUrl
             * before the duration flag. For example, duration 30 arrives as 1 then 30, while null
             * arrives as a lone 0.
             */
            @Override
            public Media createFromParcel(Parcel parcel) {
                return new Media(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() == 0 ? null : parcel.readInt()
                );
            }

            @Override
            public Media[] newArray(int i) {
                return new Media[i];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Media)) return false;

            Media media = (Media) o;

            if (!Intrinsics.areEqual(type, media.type)) return false;
            if (!Intrinsics.areEqual(linkUrl, media.linkUrl)) return false;
            if (!Intrinsics.areEqual(duration, media.duration)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds type, linkUrl and duration in that order with multiplier 31; with all fields
            // null the result is 0.
            int result = type == null ? 0 : type.hashCode();
            result = 31 * result + (linkUrl == null ? 0 : linkUrl.hashCode());
            result = 31 * result + (duration == null ? 0 : duration.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Media(type=" + type + ", linkUrl=" + linkUrl + ", duration=" + duration + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            out.writeString(type);
            out.writeString(linkUrl);
            // writeInt takes a primitive, so the flag both marks presence and keeps the unboxing
            // away from null.
            if (duration == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(duration);
            }
        }
    }
}
