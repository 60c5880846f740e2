package sk.norlanix.android.reader.data;

import M5.c_2;

import O7.l_2;

import java.util.List;

/**
 * Holds one author with a list of articles under the c_2 keys "author" and "articles". Either
 * field may be null, and hashCode treats a null field as 0.
 */
public final class AuthorsArticlesData {

  @c_2("author")
  private final AuthorData author;
  @c_2("articles")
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
      if (!l_2.a(this.author, authorsArticlesData.author))
      return false;
    return l_2.a(this.articles, authorsArticlesData.articles);
  }
}
