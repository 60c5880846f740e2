package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The nested "items" object of an author page; its "item" array holds the author's articles.
 */
public final class AuthorItemsData {
    @SerializedName("item")
    private final List<ArticleData> items;

    public AuthorItemsData(List<ArticleData> items) {
        this.items = items;
    }

    public final List<ArticleData> getItems() {
        return this.items;
    }
}
