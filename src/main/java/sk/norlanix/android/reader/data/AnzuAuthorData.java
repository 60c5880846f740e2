/*
 * Holds one author record that Gson fills from the JSON keys named in each @SerializedName, plus
 * nested value types for links, image, image texts and settings. Each type is an immutable
 * Parcelable value object: the constructor sets every field once, equals and hashCode use all
 * fields with null-safe checks, and toString lists them. Parcelling runs from outer to inner.
 * AnzuAuthorData.writeToParcel writes its own fields and hands nested objects to their own
 * writeToParcel, and each CREATOR reads the values back in the same order, so a writer and its
 * reader must always change together.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Top-level author value; because the class is final, the instanceof check in equals cannot meet a
 * subclass, which keeps equality symmetric.
 */
public final class AnzuAuthorData implements Parcelable {

  /**
   * Boxed Integer, so a missing or JSON-null id stays null instead of becoming 0; the parcel code
   * keeps that null with a presence flag.
   */
  @SerializedName("id")
  private final Integer id;
  @SerializedName("links")
  private final Links links;
  @SerializedName("jobDescription")
  private final String jobDescription;
  @SerializedName("name")
  private final String name;
  @SerializedName("image")
  private final Image image;
  @SerializedName("descriptionShort")
  private final String descriptionShort;
  @SerializedName("settings")
  private final Settings settings;
  @SerializedName("notificationKey")
  private final String notificationKey;

  public AnzuAuthorData(Integer id, Links links, String jobDescription, String name, Image image, String descriptionShort, Settings settings, String notificationKey) {
    this.id = id;
    this.links = links;
    this.jobDescription = jobDescription;
    this.name = name;
    this.image = image;
    this.descriptionShort = descriptionShort;
    this.settings = settings;
    this.notificationKey = notificationKey;
  }

  public final String getDescriptionShort() {
    return descriptionShort;
  }

  public final Image getImage() {
    return image;
  }

  public final String getJobDescription() {
    return jobDescription;
  }

  public final String getName() {
    return name;
  }

  public final String getNotificationKey() {
    return notificationKey;
  }

  public final Settings getSettings() {
    return settings;
  }

  /**
   * Returns 0 because none of these fields hold file descriptors, which is the only case the
   * Parcelable contract flags here.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // instanceof is false for null, so equals(null) returns false without a separate check.
    if (!(other instanceof AnzuAuthorData)) return false;
    AnzuAuthorData anzuAuthorData = (AnzuAuthorData) other;
    // Intrinsics.areEqual is a null-safe equals: two nulls count as equal, and one null against a
    // value does not.
    if (!Intrinsics.areEqual(this.id, anzuAuthorData.id)) return false;
    if (!Intrinsics.areEqual(this.links, anzuAuthorData.links)) return false;
    if (!Intrinsics.areEqual(this.jobDescription, anzuAuthorData.jobDescription)) return false;
    if (!Intrinsics.areEqual(this.name, anzuAuthorData.name)) return false;
    if (!Intrinsics.areEqual(this.image, anzuAuthorData.image)) return false;
    if (!Intrinsics.areEqual(this.descriptionShort, anzuAuthorData.descriptionShort)) return false;
    if (!Intrinsics.areEqual(this.settings, anzuAuthorData.settings)) return false;
    if (!Intrinsics.areEqual(this.notificationKey, anzuAuthorData.notificationKey)) return false;
    return true;
  }
  @Override
  public int hashCode() {
    int result;
    result = 0;
    // Folds each field in a fixed order with multiplier 31 and uses 0 for a null field, so objects
    // that are equal under equals get the same hash. Reordering these lines changes every hash
    // value.
    result = 31 * result + (id == null ? 0 : id.hashCode());
    result = 31 * result + (links == null ? 0 : links.hashCode());
    result = 31 * result + (jobDescription == null ? 0 : jobDescription.hashCode());
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (image == null ? 0 : image.hashCode());
    result = 31 * result + (descriptionShort == null ? 0 : descriptionShort.hashCode());
    result = 31 * result + (settings == null ? 0 : settings.hashCode());
    result = 31 * result + (notificationKey == null ? 0 : notificationKey.hashCode());
    return result;
  }
  @Override
  public String toString() {
    return "AnzuAuthorData(id=" + this.id + ", links=" + this.links + ", jobDescription=" + this.jobDescription + ", name=" + this.name + ", image=" + this.image + ", descriptionShort=" + this.descriptionShort + ", settings=" + this.settings + ", notificationKey=" + this.notificationKey + ')';
  }

  /**
   * Pairs the image's size links with its descriptive texts; either part may be null.
   */
  public final static class Image implements Parcelable {

    @SerializedName("links")
    private final ImageLinks links;
    @SerializedName("texts")
    private final ImageTexts texts;

    public Image(ImageLinks links, ImageTexts texts) {
      this.links = links;
      this.texts = texts;
    }

    public final ImageLinks getLinks() {
      return links;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Image)) return false;
      Image image = (Image) other;
      if (!Intrinsics.areEqual(this.links, image.links)) return false;
      if (!Intrinsics.areEqual(this.texts, image.texts)) return false;
      return true;
    }
    @Override
    public int hashCode() {
      int result;
      result = 0;
      result = 31 * result + (links == null ? 0 : links.hashCode());
      result = 31 * result + (texts == null ? 0 : texts.hashCode());
      return result;
    }
    @Override
    public String toString() {
      return "Image(links=" + this.links + ", texts=" + this.texts + ')';
    }

    /**
     * Reads one int flag before each nested object, where 0 means null and anything else means a
     * nested parcel follows, matching writeToParcel below.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
    @Override public Image createFromParcel(Parcel parcel) {
      // Java evaluates arguments from left to right, so the links flag and body are read before
      // the texts flag. That order must match the order writeToParcel uses.
      return new Image(parcel.readInt() == 0 ? null : ImageLinks.CREATOR.createFromParcel(parcel),
      parcel.readInt() == 0 ? null : ImageTexts.CREATOR.createFromParcel(parcel)
        );
    }
    @Override public Image[] newArray(int size) {
      return new Image[size];
    } };

    /**
     * If links is null and texts is present, the output is int 0, then int 1, then description and
     * source, because no links body follows a 0 flag.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
      if (links == null) {
        out.writeInt(0);
      } else {
        out.writeInt(1);
        links.writeToParcel(out, flags);
      }
      if (texts == null) {
        out.writeInt(0);
      } else {
        out.writeInt(1);
        texts.writeToParcel(out, flags);
      }
    }
  }

  /**
   * Three size variants stored as plain strings; only the medium one has a getter.
   */
  public final static class ImageLinks implements Parcelable {

    @SerializedName("small")
    private final String small;
    @SerializedName("medium")
    private final String medium;
    @SerializedName("large")
    private final String large;

    public ImageLinks(String small, String medium, String large) {
      this.small = small;
      this.medium = medium;
      this.large = large;
    }

    public final String getMedium() {
      return medium;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ImageLinks)) return false;
      ImageLinks imageLinks = (ImageLinks) other;
      if (!Intrinsics.areEqual(this.small, imageLinks.small)) return false;
      if (!Intrinsics.areEqual(this.medium, imageLinks.medium)) return false;
      if (!Intrinsics.areEqual(this.large, imageLinks.large)) return false;
      return true;
    }
    @Override
    public int hashCode() {
      int result;
      result = 0;
      result = 31 * result + (small == null ? 0 : small.hashCode());
      result = 31 * result + (medium == null ? 0 : medium.hashCode());
      result = 31 * result + (large == null ? 0 : large.hashCode());
      return result;
    }
    @Override
    public String toString() {
      return "ImageLinks(small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ')';
    }

    public static final Creator<ImageLinks> CREATOR = new Creator<ImageLinks>() {
    // Reads small, medium and large in the order writeToParcel writes them. Parcel's own string
    // encoding carries nulls, so no presence flags are needed here.
    @Override public ImageLinks createFromParcel(Parcel parcel) {
      return new ImageLinks(
      parcel.readString(),    parcel.readString(),    parcel.readString()
        );
    }
    @Override public ImageLinks[] newArray(int size) {
      return new ImageLinks[size];
    } };

    @Override public void writeToParcel(Parcel out, int flags) {
      out.writeString(small);
      out.writeString(medium);
      out.writeString(large);
    }
  }

  /**
   * Description and source strings for an image, parcelled as two strings in declaration order.
   */
  public final static class ImageTexts implements Parcelable {

    @SerializedName("description")
    private final String description;
    @SerializedName("source")
    private final String source;

    public ImageTexts(String description, String source) {
      this.description = description;
      this.source = source;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ImageTexts)) return false;
      ImageTexts imageTexts = (ImageTexts) other;
      if (!Intrinsics.areEqual(this.description, imageTexts.description)) return false;
      if (!Intrinsics.areEqual(this.source, imageTexts.source)) return false;
      return true;
    }
    @Override
    public int hashCode() {
      int result;
      result = 0;
      result = 31 * result + (description == null ? 0 : description.hashCode());
      result = 31 * result + (source == null ? 0 : source.hashCode());
      return result;
    }
    @Override
    public String toString() {
      return "ImageTexts(description=" + this.description + ", source=" + this.source + ')';
    }

    public static final Creator<ImageTexts> CREATOR = new Creator<ImageTexts>() {
    @Override public ImageTexts createFromParcel(Parcel parcel) {
      return new ImageTexts(
      parcel.readString(),    parcel.readString()
        );
    }
    @Override public ImageTexts[] newArray(int size) {
      return new ImageTexts[size];
    } };

    @Override public void writeToParcel(Parcel out, int flags) {
      out.writeString(description);
      out.writeString(source);
    }
  }

  /**
   * apiUrl and webUrl strings. AnzuAuthorData.writeToParcel writes these only after a presence
   * flag of 1.
   */
  public final static class Links implements Parcelable {

    @SerializedName("apiUrl")
    private final String apiUrl;
    @SerializedName("webUrl")
    private final String webUrl;

    public Links(String apiUrl, String webUrl) {
      this.apiUrl = apiUrl;
      this.webUrl = webUrl;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Links)) return false;
      Links links = (Links) other;
      if (!Intrinsics.areEqual(this.apiUrl, links.apiUrl)) return false;
      if (!Intrinsics.areEqual(this.webUrl, links.webUrl)) return false;
      return true;
    }
    @Override
    public int hashCode() {
      int result;
      result = 0;
      result = 31 * result + (apiUrl == null ? 0 : apiUrl.hashCode());
      result = 31 * result + (webUrl == null ? 0 : webUrl.hashCode());
      return result;
    }
    @Override
    public String toString() {
      return "Links(apiUrl=" + this.apiUrl + ", webUrl=" + this.webUrl + ')';
    }

    public static final Creator<Links> CREATOR = new Creator<Links>() {
    @Override public Links createFromParcel(Parcel parcel) {
      return new Links(
      parcel.readString(),    parcel.readString()
        );
    }
    @Override public Links[] newArray(int size) {
      return new Links[size];
    } };

    @Override public void writeToParcel(Parcel out, int flags) {
      out.writeString(apiUrl);
      out.writeString(webUrl);
    }
  }

  /**
   * Boxed Booleans keep three states (true, false or absent), so each one needs its own presence
   * flag in a parcel.
   */
  public final static class Settings implements Parcelable {

    @SerializedName("enabledFollow")
    private final Boolean enabledFollow;
    @SerializedName("enabledProfile")
    private final Boolean enabledProfile;

    public Settings(Boolean enabledFollow, Boolean enabledProfile) {
      this.enabledFollow = enabledFollow;
      this.enabledProfile = enabledProfile;
    }

    public final Boolean getEnabledFollow() {
      return enabledFollow;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Settings)) return false;
      Settings settings = (Settings) other;
      if (!Intrinsics.areEqual(this.enabledFollow, settings.enabledFollow)) return false;
      if (!Intrinsics.areEqual(this.enabledProfile, settings.enabledProfile)) return false;
      return true;
    }
    @Override
    public int hashCode() {
      int result;
      result = 0;
      // Boolean.hashCode gives 1231 for true and 1237 for false. For enabledFollow=true and
      // enabledProfile=null, result is 31*0+1231=1231, then 31*1231+0=38161.
      result = 31 * result + (enabledFollow == null ? 0 : enabledFollow.hashCode());
      result = 31 * result + (enabledProfile == null ? 0 : enabledProfile.hashCode());
      return result;
    }
    @Override
    public String toString() {
      return "Settings(enabledFollow=" + this.enabledFollow + ", enabledProfile=" + this.enabledProfile + ')';
    }

    public static final Creator<Settings> CREATOR = new Creator<Settings>() {
    @Override public Settings createFromParcel(Parcel parcel) {
      // Each value uses two ints: a presence flag and then 1 or 0. The ternary reads the second
      // int only when the flag is nonzero. Example: the ints 1, 1, 0 decode to enabledFollow=true
      // and enabledProfile=null.
      return new Settings(
      parcel.readInt() == 0 ? null : parcel.readInt() != 0,    parcel.readInt() == 0 ? null : parcel.readInt() != 0
        );
    }
    @Override public Settings[] newArray(int size) {
      return new Settings[size];
    } };

    /**
     * Writes the layout the CREATOR above expects: 0 for null, otherwise 1 followed by 1 for true
     * or 0 for false.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
      if (enabledFollow == null) {
        out.writeInt(0);
      } else {
        out.writeInt(1);
        out.writeInt(enabledFollow ? 1 : 0);
      }
      if (enabledProfile == null) {
        out.writeInt(0);
      } else {
        out.writeInt(1);
        out.writeInt(enabledProfile ? 1 : 0);
      }
    }
  }

  /**
   * Top-level reader. Nested objects go through their own CREATORs, and the boxed id and nested
   * objects each come after a presence flag.
   */
  public static final Creator<AnzuAuthorData> CREATOR = new Creator<AnzuAuthorData>() {
    @Override public AnzuAuthorData createFromParcel(Parcel parcel) {
      // Reads in declaration order: id flag and id, links flag and body, jobDescription, name,
      // image flag and body, descriptionShort, settings flag and body, then notificationKey.
      // Inserting or reordering a field here without the same change in writeToParcel shifts every
      // later read.
      return new AnzuAuthorData(
      parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),    parcel.readInt() == 0 ? null : Links.CREATOR.createFromParcel(parcel),    parcel.readString(),    parcel.readString(),    parcel.readInt() == 0 ? null : Image.CREATOR.createFromParcel(parcel),    parcel.readString(),    parcel.readInt() == 0 ? null : Settings.CREATOR.createFromParcel(parcel),    parcel.readString()
        );
    }
    @Override public AnzuAuthorData[] newArray(int size) {
      return new AnzuAuthorData[size];
    } };

    /**
     * Produces the stream that CREATOR.createFromParcel reads. Nullable non-string fields get a
     * 0/1 flag first, while the strings are written directly.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
      if (id == null) {
        out.writeInt(0);
      } else {
        out.writeInt(1);
        // Unboxing happens only in this branch, after the null check, so a null id never reaches
        // writeInt.
        out.writeInt(id);
      }
      if (links == null) {
        out.writeInt(0);
      } else {
        out.writeInt(1);
        links.writeToParcel(out, flags);
      }
      out.writeString(jobDescription);
      out.writeString(name);
      if (image == null) {
        out.writeInt(0);
      } else {
        out.writeInt(1);
        // The nested Image writes its own flags for links and texts inside this body, so the
        // layout nests: the outer flag 1, then Image's two flag and body pairs.
        image.writeToParcel(out, flags);
      }
      out.writeString(descriptionShort);
      if (settings == null) {
        out.writeInt(0);
      } else {
        out.writeInt(1);
        settings.writeToParcel(out, flags);
      }
      // Written last, so it must stay the last read in createFromParcel.
      out.writeString(notificationKey);
    }
}
