/*
 * Declares twelve callbacks: article and section data, a keyed boolean toggle, link and web URL
 * strings, header and footer by article id, a year value, start, stop and top.
 */
package app.reader;

import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.SectionData;

public interface ArticleCallbacks {
    void onArticle(ArticleData articleData);
    void onToggle(String key, boolean value);
    void onArticleSection(String articleId, SectionData sectionData);
    void onArticleLoaded(ArticleData articleData, SectionData sectionData);
    void onLink(String uriString);
    void onWeb(String urlString);
    void onFooter(String articleId);
    void onHeader(String articleId);
    void onYear(String value);
    void onStart2();
    void onStop2();
    void onTop();
}
