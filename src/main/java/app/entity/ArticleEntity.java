/*
 * Holds one article's id, an optional integer read value and a creation date string as an
 * immutable value that Android can pass between components through a Parcel. writeToParcel and the
 * nested creator must agree on field order: id, then the nullable read value, then created. equals
 * and hashCode cover the same three fields, so equal values hash alike.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;

public final class ArticleEntity implements Parcelable {

    /**
     * Android looks up this public static field by its exact name to rebuild instances, so it must
     * stay named CREATOR.
     */
    public static final Parcelable.Creator<ArticleEntity> CREATOR = new ArticleEntityCreator();

    private final String created;

    private final String id;

    private final Integer read;

    public static final class ArticleEntityCreator implements Parcelable.Creator<ArticleEntity> {
        @Override // android.os.Parcelable.Creator
        public final ArticleEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel wrote. A leading 0 means read is null; otherwise a
            // 1 is followed by the value, so read=5 arrives as the ints 1 and 5.
            return new ArticleEntity(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final ArticleEntity[] newArray(int i) {
            return new ArticleEntity[i];
        }
    }

    // Default-argument constructor: bit 4 of the mask means "created" falls back to today's date.
    public /* synthetic */ ArticleEntity(String str, Integer num, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // LocalDate.now() uses the device's default time zone, and its toString gives ISO
        // year-month-day text.
        this(str, num, (i & 4) != 0 ? LocalDate.now().toString() : str2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleEntity)) {
            return false;
        }
        ArticleEntity articleEntity = (ArticleEntity) obj;
        return Intrinsics.areEqual(this.id, articleEntity.id) && Intrinsics.areEqual(this.read, articleEntity.read) && Intrinsics.areEqual(this.created, articleEntity.created);
    }

    public final String getCreated() {
        return this.created;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getRead() {
        return this.read;
    }

    public int hashCode() {
        // id needs no null guard because the main constructor rejects a null id.
        int iHashCode = this.id.hashCode() * 31;
        Integer num = this.read;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.created;
        return iHashCode2 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "ArticleEntity(id=" + this.id + ", read=" + this.read + ", created=" + this.created + ")";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int i) {
        int iIntValue;
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        Integer num = this.read;
        // A null read writes a single 0. A present read writes 1 and then its value, which is the
        // two-int shape createFromParcel expects.
        if (num == null) {
            iIntValue = 0;
        } else {
            out.writeInt(1);
            iIntValue = num.intValue();
        }
        out.writeInt(iIntValue);
        out.writeString(this.created);
    }

    public ArticleEntity(String id, Integer num, String str) {
        // Throws on a null id, so getId and hashCode can rely on it being set. read and created
        // may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.read = num;
        this.created = str;
    }
}
