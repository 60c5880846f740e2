/*
 * Describes a theme as an immutable record of seven nullable values, filled by Gson from the
 * listed JSON keys or built directly. It can be copied with some fields replaced, compared and
 * hashed over all seven values, and sent through an Android Parcel. writeToParcel and
 * Creator.createFromParcel form one format and must keep exactly the same field order and presence
 * flags. A change on one side without the other shifts every later field on read.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThemeData implements Parcelable {

    /**
     * Android finds this static field by its name when rebuilding a ThemeData from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ThemeData> CREATOR = new Creator();
    /**
     * The id is a boxed Integer, so a missing JSON value stays null instead of becoming 0.
     */
    @SerializedName("id")
    private final Integer id;
    @SerializedName("followId")
    private final String followId;
    @SerializedName("name")
    private final String name;
    @SerializedName("url")
    private final String articlesURL;
    @SerializedName("photo")
    private final String imageURL;
    /**
     * The flags are boxed Booleans, so the record can tell "absent" apart from false.
     */
    @SerializedName("canFollow")
    private final Boolean canFollow;
    @SerializedName("recommended")
    private final Boolean recommended;

    public ThemeData(Integer id, String followId, String name, String articlesURL, String imageURL, Boolean canFollow,
                     Boolean recommended) {
        this.id = id;
        this.followId = followId;
        this.name = name;
        this.articlesURL = articlesURL;
        this.imageURL = imageURL;
        this.canFollow = canFollow;
        this.recommended = recommended;
    }

    // Each set bit in mask keeps the matching current value instead of the argument.
    public static ThemeData copyWithDefaults(ThemeData data, Integer id, String followId, String name, String articlesURL, String imageURL, Boolean canFollow, Boolean recommended, int mask, Object marker) {
        // With mask 5, bits 1 and 4 are set, so the current id and name are kept and the other
        // five values come from the arguments. With mask 0, every value comes from the arguments.
        return data.copy((mask & 1) != 0 ? data.id : id, (mask & 2) != 0 ? data.followId : followId, (mask & 4) != 0 ? data.name : name, (mask & 8) != 0 ? data.articlesURL : articlesURL, (mask & 16) != 0 ? data.imageURL : imageURL, (mask & 32) != 0 ? data.canFollow : canFollow, (mask & 64) != 0 ? data.recommended : recommended);
    }

    /**
     * Builds a new instance from the given values and leaves this one unchanged.
     */
    public final ThemeData copy(Integer id, String followId, String name, String articlesURL, String imageURL, Boolean canFollow, Boolean recommended) {
        return new ThemeData(id, followId, name, articlesURL, imageURL, canFollow, recommended);
    }

    public final String getArticlesURL() {
        return this.articlesURL;
    }

    public final Boolean getCanFollow() {
        return this.canFollow;
    }

    public final String getFollowId() {
        return this.followId;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final String getName() {
        return this.name;
    }

    public final Boolean getRecommended() {
        return this.recommended;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ThemeData)) {
            return false;
        } else {
            ThemeData other = (ThemeData)o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.followId, other.followId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.articlesURL, other.articlesURL)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageURL, other.imageURL)) {
                return false;
            } else if (!Intrinsics.areEqual(this.canFollow, other.canFollow)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.recommended, other.recommended);
            }
        }
    }

    @Override
    public int hashCode() {
        int tail = 0;
        Integer id = this.id;
        int hash;
        if (id != null) {
            hash = id.hashCode();
        } else {
            hash = 0;
        }
        // Folds the seven fields in declaration order as hash = hash * 31 + fieldHash, with null
        // fields counting as 0. For example, id 1 and all other fields null give 1 * 31^6.
        hash *= 31;
        String text = this.followId;
        int part;
        if (text != null) {
            part = text.hashCode();
        } else {
            part = 0;
        }
        hash = (hash + part) * 31;
        text = this.name;
        if (text != null) {
            part = text.hashCode();
        } else {
            part = 0;
        }
        hash = (hash + part) * 31;
        text = this.articlesURL;
        if (text != null) {
            part = text.hashCode();
        } else {
            part = 0;
        }
        hash = (hash + part) * 31;
        text = this.imageURL;
        if (text != null) {
            part = text.hashCode();
        } else {
            part = 0;
        }
        hash = (hash + part) * 31;
        Boolean flag = this.canFollow;
        if (flag != null) {
            part = flag.hashCode();
        } else {
            part = 0;
        }
        // The last multiply goes into part, so that recommended's hash can be added at the end
        // without multiplying again.
        part = (hash + part) * 31;
        flag = this.recommended;
        if (flag != null) {
            tail = flag.hashCode();
        }
        return part + tail;
    }

    @Override
    public String toString() {
        return "ThemeData(id=" + this.id + ", followId=" + this.followId + ", name=" + this.name + ", articlesURL=" + this.articlesURL + ", imageURL=" + this.imageURL + ", canFollow=" + this.canFollow + ", recommended=" + this.recommended + ")";
    }

    /**
     * Returns 0 because the parcel holds only ints and strings and carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Throws at once on a null Parcel instead of failing partway through writing.
        Intrinsics.checkNotNullParameter(out, "out");
        // A nullable Integer is written as a presence int, 0 or 1, followed by the value only when
        // it is present. Strings go straight to writeString, which carries null on its own.
        Integer id = this.id;
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(id);
        }

        out.writeString(this.followId);
        out.writeString(this.name);
        out.writeString(this.articlesURL);
        out.writeString(this.imageURL);
        // Each Boolean takes two ints: the presence flag, then 1 or 0. So null is written as 0,
        // false as 1 0, and true as 1 1, and all three read back distinctly.
        Boolean flag = this.canFollow;
        if (flag == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(flag ? 1 : 0);
        }

        flag = this.recommended;
        if (flag == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(flag ? 1 : 0);
        }

    }

    /**
     * Reads fields in the same order and with the same presence flags that writeToParcel writes
     * them.
     */
    public static final class Creator implements Parcelable.Creator<ThemeData> {
        @Override
        public final ThemeData createFromParcel(Parcel parcel) {
            // recommended stays null unless its presence flag is nonzero.
            Boolean recommended = null;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Integer id;
            // A 0 flag means id was null and no value int follows; otherwise the next int is the
            // id.
            if (parcel.readInt() == 0) {
                id = null;
            } else {
                id = parcel.readInt();
            }

            String followId = parcel.readString();
            String name = parcel.readString();
            String articlesURL = parcel.readString();
            String imageURL = parcel.readString();

            Boolean canFollow;
            if (parcel.readInt() == 0) {
                canFollow = null;
            } else {
                // Any nonzero stored value reads back as true.
                canFollow = parcel.readInt() != 0;
            }

            if (parcel.readInt() != 0) {
                recommended = parcel.readInt() != 0;
            }

            return new ThemeData(id, followId, name, articlesURL, imageURL, canFollow, recommended);
        }

        @Override
        public final ThemeData[] newArray(int size) {
            return new ThemeData[size];
        }
    }
}
