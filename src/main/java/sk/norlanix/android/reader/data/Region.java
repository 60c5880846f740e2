/*
 * One region with an optional numeric id, a name and a url, read from JSON and passed as a
 * Parcelable. The parcel holds a presence flag and the id, then the name and url as strings, and
 * the Creator reads them back in that order.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class Region implements Parcelable {

    @SerializedName("id")
    private final Integer id;

    /**
     * The JSON key is title, not name; changing the annotation changes which response field fills
     * this.
     */
    @SerializedName("title")
    private final String name;

    @SerializedName("url")
    private final String url;
    public static final Parcelable.Creator<Region> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<Region> {
        @Override // android.os.Parcelable.Creator
        public final Region createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A 0 flag means no id was written, so the next read is already the name string.
            return new Region(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Region[] newArray(int size) {
            return new Region[size];
        }
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public Region(Integer id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Region)) {
            return false;
        }
        Region region = (Region) other;
        if (!Intrinsics.areEqual(this.id, region.id) || !Intrinsics.areEqual(this.name, region.name) || !Intrinsics.areEqual(this.url, region.url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer id = this.id;
        int urlHash = 0;
        // Chain order is id, name, url with multiplier 31; nulls contribute 0, matching equals.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int nameHash = (idHash + (name == null ? 0 : name.hashCode())) * 31;
        String url = this.url;
        if (url != null) {
            urlHash = url.hashCode();
        }
        return nameHash + urlHash;
    }

    public String toString() {
        return "Region(id=" + this.id + ", name=" + this.name + ", url=" + this.url + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Integer id = this.id;
        // A null id writes only 0; an id of 5 writes 1 followed by 5.
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(id.intValue());
        }
        out.writeString(this.name);
        out.writeString(this.url);
    }
}
