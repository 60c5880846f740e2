/*
 * Carries a bookmarked article's title, image, authors and two optional flags, read from JSON by
 * Gson under the SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel writes the three strings and then each Boolean as a presence int followed by a 0/1
 * value int, and CREATOR reads them back in the same order, so the two must change together.
 * equals and hashCode cover all five fields and accept nulls.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class BookmarkArticleData implements Parcelable {

  public static final Creator<BookmarkArticleData> CREATOR = new Creator<BookmarkArticleData>() {
    public final BookmarkArticleData createFromParcel(final Parcel parcel) {
      // The read order must match writeToParcel: title, image, authors, then for isVideo and for
      // readed a flag int, where 0 yields null and anything else is followed by a second int whose
      // nonzero value means true; for example the ints 1, 0, 0 decode isVideo as false and readed
      // as null.
      return new BookmarkArticleData(
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
              parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null
      );
    }

    // Returns an array of the requested size whose slots are all null, as the Parcelable.Creator
    // contract expects.
    public final BookmarkArticleData[] newArray(final int size) {
      return new BookmarkArticleData[size];
    }
  };

  @SerializedName("title")
  private final String title;
  @SerializedName("image")
  private final String image;
  @SerializedName("authors")
  private final String authors;
  @SerializedName("isVideo")
  private final Boolean isVideo;
  @SerializedName("readed")
  private final Boolean readed;

  public BookmarkArticleData(final String title,
                             final String image,
                             final String authors,
                             final Boolean isVideo,
                             final Boolean readed
  ) {

    this.title = title;
    this.image = image;
    this.authors = authors;
    this.isVideo = isVideo;
    this.readed = readed;
  }

  public final String getAuthors() {
    return authors;
  }

  public final String getImage() {
    return image;
  }

  public final Boolean getReaded() {
    return readed;
  }

  public final String getTitle() {
    return title;
  }

  public final Boolean getIsVideo() {
    return isVideo;
  }

  /**
   * Zero declares that the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Returns a string representation of the object.
   *
   * @return a string representation of the object.
   */
  @Override
  public String toString() {
    return "BookmarkArticleData(title=" + this.title + ", image=" + this.image
            + ", authors=" + this.authors + ", isVideo=" + this.isVideo + ", readed=" + this.readed + ")";
  }

  /**
   * Returns a hash code value for the object.
   *
   * @return a hash code value for the object.
   */
  @Override
  public int hashCode() {
    // Null fields count as 0 and each running total is multiplied by 31 before the next field is
    // added; with only readed set to true the result is Boolean.TRUE.hashCode(), which is 1231.
    return ((((this.title == null ? 0 : this.title.hashCode()) * 31
            + (this.image == null ? 0 : this.image.hashCode())) * 31
            + (this.authors == null ? 0 : this.authors.hashCode())) * 31
            + (this.isVideo == null ? 0 : this.isVideo.hashCode())) * 31
            + (this.readed == null ? 0 : this.readed.hashCode());
  }

  /**
   * Compares equality of the objects.
   *
   * @param other The other object to compare to.
   * @return equality of the objects <code>true</code> or <code>false</code>.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof BookmarkArticleData)) return false;

    BookmarkArticleData bookmarkArticleData = (BookmarkArticleData) other;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.title, bookmarkArticleData.title))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.image, bookmarkArticleData.image))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.authors, bookmarkArticleData.authors))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.isVideo, bookmarkArticleData.isVideo))
      return false;
    return Intrinsics.areEqual(this.readed, bookmarkArticleData.readed);
  }

  public void writeToParcel(final Parcel out, final int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.title);
    out.writeString(this.image);
    out.writeString(this.authors);
    // Nullable values are preceded by a presence flag
    if (this.isVideo == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.isVideo ? 1 : 0);
    }
    if (this.readed == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.readed ? 1 : 0);
    }
  }

}
