/*
 * Immutable wrapper around one article data reference. Equality and hashing are delegated to that
 * object, so wrappers around equal article data behave as the same key in maps and sets.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;
import sk.norlanix.android.reader.data.AnzuArticleData;

public final class OnArticleShare {

    private final AnzuArticleData articleData;

    public OnArticleShare(AnzuArticleData articleData) {
        this.articleData = articleData;
    }

    public final AnzuArticleData getArticleData() {
        return this.articleData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnArticleShare)) return false;
        OnArticleShare other = (OnArticleShare) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null article never throws here.
        if (!Intrinsics.areEqual(this.articleData, other.articleData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        AnzuArticleData articleData = this.articleData;
        // A null article hashes to 0, which keeps the hash consistent with the null-tolerant
        // equals above.
        return articleData == null ? 0 : articleData.hashCode();
    }

    @Override
    public String toString() {
        return "OnArticleShare(articleData=" + this.articleData + ")";
    }
}
