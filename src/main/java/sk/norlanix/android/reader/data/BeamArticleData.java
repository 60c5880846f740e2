package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * Groups an article part, an action string, a system part and a user part. Unlike the annotated
 * classes here, its fields carry no SerializedName keys and it has no getters.
 */
public final class BeamArticleData {

  private final BeamArticleDataArticle article;
  private final String action;
  private final BeamArticleDataSystem system;
  private final BeamArticleDataUser user;

  public BeamArticleData(final BeamArticleDataArticle article,
                         final String action,
                         final BeamArticleDataSystem system,
                         final BeamArticleDataUser user
  ) {
    this.article = article;
    this.action = action;
    this.system = system;
    this.user = user;
  }

  /**
   * Returns a string representation of the object.
   *
   * @return a string representation of the object.
   */
  @Override
  public String toString() {
    return "BeamArticleData(article=" + this.article + ", action=" + this.action
            + ", system=" + this.system + ", user=" + this.user + ")";
  }

  /**
   * Returns a hash code value for the object.
   *
   * @return a hash code value for the object.
   */
  @Override
  public int hashCode() {
    // Fields fold in declaration order, multiplying by 31 at each step, so swapping two fields
    // changes the hash. With every field null the result is 0, and int overflow wraps without
    // error.
    return (((((this.article == null ? 0 : this.article.hashCode()) * 31
            + (this.action == null ? 0 : this.action.hashCode())) * 31)
            + (this.system == null ? 0 : this.system.hashCode())) * 31)
            + (this.user == null ? 0 : this.user.hashCode());
  }

  /**
   * Compares equality of the objects.
   *
   * @param other The other object to compare to.
   * @return equality of the objects <code>true</code> or <code>false</code>.
   */
  @Override
  public boolean equals(Object other) {
    // equals and hashCode cover the same four fields. A field added to one must be added to the
    // other, or equal objects could hash differently.
    if (this == other) return true;
    if (!(other instanceof BeamArticleData)) return false;

    BeamArticleData beamArticleData = (BeamArticleData) other;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.article, beamArticleData.article))
      return false;
    if (!Intrinsics.areEqual(this.action, beamArticleData.action))
      return false;
    if (!Intrinsics.areEqual(this.system, beamArticleData.system))
      return false;
    return Intrinsics.areEqual(this.user, beamArticleData.user);
  }
}
