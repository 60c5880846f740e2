/*
 * Immutable pairing of an articles URL with a section data object, both nullable. They are
 * compared and hashed field by field, so equal pairs behave as the same key.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;
import sk.norlanix.android.reader.data.SectionData;

public final class OnShowAuthorArticles {

    private final String articlesURL;
    private final SectionData sectionData;

    /**
     * Neither argument is checked for null. Both are stored as given, and every other method
     * handles null.
     */
    public OnShowAuthorArticles(String articlesURL, SectionData sectionData) {
        this.articlesURL = articlesURL;
        this.sectionData = sectionData;
    }

    public final String getArticlesURL() {
        return this.articlesURL;
    }

    public final SectionData getSectionData() {
        return this.sectionData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnShowAuthorArticles)) return false;
        OnShowAuthorArticles other = (OnShowAuthorArticles) o;
        if (!Intrinsics.areEqual(this.articlesURL, other.articlesURL)) return false;
        if (!Intrinsics.areEqual(this.sectionData, other.sectionData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String articlesURL = this.articlesURL;
        // The hash is the URL hash times 31 plus the section hash, with null counting as 0. A null
        // URL therefore leaves just the section hash.
        int result = (articlesURL == null ? 0 : articlesURL.hashCode()) * 31;
        SectionData sectionData = this.sectionData;
        result += sectionData == null ? 0 : sectionData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "OnShowAuthorArticles(articlesURL=" + this.articlesURL
                + ", sectionData=" + this.sectionData + ")";
    }
}
