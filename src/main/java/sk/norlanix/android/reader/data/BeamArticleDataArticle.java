package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Field names keep their snake_case spelling. The labels in toString are separate string literals,
 * so they do not follow a field rename.
 */
public final class BeamArticleDataArticle {

  private final String id;
  private final String author_id;
  private final String content_type;
  private final String category;
  /**
   * locked is a Boolean, so null, false and true are three distinct states for equals. In hashCode
   * they contribute 0, 1237 and 1231.
   */
  private final Boolean locked;
  private final List<String> tags;

  public BeamArticleDataArticle(String id,
                                String author_id,
                                String content_type,
                                String category,
                                Boolean locked,
                                List<String> tags
  ) {
    this.id = id;
    this.author_id = author_id;
    this.content_type = content_type;
    this.category = category;
    this.locked = locked;
    this.tags = tags;
  }

  /**
   * Returns a string representation of the object.
   *
   * @return a string representation of the object.
   */
  @Override
  public String toString() {
    return "BeamArticleDataArticle(id=" + this.id + ", author_id=" + this.author_id
            + ", content_type=" + this.content_type + ", category=" + this.category
            + ", locked=" + this.locked + ", tags=" + this.tags + ")";
  }

  /**
   * Returns a hash code value for the object.
   *
   * @return a hash code value for the object.
   */
  @Override
  public int hashCode() {
    // Six fields fold in declaration order with factor 31. tags hashes by content and element
    // order, so the same tags in another order give a different hash.
    return (((((this.id == null ? 0 : this.id.hashCode()) * 31
            + (this.author_id == null ? 0 : this.author_id.hashCode())) * 31
            + (this.content_type == null ? 0 : this.content_type.hashCode())) * 31
            + (this.category == null ? 0 : this.category.hashCode())) * 31
            + (this.locked == null ? 0 : this.locked.hashCode())) * 31
            + (this.tags == null ? 0 : this.tags.hashCode());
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
    if (!(other instanceof BeamArticleDataArticle)) return false;

    BeamArticleDataArticle beamArticleDataArticle = (BeamArticleDataArticle) other;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.id, beamArticleDataArticle.id))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.author_id, beamArticleDataArticle.author_id))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.content_type, beamArticleDataArticle.content_type))
      return false;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.category, beamArticleDataArticle.category))
      return false;
     if (!Intrinsics.areEqual(this.locked, beamArticleDataArticle.locked))
      return false;
    return Intrinsics.areEqual(this.tags, beamArticleDataArticle.tags);
  }
}
