/*
 * Immutable value for one app entry, with an id, URL, package name, label and icon URL. Gson maps
 * it from JSON through @SerializedName, and it can be passed between Android components as a
 * Parcelable. writeToParcel and the nested Creator must keep the same field order, while equals,
 * hashCode and toString cover all five fields.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final /* data */ class AppData implements android.os.Parcelable {
    @SerializedName("id")
    private final java.lang.String id;
    @SerializedName("url")
    private final java.lang.String url;
    @SerializedName("packageName")
    private final java.lang.String packageName;
    @SerializedName("label")
    private final java.lang.String label;
    @SerializedName("iconUrl")
    private final java.lang.String iconURL;
    /**
     * Android finds the creator through a public static field named CREATOR, so this name must
     * stay.
     */
    public static final Parcelable.Creator<AppData> CREATOR = new AppData.Creator();
    
    public AppData(java.lang.String id, java.lang.String url, java.lang.String packageName, java.lang.String label,
            java.lang.String iconURL) {
        super();
        this.id = id;
        this.url = url;
        this.packageName = packageName;
        this.label = label;
        this.iconURL = iconURL;
    }
    
    public final java.lang.String getUrl() {
        return url;
    }
    
    public final java.lang.String getPackageName() {
        return packageName;
    }
    
    public final java.lang.String getLabel() {
        return label;
    }
    
    public final java.lang.String getIconURL() {
        return iconURL;
    }
    
    @java.lang.Override()
    public int describeContents() {
        // Returns zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppData)) {
            return false;
        }
        AppData data = (AppData) o;
        if (!Intrinsics.areEqual(id, data.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, data.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(packageName, data.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, data.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(iconURL, data.iconURL)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (url == null ? 0 : url.hashCode());
        result = result * 31 + (packageName == null ? 0 : packageName.hashCode());
        result = result * 31 + (label == null ? 0 : label.hashCode());
        return result * 31 + (iconURL == null ? 0 : iconURL.hashCode());
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "AppData(id=" + id + ", url=" + url + ", packageName=" + packageName + ", label=" + label + ", iconURL="
                + iconURL + ")";
    }
    
    @java.lang.Override()
    public void writeToParcel(Parcel out, int flags) {
        // Writes in constructor order, and createFromParcel reads back in the same order.
        // Reordering either side swaps values: moving label before url would load each into the
        // other's field.
        out.writeString(id);
        out.writeString(url);
        out.writeString(packageName);
        out.writeString(label);
        out.writeString(iconURL);
    }
    
    public static final class Creator implements Parcelable.Creator<AppData> {
        
        @java.lang.Override()
        public sk.norlanix.android.reader.data.AppData createFromParcel(android.os.Parcel in) {
            // Java evaluates arguments left to right, so the five readString calls map in order to
            // id, url, packageName, label and iconURL. A null written by writeString reads back as
            // null.
            return new AppData(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }
        
        @java.lang.Override()
        public sk.norlanix.android.reader.data.AppData[] newArray(int size) {
            return new AppData[size];
        }
    }
}
