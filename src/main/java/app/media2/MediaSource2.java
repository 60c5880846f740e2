/*
 * Immutable description of one media source, built only through MediaSourceBuilder because the
 * constructor is private. Parceling goes through JSON: writeToParcel writes the PlayerApi JSON
 * form as a single string, and CREATOR reads that string back and parses it with PlayerApi.
 * Builder fields that are never set stay null or false in the built source.
 */
package app.media2;

import app.serialization.PlayerApi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import org.json.JSONException;

public class MediaSource2 implements Parcelable {

  public boolean isDefault() {
    return isDefault;
  }

  public String getFile() {
    return file;
  }

  public Map getParams() {
    return params;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public MediaType getType() {
    return type;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PlayerApi parser = new PlayerApi();
    String jsonMediaSource = parser.toJson(this).toString();
    dest.writeString(jsonMediaSource);
  }

  public static final Creator<MediaSource2> CREATOR = new Creator() {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      PlayerApi parser = new PlayerApi();
      String sdata = parcel.readString();
      // An empty source is created first, so a JSONException yields an all-null source instead of
      // null; the exception is only printed.
      MediaSource2 mediaSource2 = new MediaSource2.MediaSourceBuilder().build();
      try {
        mediaSource2 = parser.parse(sdata);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return mediaSource2;
    }

    @Override
    public final Object[] newArray(int size) {
      return new MediaSource2[size];
    }
  };

  private final String file;
  private final Map params;
  private final boolean isDefault;
  private final String label;
  private final MediaType type;

  public static class MediaSourceBuilder {

    private String file;
    private Map params;
    private boolean isDefault;
    private String label;
    private MediaType type;

    /**
     * Each call creates a new source from the builder's current values, so one builder can produce
     * several sources.
     */
    public MediaSource2 build() {
      return new MediaSource2(this);
    }

    public MediaSource2.MediaSourceBuilder setFile(String file) {
      this.file = file;
      return this;
    }

    public MediaSource2.MediaSourceBuilder setParams(Map params) {
      this.params = params;
      return this;
    }

    public MediaSource2.MediaSourceBuilder setDefault(boolean isDefault) {
      this.isDefault = isDefault;
      return this;
    }

    public MediaSource2.MediaSourceBuilder setLabel(String label) {
      this.label = label;
      return this;
    }

    public MediaSource2.MediaSourceBuilder setType(MediaType type) {
      this.type = type;
      return this;
    }
  }

  /**
   * Copies the builder's references, so the params map is shared with whoever passed it to
   * setParams.
   */
  private MediaSource2(MediaSourceBuilder builder) {
    this.file = builder.file;
    this.label = builder.label;
    this.isDefault = builder.isDefault;
    this.type = builder.type;
    this.params = builder.params;
  }
}
