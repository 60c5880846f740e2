/*
 * Mutable Parcelable record for one followable entry, holding display strings, nullable flags and
 * two type codes; every field except iType may be null. Only isFollowing and cType can change
 * after construction, through their setters. Both take part in equals and hashCode, so changing
 * them on an instance held in a hash-based collection changes its hash. Parcel round trips encode
 * each nullable Boolean or Integer as a presence flag followed by the value, and the Creator
 * decodes them in the same order.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class FollowData implements Parcelable {
	@SerializedName("followId")
	private final String followId;
	@SerializedName("name")
	private final String name;
	@SerializedName("url")
	private final String url;
	@SerializedName("photo")
	private final String photo;
	@SerializedName("jobDescription")
	private final String jobDescription;
	@SerializedName("canFollow")
	private final Boolean canFollow;
	@SerializedName("recommended")
	private final Boolean recommended;
	@SerializedName("isFollowing")
	private Boolean isFollowing;
	@SerializedName("cType")
	private Integer cType;
	@SerializedName("iType")
	private int iType;

	public static final Parcelable.Creator<FollowData> CREATOR = new Creator();

	/**
	 * No null checks are made, so any reference argument may be null, unlike the topic and uri
	 * classes.
	 */
	public FollowData(String followId, String name, String url, String photo, String jobDescription, Boolean canFollow, Boolean recommended, Boolean isFollowing, Integer cType, int iType) {
		this.followId = followId;
		this.name = name;
		this.url = url;
		this.photo = photo;
		this.jobDescription = jobDescription;
		this.canFollow = canFollow;
		this.recommended = recommended;
		this.isFollowing = isFollowing;
		this.cType = cType;
		this.iType = iType;
	}

	public final Integer getCType() {
		return this.cType;
	}

	public final Boolean getCanFollow() {
		return this.canFollow;
	}

	public final String getFollowId() {
		return this.followId;
	}

	public final int getIType() {
		return this.iType;
	}

	public final String getJobDescription() {
		return this.jobDescription;
	}

	public final String getName() {
		return this.name;
	}

	public final String getPhoto() {
		return this.photo;
	}

	public final Boolean getRecommended() {
		return this.recommended;
	}

	public final String getUrl() {
		return this.url;
	}

	public final Boolean getIsFollowing() {
		return this.isFollowing;
	}

	public final void setCType(Integer cType) {
		this.cType = cType;
	}

	public final void setIsFollowing(Boolean isFollowing) {
		this.isFollowing = isFollowing;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object that) {
		if(this == that) {
			return true;
		}
		if(!(that instanceof FollowData)) {
			return false;
		}
		final FollowData other = (FollowData) that;
		if(!Intrinsics.areEqual(this.followId, other.followId)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.name, other.name)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.url, other.url)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.photo, other.photo)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.jobDescription, other.jobDescription)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.canFollow, other.canFollow)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.recommended, other.recommended)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.isFollowing, other.isFollowing)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.cType, other.cType)) {
			return false;
		}
		if(this.iType != other.iType) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Each step adds the next field's hash, with 0 for null, and multiplies by 31, and iType
		// is added last with no multiplier. With every reference field null and iType 2, each step
		// yields 0 and the result is 2.
		int result = 31 * (this.followId == null ? 0x0 : this.followId.hashCode());
		result = 31 * (result + (this.name == null ? 0x0 : this.name.hashCode()));
		result = 31 * (result + (this.url == null ? 0x0 : this.url.hashCode()));
		result = 31 * (result + (this.photo == null ? 0x0 : this.photo.hashCode()));
		result = 31 * (result + (this.jobDescription == null ? 0x0 : this.jobDescription.hashCode()));
		result = 31 * (result + (this.canFollow == null ? 0x0 : this.canFollow.hashCode()));
		result = 31 * (result + (this.recommended == null ? 0x0 : this.recommended.hashCode()));
		result = 31 * (result + (this.isFollowing == null ? 0x0 : this.isFollowing.hashCode()));
		// Integer.hashCode of an int is the int itself, so cType 5 contributes 5 at this step.
		result = 31 * (result + (this.cType == null ? 0x0 : Integer.hashCode(this.cType.intValue())));
		result = result + Integer.hashCode(this.iType);
		return result;
	}

	@Override
	public String toString() {
		return "FollowData(followId=" + this.followId + ", name=" + this.name + ", url=" + this.url + ", photo=" + this.photo + ", jobDescription=" + this.jobDescription + ", canFollow=" + this.canFollow + ", recommended=" + this.recommended + ", isFollowing=" + this.isFollowing + ", cType=" + this.cType + ", iType=" + this.iType + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.followId);
		parcel.writeString(this.name);
		parcel.writeString(this.url);
		parcel.writeString(this.photo);
		parcel.writeString(this.jobDescription);
		// nullable values are preceded by a flag: 0 for null, 1 for a present value
		final Boolean canFollow = this.canFollow;
		if(canFollow == null) {
			parcel.writeInt(0x0);
		} else {
			parcel.writeInt(0x1);
			// After the presence flag, true is written as 1 and false as 0, so a non-null false
			// writes 1 then 0.
			parcel.writeInt(canFollow.booleanValue() ? 0x1 : 0x0);
		}
		final Boolean recommended = this.recommended;
		if(recommended == null) {
			parcel.writeInt(0x0);
		} else {
			parcel.writeInt(0x1);
			parcel.writeInt(recommended.booleanValue() ? 0x1 : 0x0);
		}
		final Boolean isFollowing = this.isFollowing;
		if(isFollowing == null) {
			parcel.writeInt(0x0);
		} else {
			parcel.writeInt(0x1);
			parcel.writeInt(isFollowing.booleanValue() ? 0x1 : 0x0);
		}
		final Integer cType = this.cType;
		if(cType == null) {
			parcel.writeInt(0x0);
		} else {
			parcel.writeInt(0x1);
			// cType is written as its raw int after the flag, and unlike the Booleans it can be
			// any int value.
			parcel.writeInt(cType.intValue());
		}
		// iType is primitive and always present, so it goes last with no flag.
		parcel.writeInt(this.iType);
	}

	public static final class Creator implements Parcelable.Creator<FollowData> {
		@Override
		public final FollowData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Arguments are evaluated left to right, so the reads consume the stream in write
			// order. For each Boolean, a flag of 0 yields null without reading a value; otherwise
			// the next int gives true if non-zero and false if zero. The ints 1, 0 decode to false
			// and a lone 0 to null. cType inverts the test but follows the same rule: a non-zero
			// flag reads the value, and 0 gives null.
			return new FollowData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0x0 ? null : parcel.readInt() != 0x0, parcel.readInt() == 0x0 ? null : parcel.readInt() != 0x0, parcel.readInt() == 0x0 ? null : parcel.readInt() != 0x0, parcel.readInt() != 0x0 ? parcel.readInt() : null, parcel.readInt());
		}

		@Override
		public final FollowData[] newArray(int i) {
			return new FollowData[i];
		}
	}
}
