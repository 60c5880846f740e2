package sk.norlanix.android.reader.data;

import app.entity.ArticleEntity;
import app.entity.NotificationArticleEntity;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import org.joda.time.format.ISODateTimeFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import sk.norlanix.android.reader.communication.serializers.ArticleAuthorsSerializerDeserializer;

/**
 * Article of the main ("Artemis") backend, written as the decompiled form of a Kotlin
 * {@code @Parcelize data class} with 48 constructor properties.
 *
 * <p>The backend wraps articles as {@code {"items":{"item":[ {article}, ... ]}}} (a single article:
 * {@code {"items":{"item":{article}}}}); the callbacks cut out the item array or object with
 * org.json and hand it to a GsonBuilder that registers ArtemisStringDeserializer (String),
 * ArtemisBooleanDeserializer (Boolean) and ArtemisIntDeserializer (Integer) for every field of those
 * types. That is how the three Artemis adapters attach: per GsonBuilder, by type, not per field, so
 * every scalar field here is boxed (a primitive field would bypass them). The one field adapter is
 * {@code @JsonAdapter(ArticleAuthorsSerializerDeserializer.class)} on authors, which keeps only a
 * JSON array. Stored copies (favourites, notifications) are written and read back with a plain Gson,
 * so the same keys apply to them.
 *
 * <p>JSON keys of an article object, in constructor order (the replacement server serves these):
 * <pre>
 *  #  key                    type       meaning
 *  0  id                     int        numeric article id (paging "lastId", read marks, bookmarks in the web page)
 *  1  docId                  string     document id; bookmark and read-state key
 *  2  contentId              string     analytics id of the quality-read event
 *  3  accessLevel            string     "free", "locked", ... (analytics; lockType of the Anzu form)
 *  4  rempId                 string     REMP id (carried to the Anzu form only)
 *  5  url                    string     link of the item: advertising target, video link, universal widget page
 *  6  webUrl                 string     public web address (share, copy link, open in browser)
 *  7  sectionId              string     id of the article's own section (Anzu rubric slug only)
 *  8  contentUrl             string     API address of the article body; the header is the same with "article" -> "article-header"
 *  9  date                   string     publication time "dd.MM.yyyy HH:mm" (ISO 8601 is accepted too)
 * 10  updated                string     last update, same format; used when date is missing
 * 11  title                  string
 * 12  subtitle               string     label shown above the title; see getSubtitleOrFallback
 * 13  perex                  string
 * 14  isPaid                 bool       true, 1 or "1"
 * 15  content                string     minute text: HTML, optionally "__|||__" and a JSON component
 * 16  hasDetail              bool       minute item opens a detail
 * 17  isPinned               bool       highlighted minute item
 * 18  articlePriorityFlag    int        1-3 breaking news, 7 topic of the day
 * 19  section                string     section name
 * 20  category               string     category / sub-section name (minute category)
 * 21  tags                   array      of MinuteFilterData {id,title,url,refreshUrl,type}
 * 22  authors                array      of AuthorData {id,name,photo,email,jobDescription,bio,url,canFollow,recommended,followId}
 * 23  ico                    string     icon name; "video_icon_big" marks a video row
 * 24  sectionUrl             string
 * 25  order                  int        position in the most-read chart (1 = top)
 * 26  readability            int        view count
 * 27  commentsUrl            string
 * 28  numberOfCommentsPosts  int
 * 29  thumbImage             string     image URLs, small / medium / large
 * 30  mediumImage            string
 * 31  largeImage             string
 * 32  imageDescription       string
 * 33  imageSource            string
 * 34  numberOfPlays          int        video play count
 * 35  podcastTitle           string     title of the promoted podcast (advertising page)
 * 36  audio                  object     AudioData {title,imageUrl,sourceUrl,duration,rssUrl}
 * 37  qualityReads           object     QualityReadsData {seconds,viewPercent,nonSubscriberEnabled}
 * 38  discussionId           int        forum id (Anzu form only)
 * 39  type                   string     kind of item, see getItypeCode: article, articleMinute,
 *                                       articleAdvertising, audio, video, blog, advertising,
 *                                       anzuArticle, artemisWidget, feedWidgetMinute,
 *                                       feedWidgetTopArticles, feedWidgetExtraOrdinaryArticles,
 *                                       feedWidgetCommercialArticles; anything else is dropped
 * 40  appWidget              string     kind of an artemisWidget: "appUniversalWidget" (901)
 * 41  adUnitId               string     ad unit path of an "advertising" item
 * 42  videoSrc               string     stream URL of a video
 * 43  videoService           string     "jw" (JW Player) or empty; another service is not played
 * 44  universalData          object     UniversalData {title,titleUrl,publishAtStart,url,height,webUrl,articles[]}
 * 45  extraordinaryData      object     ExtraOrdinaryData {bg,extraordinaryButtons[],articles[]}
 * 46  keywords               array      of strings (Anzu form only)
 * 47  isWidget               bool       shown with the widget layout
 *  -  extras                 object     local read state (ArticleEntity), set by the app, never by the server
 * </pre>
 *
 * <p>extras is a property of the class body, not of the constructor: like a Kotlin body property it
 * is left out of equals, hashCode, toString, copy and the parcel, and only setExtras changes it.
 */
public final class ArticleData implements Parcelable {
    public static final Parcelable.Creator<ArticleData> CREATOR = new Creator();

    @SerializedName("id")
    private final Integer id;
    @SerializedName("docId")
    private final String docId;
    @SerializedName("contentId")
    private final String contentId;
    @SerializedName("accessLevel")
    private final String accessLevel;
    @SerializedName("rempId")
    private final String rempId;
    @SerializedName("url")
    private final String url;
    @SerializedName("webUrl")
    private final String webURL;
    @SerializedName("sectionId")
    private final String sectionId;
    @SerializedName("contentUrl")
    private final String contentURL;
    @SerializedName("date")
    private final String date;
    @SerializedName("updated")
    private final String updated;
    @SerializedName("title")
    private final String title;
    @SerializedName("subtitle")
    private final String subtitle;
    @SerializedName("perex")
    private final String perex;
    @SerializedName("isPaid")
    private final Boolean isPaid;
    @SerializedName("content")
    private final String content;
    @SerializedName("hasDetail")
    private final Boolean hasDetail;
    @SerializedName("isPinned")
    private final Boolean isPinned;
    @SerializedName("articlePriorityFlag")
    private final Integer articlePriorityFlag;
    @SerializedName("section")
    private final String section;
    @SerializedName("category")
    private final String category;
    @SerializedName("tags")
    private final List<MinuteFilterData> tags;
    @JsonAdapter(ArticleAuthorsSerializerDeserializer.class)
    @SerializedName("authors")
    private final List<AuthorData> authors;
    @SerializedName("ico")
    private final String ico;
    @SerializedName("sectionUrl")
    private final String sectionURL;
    @SerializedName("order")
    private final Integer order;
    @SerializedName("readability")
    private final Integer readability;
    @SerializedName("commentsUrl")
    private final String commentsURL;
    @SerializedName("numberOfCommentsPosts")
    private final Integer numberOfCommentsPosts;
    @SerializedName("thumbImage")
    private final String thumbImageURL;
    @SerializedName("mediumImage")
    private final String mediumImageURL;
    @SerializedName("largeImage")
    private final String fullSizeImageURL;
    @SerializedName("imageDescription")
    private final String imageDescription;
    @SerializedName("imageSource")
    private final String imageSource;
    @SerializedName("numberOfPlays")
    private final Integer numberOfPlays;
    @SerializedName("podcastTitle")
    private final String podcastTitle;
    @SerializedName("audio")
    private final AudioData audio;
    @SerializedName("qualityReads")
    private final QualityReadsData qualityReads;
    @SerializedName("discussionId")
    private final Integer discussionId;
    @SerializedName("type")
    private final String articleType;
    @SerializedName("appWidget")
    private final String appWidget;
    @SerializedName("adUnitId")
    private final String adUnitId;
    @SerializedName("videoSrc")
    private final String videoSrc;
    @SerializedName("videoService")
    private final String videoService;
    @SerializedName("universalData")
    private final UniversalData universalData;
    @SerializedName("extraordinaryData")
    private final ExtraOrdinaryData extraordinaryData;
    @SerializedName("keywords")
    private final List<String> keywords;
    @SerializedName("isWidget")
    private final Boolean isWidget;
    @SerializedName("extras")
    private ArticleEntity extras;

    /**
     * All 48 arguments are nullable and stored as given. Callers pass them by position (the
     * entities' fallback builders, copy), so the order is fixed.
     */
    public ArticleData(
            Integer id, String docId, String contentId, String accessLevel, String rempId, String url,
            String webURL, String sectionId, String contentURL, String date, String updated, String title,
            String subtitle, String perex, Boolean isPaid, String content, Boolean hasDetail,
            Boolean isPinned, Integer articlePriorityFlag, String section, String category,
            List<MinuteFilterData> tags, List<AuthorData> authors, String ico, String sectionURL,
            Integer order, Integer readability, String commentsURL, Integer numberOfCommentsPosts,
            String thumbImageURL, String mediumImageURL, String fullSizeImageURL, String imageDescription,
            String imageSource, Integer numberOfPlays, String podcastTitle, AudioData audio,
            QualityReadsData qualityReads, Integer discussionId, String articleType, String appWidget,
            String adUnitId, String videoSrc, String videoService, UniversalData universalData,
            ExtraOrdinaryData extraordinaryData, List<String> keywords, Boolean isWidget) {
        this.id = id;
        this.docId = docId;
        this.contentId = contentId;
        this.accessLevel = accessLevel;
        this.rempId = rempId;
        this.url = url;
        this.webURL = webURL;
        this.sectionId = sectionId;
        this.contentURL = contentURL;
        this.date = date;
        this.updated = updated;
        this.title = title;
        this.subtitle = subtitle;
        this.perex = perex;
        this.isPaid = isPaid;
        this.content = content;
        this.hasDetail = hasDetail;
        this.isPinned = isPinned;
        this.articlePriorityFlag = articlePriorityFlag;
        this.section = section;
        this.category = category;
        this.tags = tags;
        this.authors = authors;
        this.ico = ico;
        this.sectionURL = sectionURL;
        this.order = order;
        this.readability = readability;
        this.commentsURL = commentsURL;
        this.numberOfCommentsPosts = numberOfCommentsPosts;
        this.thumbImageURL = thumbImageURL;
        this.mediumImageURL = mediumImageURL;
        this.fullSizeImageURL = fullSizeImageURL;
        this.imageDescription = imageDescription;
        this.imageSource = imageSource;
        this.numberOfPlays = numberOfPlays;
        this.podcastTitle = podcastTitle;
        this.audio = audio;
        this.qualityReads = qualityReads;
        this.discussionId = discussionId;
        this.articleType = articleType;
        this.appWidget = appWidget;
        this.adUnitId = adUnitId;
        this.videoSrc = videoSrc;
        this.videoService = videoService;
        this.universalData = universalData;
        this.extraordinaryData = extraordinaryData;
        this.keywords = keywords;
        this.isWidget = isWidget;
    }

    /**
     * Kotlin's copy with default arguments for a 48-parameter constructor: parameters 0 to 31 take
     * their defaults from mask0 and 32 to 47 from mask1. A set bit i keeps this instance's value of
     * parameter i instead of the argument. For example mask0 = -97 with mask1 = 65535 replaces only
     * url (bit 5) and webURL (bit 6); mask0 = -1 with mask1 = 65407 replaces only parameter 39,
     * the type. The marker is never read.
     */
    public static /* synthetic */ ArticleData copy$default(ArticleData data,
            Integer id, String docId, String contentId, String accessLevel, String rempId, String url,
            String webURL, String sectionId, String contentURL, String date, String updated, String title,
            String subtitle, String perex, Boolean isPaid, String content, Boolean hasDetail,
            Boolean isPinned, Integer articlePriorityFlag, String section, String category,
            List<MinuteFilterData> tags, List<AuthorData> authors, String ico, String sectionURL,
            Integer order, Integer readability, String commentsURL, Integer numberOfCommentsPosts,
            String thumbImageURL, String mediumImageURL, String fullSizeImageURL, String imageDescription,
            String imageSource, Integer numberOfPlays, String podcastTitle, AudioData audio,
            QualityReadsData qualityReads, Integer discussionId, String articleType, String appWidget,
            String adUnitId, String videoSrc, String videoService, UniversalData universalData,
            ExtraOrdinaryData extraordinaryData, List<String> keywords, Boolean isWidget,
            int mask0, int mask1, Object marker) {
        if ((mask0 & 1) != 0) {
            id = data.id;
        }
        if ((mask0 & 2) != 0) {
            docId = data.docId;
        }
        if ((mask0 & 4) != 0) {
            contentId = data.contentId;
        }
        if ((mask0 & 8) != 0) {
            accessLevel = data.accessLevel;
        }
        if ((mask0 & 16) != 0) {
            rempId = data.rempId;
        }
        if ((mask0 & 32) != 0) {
            url = data.url;
        }
        if ((mask0 & 64) != 0) {
            webURL = data.webURL;
        }
        if ((mask0 & 128) != 0) {
            sectionId = data.sectionId;
        }
        if ((mask0 & 256) != 0) {
            contentURL = data.contentURL;
        }
        if ((mask0 & 512) != 0) {
            date = data.date;
        }
        if ((mask0 & 1024) != 0) {
            updated = data.updated;
        }
        if ((mask0 & 2048) != 0) {
            title = data.title;
        }
        if ((mask0 & 4096) != 0) {
            subtitle = data.subtitle;
        }
        if ((mask0 & 8192) != 0) {
            perex = data.perex;
        }
        if ((mask0 & 16384) != 0) {
            isPaid = data.isPaid;
        }
        if ((mask0 & 32768) != 0) {
            content = data.content;
        }
        if ((mask0 & 65536) != 0) {
            hasDetail = data.hasDetail;
        }
        if ((mask0 & 131072) != 0) {
            isPinned = data.isPinned;
        }
        if ((mask0 & 262144) != 0) {
            articlePriorityFlag = data.articlePriorityFlag;
        }
        if ((mask0 & 524288) != 0) {
            section = data.section;
        }
        if ((mask0 & 1048576) != 0) {
            category = data.category;
        }
        if ((mask0 & 2097152) != 0) {
            tags = data.tags;
        }
        if ((mask0 & 4194304) != 0) {
            authors = data.authors;
        }
        if ((mask0 & 8388608) != 0) {
            ico = data.ico;
        }
        if ((mask0 & 16777216) != 0) {
            sectionURL = data.sectionURL;
        }
        if ((mask0 & 33554432) != 0) {
            order = data.order;
        }
        if ((mask0 & 67108864) != 0) {
            readability = data.readability;
        }
        if ((mask0 & 134217728) != 0) {
            commentsURL = data.commentsURL;
        }
        if ((mask0 & 268435456) != 0) {
            numberOfCommentsPosts = data.numberOfCommentsPosts;
        }
        if ((mask0 & 536870912) != 0) {
            thumbImageURL = data.thumbImageURL;
        }
        if ((mask0 & 1073741824) != 0) {
            mediumImageURL = data.mediumImageURL;
        }
        if ((mask0 & Integer.MIN_VALUE) != 0) {
            fullSizeImageURL = data.fullSizeImageURL;
        }
        if ((mask1 & 1) != 0) {
            imageDescription = data.imageDescription;
        }
        if ((mask1 & 2) != 0) {
            imageSource = data.imageSource;
        }
        if ((mask1 & 4) != 0) {
            numberOfPlays = data.numberOfPlays;
        }
        if ((mask1 & 8) != 0) {
            podcastTitle = data.podcastTitle;
        }
        if ((mask1 & 16) != 0) {
            audio = data.audio;
        }
        if ((mask1 & 32) != 0) {
            qualityReads = data.qualityReads;
        }
        if ((mask1 & 64) != 0) {
            discussionId = data.discussionId;
        }
        if ((mask1 & 128) != 0) {
            articleType = data.articleType;
        }
        if ((mask1 & 256) != 0) {
            appWidget = data.appWidget;
        }
        if ((mask1 & 512) != 0) {
            adUnitId = data.adUnitId;
        }
        if ((mask1 & 1024) != 0) {
            videoSrc = data.videoSrc;
        }
        if ((mask1 & 2048) != 0) {
            videoService = data.videoService;
        }
        if ((mask1 & 4096) != 0) {
            universalData = data.universalData;
        }
        if ((mask1 & 8192) != 0) {
            extraordinaryData = data.extraordinaryData;
        }
        if ((mask1 & 16384) != 0) {
            keywords = data.keywords;
        }
        if ((mask1 & 32768) != 0) {
            isWidget = data.isWidget;
        }
        return data.copy(
                id, docId, contentId, accessLevel, rempId, url, webURL, sectionId, contentURL, date, updated,
                title, subtitle, perex, isPaid, content, hasDetail, isPinned, articlePriorityFlag, section,
                category, tags, authors, ico, sectionURL, order, readability, commentsURL,
                numberOfCommentsPosts, thumbImageURL, mediumImageURL, fullSizeImageURL, imageDescription,
                imageSource, numberOfPlays, podcastTitle, audio, qualityReads, discussionId, articleType,
                appWidget, adUnitId, videoSrc, videoService, universalData, extraordinaryData, keywords,
                isWidget);
    }

    /**
     * The copy starts without extras, as the constructor leaves them.
     */
    public final ArticleData copy(
            Integer id, String docId, String contentId, String accessLevel, String rempId, String url,
            String webURL, String sectionId, String contentURL, String date, String updated, String title,
            String subtitle, String perex, Boolean isPaid, String content, Boolean hasDetail,
            Boolean isPinned, Integer articlePriorityFlag, String section, String category,
            List<MinuteFilterData> tags, List<AuthorData> authors, String ico, String sectionURL,
            Integer order, Integer readability, String commentsURL, Integer numberOfCommentsPosts,
            String thumbImageURL, String mediumImageURL, String fullSizeImageURL, String imageDescription,
            String imageSource, Integer numberOfPlays, String podcastTitle, AudioData audio,
            QualityReadsData qualityReads, Integer discussionId, String articleType, String appWidget,
            String adUnitId, String videoSrc, String videoService, UniversalData universalData,
            ExtraOrdinaryData extraordinaryData, List<String> keywords, Boolean isWidget) {
        return new ArticleData(
                id, docId, contentId, accessLevel, rempId, url, webURL, sectionId, contentURL, date, updated,
                title, subtitle, perex, isPaid, content, hasDetail, isPinned, articlePriorityFlag, section,
                category, tags, authors, ico, sectionURL, order, readability, commentsURL,
                numberOfCommentsPosts, thumbImageURL, mediumImageURL, fullSizeImageURL, imageDescription,
                imageSource, numberOfPlays, podcastTitle, audio, qualityReads, discussionId, articleType,
                appWidget, adUnitId, videoSrc, videoService, universalData, extraordinaryData, keywords,
                isWidget);
    }

    public final String getAccessLevel() {
        return this.accessLevel;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final String getAppWidget() {
        return this.appWidget;
    }

    public final Integer getArticlePriorityFlag() {
        return this.articlePriorityFlag;
    }

    public final String getArticleType() {
        return this.articleType;
    }

    public final AudioData getAudio() {
        return this.audio;
    }

    public final List<AuthorData> getAuthors() {
        return this.authors;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getCommentsURL() {
        return this.commentsURL;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final String getContentURL() {
        return this.contentURL;
    }

    public final String getDate() {
        return this.date;
    }

    public final Integer getDiscussionId() {
        return this.discussionId;
    }

    public final String getDocId() {
        return this.docId;
    }

    public final ExtraOrdinaryData getExtraordinaryData() {
        return this.extraordinaryData;
    }

    public final String getFullSizeImageURL() {
        return this.fullSizeImageURL;
    }

    public final Boolean getHasDetail() {
        return this.hasDetail;
    }

    public final String getIco() {
        return this.ico;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImageDescription() {
        return this.imageDescription;
    }

    public final String getImageSource() {
        return this.imageSource;
    }

    public final Boolean getIsPinned() {
        return this.isPinned;
    }

    public final List<String> getKeywords() {
        return this.keywords;
    }

    public final String getMediumImageURL() {
        return this.mediumImageURL;
    }

    public final Integer getNumberOfCommentsPosts() {
        return this.numberOfCommentsPosts;
    }

    public final Integer getNumberOfPlays() {
        return this.numberOfPlays;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final String getPerex() {
        return this.perex;
    }

    public final String getPodcastTitle() {
        return this.podcastTitle;
    }

    public final QualityReadsData getQualityReads() {
        return this.qualityReads;
    }

    public final Integer getReadability() {
        return this.readability;
    }

    public final String getRempId() {
        return this.rempId;
    }

    public final String getSection() {
        return this.section;
    }

    public final String getSectionId() {
        return this.sectionId;
    }

    public final String getSectionURL() {
        return this.sectionURL;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final List<MinuteFilterData> getTags() {
        return this.tags;
    }

    public final String getThumbImageURL() {
        return this.thumbImageURL;
    }

    public final String getTitle() {
        return this.title;
    }

    public final UniversalData getUniversalData() {
        return this.universalData;
    }

    public final String getUpdated() {
        return this.updated;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVideoService() {
        return this.videoService;
    }

    public final String getVideoSrc() {
        return this.videoSrc;
    }

    public final String getWebURL() {
        return this.webURL;
    }

    public final Boolean isPaid() {
        return this.isPaid;
    }

    public final Boolean isWidget() {
        return this.isWidget;
    }

    public final ArticleEntity getExtras() {
        return this.extras;
    }

    /**
     * Read state found for docId in the local articles table, or null. ArticleSyncManager sets it
     * on the list items in place.
     */
    public final void setExtras(ArticleEntity extras) {
        this.extras = extras;
    }

    // ---------------------------------------------------------------------------------------
    // Computed values
    // ---------------------------------------------------------------------------------------

    /**
     * Code of the item kind, from the type key. The names are the ArticleDataKt constant names in
     * camel case ("feedWidgetMinute" is FEED_WIDGET_MINUTE = 1001), matched exactly. A missing or
     * unknown type gives UNKNOWN (-1), and the list callbacks drop such items.
     */
    public final int getItypeCode() {
        String type = this.articleType;
        if (type == null) {
            return ArticleDataKt.UNKNOWN;
        }
        switch (type) {
            case "article":
                return ArticleDataKt.ARTICLE;
            case "anzuArticle":
                return ArticleDataKt.ANZU_ARTICLE;
            case "articleMinute":
                return ArticleDataKt.ARTICLE_MINUTE;
            case "articleAdvertising":
                return ArticleDataKt.ARTICLE_ADVERTISING;
            case "audio":
                return ArticleDataKt.AUDIO;
            case "video":
                return ArticleDataKt.VIDEO;
            case "blog":
                return ArticleDataKt.BLOG;
            case "advertising":
                return ArticleDataKt.ADVERTISING;
            case "artemisWidget":
                return ArticleDataKt.ARTEMIS_WIDGET;
            case "feedWidgetMinute":
                return ArticleDataKt.FEED_WIDGET_MINUTE;
            case "feedWidgetTopArticles":
                return ArticleDataKt.FEED_WIDGET_TOP_ARTICLES;
            case "feedWidgetExtraOrdinaryArticles":
                return ArticleDataKt.FEED_WIDGET_EXTRA_ORDINARY_ARTICLES;
            case "feedWidgetCommercialArticles":
                return ArticleDataKt.FEED_WIDGET_COMMERCIAL_ARTICLES;
            default:
                return ArticleDataKt.UNKNOWN;
        }
    }

    /**
     * Same as getItypeCode; some callers use this name.
     */
    public final int getTypeCode() {
        return getItypeCode();
    }

    /**
     * Same as getItypeCode; some callers compare it with 600. The type string itself is
     * getArticleType.
     */
    public final int getType() {
        return getItypeCode();
    }

    /**
     * Kind of an artemisWidget item, from the appWidget key: "appUniversalWidget" gives
     * APP_UNIVERSAL_WIDGET (901), "artemisWidget" gives ARTEMIS_WIDGET (900), anything else -1.
     */
    public final int getAppWidgetCode() {
        String widget = this.appWidget;
        if (Intrinsics.areEqual(widget, "appUniversalWidget")) {
            return ArticleDataKt.APP_UNIVERSAL_WIDGET;
        }
        if (Intrinsics.areEqual(widget, "artemisWidget")) {
            return ArticleDataKt.ARTEMIS_WIDGET;
        }
        return ArticleDataKt.UNKNOWN;
    }

    /**
     * JW_VIDEO_SERVICE (1111) for "jw", "jwplayer" or "jw_player" in any case, otherwise
     * UNKNOWN_VIDEO_SERVICE (-1).
     */
    public final int getVideoServiceCode() {
        String service = this.videoService;
        if (service != null) {
            String lower = service.trim().toLowerCase(Locale.ROOT);
            if (lower.equals("jw") || lower.equals("jwplayer") || lower.equals("jw_player")) {
                return ArticleDataKt.JW_VIDEO_SERVICE;
            }
        }
        return ArticleDataKt.UNKNOWN_VIDEO_SERVICE;
    }

    /**
     * Stream the video player can open: videoSrc when it is not blank and the service is JW Player
     * or not given. A video of another service (an embed) gives null, so callers open the article
     * detail instead. Callers still check the URL with isValidUrl.
     */
    public final String getPlayableVideoUrl() {
        String src = this.videoSrc;
        if (src == null || src.trim().length() == 0) {
            return null;
        }
        String service = this.videoService;
        if (service == null || service.trim().length() == 0 || getVideoServiceCode() == ArticleDataKt.JW_VIDEO_SERVICE) {
            return src;
        }
        return null;
    }

    /**
     * Name of the item kind for the analytics parameter "articleType": "minute", "video",
     * "audio", "blog", "advertising" or "ad"; every other kind counts as "article", the same
     * naming as AnzuArticleData.getContentType.
     */
    public final String getContentTypeName() {
        switch (getItypeCode()) {
            case ArticleDataKt.ARTICLE_MINUTE:
                return "minute";
            case ArticleDataKt.VIDEO:
                return "video";
            case ArticleDataKt.AUDIO:
                return "audio";
            case ArticleDataKt.BLOG:
                return "blog";
            case ArticleDataKt.ARTICLE_ADVERTISING:
                return "advertising";
            case ArticleDataKt.ADVERTISING:
                return "ad";
            default:
                return "article";
        }
    }

    /**
     * Article id as text for the purchase referral: the numeric id ("123"), or the docId when the
     * item has no numeric id. Null when it has neither.
     */
    public final String getIdText() {
        Integer id = this.id;
        if (id != null) {
            return id.toString();
        }
        String docId = this.docId;
        if (docId == null || docId.length() == 0) {
            return null;
        }
        return docId;
    }

    /**
     * Same as getIsPinned.
     */
    public final Boolean getPinned() {
        return this.isPinned;
    }

    /**
     * Same as getArticlePriorityFlag.
     */
    public final Integer getPriority() {
        return this.articlePriorityFlag;
    }

    /**
     * Same as getAdUnitId: the ad unit path handed to AdViewHolder.
     */
    public final String getAdData() {
        return this.adUnitId;
    }

    /**
     * Payload of a web widget (item type artemisWidget): the universal data, whose url and height
     * the web view shows. Same as getUniversalData.
     */
    public final UniversalData getWebWidget() {
        return this.universalData;
    }

    /**
     * Same as getWebWidget; ArticleAdapter hands it to WebViewHolder.bind(UniversalData).
     */
    public final UniversalData getWebUrl() {
        return this.universalData;
    }

    /**
     * Label above the title. The subtitle wins when it is not empty. Otherwise the fallback
     * depends on the list the row is in: on the home page ("hp") or with no section known it is
     * the article's section name (then its category); in "sport" it is the category, the
     * sub-section such as a discipline (then the section); in any other section the section name
     * would only repeat the list's own name, so the result is null.
     */
    public final String getSubtitleOrFallback(String sectionId) {
        String subtitle = this.subtitle;
        if (subtitle != null && subtitle.length() != 0) {
            return subtitle;
        }
        if (sectionId == null || Intrinsics.areEqual(sectionId, ArticleDataKt.SECTION_ID_HP)) {
            return firstNotEmpty(this.section, this.category);
        }
        if (Intrinsics.areEqual(sectionId, ArticleDataKt.SECTION_ID_SPORT)) {
            return firstNotEmpty(this.category, this.section);
        }
        return null;
    }

    /**
     * Title line of the advertising page: the promoted podcast's title, else the subtitle, else
     * the section name.
     */
    public final String getPodcastTitleText() {
        return firstNotEmpty(this.podcastTitle, firstNotEmpty(this.subtitle, this.section));
    }

    /**
     * Author line of the article rows, built like AnzuArticleData.formatAuthors: "" with no
     * authors, the name of a single author, and with more authors the same string resource
     * formatted with the first name and the number of the others (3 authors give 2).
     */
    public final String getAuthorsText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List<AuthorData> list = this.authors;
        if (list == null || list.isEmpty()) {
            return "";
        }
        String firstName = list.get(0) != null ? list.get(0).getName() : null;
        if (firstName == null) {
            firstName = "";
        }
        if (list.size() == 1) {
            return firstName;
        }
        String format = context.getString(2131951686);
        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        String formatted = String.format(format, Arrays.copyOf(new Object[]{firstName, Integer.valueOf(list.size() - 1)}, 2));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return formatted;
    }

    /**
     * All author names joined with ", ", blank names skipped; "" with no authors, so callers hide
     * the line.
     */
    public final String getAuthorsSubInfo() {
        List<AuthorData> list = this.authors;
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (AuthorData author : list) {
            String name = author != null ? author.getName() : null;
            if (name == null || name.trim().length() == 0) {
                continue;
            }
            if (sb.length() != 0) {
                sb.append(", ");
            }
            sb.append(name.trim());
        }
        return sb.toString();
    }

    /**
     * Time of day of the article, "HH:mm" (for example "14:05"). An unreadable date is returned
     * as it is; no date gives null.
     */
    public final String getTimeText() {
        return formatPublished("HH:mm");
    }

    /**
     * Day and month, "d. M." (for example "5. 3."), used by the notification list. An unreadable
     * date is returned as it is; no date gives null.
     */
    public final String getDayMonthText() {
        return formatPublished("d. M.");
    }

    /**
     * Short date of the list rows: only the time for today's articles (in the device's 12/24-hour
     * setting, which is why it takes a context), "d. M." for earlier dates of this year and
     * "d. M. yyyy" for older ones. An unreadable date is returned as it is; no date gives null.
     */
    public final String getShortDateText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Date date = parsePublished();
        if (date == null) {
            return rawPublished();
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return android.text.format.DateFormat.getTimeFormat(context).format(date);
        }
        String pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "d. M." : "d. M. yyyy";
        return new SimpleDateFormat(pattern, new Locale("SK")).format(date);
    }

    /**
     * Age of the article relative to now, in minutes at the finest ("5 minutes ago", "yesterday"),
     * from DateUtils. An unreadable date is returned as it is; no date gives null.
     */
    public final String getRelativeDateText() {
        Date date = parsePublished();
        if (date == null) {
            return rawPublished();
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * The same article in the Anzu form, for items of type anzuArticle, which the detail pager
     * shows with the native article fragment. That fragment loads links.detailApiUrl, so an item
     * without contentUrl gives null and is skipped. Mapping: id = docId (else the numeric id as
     * text), texts = title / subtitle / perex, rubric = section / category with sectionId as slug,
     * links = url / contentUrl / webUrl, position = order, image = thumb / medium / large with
     * description and source, dates = date as received, attributes = ico / accessLevel (as lock
     * type, "free" when missing), authors converted one by one, discriminator "ad" for advertising,
     * "article-short" for minute items and "articleStandard" otherwise, forum = discussionId /
     * commentsUrl / number of posts, adUnitAndroid = adUnitId, extras shared.
     */
    public final AnzuArticleData toAnzuArticle() {
        String detailUrl = this.contentURL;
        if (detailUrl == null || detailUrl.length() == 0) {
            return null;
        }
        String anzuId = firstNotEmpty(this.docId, this.id != null ? this.id.toString() : null);
        AnzuArticleData.Texts texts = new AnzuArticleData.Texts(this.title, this.subtitle, this.perex);
        AnzuArticleData.Rubric rubric = this.section == null && this.category == null && this.sectionId == null
                ? null
                : new AnzuArticleData.Rubric(new AnzuArticleData.RubricTexts(this.section, this.category), this.sectionId != null ? new AnzuArticleData.Seo(this.sectionId) : null);
        AnzuArticleData.Links links = new AnzuArticleData.Links(this.url, detailUrl, this.webURL);
        AnzuArticleData.Image image = this.thumbImageURL == null && this.mediumImageURL == null && this.fullSizeImageURL == null
                ? null
                : new AnzuArticleData.Image(new AnzuArticleData.ImageLinks(this.thumbImageURL, this.mediumImageURL, this.fullSizeImageURL), new AnzuArticleData.ImageTexts(this.imageDescription, this.imageSource));
        AnzuArticleData.Dates dates = rawPublished() != null ? new AnzuArticleData.Dates(rawPublished()) : null;
        String lockType = this.accessLevel;
        AnzuArticleData.Attributes attributes = new AnzuArticleData.Attributes(this.ico, lockType != null && lockType.length() != 0 ? lockType : "free");
        ArrayList<AnzuAuthorData> anzuAuthors = null;
        if (this.authors != null) {
            anzuAuthors = new ArrayList<>(this.authors.size());
            for (AuthorData author : this.authors) {
                if (author != null) {
                    anzuAuthors.add(toAnzuAuthor(author));
                }
            }
        }
        int itype = getItypeCode();
        String discriminator = itype == ArticleDataKt.ADVERTISING ? "ad" : itype == ArticleDataKt.ARTICLE_MINUTE ? "article-short" : "articleStandard";
        AnzuArticleData.Forum forum = this.discussionId == null && this.commentsURL == null && this.numberOfCommentsPosts == null
                ? null
                : new AnzuArticleData.Forum(this.discussionId, this.commentsURL, this.commentsURL, this.numberOfCommentsPosts, this.discussionId);
        return new AnzuArticleData(anzuId, this.rempId, texts, rubric, links, this.order, image, this.keywords, dates, attributes, anzuAuthors, discriminator, forum, this.adUnitId, this.extras);
    }

    /**
     * Row of the notifications table (the inverse of NotificationArticleEntity's fallback
     * builder): isPaid becomes 1 / 0, the section column takes the section name (else the
     * category), the image column the medium image (else large, else thumb), the date column the
     * publication date (else the update), articleReaded starts at 0, and articleRawData holds this
     * article as plain-Gson JSON, which getArticleData reads back first.
     */
    public final NotificationArticleEntity toEntity() {
        Boolean paid = this.isPaid;
        Integer paidFlag = paid == null ? null : Integer.valueOf(paid.booleanValue() ? 1 : 0);
        String image = firstNotEmpty(this.mediumImageURL, firstNotEmpty(this.fullSizeImageURL, this.thumbImageURL));
        String rawData = new Gson().toJson(this);
        return new NotificationArticleEntity(this.id, this.url, this.docId, this.webURL, this.contentURL, this.sectionURL, rawPublished(), this.title, this.perex, paidFlag, firstNotEmpty(this.section, this.category), this.numberOfCommentsPosts, image, this.videoSrc, this.articleType, 0, this.commentsURL, rawData);
    }

    private static AnzuAuthorData toAnzuAuthor(AuthorData author) {
        String photo = author.getImageURL();
        AnzuAuthorData.Image image = photo != null ? new AnzuAuthorData.Image(new AnzuAuthorData.ImageLinks(photo, photo, photo), null) : null;
        AnzuAuthorData.Links links = author.getArticlesURL() != null ? new AnzuAuthorData.Links(author.getArticlesURL(), null) : null;
        return new AnzuAuthorData(author.getId(), links, author.getJob(), author.getName(), image, author.getBio(), new AnzuAuthorData.Settings(author.getCanFollow(), null), author.getFollowId());
    }

    private static String firstNotEmpty(String first, String second) {
        return first != null && first.length() != 0 ? first : second;
    }

    /**
     * Publication date as received: date, else updated.
     */
    private String rawPublished() {
        return firstNotEmpty(this.date, this.updated);
    }

    /**
     * Reads rawPublished as "dd.MM.yyyy HH:mm" (Slovak local time, the Artemis form), else as ISO
     * 8601. Null when there is no date or neither form fits.
     */
    private Date parsePublished() {
        String raw = rawPublished();
        if (raw == null || raw.trim().length() == 0) {
            return null;
        }
        String text = raw.trim();
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("SK"));
            format.setTimeZone(TimeZone.getTimeZone("Europe/Bratislava"));
            format.setLenient(false);
            Date parsed = format.parse(text);
            if (parsed != null) {
                return parsed;
            }
        } catch (Exception unused) {
            // Not the Artemis form; try ISO 8601 below.
        }
        try {
            return ISODateTimeFormat.dateTimeParser().parseDateTime(text).toDate();
        } catch (Exception unused) {
            return null;
        }
    }

    private String formatPublished(String pattern) {
        Date date = parsePublished();
        if (date == null) {
            return rawPublished();
        }
        return new SimpleDateFormat(pattern, new Locale("SK")).format(date);
    }

    // ---------------------------------------------------------------------------------------
    // Object and Parcelable
    // ---------------------------------------------------------------------------------------

    /**
     * Compares the 48 constructor properties; extras is not part of equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleData)) {
            return false;
        }
        ArticleData other = (ArticleData) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.docId, other.docId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentId, other.contentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessLevel, other.accessLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rempId, other.rempId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webURL, other.webURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionId, other.sectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentURL, other.contentURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updated, other.updated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.perex, other.perex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPaid, other.isPaid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasDetail, other.hasDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPinned, other.isPinned)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articlePriorityFlag, other.articlePriorityFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.section, other.section)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, other.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, other.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authors, other.authors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ico, other.ico)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionURL, other.sectionURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, other.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.readability, other.readability)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentsURL, other.commentsURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberOfCommentsPosts, other.numberOfCommentsPosts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbImageURL, other.thumbImageURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediumImageURL, other.mediumImageURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullSizeImageURL, other.fullSizeImageURL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageDescription, other.imageDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageSource, other.imageSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberOfPlays, other.numberOfPlays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.podcastTitle, other.podcastTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audio, other.audio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qualityReads, other.qualityReads)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discussionId, other.discussionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articleType, other.articleType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appWidget, other.appWidget)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adUnitId, other.adUnitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoSrc, other.videoSrc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoService, other.videoService)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.universalData, other.universalData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraordinaryData, other.extraordinaryData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keywords, other.keywords)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isWidget, other.isWidget)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same 48 properties as equals, each step multiplying the running total by 31; a
     * null property adds 0.
     */
    @Override
    public int hashCode() {
        int result = this.id == null ? 0 : this.id.hashCode();
        result = (result * 31) + (this.docId == null ? 0 : this.docId.hashCode());
        result = (result * 31) + (this.contentId == null ? 0 : this.contentId.hashCode());
        result = (result * 31) + (this.accessLevel == null ? 0 : this.accessLevel.hashCode());
        result = (result * 31) + (this.rempId == null ? 0 : this.rempId.hashCode());
        result = (result * 31) + (this.url == null ? 0 : this.url.hashCode());
        result = (result * 31) + (this.webURL == null ? 0 : this.webURL.hashCode());
        result = (result * 31) + (this.sectionId == null ? 0 : this.sectionId.hashCode());
        result = (result * 31) + (this.contentURL == null ? 0 : this.contentURL.hashCode());
        result = (result * 31) + (this.date == null ? 0 : this.date.hashCode());
        result = (result * 31) + (this.updated == null ? 0 : this.updated.hashCode());
        result = (result * 31) + (this.title == null ? 0 : this.title.hashCode());
        result = (result * 31) + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        result = (result * 31) + (this.perex == null ? 0 : this.perex.hashCode());
        result = (result * 31) + (this.isPaid == null ? 0 : this.isPaid.hashCode());
        result = (result * 31) + (this.content == null ? 0 : this.content.hashCode());
        result = (result * 31) + (this.hasDetail == null ? 0 : this.hasDetail.hashCode());
        result = (result * 31) + (this.isPinned == null ? 0 : this.isPinned.hashCode());
        result = (result * 31) + (this.articlePriorityFlag == null ? 0 : this.articlePriorityFlag.hashCode());
        result = (result * 31) + (this.section == null ? 0 : this.section.hashCode());
        result = (result * 31) + (this.category == null ? 0 : this.category.hashCode());
        result = (result * 31) + (this.tags == null ? 0 : this.tags.hashCode());
        result = (result * 31) + (this.authors == null ? 0 : this.authors.hashCode());
        result = (result * 31) + (this.ico == null ? 0 : this.ico.hashCode());
        result = (result * 31) + (this.sectionURL == null ? 0 : this.sectionURL.hashCode());
        result = (result * 31) + (this.order == null ? 0 : this.order.hashCode());
        result = (result * 31) + (this.readability == null ? 0 : this.readability.hashCode());
        result = (result * 31) + (this.commentsURL == null ? 0 : this.commentsURL.hashCode());
        result = (result * 31) + (this.numberOfCommentsPosts == null ? 0 : this.numberOfCommentsPosts.hashCode());
        result = (result * 31) + (this.thumbImageURL == null ? 0 : this.thumbImageURL.hashCode());
        result = (result * 31) + (this.mediumImageURL == null ? 0 : this.mediumImageURL.hashCode());
        result = (result * 31) + (this.fullSizeImageURL == null ? 0 : this.fullSizeImageURL.hashCode());
        result = (result * 31) + (this.imageDescription == null ? 0 : this.imageDescription.hashCode());
        result = (result * 31) + (this.imageSource == null ? 0 : this.imageSource.hashCode());
        result = (result * 31) + (this.numberOfPlays == null ? 0 : this.numberOfPlays.hashCode());
        result = (result * 31) + (this.podcastTitle == null ? 0 : this.podcastTitle.hashCode());
        result = (result * 31) + (this.audio == null ? 0 : this.audio.hashCode());
        result = (result * 31) + (this.qualityReads == null ? 0 : this.qualityReads.hashCode());
        result = (result * 31) + (this.discussionId == null ? 0 : this.discussionId.hashCode());
        result = (result * 31) + (this.articleType == null ? 0 : this.articleType.hashCode());
        result = (result * 31) + (this.appWidget == null ? 0 : this.appWidget.hashCode());
        result = (result * 31) + (this.adUnitId == null ? 0 : this.adUnitId.hashCode());
        result = (result * 31) + (this.videoSrc == null ? 0 : this.videoSrc.hashCode());
        result = (result * 31) + (this.videoService == null ? 0 : this.videoService.hashCode());
        result = (result * 31) + (this.universalData == null ? 0 : this.universalData.hashCode());
        result = (result * 31) + (this.extraordinaryData == null ? 0 : this.extraordinaryData.hashCode());
        result = (result * 31) + (this.keywords == null ? 0 : this.keywords.hashCode());
        result = (result * 31) + (this.isWidget == null ? 0 : this.isWidget.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return ""
            + "ArticleData(id=" + this.id
            + ", docId=" + this.docId
            + ", contentId=" + this.contentId
            + ", accessLevel=" + this.accessLevel
            + ", rempId=" + this.rempId
            + ", url=" + this.url
            + ", webURL=" + this.webURL
            + ", sectionId=" + this.sectionId
            + ", contentURL=" + this.contentURL
            + ", date=" + this.date
            + ", updated=" + this.updated
            + ", title=" + this.title
            + ", subtitle=" + this.subtitle
            + ", perex=" + this.perex
            + ", isPaid=" + this.isPaid
            + ", content=" + this.content
            + ", hasDetail=" + this.hasDetail
            + ", isPinned=" + this.isPinned
            + ", articlePriorityFlag=" + this.articlePriorityFlag
            + ", section=" + this.section
            + ", category=" + this.category
            + ", tags=" + this.tags
            + ", authors=" + this.authors
            + ", ico=" + this.ico
            + ", sectionURL=" + this.sectionURL
            + ", order=" + this.order
            + ", readability=" + this.readability
            + ", commentsURL=" + this.commentsURL
            + ", numberOfCommentsPosts=" + this.numberOfCommentsPosts
            + ", thumbImageURL=" + this.thumbImageURL
            + ", mediumImageURL=" + this.mediumImageURL
            + ", fullSizeImageURL=" + this.fullSizeImageURL
            + ", imageDescription=" + this.imageDescription
            + ", imageSource=" + this.imageSource
            + ", numberOfPlays=" + this.numberOfPlays
            + ", podcastTitle=" + this.podcastTitle
            + ", audio=" + this.audio
            + ", qualityReads=" + this.qualityReads
            + ", discussionId=" + this.discussionId
            + ", articleType=" + this.articleType
            + ", appWidget=" + this.appWidget
            + ", adUnitId=" + this.adUnitId
            + ", videoSrc=" + this.videoSrc
            + ", videoService=" + this.videoService
            + ", universalData=" + this.universalData
            + ", extraordinaryData=" + this.extraordinaryData
            + ", keywords=" + this.keywords
            + ", isWidget=" + this.isWidget
            + ")";
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 48 constructor properties in constructor order, as @Parcelize would; Creator
     * reads them back in the same order. Strings go through writeString, which keeps null. Integer
     * and Boolean values, nested objects and lists get a presence flag first (0 = null, 1 = value
     * follows); a Boolean is then written as 1 or 0, a list as its size and its items. extras is
     * not written.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        if (this.id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.id.intValue());
        }
        out.writeString(this.docId);
        out.writeString(this.contentId);
        out.writeString(this.accessLevel);
        out.writeString(this.rempId);
        out.writeString(this.url);
        out.writeString(this.webURL);
        out.writeString(this.sectionId);
        out.writeString(this.contentURL);
        out.writeString(this.date);
        out.writeString(this.updated);
        out.writeString(this.title);
        out.writeString(this.subtitle);
        out.writeString(this.perex);
        if (this.isPaid == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.isPaid.booleanValue() ? 1 : 0);
        }
        out.writeString(this.content);
        if (this.hasDetail == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.hasDetail.booleanValue() ? 1 : 0);
        }
        if (this.isPinned == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.isPinned.booleanValue() ? 1 : 0);
        }
        if (this.articlePriorityFlag == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.articlePriorityFlag.intValue());
        }
        out.writeString(this.section);
        out.writeString(this.category);
        if (this.tags == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.tags.size());
            for (MinuteFilterData item : this.tags) {
                item.writeToParcel(out, flags);
            }
        }
        if (this.authors == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.authors.size());
            for (AuthorData item : this.authors) {
                item.writeToParcel(out, flags);
            }
        }
        out.writeString(this.ico);
        out.writeString(this.sectionURL);
        if (this.order == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.order.intValue());
        }
        if (this.readability == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.readability.intValue());
        }
        out.writeString(this.commentsURL);
        if (this.numberOfCommentsPosts == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.numberOfCommentsPosts.intValue());
        }
        out.writeString(this.thumbImageURL);
        out.writeString(this.mediumImageURL);
        out.writeString(this.fullSizeImageURL);
        out.writeString(this.imageDescription);
        out.writeString(this.imageSource);
        if (this.numberOfPlays == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.numberOfPlays.intValue());
        }
        out.writeString(this.podcastTitle);
        if (this.audio == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.audio.writeToParcel(out, flags);
        }
        if (this.qualityReads == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.qualityReads.writeToParcel(out, flags);
        }
        if (this.discussionId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.discussionId.intValue());
        }
        out.writeString(this.articleType);
        out.writeString(this.appWidget);
        out.writeString(this.adUnitId);
        out.writeString(this.videoSrc);
        out.writeString(this.videoService);
        if (this.universalData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.universalData.writeToParcel(out, flags);
        }
        if (this.extraordinaryData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.extraordinaryData.writeToParcel(out, flags);
        }
        out.writeStringList(this.keywords);
        if (this.isWidget == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.isWidget.booleanValue() ? 1 : 0);
        }
    }

    public static final class Creator implements Parcelable.Creator<ArticleData> {
        /**
         * Reads the properties in exactly the order writeToParcel wrote them.
         */
        @Override
        public final ArticleData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Integer id = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String docId = parcel.readString();
            String contentId = parcel.readString();
            String accessLevel = parcel.readString();
            String rempId = parcel.readString();
            String url = parcel.readString();
            String webURL = parcel.readString();
            String sectionId = parcel.readString();
            String contentURL = parcel.readString();
            String date = parcel.readString();
            String updated = parcel.readString();
            String title = parcel.readString();
            String subtitle = parcel.readString();
            String perex = parcel.readString();
            Boolean isPaid = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String content = parcel.readString();
            Boolean hasDetail = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isPinned = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Integer articlePriorityFlag = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String section = parcel.readString();
            String category = parcel.readString();
            ArrayList<MinuteFilterData> tags;
            if (parcel.readInt() == 0) {
                tags = null;
            } else {
                int size = parcel.readInt();
                tags = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    tags.add(MinuteFilterData.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList<AuthorData> authors;
            if (parcel.readInt() == 0) {
                authors = null;
            } else {
                int size = parcel.readInt();
                authors = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    authors.add(AuthorData.CREATOR.createFromParcel(parcel));
                }
            }
            String ico = parcel.readString();
            String sectionURL = parcel.readString();
            Integer order = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer readability = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String commentsURL = parcel.readString();
            Integer numberOfCommentsPosts = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String thumbImageURL = parcel.readString();
            String mediumImageURL = parcel.readString();
            String fullSizeImageURL = parcel.readString();
            String imageDescription = parcel.readString();
            String imageSource = parcel.readString();
            Integer numberOfPlays = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String podcastTitle = parcel.readString();
            AudioData audio = parcel.readInt() == 0 ? null : AudioData.CREATOR.createFromParcel(parcel);
            QualityReadsData qualityReads = parcel.readInt() == 0 ? null : QualityReadsData.CREATOR.createFromParcel(parcel);
            Integer discussionId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String articleType = parcel.readString();
            String appWidget = parcel.readString();
            String adUnitId = parcel.readString();
            String videoSrc = parcel.readString();
            String videoService = parcel.readString();
            UniversalData universalData = parcel.readInt() == 0 ? null : UniversalData.CREATOR.createFromParcel(parcel);
            ExtraOrdinaryData extraordinaryData = parcel.readInt() == 0 ? null : ExtraOrdinaryData.CREATOR.createFromParcel(parcel);
            List<String> keywords = parcel.createStringArrayList();
            Boolean isWidget = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            return new ArticleData(
                id, docId, contentId, accessLevel, rempId, url, webURL, sectionId, contentURL, date, updated,
                title, subtitle, perex, isPaid, content, hasDetail, isPinned, articlePriorityFlag, section,
                category, tags, authors, ico, sectionURL, order, readability, commentsURL,
                numberOfCommentsPosts, thumbImageURL, mediumImageURL, fullSizeImageURL, imageDescription,
                imageSource, numberOfPlays, podcastTitle, audio, qualityReads, discussionId, articleType,
                appWidget, adUnitId, videoSrc, videoService, universalData, extraordinaryData, keywords,
                isWidget);
        }

        @Override
        public final ArticleData[] newArray(int size) {
            return new ArticleData[size];
        }
    }
}
