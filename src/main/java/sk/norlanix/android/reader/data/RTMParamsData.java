/*
 * Four optional campaign strings (source, medium, campaign, content), named after their JSON keys
 * and passed as a Parcelable. writeToParcel writes the four strings in constructor order, and the
 * Creator passes four readString results straight to the constructor. The two orders must stay
 * aligned, or values land in the wrong fields. Equality and hashing cover all four strings and
 * treat null as a value.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class RTMParamsData implements Parcelable {

    @SerializedName("rtm_campaign")
    private final String rtm_campaign;

    @SerializedName("rtm_content")
    private final String rtm_content;

    @SerializedName("rtm_medium")
    private final String rtm_medium;

    @SerializedName("rtm_source")
    private final String rtm_source;
    public static final Parcelable.Creator<RTMParamsData> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<RTMParamsData> {
        @Override // android.os.Parcelable.Creator
        public final RTMParamsData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The argument order source, medium, campaign, content matches the write order below;
            // readString gives back null where null was written.
            return new RTMParamsData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final RTMParamsData[] newArray(int size) {
            return new RTMParamsData[size];
        }
    }

    /**
     * Every argument may be null, and the parameter order differs from the order in which the
     * fields are declared.
     */
    public RTMParamsData(String rtm_source, String rtm_medium, String rtm_campaign, String rtm_content) {
        this.rtm_source = rtm_source;
        this.rtm_medium = rtm_medium;
        this.rtm_campaign = rtm_campaign;
        this.rtm_content = rtm_content;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RTMParamsData)) {
            return false;
        }
        RTMParamsData rtmParamsData = (RTMParamsData) other;
        if (!Intrinsics.areEqual(this.rtm_source, rtmParamsData.rtm_source) || !Intrinsics.areEqual(this.rtm_medium, rtmParamsData.rtm_medium) || !Intrinsics.areEqual(this.rtm_campaign, rtmParamsData.rtm_campaign) || !Intrinsics.areEqual(this.rtm_content, rtmParamsData.rtm_content)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String source = this.rtm_source;
        int contentHash = 0;
        // Chain order is source, medium, campaign, content with multiplier 31; a null contributes
        // 0.
        int sourceHash = (source == null ? 0 : source.hashCode()) * 31;
        String medium = this.rtm_medium;
        int mediumHash = (sourceHash + (medium == null ? 0 : medium.hashCode())) * 31;
        String campaign = this.rtm_campaign;
        int campaignHash = (mediumHash + (campaign == null ? 0 : campaign.hashCode())) * 31;
        String content = this.rtm_content;
        if (content != null) {
            contentHash = content.hashCode();
        }
        return campaignHash + contentHash;
    }

    public String toString() {
        return "RTMParamsData(rtm_source=" + this.rtm_source + ", rtm_medium=" + this.rtm_medium + ", rtm_campaign=" + this.rtm_campaign + ", rtm_content=" + this.rtm_content + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must mirror the Creator's reads.
        out.writeString(this.rtm_source);
        out.writeString(this.rtm_medium);
        out.writeString(this.rtm_campaign);
        out.writeString(this.rtm_content);
    }
}
