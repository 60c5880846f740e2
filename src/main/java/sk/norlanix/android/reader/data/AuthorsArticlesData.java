package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Holds one author with a list of articles under the SerializedName keys "author" and "articles". Either
 * field may be null, and hashCode treats a null field as 0.
 */
public final class AuthorsArticlesData {

  @SerializedName("author")
  private final AuthorData author;
  @SerializedName("articles")
  private final List<ArticleData> articles;

  public AuthorsArticlesData(final AuthorData author,
                             final List<ArticleData> articles) {
    this.author = author;
    this.articles = articles;
  }

  public final List<ArticleData> getArticles() {
    return articles;
  }

  public final AuthorData getAuthor() {
    return author;
  }

  /**
   * Returns a string representation of the object.
   *
   * @return a string representation of the object.
   */
  @Override
  public String toString() {
    return "AuthorsArticlesData(author=" + this.author + ", articles=" + this.articles + ")";
  }

  /**
   * Returns a hash code value for the object.
   *
   * @return a hash code value for the object.
   */
  @Override
  public int hashCode() {
    // The author term is multiplied by 31 and a null field counts as 0. With a null author and an
    // empty article list the result is 0 * 31 + 1 = 1, because an empty List hashes to 1.
    return (this.author == null ? 0 : this.author.hashCode()) * 31
            + (this.articles == null ? 0 : this.articles.hashCode());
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
    if (!(other instanceof AuthorsArticlesData)) return false;

    AuthorsArticlesData authorsArticlesData = (AuthorsArticlesData) other;
    // noinspection SimplifiableIfStatement
      if (!Intrinsics.areEqual(this.author, authorsArticlesData.author))
      return false;
    return Intrinsics.areEqual(this.articles, authorsArticlesData.articles);
  }
}
