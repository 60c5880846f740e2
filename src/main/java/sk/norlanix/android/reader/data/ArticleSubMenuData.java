/*
 * Holds one submenu entry filled by Gson, with the JSON "name" key mapped to the title; equality,
 * hashing and the text form all use both fields and accept nulls.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleSubMenuData {
    @SerializedName("name")
    private String title;
    @SerializedName("url")
    private String url;

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof ArticleSubMenuData)) {
                return false;
            } else {
                ArticleSubMenuData data = (ArticleSubMenuData)other;
                // Compares the title first and then the url, using null-aware equality, so two
                // entries whose fields are both null are equal.
                if (!Intrinsics.areEqual(this.title, data.title)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.url, data.url);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Multiplies the title hash by 31 and adds the url hash, with a null counting as 0; for
        // title null and url "a" the result is 0 * 31 + 97 = 97.
        int urlHash = 0;
        int result = (this.title == null ? 0 : this.title.hashCode()) * 31;
        if (this.url != null) {
            urlHash = this.url.hashCode();
        }

        return result + urlHash;
    }

    @Override
    public String toString() {
        return "ArticleSubMenuData(title=" + this.title + ", url=" + this.url + ")";
    }
}
