/*
 * Pairs one theme with a list of articles, both filled by Gson from the keys "theme" and
 * "articles", and compares, hashes and prints instances by those two values. Only the article list
 * has a getter; the theme is read only by equals, hashCode and toString.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ThemesArticlesData {

    @SerializedName("theme")
    private ThemeData theme;
    @SerializedName("articles")
    private List<ArticleData> articles;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are seen by
     * this object and change its hash.
     */
    public final List getArticles() {
        return this.articles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ThemesArticlesData)) {
            return false;
        } else {
            ThemesArticlesData other = (ThemesArticlesData)o;
            if (!Intrinsics.areEqual(this.theme, other.theme)) {
                return false;
            } else {
                // List equality compares elements pairwise in order, so the result depends on
                // ArticleData's own equals.
                return Intrinsics.areEqual(this.articles, other.articles);
            }
        }
    }

    @Override
    public int hashCode() {
        int tail = 0;
        ThemeData theme = this.theme;
        int hash;
        if (theme != null) {
            hash = theme.hashCode();
        } else {
            hash = 0;
        }
        // Gives themeHash * 31 + articlesHash, with a null theme or a null list counting as 0.
        hash *= 31;
        List articles = this.articles;
        if (articles != null) {
            tail = articles.hashCode();
        }
        return hash + tail;
    }

    @Override
    public String toString() {
        return "ThemesArticlesData(theme=" + this.theme + ", articles=" + this.articles + ")";
    }
}
