package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Web link entry of the config's "webs" list, shown in the side menu and opened in the browser.
 * Parcelable so the list can travel in the menu fragment's arguments.
 */
public final class WebData implements Parcelable {
    @SerializedName("url")
    private final String url;
    @SerializedName("label")
    private final String label;
    @SerializedName("iconUrl")
    private final String iconURL;
    public static final Parcelable.Creator<WebData> CREATOR = new WebData.Creator();

    public WebData(String url, String label, String iconURL) {
        this.url = url;
        this.label = label;
        this.iconURL = iconURL;
    }

    public final String getUrl() {
        return url;
    }

    public final String getLabel() {
        return label;
    }

    public final String getIconURL() {
        return iconURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The write order must match the read order in createFromParcel: url, label, iconURL.
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        out.writeString(label);
        out.writeString(iconURL);
    }

    public static final class Creator implements Parcelable.Creator<WebData> {

        @Override
        public WebData createFromParcel(Parcel in) {
            return new WebData(in.readString(), in.readString(), in.readString());
        }

        @Override
        public WebData[] newArray(int size) {
            return new WebData[size];
        }
    }
}
