/*
 * Holds one playlist entry: its identifying text, images, media lists, ad settings,
 * recommendations and playback position. Every instance comes from PlaylistItemBuilder because the
 * constructor is private, and the builder's copy constructor lets an existing item be rebuilt with
 * changes. Parceling writes the item's serialized string and then a null parcelable. CREATOR reads
 * both back in the same order, parses the string and passes the result through the builder again.
 */
package app.media2;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.api.c.a.s_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import app.ads.AdvertisingConfig;
import app.drm.EncryptionConfig;
import app.serialization.ThreadPool;

public class PlaylistItem implements Parcelable {

  private static final Double DEFAULT_DURATION = 0d;
  private static final Integer DEFAULT_POSITION = 0;

  public final String mediaId;
  public final String title;
  public final String description;
  public final String image;
  public final String preview;
  public String link;
  /**
   * Raw lists: their element types are set by whoever builds the item and by the parser, and are
   * not checked here.
   */
  public final List sources;
  public final List tracks;
  public final List captions;
  public final String thumbnail;
  public final List adList;
  public final AdvertisingConfig ads;
  public final Double duration;
  public final Integer position;
  public final Map extras;

  public List getCaptions() {
    return captions;
  }

  public String getTitle() {
    return title;
  }

  public Integer getPosition() {
    return  position != null ? position : DEFAULT_POSITION;
  }

  /**
   * Returns the list kept by the constructor, cut to at most five entries.
   */
  public List getRecommendations() {
    return adList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getDescription() {
    return description;
  }

  public Map getExtras() {
    return extras;
  }

  public AdvertisingConfig getAds() {
    return ads;
  }

  public String getLink() {
    return link;
  }

  public EncryptionConfig getEncryption() {
    return null;
  }

  public String getImage() {
    return image;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public List getSources() {
    // A fresh empty list is returned for a null field and is not stored, so adding to it does not
    // change the item.
    return sources != null ? sources : new ArrayList();
  }

  public String getMediaId() {
    return mediaId;
  }

  /**
   * Uses the same null handling as getSources.
   */
  public List getTracks() {
    return tracks != null ? tracks : new ArrayList();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    s_2 parser = ThreadPool.getParser();
    String jsonPlaylistItem = parser.d(this).toString();
    dest.writeString(jsonPlaylistItem);
    // The null parcelable keeps the layout that createFromParcel expects: a string followed by a
    // parcelable, read in that order.
    dest.writeParcelable(null, flags);
  }

  public static final Creator<PlaylistItem> CREATOR = new Creator() {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      s_2 parser = ThreadPool.getParser();
      String sdata = parcel.readString();
      // Reading the parcelable right after the string keeps the read order in step with
      // writeToParcel.
      android.support.v4.media.session.c_2.a(parcel.readParcelable(EncryptionConfig.class.getClassLoader()));
      PlaylistItem playlistItem;
      try {
        playlistItem = parser.b(sdata);
        // The parsed item is rebuilt through the copy constructor, which keeps every field and
        // applies the recommendation cap again.
        return new PlaylistItem.PlaylistItemBuilder(playlistItem).setEncryption(null).build();
      } catch (JSONException e) {
        e.printStackTrace();
        // On a JSONException the stack trace is printed and null is returned instead of an item.
        return null;
      }
    }

    @Override
    public final Object[] newArray(int size) {
      return new PlaylistItem[size];
    }
  };

  /**
   * Creates a PlaylistItem objects.
   *
   */
  public static class PlaylistItemBuilder {

    private  String mediaId;
    private  String title;
    private  String description;
    private  String link;
    private  String image;
    private  List sources;
    private  List tracks;
    private  List captions;
    private  String thumbnail;
    private  Map extras;
    private  String preview;
    private  List recommendations;
    private  AdvertisingConfig ads;
    /**
     * These primitive fields default to 0, so built items always have a non-null duration and
     * position even when the setters are never called.
     */
    private  double duration;
    private  int position;

    public PlaylistItemBuilder setPreview(String preview) {
      this.preview = preview;
      return this;
    }

    public PlaylistItemBuilder setSources(List sources) {
      this.sources = sources;
      return this;
    }

    public PlaylistItemBuilder setDuration(double duration) {
      this.duration = duration;
      return this;
    }

    public PlaylistItemBuilder setMediaId(String mediaId) {
      this.mediaId = mediaId;
      return this;
    }

    public PlaylistItemBuilder setTracks(List tracks) {
      this.tracks = tracks;
      return this;
    }

    public PlaylistItemBuilder setCaptions(List captions) {
      this.captions = captions;
      return this;
    }

    /**
     * Each call makes a new item from the builder's current values, so the builder can be reused
     * afterwards.
     */
    public PlaylistItem build() {
      return new PlaylistItem(this);
    }

    public PlaylistItemBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    public PlaylistItemBuilder setPosition(int position) {
      this.position = position;
      return this;
    }

    public PlaylistItemBuilder setRecommendations(List recommendations) {
      this.recommendations = recommendations;
      return this;
    }

    public PlaylistItemBuilder setThumbnail(String thumbnail) {
      this.thumbnail = thumbnail;
      return this;
    }

    public PlaylistItemBuilder setDescription(String description) {
      this.description = description;
      return this;
    }

    public PlaylistItemBuilder setExtras(Map extras) {
      this.extras = extras;
      return this;
    }

    public PlaylistItemBuilder setAds(AdvertisingConfig ads) {
      this.ads = ads;
      return this;
    }

    public PlaylistItemBuilder setLink(String link) {
      this.link = link;
      return this;
    }

    public PlaylistItemBuilder setEncryption(EncryptionConfig encryption) {
      return this;
    }

    public PlaylistItemBuilder setImage(String image) {
      this.image = image;
      return this;
    }

    public PlaylistItemBuilder() {
    }

    /**
     * Copies references, so lists and maps are shared with the source item; duration and position
     * are unboxed from it.
     */
    public PlaylistItemBuilder(PlaylistItem playlistItem) {
      this.mediaId = playlistItem.mediaId;
      this.title = playlistItem.title;
      this.description = playlistItem.description;
      this.link = playlistItem.link;
      this.image = playlistItem.image;
      this.thumbnail = playlistItem.thumbnail;
      this.preview = playlistItem.preview;
      this.sources = playlistItem.sources;
      this.tracks = playlistItem.tracks;
      this.captions = playlistItem.captions;
      this.extras = playlistItem.extras;
      this.ads = playlistItem.ads;
      // Taken from adList, which the source item already cut to five entries.
      this.recommendations = playlistItem.adList;
      this.duration = playlistItem.duration;
      this.position = playlistItem.position;
    }
  }

  /**
   * The builder's references are stored directly, without copies.
   */
  private PlaylistItem(PlaylistItemBuilder builder) {
    this.mediaId = builder.mediaId;
    this.title = builder.title;
    this.description = builder.description;
    this.link = builder.link;
    this.image = builder.image;
    this.thumbnail = builder.thumbnail;
    this.preview = builder.preview;
    this.sources = builder.sources;
    this.tracks = builder.tracks;
    this.captions = builder.captions;
    this.extras = builder.extras;
    this.ads = builder.ads;
    this.duration = builder.duration;
    this.position = builder.position;
    // At most five recommendations are kept.
    if(builder.recommendations != null && builder.recommendations.size() > 5) {
      // subList returns a view backed by the builder's list, so later changes to that list show
      // through. For example, seven recommendations keep indices 0 to 4.
      this.adList = builder.recommendations.subList(0, 5);
    } else {
      this.adList = builder.recommendations;
    }
  }
}
