/*
 * Pairs an integer userId with one topic and a destination string, parsed from JSON and passable
 * through a Parcel. Serialization nests the topic: the int goes first, then the topic's own
 * fields, then the destination. The Creator reads back in that same order, delegating to the
 * topic's Creator in the middle.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class FollowApiResponseData implements Parcelable {
	@SerializedName("userId")
	private final int userId;
	@SerializedName("topic")
	private final FollowApiResponseChunkTopicData topic;
	@SerializedName("destination")
	private final String destination;

	public static final Parcelable.Creator<FollowApiResponseData> CREATOR = new Creator();

	/**
	 * userId is a primitive and needs no check, while topic and destination must be non-null.
	 */
	public FollowApiResponseData(int userId, FollowApiResponseChunkTopicData topic, String destination) {
		Intrinsics.checkNotNullParameter(topic, "topic");
		Intrinsics.checkNotNullParameter(destination, "destination");
		this.userId = userId;
		this.topic = topic;
		this.destination = destination;
	}

	public final String getDestination() {
		return this.destination;
	}

	public final FollowApiResponseChunkTopicData getTopic() {
		return this.topic;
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
		if(!(that instanceof FollowApiResponseData)) {
			return false;
		}
		final FollowApiResponseData other = (FollowApiResponseData) that;
		if(this.userId != other.userId) {
			return false;
		}
		if(!Intrinsics.areEqual(this.topic, other.topic)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.destination, other.destination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds userId, topic and destination with multiplier 31. For example, userId 1 with topic
		// and destination hashes of 0 gives 31*(31*1+0)+0 = 961.
		return 31 * (31 * this.userId + this.topic.hashCode()) + this.destination.hashCode();
	}

	@Override
	public String toString() {
		return "FollowApiResponseData(userId=" + this.userId + ", topic=" + this.topic + ", destination=" + this.destination + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeInt(this.userId);
		// The topic writes its fields straight into this parcel with no type marker, so the reader
		// must know a topic comes next.
		this.topic.writeToParcel(parcel, i);
		parcel.writeString(this.destination);
	}

	public static final class Creator implements Parcelable.Creator<FollowApiResponseData> {
		@Override
		public final FollowApiResponseData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Argument order matters: the int, then the whole topic, then the destination string
			// are consumed from the parcel in evaluation order.
			return new FollowApiResponseData(parcel.readInt(), FollowApiResponseChunkTopicData.CREATOR.createFromParcel(parcel), parcel.readString());
		}

		@Override
		public final FollowApiResponseData[] newArray(int i) {
			return new FollowApiResponseData[i];
		}
	}
}
