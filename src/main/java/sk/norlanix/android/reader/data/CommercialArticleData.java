/*
 * Describes a commercial article with an optional id, a title, a url, a web url, an image url and
 * an optional view count, read by Gson under the SerializedName keys and moved between Android
 * components as a Parcelable. writeToParcel emits a presence int before each nullable Integer with
 * the four strings in between, and CREATOR consumes the same sequence, so the field order in both
 * must stay aligned. equals and hashCode use all six fields with null-tolerant comparison.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommercialArticleData implements Parcelable {

  public static final Creator<CommercialArticleData> CREATOR = new Creator<CommercialArticleData>() {
    public final CommercialArticleData createFromParcel(final Parcel parcel) {
      // Reads a flag int for id, giving null on 0 and otherwise the next int, then the four
      // strings, then the same flag-and-value pair for viewCount; for example the ints 1, 42, then
      // four strings, then 0 produce id 42 and a null viewCount.
      return new CommercialArticleData(
              parcel.readInt() == 0 ? null : parcel.readInt(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readInt() != 0 ? parcel.readInt() : null
      );
    }

    public final CommercialArticleData[] newArray(final int size) {
      // Creates a new array of the requested size with null slots.
      return new CommercialArticleData[size];
    }
  };

  @SerializedName("id")
  private final Integer id;
  @SerializedName("title")
  private final String title;
  @SerializedName("url")
  private final String url;
  @SerializedName("webUrl")
  private final String webUrl;
  @SerializedName("imageUrl")
  private final String imageUrl;
  @SerializedName("viewCount")
  private final Integer viewCount;

  public CommercialArticleData(final Integer id,
                               final String title,
                               final String url,
                               final String webUrl,
                               final String imageUrl,
                               final Integer viewCount
  ) {

    this.id = id;
    this.title = title;
    this.url = url;
    this.webUrl = webUrl;
    this.imageUrl = imageUrl;
    this.viewCount = viewCount;
  }

  public final String getImageUrl() {
    return imageUrl;
  }

  public final String getTitle() {
    return title;
  }

  public final String getUrl() {
    return url;
  }

  public final Integer getViewCount() {
    return viewCount;
  }

  public final String getWebUrl() {
    return webUrl;
  }

  /**
   * Zero declares that no file descriptors are written into the parcel.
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
    return "CommercialArticleData(id=" + this.id + ", title=" + this.title + ", url=" + this.url
            + ", webUrl=" + this.webUrl + ", imageUrl=" + this.imageUrl + ", viewCount=" + this.viewCount + ")";
  }

  /**
   * Returns a hash code value for the object.
   *
   * @return a hash code value for the object.
   */
  @Override
  public int hashCode() {
    // Each step multiplies the running total by 31 before adding the next field's hash, with null
    // counting as 0; with only id set to 1 the result is 31 to the fifth power, 28629151, and with
    // only viewCount set to 7 it is 7.
    return (((((this.id == null ? 0 : this.id.hashCode()) * 31
            + (this.title == null ? 0 : this.title.hashCode())) * 31
            + (this.url == null ? 0 : this.url.hashCode())) * 31
            + (this.webUrl == null ? 0 : this.webUrl.hashCode())) * 31
            + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31
            + (this.viewCount == null ? 0 : this.viewCount.hashCode());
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
    if (!(other instanceof CommercialArticleData)) return false;

    CommercialArticleData commercialArticleData = (CommercialArticleData) other;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.id, commercialArticleData.id))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.title, commercialArticleData.title))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.url, commercialArticleData.url))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.webUrl, commercialArticleData.webUrl))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.imageUrl, commercialArticleData.imageUrl))
      return false;
    // Intrinsics.areEqual treats two nulls as equal, so two objects that both lack a view count
    // still match here.
    return Intrinsics.areEqual(this.viewCount, commercialArticleData.viewCount);
  }

  public void writeToParcel(final Parcel out, final int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    // Nullable values are preceded by a presence flag
    if (this.id == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.id);
    }
    out.writeString(this.title);
    out.writeString(this.url);
    out.writeString(this.webUrl);
    out.writeString(this.imageUrl);
    if (this.viewCount == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.viewCount);
    }
  }

}
