package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a property token and a time, both kept as plain strings. Nothing here parses or checks
 * them, so any format passes through unchanged.
 */
public final class BeamArticleDataSystem {

  private final String property_token;
  private final String time;

  public BeamArticleDataSystem(String property_token,
                               String time
  ) {
    this.property_token = property_token;
    this.time = time;
  }

  /**
   * Returns a string representation of the object.
   *
   * @return a string representation of the object.
   */
  @Override
  public String toString() {
    return "BeamArticleDataSystem(property_token=" + this.property_token + ", time=" + this.time + ")";
  }

  /**
   * Returns a hash code value for the object.
   *
   * @return a hash code value for the object.
   */
  @Override
  public int hashCode() {
    // The result is property_token hash * 31 + time hash, with null counted as 0, so two null
    // fields hash to 0.
    return (this.property_token == null ? 0 : this.property_token.hashCode()) * 31
            + (this.time == null ? 0 : this.time.hashCode());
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
    if (!(other instanceof BeamArticleDataSystem)) return false;

    BeamArticleDataSystem beamArticleDataSystem = (BeamArticleDataSystem) other;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.property_token, beamArticleDataSystem.property_token))
      return false;
    return Intrinsics.areEqual(this.time, beamArticleDataSystem.time);
  }
}
