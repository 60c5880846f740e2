/*
 * Immutable Parcelable pair of a uri type and value, parsed from JSON through the SerializedName
 * keys and carried inside topic uri lists; both strings must be non-null.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class FollowApiResponseChunkUriData implements Parcelable {
	@SerializedName("type")
	private final String type;
	@SerializedName("value")
	private final String value;

	public static final Parcelable.Creator<FollowApiResponseChunkUriData> CREATOR = new Creator();

	public FollowApiResponseChunkUriData(String type, String value) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(value, "value");
		this.type = type;
		this.value = value;
	}

	public final String getType() {
		return this.type;
	}

	public final String getValue() {
		return this.value;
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
		if(!(that instanceof FollowApiResponseChunkUriData)) {
			return false;
		}
		final FollowApiResponseChunkUriData other = (FollowApiResponseChunkUriData) that;
		if(!Intrinsics.areEqual(this.type, other.type)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.value, other.value)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Worked example: type "a" (hash 97) and value "b" (hash 98) give 31*97+98 = 3105.
		return 31 * this.type.hashCode() + this.value.hashCode();
	}

	@Override
	public String toString() {
		return "FollowApiResponseChunkUriData(type=" + this.type + ", value=" + this.value + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		// Written as type then value, the same two strings in the order the Creator reads them.
		parcel.writeString(this.type);
		parcel.writeString(this.value);
	}

	public static final class Creator implements Parcelable.Creator<FollowApiResponseChunkUriData> {
		@Override
		public final FollowApiResponseChunkUriData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Java evaluates arguments left to right, so the first readString fills type and the
			// second fills value, matching the write order.
			return new FollowApiResponseChunkUriData(parcel.readString(), parcel.readString());
		}

		@Override
		public final FollowApiResponseChunkUriData[] newArray(int i) {
			return new FollowApiResponseChunkUriData[i];
		}
	}
}
