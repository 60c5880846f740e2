/*
 * Top-level gallery response pairing one Gallery header with its image list; both are filled from
 * JSON and are null when their keys are absent.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GalleryData {
	@SerializedName("gallery")
	private Gallery gallery;
	@SerializedName("images")
	private List<GalleryImages> images;

	public final Gallery getGallery() {
		return this.gallery;
	}

	public final List<GalleryImages> getImages() {
		return this.images;
	}

	@Override
	public boolean equals(Object that) {
		if(this == that) {
			return true;
		}
		if(!(that instanceof GalleryData)) {
			return false;
		}
		final GalleryData other = (GalleryData) that;
		if(!Intrinsics.areEqual(this.gallery, other.gallery)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.images, other.images)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Null parts hash to 0, so a GalleryData with neither key present hashes to 0, and one
		// with only images hashes to the list's hash.
		int result = 31 * (this.gallery == null ? 0x0 : this.gallery.hashCode());
		result = result + (this.images == null ? 0x0 : this.images.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "GalleryData(gallery=" + this.gallery + ", images=" + this.images + ")";
	}
}
