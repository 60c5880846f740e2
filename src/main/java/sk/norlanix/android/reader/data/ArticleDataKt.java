/*
 * Shared int type codes for content, video services and widgets, plus two section id strings.
 * These are compile-time constants, which Java copies into the classes that use them, so changing
 * a value needs those callers rebuilt.
 */
package sk.norlanix.android.reader.data;

public final class ArticleDataKt {
    public static final int UNKNOWN = -1;
    public static final int ARTICLE = 100;
    public static final int ARTICLE_MINUTE = 200;
    public static final int ARTICLE_ADVERTISING = 300;
    public static final int AUDIO = 500;
    public static final int VIDEO = 600;
    public static final int BLOG = 700;
    public static final int ADVERTISING = 800;
    public static final int ANZU_ARTICLE = 110;
    public static final int JW_VIDEO_SERVICE = 1111;
    /**
     * Same value as UNKNOWN, so -1 alone cannot tell which of the two unknown cases it came from.
     */
    public static final int UNKNOWN_VIDEO_SERVICE = -1;
    public static final int ARTEMIS_WIDGET = 900;
    public static final int APP_UNIVERSAL_WIDGET = 901;
    public static final int FEED_WIDGET_MINUTE = 1001;
    public static final int FEED_WIDGET_TOP_ARTICLES = 1002;
    public static final int FEED_WIDGET_EXTRA_ORDINARY_ARTICLES = 1003;
    public static final int FEED_WIDGET_COMMERCIAL_ARTICLES = 1004;
    public static final java.lang.String SECTION_ID_HP = "hp";
    public static final java.lang.String SECTION_ID_SPORT = "sport";
}
