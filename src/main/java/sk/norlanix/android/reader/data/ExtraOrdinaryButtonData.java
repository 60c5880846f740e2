/*
 * Immutable title and style pair that Gson can fill from the JSON keys "title" and "style" and
 * that Android can pass between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order, title then style, or the two values
 * swap when read back.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExtraOrdinaryButtonData implements Parcelable {
    @SerializedName("title")
    private final String title;
    @SerializedName("style")
    private final String style;

    /**
     * Both values may be null; writeString and readString carry null through a parcel unchanged.
     */
    public ExtraOrdinaryButtonData(String title, String style) {
        this.title = title;
        this.style = style;
    }

    public final String getStyle() {
        return style;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ExtraOrdinaryButtonData))
            return false;

        ExtraOrdinaryButtonData extraOrdinaryButtonData = (ExtraOrdinaryButtonData) other;
        if (!Intrinsics.areEqual(title, extraOrdinaryButtonData.title))
            return false;
        if (!Intrinsics.areEqual(style, extraOrdinaryButtonData.style))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int titleHash = 0;
        if (title != null)
            titleHash = title.hashCode();
        // Null fields count as 0. title is multiplied by 31 and style is added, so swapping the
        // two strings generally changes the hash.
        int result = titleHash * 31;
        int styleHash = 0;
        if (style != null)
            styleHash = style.hashCode();
        result = result + styleHash;

        return result;
    }

    @Override
    public String toString() {
        return "ExtraOrdinaryButtonData(title=" + title + ", style=" + style + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(title);
        out.writeString(style);
    }

    /**
     * Android finds the static CREATOR field by name when it rebuilds this type from a parcel, so
     * it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ExtraOrdinaryButtonData> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ExtraOrdinaryButtonData> {
        @Override
        public final ExtraOrdinaryButtonData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ExtraOrdinaryButtonData(parcel.readString(), parcel.readString());
        }

        @Override
        public final ExtraOrdinaryButtonData[] newArray(int size) {
            return new ExtraOrdinaryButtonData[size];
        }
    }
}
