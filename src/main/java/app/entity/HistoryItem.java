/*
 * Value class of uid and keyword, carried between screens as a Parcelable. writeToParcel and
 * createFromParcel use the same order, uid then keyword. No equals is defined, so two items
 * holding equal values still compare by identity.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Row of the search_history table: one searched keyword under a generated uid. Parcelable, as the
 * history list is handed to SearchHistoryFragment in its arguments.
 */
public final class HistoryItem implements Parcelable {

    public static final Parcelable.Creator<HistoryItem> CREATOR = new HistoryItemCreator();

    private final long uid;

    private final String keyword;

    public static final class HistoryItemCreator implements Parcelable.Creator<HistoryItem> {
        @Override // android.os.Parcelable.Creator
        public final HistoryItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The uid must be read before the keyword, mirroring writeToParcel.
            return new HistoryItem(parcel.readLong(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final HistoryItem[] newArray(int i) {
            return new HistoryItem[i];
        }
    }

    public HistoryItem(long uid, String keyword) {
        this.uid = uid;
        this.keyword = keyword;
    }

    public final long getUid() {
        return this.uid;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeString accepts a null keyword, and it reads back as null.
        out.writeLong(this.uid);
        out.writeString(this.keyword);
    }
}
