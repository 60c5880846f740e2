/*
 * Parcelable description of one gallery image: name, author, description and two image URLs,
 * parsed from JSON, any of which may be null. getCaption builds the image's text from a Context
 * string resource. The parcel code writes and reads the five strings in one fixed order, so adding
 * a field means changing both sides identically.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class GalleryImages implements Parcelable {
	@SerializedName("imageName")
	private final String name;
	@SerializedName("imageAuthor")
	private final String author;
	@SerializedName("imageDesc")
	private final String description;
	@SerializedName("thumbImage")
	private final String thumbURL;
	@SerializedName("largeImage")
	private final String fullSizeURL;

	public static final Parcelable.Creator<GalleryImages> CREATOR = new Creator();

	/**
	 * No null checks are made; every field may be null, and getCaption and hashCode both handle
	 * that.
	 */
	public GalleryImages(String name, String author, String description, String thumbURL, String fullSizeURL) {
		this.name = name;
		this.author = author;
		this.description = description;
		this.thumbURL = thumbURL;
		this.fullSizeURL = fullSizeURL;
	}

	// Description combined with the author through a string resource when both are present
	public final String getCaption(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Both parts must be non-null and non-empty to use the combined format, so an empty author
		// falls through to the description alone.
		if(this.description != null && !this.description.isEmpty() && this.author != null && !this.author.isEmpty()) {
			final StringCompanionObject strings = StringCompanionObject.INSTANCE;
			String caption = context.getString(2131951919);
			Intrinsics.checkNotNullExpressionValue(caption, "getString(...)");
			// The resource string is used as a format, with description as the first argument and
			// author as the second.
			caption = String.format(caption, Arrays.copyOf(new Object[] { this.description, this.author }, 0x2));
			Intrinsics.checkNotNullExpressionValue(caption, "format(format, *args)");
			return caption;
		}
		// Fallback: description "Sunset" with no author returns "Sunset", and a null description
		// returns an empty string, never null.
		return this.description == null ? "" : this.description;
	}

	public final String getFullSizeURL() {
		return this.fullSizeURL;
	}

	public final String getThumbURL() {
		return this.thumbURL;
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
		if(!(that instanceof GalleryImages)) {
			return false;
		}
		final GalleryImages other = (GalleryImages) that;
		if(!Intrinsics.areEqual(this.name, other.name)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.author, other.author)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.description, other.description)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.thumbURL, other.thumbURL)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.fullSizeURL, other.fullSizeURL)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 31 * (this.name == null ? 0x0 : this.name.hashCode());
		result = 31 * (result + (this.author == null ? 0x0 : this.author.hashCode()));
		result = 31 * (result + (this.description == null ? 0x0 : this.description.hashCode()));
		result = 31 * (result + (this.thumbURL == null ? 0x0 : this.thumbURL.hashCode()));
		// fullSizeURL is added without a final multiply, the same pattern the other classes here
		// use for their last field.
		result = result + (this.fullSizeURL == null ? 0x0 : this.fullSizeURL.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "GalleryImages(name=" + this.name + ", author=" + this.author + ", description=" + this.description + ", thumbURL=" + this.thumbURL + ", fullSizeURL=" + this.fullSizeURL + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "out");
		parcel.writeString(this.name);
		parcel.writeString(this.author);
		parcel.writeString(this.description);
		parcel.writeString(this.thumbURL);
		parcel.writeString(this.fullSizeURL);
	}

	public static final class Creator implements Parcelable.Creator<GalleryImages> {
		@Override
		public final GalleryImages createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// The five reads fill name, author, description, thumbURL and fullSizeURL in argument
			// order, matching writeToParcel.
			return new GalleryImages(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
		}

		@Override
		public final GalleryImages[] newArray(int i) {
			return new GalleryImages[i];
		}
	}
}
