/*
 * A podcast record that Gson fills from JSON keys named in the annotations, and that can travel
 * between Android components as a Parcelable. It holds an optional nested Thumbnail, which holds
 * an optional list of Links. Each level writes its own fields to a Parcel, and its Creator reads
 * them back in exactly the same order. A null field is written as a leading int flag of 0. equals
 * and hashCode compare every field by value, so two records built from the same data match even if
 * they are separate objects.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnzuPodcastData implements Parcelable {
  /**
   * Android looks up this static CREATOR by name to rebuild instances from a Parcel, so its
   * reading order must stay matched to writeToParcel.
   */
  public static final Parcelable.Creator<AnzuPodcastData> CREATOR = new AnzuPodcastData.Creator();

  @SerializedName("id")
  private String id;

  @SerializedName("title")
  private String title;

  @SerializedName("description")
  private String description;

  @SerializedName("rssUrl")
  private String rssUrl;

  @SerializedName("thumbnail")
  private AnzuPodcastData.Thumbnail thumbnail;

  public final String getId() {
    return this.id;
  }

  public final AnzuPodcastData.Thumbnail getThumbnail() {
    return this.thumbnail;
  }

  public final String getTitle() {
    return this.title;
  }

  /**
   * No argument is checked, so any field, including thumbnail, may be null.
   */
  public AnzuPodcastData(String id, String title,
                         String description, String rssUrl,
                         AnzuPodcastData.Thumbnail thumbnail) {
    super();
    this.id = id;
    this.title = title;
    this.description = description;
    this.rssUrl = rssUrl;
    this.thumbnail = thumbnail;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof AnzuPodcastData) {
        AnzuPodcastData data = (AnzuPodcastData) other;
        // Intrinsics.areEqual treats two nulls as equal. Thumbnails are compared through
        // Thumbnail.equals, which compares link lists element by element.
        return Intrinsics.areEqual(this.id, data.id)
          && Intrinsics.areEqual(this.title, data.title)
          && Intrinsics.areEqual(this.description, data.description)
          && Intrinsics.areEqual(this.rssUrl, data.rssUrl)
          && Intrinsics.areEqual(this.thumbnail, data.thumbnail);
      }
      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    String value = this.id;
    int thumbnailHash = 0;
    // Each field's hash is added and the sum multiplied by 31, and a null field adds 0. For
    // example, with only id set to a string hashing to h, the result is h*31^4, wrapping on int
    // overflow.
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.title;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.description;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.rssUrl;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    AnzuPodcastData.Thumbnail thumbnailValue = this.thumbnail;
    if (thumbnailValue != null) {
      thumbnailHash = thumbnailValue.hashCode();
    }

    return result + thumbnailHash;
  }

  public String toString() {
    return "AnzuPodcastData(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", rssUrl=" + this.rssUrl + ", thumbnail=" + this.thumbnail + ")";
  }

  /**
   * The order here is four strings, then a presence flag for the thumbnail.
   * Creator.createFromParcel reads in this same order, so the two must be changed together.
   */
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(id);
    out.writeString(title);
    out.writeString(description);
    out.writeString(rssUrl);
    // The thumbnail is written inline with its own writeToParcel rather than through
    // writeParcelable, so the reader calls Thumbnail.CREATOR directly after checking the flag.
    if (thumbnail == null) out.writeInt(0);
    else {
      out.writeInt(1);
      thumbnail.writeToParcel(out, flags);
    }
  }

  /**
   * Thumbnail object. Contains list of links.
   */
  public static final class Thumbnail implements Parcelable {
    public static final Parcelable.Creator<Thumbnail> CREATOR = new AnzuPodcastData.Thumbnail.Creator();

    /**
     * A null list and an empty list are different values here, and the parcel format keeps the
     * difference.
     */
    @SerializedName("links")
    private final List<AnzuPodcastData.Links> links;

    public final List<AnzuPodcastData.Links> getLinks() {
      return this.links;
    }

    public Thumbnail(List<AnzuPodcastData.Links> links) {
      this.links = links;
    }

    public int describeContents() {
      return 0;
    }

    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof AnzuPodcastData.Thumbnail) {
          AnzuPodcastData.Thumbnail thumbnail = (AnzuPodcastData.Thumbnail) other;
          return Intrinsics.areEqual(this.links, thumbnail.links);
        } else {
          return false;
        }
      } else return true;
    }

    public int hashCode() {
      List links = this.links;
      return links != null ? links.hashCode() : 0;
    }

    public String toString() {
      return "Thumbnail(links=" + this.links + ")";
    }

    /**
     * The layout is a flag, a count, then each link in list order. For example, two links give 1,
     * 2, then link one, then link two. Each element's writeToParcel is called on it, so the list
     * must not hold null entries.
     */
    public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      List links = this.links;
      if (links != null) {
        out.writeInt(1);
        out.writeInt(links.size());
        Iterator iterator = links.iterator();

        while (iterator.hasNext()) {
          AnzuPodcastData.Links link = (AnzuPodcastData.Links) iterator.next();
          link.writeToParcel(out, flags);
        }
      } else {
        out.writeInt(0);
      }

    }

    public static final class Creator implements Parcelable.Creator<Thumbnail> {
      public final Thumbnail createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        List links;
        // A flag of 0 gives null, not an empty list, which matches what was written for a null
        // list.
        if (parcel.readInt() == 0) {
          links = null;
        } else {
          int length = parcel.readInt();
          // Exactly length links are read, each consuming its own fields from the parcel. A count
          // of 0 yields an empty list.
          links = new ArrayList(length);

          for (int i = 0; i != length; ++i) {
            AnzuPodcastData.Links item = AnzuPodcastData.Links.CREATOR.createFromParcel(parcel);
            links.add(item);
          }
        }

        return new Thumbnail(links);
      }

      public final Thumbnail[] newArray(int size) {
        return new Thumbnail[size];
      }
    }
  }

  /**
   * Link of a thumbnail: type, URL, requested size and title.
   */
  public static final class Links implements Parcelable {
    public static final Parcelable.Creator<Links> CREATOR = new AnzuPodcastData.Links.Creator();

    @SerializedName("type")
    private final String type;

    @SerializedName("url")
    private final String url;

    /**
     * The boxed Integer allows the width and height to be absent, and that absence is written to
     * the parcel as a flag.
     */
    @SerializedName("requestedWidth")
    private final Integer requestedWidth;

    @SerializedName("requestedHeight")
    private final Integer requestedHeight;

    @SerializedName("title")
    private final String title;

    public final String getTitle() {
      return this.title;
    }

    public final String getType() {
      return this.type;
    }

    public final String getUrl() {
      return this.url;
    }

    public Links(String type, String url,
                 Integer requestedWidth, Integer requestedHeight,
                 String title) {
      super();
      this.type = type;
      this.url = url;
      this.requestedWidth = requestedWidth;
      this.requestedHeight = requestedHeight;
      this.title = title;
    }

    public int describeContents() {
      return 0;
    }

    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof AnzuPodcastData.Links) {
          AnzuPodcastData.Links links = (AnzuPodcastData.Links) other;
          return Intrinsics.areEqual(this.type, links.type)
            && Intrinsics.areEqual(this.url, links.url)
            && Intrinsics.areEqual(this.requestedWidth, links.requestedWidth)
            && Intrinsics.areEqual(this.requestedHeight, links.requestedHeight)
            && Intrinsics.areEqual(this.title, links.title);
        } else {
          return false;
        }
      } else {
        return true;
      }
    }

    /**
     * This uses the same multiply-by-31 chain as the outer class over type, url, width, height and
     * title, with nulls adding 0.
     */
    public int hashCode() {
      String text = this.type;
      int result = (text != null ? text.hashCode() : 0) * 31;
      text = this.url;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      Integer number = this.requestedWidth;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      number = this.requestedHeight;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      text = this.title;
      return result + (text != null ? text.hashCode() : 0);
    }

    public String toString() {
      return "Links(type=" + this.type + ", url=" + this.url + ", requestedWidth=" + this.requestedWidth + ", requestedHeight=" + this.requestedHeight + ", title=" + this.title + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(type);
      out.writeString(url);
      // A nullable integer takes one int (0) when null, or two ints (1, then the value), so the
      // reader must check the flag before reading the value.
      if (requestedWidth == null) {
        out.writeInt(0);
      } else {
        out.writeInt(1);
        out.writeInt(requestedWidth);
      }
      if (requestedHeight == null) {
        out.writeInt(0);
      } else {
        out.writeInt(1);
        out.writeInt(requestedHeight);
      }
      out.writeString(title);
    }

    public static final class Creator implements Parcelable.Creator<Links> {
      public final Links createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String type = parcel.readString();
        String url = parcel.readString();
        // In each ternary the first readInt takes the flag and the second takes the value only
        // when the flag is nonzero. For example, a width of 120 written as 1, 120 reads back as
        // 120, while 0 leaves it null and consumes one int.
        Integer requestedWidth = parcel.readInt() == 0 ? null : parcel.readInt();
        Integer requestedHeight = parcel.readInt() == 0 ? null : parcel.readInt();
        String title = parcel.readString();
        return new Links(type, url, requestedWidth, requestedHeight, title);
      }

      public final Links[] newArray(int size) {
        return new Links[size];
      }
    }
  }

  /**
   * This rebuilds a podcast by reading the four strings and then the thumbnail flag, in the order
   * writeToParcel wrote them.
   */
  public static final class Creator implements Parcelable.Creator<AnzuPodcastData> {

    public final AnzuPodcastData createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      String id = parcel.readString();
      String title = parcel.readString();
      String description = parcel.readString();
      String url = parcel.readString();
      // A nonzero flag means the thumbnail's flag, count and links follow directly, so its Creator
      // continues reading from the same parcel position.
      Thumbnail thumbnail = parcel.readInt() == 0 ? null : Thumbnail.CREATOR.createFromParcel(parcel);
      return new AnzuPodcastData(id, title, description, url, thumbnail);
    }

    public final AnzuPodcastData[] newArray(int size) {
      return new AnzuPodcastData[size];
    }
  }
}
