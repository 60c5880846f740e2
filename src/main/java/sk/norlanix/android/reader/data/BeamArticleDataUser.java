package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * subscriber, window_height and window_width are wrapper types and may be null. adblock, cookies
 * and websockets are primitives and always hold true or false.
 */
public final class BeamArticleDataUser {

  private final String id;
  private final String browser_id;
  /**
   * subscriber is a Boolean, so in hashCode it contributes Boolean.hashCode: 1231 for true, 1237
   * for false, and 0 for null. That differs from the 1 or 0 used for the primitive flags.
   */
  private final Boolean subscriber;
  private final String url;
  private final String canonical_url;
  private final String referer;
  private final String user_agent;
  private final boolean adblock;
  /**
   * A present window size hashes to its own value, so a height of 800 adds 800 at its step; null
   * adds 0.
   */
  private final Integer window_height;
  private final Integer window_width;
  private final boolean cookies;
  private final boolean websockets;
  private final String explicit_referer_medium;

  public BeamArticleDataUser(String id,
                             String browser_id,
                             Boolean subscriber,
                             String url,
                             String canonical_url,
                             String referer,
                             String user_agent,
                             boolean adblock,
                             Integer window_height,
                             Integer window_width,
                             boolean cookies,
                             boolean websockets,
                             String explicit_referer_medium
  ) {
    // explicit_referer_medium goes through Intrinsics.checkNotNullParameter before any field is set. It is the only field
    // that hashCode dereferences without a null test, so a null value there would make hashCode
    // throw NullPointerException.
    Intrinsics.checkNotNullParameter(explicit_referer_medium, "explicit_referer_medium");
    this.id = id;
    this.browser_id = browser_id;
    this.subscriber = subscriber;
    this.url = url;
    this.canonical_url = canonical_url;
    this.referer = referer;
    this.user_agent = user_agent;
    this.adblock = adblock;
    this.window_height = window_height;
    this.window_width = window_width;
    this.cookies = cookies;
    this.websockets = websockets;
    this.explicit_referer_medium = explicit_referer_medium;
  }

  /**
   * Returns a string representation of the object.
   *
   * @return a string representation of the object.
   */
  @Override
  public String toString() {
    return "BeamArticleDataUser(id=" + this.id + ", browser_id=" + this.browser_id
            + ", subscriber=" + this.subscriber + ", url=" + this.url
            + ", canonical_url=" + this.canonical_url
            + ", referer=" + this.referer + ", user_agent=" + this.user_agent
            + ", adblock=" + this.adblock + ", window_height=" + this.window_height
            + ", window_width=" + this.window_width
            + ", cookies=" + this.cookies + ", websockets=" + this.websockets
            + ", explicit_referer_medium=" + this.explicit_referer_medium + ")";
  }

  /**
   * Returns a hash code value for the object.
   *
   * @return a hash code value for the object.
   */
  @Override
  public int hashCode() {
    // Boolean fields contribute 1 when true and 0 when false
    return ((((((((((((this.id == null ? 0 : this.id.hashCode()) * 31
            + (this.browser_id == null ? 0 : this.browser_id.hashCode())) * 31
            + (this.subscriber == null ? 0 : this.subscriber.hashCode())) * 31
            + (this.url == null ? 0 : this.url.hashCode())) * 31
            + (this.canonical_url == null ? 0 : this.canonical_url.hashCode())) * 31
            + (this.referer == null ? 0 : this.referer.hashCode())) * 31
            + (this.user_agent == null ? 0 : this.user_agent.hashCode())) * 31
            + (this.adblock ? 1 : 0)) * 31
            + (this.window_height == null ? 0 : this.window_height.hashCode())) * 31
            + (this.window_width == null ? 0 : this.window_width.hashCode())) * 31
            + (this.cookies ? 1 : 0)) * 31
            + (this.websockets ? 1 : 0)) * 31
            + this.explicit_referer_medium.hashCode();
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
    if (!(other instanceof BeamArticleDataUser)) return false;

    BeamArticleDataUser beamArticleDataUser = (BeamArticleDataUser) other;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.id, beamArticleDataUser.id))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.browser_id, beamArticleDataUser.browser_id))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.subscriber, beamArticleDataUser.subscriber))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.url, beamArticleDataUser.url))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.canonical_url, beamArticleDataUser.canonical_url))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.referer, beamArticleDataUser.referer))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.user_agent, beamArticleDataUser.user_agent))
      return false;
    // Primitive flags cannot be null, so they are compared directly with != rather than through
    // Intrinsics.areEqual.
    if (this.adblock != beamArticleDataUser.adblock)
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.window_height, beamArticleDataUser.window_height))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.window_width, beamArticleDataUser.window_width))
      return false;
    if (this.cookies != beamArticleDataUser.cookies)
      return false;
    if (this.websockets != beamArticleDataUser.websockets)
      return false;
    return Intrinsics.areEqual(this.explicit_referer_medium, beamArticleDataUser.explicit_referer_medium);
  }
}
