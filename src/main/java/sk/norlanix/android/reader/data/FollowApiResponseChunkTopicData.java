/*
 * Holds one followed topic as parsed from JSON, with the SerializedName annotations mapping each
 * key to an immutable field, and makes it Parcelable. The constructor rejects a null for any of
 * its seven values through Kotlin's parameter checks. writeToParcel and the nested Creator must
 * agree on one fixed field order: title, type, tags, the uri list, the image list, namespace,
 * name. Equality and hashing cover all seven fields, so two topics with the same content are
 * interchangeable as set members or map keys.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FollowApiResponseChunkTopicData implements Parcelable {
	@SerializedName("title")
	private final String title;
	@SerializedName("type")
	private final String type;
	@SerializedName("tags")
	private final List<String> tags;
	@SerializedName("uris")
	private final List<FollowApiResponseChunkUriData> uris;
	@SerializedName("images")
	private final List<FollowApiResponseChunkImageData> images;
	@SerializedName("namespace")
	private final String namespace;
	@SerializedName("name")
	private final String name;

	/**
	 * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel,
	 * so the name and the generic type must stay as they are.
	 */
	public static final Parcelable.Creator<FollowApiResponseChunkTopicData> CREATOR = new Creator();

	/**
	 * Every argument must be non-null, and a null fails its check with an exception before any
	 * field is set. The lists are stored as given, not copied, so later changes made by the caller
	 * show through the getters.
	 */
	public FollowApiResponseChunkTopicData(String title, String type, List<String> tags, List<FollowApiResponseChunkUriData> uris, List<FollowApiResponseChunkImageData> images, String namespace, String name) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(tags, "tags");
		Intrinsics.checkNotNullParameter(uris, "uris");
		Intrinsics.checkNotNullParameter(images, "images");
		Intrinsics.checkNotNullParameter(namespace, "namespace");
		Intrinsics.checkNotNullParameter(name, "name");
		this.title = title;
		this.type = type;
		this.tags = tags;
		this.uris = uris;
		this.images = images;
		this.namespace = namespace;
		this.name = name;
	}

	public final List<FollowApiResponseChunkImageData> getImages() {
		return this.images;
	}

	public final String getName() {
		return this.name;
	}

	public final String getNamespace() {
		return this.namespace;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getType() {
		return this.type;
	}

	public final List<FollowApiResponseChunkUriData> getUris() {
		return this.uris;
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
		if(!(that instanceof FollowApiResponseChunkTopicData)) {
			return false;
		}
		final FollowApiResponseChunkTopicData other = (FollowApiResponseChunkTopicData) that;
		if(!Intrinsics.areEqual(this.title, other.title)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.type, other.type)) {
			return false;
		}
		// List equality compares elements in order, so the same uris in a different order make two
		// topics unequal.
		if(!Intrinsics.areEqual(this.tags, other.tags)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.uris, other.uris)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.images, other.images)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.namespace, other.namespace)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.name, other.name)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds the field hashes with multiplier 31 in declaration order, with no null guards
		// because the constructor forbids nulls. For example, title hash 1 and type hash 2 give
		// 31*1+2 = 33 before the tags are folded in.
		int result = 31 * this.title.hashCode() + this.type.hashCode();
		result = 31 * result + this.tags.hashCode();
		result = 31 * result + this.uris.hashCode();
		result = 31 * result + this.images.hashCode();
		result = 31 * result + this.namespace.hashCode();
		result = 31 * result + this.name.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "FollowApiResponseChunkTopicData(title=" + this.title + ", type=" + this.type + ", tags=" + this.tags + ", uris=" + this.uris + ", images=" + this.images + ", namespace=" + this.namespace + ", name=" + this.name + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.title);
		parcel.writeString(this.type);
		// writeStringList stores a count and the strings, which createStringArrayList reads back
		// on the Creator side.
		parcel.writeStringList(this.tags);
		// each list is written as its size followed by its items
		final List<FollowApiResponseChunkUriData> uris = this.uris;
		parcel.writeInt(uris.size());
		for(final Iterator<FollowApiResponseChunkUriData> iterator = uris.iterator(); iterator.hasNext(); ) {
			final FollowApiResponseChunkUriData uri = iterator.next();
			// Each uri writes its own fields inline, so the reader must call the uri Creator
			// exactly as many times at this point in the stream.
			uri.writeToParcel(parcel, i);
		}

		final List<FollowApiResponseChunkImageData> images = this.images;
		parcel.writeInt(images.size());
		for(final Iterator<FollowApiResponseChunkImageData> iterator = images.iterator(); iterator.hasNext(); ) {
			final FollowApiResponseChunkImageData image = iterator.next();
			image.writeToParcel(parcel, i);
		}
		parcel.writeString(this.namespace);
		parcel.writeString(this.name);
	}

	public static final class Creator implements Parcelable.Creator<FollowApiResponseChunkTopicData> {
		@Override
		public final FollowApiResponseChunkTopicData createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			final String title = parcel.readString();
			final String type = parcel.readString();
			// Reads must mirror writeToParcel exactly, because reordering any single read or write
			// shifts every later value.
			final ArrayList<String> tags = parcel.createStringArrayList();
			final int uriCount = parcel.readInt();
			// Sizing the list to the count read back means the loop's appends need no growth; a
			// count of 0 leaves the list empty.
			final ArrayList<FollowApiResponseChunkUriData> uris = new ArrayList<>(uriCount);
			for(int i1 = 0x0; i1 != uriCount; ++i1) {
				uris.add(FollowApiResponseChunkUriData.CREATOR.createFromParcel(parcel));
			}
			final int imageCount = parcel.readInt();
			final ArrayList<FollowApiResponseChunkImageData> images = new ArrayList<>(imageCount);
			for(int i1 = 0x0; i1 != imageCount; ++i1) {
				images.add(FollowApiResponseChunkImageData.CREATOR.createFromParcel(parcel));
			}
			final String namespace = parcel.readString();
			final String name = parcel.readString();
			// A null string read back fails the constructor's checks, so the expected input is a
			// parcel written by this class's writeToParcel.
			return new FollowApiResponseChunkTopicData(title, type, tags, uris, images, namespace, name);
		}

		@Override
		public final FollowApiResponseChunkTopicData[] newArray(int i) {
			// Returns an array of nulls of length i, as the Creator contract requires.
			return new FollowApiResponseChunkTopicData[i];
		}
	}
}
