/*
 * Pairs one author with that author's article list as Gson reads it from the "author" and "data"
 * keys. Equality and hashing combine both parts, and unlike AnzuAuthorData this type is not
 * Parcelable.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * List of {@link AnzuArticleData}s for given {@link AnzuAuthorData}
 */
public final class AnzuAuthorsArticlesData {

  @SerializedName("author")
  private final AnzuAuthorData author;
  /**
   * May be null when the key is missing. List equality here depends on element order and on
   * AnzuArticleData.equals.
   */
  @SerializedName("data")
  private final List<AnzuArticleData> data;

  public AnzuAuthorsArticlesData(AnzuAuthorData author, List<AnzuArticleData> data) {
    this.author = author;
    this.data = data;
  }

  public final AnzuAuthorData getAuthor() {
    return author;
  }

  public final List<AnzuArticleData> getData() {
    return data;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AnzuAuthorsArticlesData)) return false;
    AnzuAuthorsArticlesData anzuAuthorsArticlesData = (AnzuAuthorsArticlesData) other;
    if (!Intrinsics.areEqual(this.author, anzuAuthorsArticlesData.author)) return false;
    // Delegates to List.equals through the null-safe Intrinsics.areEqual, so two lists with the
    // same articles in a different order are not equal.
    if (!Intrinsics.areEqual(this.data, anzuAuthorsArticlesData.data)) return false;
    return true;
  }
  @Override
  public int hashCode() {
    int result;
    result = 0;
    // The author hash is folded in first with multiplier 31, and a null part adds 0, so equal
    // objects keep equal hashes.
    result = 31 * result + (author == null ? 0 : author.hashCode());
    result = 31 * result + (data == null ? 0 : data.hashCode());
    return result;
  }
  @Override
  public String toString() {
    return "AnzuAuthorsArticlesData(author=" + this.author + ", data=" + this.data + ')';
  }
}
