/*
 * Gallery header of name, description and author, read from JSON under the gallery-prefixed keys.
 * Nothing in the class assigns the fields, so they are filled by reflection as Gson does, and any
 * of them may be null.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Gallery {
	@SerializedName("galleryName")
	private String name;
	@SerializedName("galleryDesc")
	private String description;
	@SerializedName("galleryAuthor")
	private String author;

	public final String getAuthor() {
		return this.author;
	}

	public final String getDescription() {
		return this.description;
	}

	public final String getName() {
		return this.name;
	}

	@Override
	public boolean equals(Object that) {
		if(this == that) {
			return true;
		}
		if(!(that instanceof Gallery)) {
			return false;
		}
		final Gallery other = (Gallery) that;
		if(!Intrinsics.areEqual(this.name, other.name)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.description, other.description)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.author, other.author)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Null fields count as 0. With only name set, to a string of hash h, the result is
		// 31*(31*h) = 961*h.
		int result = 31 * (this.name == null ? 0x0 : this.name.hashCode());
		result = 31 * (result + (this.description == null ? 0x0 : this.description.hashCode()));
		result = result + (this.author == null ? 0x0 : this.author.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "Gallery(name=" + this.name + ", description=" + this.description + ", author=" + this.author + ")";
	}
}
