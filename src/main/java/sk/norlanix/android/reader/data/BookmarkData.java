package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds up to three forms of a bookmark, each of which may be null. The parcel holds, for each
 * field in declaration order, an int flag (0 means null) followed by that object's own parcel data
 * when the flag is nonzero.
 */
public final class BookmarkData implements Parcelable {

  public static final Creator<BookmarkData> CREATOR = new Creator<BookmarkData>() {
    public final BookmarkData createFromParcel(final Parcel parcel) {
      // Each nested CREATOR runs right after its flag, so it must consume exactly what the
      // matching writeToParcel wrote; otherwise the next flag is read from the wrong position.
      return new BookmarkData(
              parcel.readInt() == 0 ? null : AnzuArticleData.CREATOR.createFromParcel(parcel),
              parcel.readInt() == 0 ? null : ArticleData.CREATOR.createFromParcel(parcel),
              parcel.readInt() == 0 ? null : BookmarkArticleData.CREATOR.createFromParcel(parcel)
      );
    }

    public final BookmarkData[] newArray(final int size) {
      return new BookmarkData[size];
    }
  };

  @SerializedName("anzuArticle")
  private final AnzuArticleData anzuArticle;
  @SerializedName("artemisArticle")
  private final ArticleData artemisArticle;
  @SerializedName("data")
  private final BookmarkArticleData data;

  public final AnzuArticleData getAnzuArticle() {
    return anzuArticle;
  }

  public final ArticleData getArtemisArticle() {
    return artemisArticle;
  }

  public BookmarkData(final AnzuArticleData anzuArticle,
                      final ArticleData artemisArticle,
                      final BookmarkArticleData data
  ) {
    this.anzuArticle = anzuArticle;
    this.artemisArticle = artemisArticle;
    this.data = data;
  }

  // Bit 4 of mask set means data falls back to null
  public BookmarkData(final AnzuArticleData anzuArticle,
                      final ArticleData artemisArticle,
                      final BookmarkArticleData data,
                      final int mask,
                      final DefaultConstructorMarker constructor
  ) {
    // Only the bit worth 4 is tested: mask 4 or 5 drops data, and mask 3 keeps it. anzuArticle and
    // artemisArticle pass through unchanged whatever the mask.
    this(anzuArticle, artemisArticle, (mask & 4) != 0 ? null : data);
  }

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
    return "BookmarkData(anzuArticle=" + this.anzuArticle + ", artemisArticle=" + this.artemisArticle
            + ", data=" + this.data + ")";
  }

  /**
   * Returns a hash code value for the object.
   *
   * @return a hash code value for the object.
   */
  @Override
  public int hashCode() {
    return (((this.anzuArticle == null ? 0 : this.anzuArticle.hashCode()) * 31) + (this.artemisArticle == null ? 0 : this.artemisArticle.hashCode())) * 31 + (this.data == null ? 0 : this.data.hashCode());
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
    if (!(other instanceof BookmarkData)) return false;

    BookmarkData bookmarkData = (BookmarkData) other;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.anzuArticle, bookmarkData.anzuArticle))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.artemisArticle, bookmarkData.artemisArticle))
      return false;
    return Intrinsics.areEqual(this.data, bookmarkData.data);
  }

  /**
   * The write order anzuArticle, artemisArticle, data must match the order CREATOR reads. Changing
   * one side alone breaks every read that follows.
   */
  public void writeToParcel(final Parcel out, final int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    // Nullable values are preceded by a presence flag
    if (this.anzuArticle == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      this.anzuArticle.writeToParcel(out, flags);
    }
    if (this.artemisArticle == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      this.artemisArticle.writeToParcel(out, flags);
    }
    if (this.data == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      this.data.writeToParcel(out, flags);
    }
  }

}
