/*
 * Immutable description of a media track (language, label, default flag and type), created through
 * the nested builder. Getters cover nulls: isDefault() treats an unset flag as false and getType()
 * falls back to CAPTIONS. The raw fields stay null, though, and equals and hashCode compare those.
 * A track crosses a Parcel as one string written by h_2.f and read back by h_2.d in CREATOR.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.api.c.a.h_2;

import org.json.JSONException;

public class MediaTrack implements Parcelable {
    /**
     * getType falls back to this when no type was set; the field itself stays null.
     */
    private static final TrackType DEFAULT_TYPE = TrackType.CAPTIONS;
    public static final Parcelable.Creator<MediaTrack> CREATOR = new Parcelable.Creator<MediaTrack>() {
        @Override
        public final MediaTrack createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public final MediaTrack[] newArray(int i) {
            return new MediaTrack[i];
        }

        // The track travels through the parcel as a JSON string; an empty track is the fallback.
        private MediaTrack readFromParcel(Parcel parcel) {
            h_2 converter = new h_2();
            String string = parcel.readString();
            // The fallback is built before parsing, so a failed read still returns a track with
            // every field unset.
            MediaTrack fallback = new MediaTrackBuilder().build();
            try {
                return converter.d(string);
            } catch (JSONException e) {
                e.printStackTrace();
                return fallback;
            }
        }
    };
    private final String language;
    private final String label;
    private final Boolean isDefault;
    private final TrackType type;

    @Override
    public int describeContents() {
        return 0;
    }

    private MediaTrack(MediaTrackBuilder mediaTrackBuilder) {
        this.language = mediaTrackBuilder.language;
        this.type = mediaTrackBuilder.type;
        this.label = mediaTrackBuilder.label;
        this.isDefault = mediaTrackBuilder.isDefault;
    }

    public boolean isDefault() {
        Boolean bool = this.isDefault;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public TrackType getType() {
        TrackType trackType = this.type;
        return trackType != null ? trackType : DEFAULT_TYPE;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MediaTrack)) {
            return false;
        }
        MediaTrack mediaTrack = (MediaTrack) obj;
        Boolean bool = this.isDefault;
        // Each field is compared null-safely in its raw form, so an unset flag and an explicit
        // false are not equal even though isDefault() returns false for both.
        boolean zEquals = bool == null ? mediaTrack.isDefault == null : bool.equals(mediaTrack.isDefault);
        String str = this.label;
        boolean zEquals2 = str == null ? mediaTrack.label == null : str.equals(mediaTrack.label);
        String str2 = this.language;
        boolean zEquals3 = str2 == null ? mediaTrack.language == null : str2.equals(mediaTrack.language);
        TrackType trackType = this.type;
        return zEquals && zEquals2 && zEquals3 && (trackType == null ? mediaTrack.type == null : trackType.equals(mediaTrack.type));
    }

    @Override
    public int hashCode() {
        String str = this.language;
        int iHashCode = str == null ? 0 : str.hashCode();
        String str2 = this.label;
        int iHashCode2 = str2 == null ? 0 : str2.hashCode();
        Boolean bool = this.isDefault;
        int iHashCode3 = bool == null ? 0 : bool.hashCode();
        TrackType trackType = this.type;
        // Fields fold in with factor 11 from seed 77; with every field null the result is
        // ((77*11)*11)*11 = 102487.
        return ((((((iHashCode + 77) * 11) + iHashCode2) * 11) + iHashCode3) * 11) + (trackType != null ? trackType.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries just this one string, which readFromParcel in CREATOR reads back with
        // the same converter.
        parcel.writeString(new h_2().f(this).toString());
    }

    MediaTrack(MediaTrackBuilder mediaTrackBuilder, byte marker) {
        this(mediaTrackBuilder);
    }

    public static class MediaTrackBuilder {
        private String language;
        private TrackType type;
        private String label;
        private Boolean isDefault;

        /**
         * Copies the raw fields, nulls included, so a rebuilt track equals the original until a
         * setter changes something.
         */
        public MediaTrackBuilder(MediaTrack mediaTrack) {
            this.language = mediaTrack.language;
            this.type = mediaTrack.type;
            this.label = mediaTrack.label;
            this.isDefault = mediaTrack.isDefault;
        }

        public MediaTrackBuilder() {
        }

        public MediaTrackBuilder setType(TrackType trackType) {
            this.type = trackType;
            return this;
        }

        public MediaTrackBuilder setLanguage(String str) {
            this.language = str;
            return this;
        }

        public MediaTrackBuilder setLabel(String str) {
            this.label = str;
            return this;
        }

        /**
         * Once called, the flag is non-null, so equals can tell it apart from a track where it was
         * never set.
         */
        public MediaTrackBuilder setDefault(boolean z) {
            this.isDefault = Boolean.valueOf(z);
            return this;
        }

        /**
         * Each call creates a new MediaTrack, so one builder can produce several tracks.
         */
        public MediaTrack build() {
            return new MediaTrack(this, (byte) 0);
        }
    }
}
