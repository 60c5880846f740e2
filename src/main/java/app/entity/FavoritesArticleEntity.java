/*
 * Stores one saved article as flat nullable columns plus an optional raw JSON copy, keyed by a
 * long uid. getArticleData prefers parsing that JSON with Gson into ArticleData. It falls back to
 * rebuilding one from the columns when the JSON is absent, throws, or parses to null.
 * getBookmarkData wraps the result in BookmarkData, first trying the JSON as AnzuArticleData when
 * it contains the text discriminator. Instances are immutable, and equals and hashCode compare uid
 * and all eighteen other fields.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.google.gson.Gson;

import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.BookmarkData;

public final class FavoritesArticleEntity {

    private final String articleCommentsURL;

    private final String articleContentURL;

    private final String articleDate;

    private final Integer articleDiscusItems;

    private final String articleDocId;

    private final String articleImage;

    /**
     * Counts as paid only when exactly 1; null or any other number becomes false in
     * createArticleData.
     */
    private final Integer articleIsPaid;

    private final String articlePerex;

    /**
     * JSON text that getArticleData and getBookmarkData use before the individual columns; may be
     * null.
     */
    private final String articleRawData;

    /**
     * Kept for equality and display, but not passed into the ArticleData that is rebuilt from
     * columns.
     */
    private final Integer articleRead;

    private final String articleSection;

    private final String articleSectionURL;

    private final String articleTitle;

    private final String articleType;

    private final String articleURL;

    private final String articleVideoSrc;

    private final String articleWebURL;

    private final Integer articleId;
    /**
     * Key of the stored row; compared first in equals and hashed first in hashCode.
     */
    private final long uid;

    // Default-argument constructor: bit 1 of the mask means "uid" falls back to 0.
    public /* synthetic */ FavoritesArticleEntity(long j, Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, Integer num2, String str9, Integer num3, String str10, String str11, String str12, Integer num4, String str13, String str14, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Every other argument is forwarded unchanged, so uid is the only parameter with a
        // default.
        this((i & 1) != 0 ? 0L : j, num, str, str2, str3, str4, str5, str6, str7, str8, num2, str9, num3, str10, str11, str12, num4, str13, str14);
    }

    // Builds article data from the stored columns when the raw JSON is missing or unreadable.
    private final ArticleData createArticleData() {
        Integer num = this.articleId;
        // Example: articleIsPaid 1 gives true, while 0, 2 or null give false.
        boolean z = this.articleIsPaid != null && this.articleIsPaid.intValue() == 1;
        // Some columns feed more than one slot: the date fills two, the section two and the image
        // three. The doc id and read columns are not passed, and the last argument is always
        // false.
        return new ArticleData(num, null, null, null, null, this.articleURL, this.articleWebURL, null, this.articleContentURL, this.articleDate, this.articleDate, this.articleTitle, null, this.articlePerex, z, null, null, null, null, this.articleSection, this.articleSection, null, null, null, this.articleSectionURL, null, null, this.articleCommentsURL, this.articleDiscusItems, this.articleImage, this.articleImage, this.articleImage, null, null, null, null, null, null, null, this.articleType, null, null, this.articleVideoSrc, null, null, null, null, Boolean.FALSE);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoritesArticleEntity)) {
            return false;
        }
        FavoritesArticleEntity favoritesArticleEntity = (FavoritesArticleEntity) obj;
        // Checks uid first, then every column including the raw JSON. Two rows with identical
        // content but different uids are therefore not equal.
        return this.uid == favoritesArticleEntity.uid && Intrinsics.areEqual(this.articleId, favoritesArticleEntity.articleId) && Intrinsics.areEqual(this.articleDocId, favoritesArticleEntity.articleDocId) && Intrinsics.areEqual(this.articleURL, favoritesArticleEntity.articleURL) && Intrinsics.areEqual(this.articleWebURL, favoritesArticleEntity.articleWebURL) && Intrinsics.areEqual(this.articleContentURL, favoritesArticleEntity.articleContentURL) && Intrinsics.areEqual(this.articleSectionURL, favoritesArticleEntity.articleSectionURL) && Intrinsics.areEqual(this.articleDate, favoritesArticleEntity.articleDate) && Intrinsics.areEqual(this.articleTitle, favoritesArticleEntity.articleTitle) && Intrinsics.areEqual(this.articlePerex, favoritesArticleEntity.articlePerex) && Intrinsics.areEqual(this.articleIsPaid, favoritesArticleEntity.articleIsPaid) && Intrinsics.areEqual(this.articleSection, favoritesArticleEntity.articleSection) && Intrinsics.areEqual(this.articleDiscusItems, favoritesArticleEntity.articleDiscusItems) && Intrinsics.areEqual(this.articleImage, favoritesArticleEntity.articleImage) && Intrinsics.areEqual(this.articleVideoSrc, favoritesArticleEntity.articleVideoSrc) && Intrinsics.areEqual(this.articleType, favoritesArticleEntity.articleType) && Intrinsics.areEqual(this.articleRead, favoritesArticleEntity.articleRead) && Intrinsics.areEqual(this.articleCommentsURL, favoritesArticleEntity.articleCommentsURL) && Intrinsics.areEqual(this.articleRawData, favoritesArticleEntity.articleRawData);
    }

    public final String getArticleCommentsURL() {
        return this.articleCommentsURL;
    }

    public final String getArticleContentURL() {
        return this.articleContentURL;
    }

    public final String getArticleDate() {
        return this.articleDate;
    }

    public final Integer getArticleDiscusItems() {
        return this.articleDiscusItems;
    }

    public final String getArticleDocId() {
        return this.articleDocId;
    }

    public final ArticleData getArticleData() {
        ArticleData articleDataCreateArticleData;
        // Order of fallbacks: a null raw string goes straight to the columns, and a parse
        // exception or a null parse result also ends there. The method therefore never returns
        // null.
        if (this.articleRawData != null) {
            try {
                // A new Gson is created on each call, so no parser state is shared between calls
                // or instances.
                articleDataCreateArticleData = (ArticleData) new Gson().fromJson(this.articleRawData, ArticleData.class);
            } catch (Exception unused) {
                articleDataCreateArticleData = createArticleData();
            }
            // Gson can return null instead of throwing, so this second check is needed to keep the
            // result non-null.
            if (articleDataCreateArticleData == null) {
                articleDataCreateArticleData = createArticleData();
            }
        } else {
            articleDataCreateArticleData = createArticleData();
        }
        return articleDataCreateArticleData;
    }

    public final Integer getArticleId() {
        return this.articleId;
    }

    public final String getArticleImage() {
        return this.articleImage;
    }

    public final Integer getArticleIsPaid() {
        return this.articleIsPaid;
    }

    public final String getArticlePerex() {
        return this.articlePerex;
    }

    public final String getArticleRawData() {
        return this.articleRawData;
    }

    public final Integer getArticleRead() {
        return this.articleRead;
    }

    public final String getArticleSection() {
        return this.articleSection;
    }

    public final String getArticleSectionURL() {
        return this.articleSectionURL;
    }

    public final String getArticleTitle() {
        return this.articleTitle;
    }

    public final String getArticleType() {
        return this.articleType;
    }

    public final String getArticleURL() {
        return this.articleURL;
    }

    public final String getArticleVideoSrc() {
        return this.articleVideoSrc;
    }

    public final String getArticleWebURL() {
        return this.articleWebURL;
    }

    // Raw data containing "discriminator" is tried as Anzu article data first, then as plain article data.
    public final BookmarkData getBookmarkData() {
        String str = this.articleRawData;
        if (str == null) {
            // Without raw JSON, getArticleData rebuilds the article data from the columns.
            return new BookmarkData(null, getArticleData(), null, 4, null);
        }
        // The check is case-sensitive and matches the text anywhere in the JSON, including inside
        // a string value. It only decides which parse is tried first.
        if (!StringsKt.contains(str, "discriminator", false)) {
            return new BookmarkData(null, getArticleData(), null, 4, null);
        }
        try {
            // If this parse throws, the same JSON is retried as plain ArticleData before falling
            // back.
            return new BookmarkData((AnzuArticleData) new Gson().fromJson(this.articleRawData, AnzuArticleData.class), null, null, 4, null);
        } catch (Exception unused) {
            try {
                return new BookmarkData(null, (ArticleData) new Gson().fromJson(this.articleRawData, ArticleData.class), null, 4, null);
            } catch (Exception unused2) {
                // Reached only when both parses threw. getArticleData repeats the ArticleData
                // parse and, when that throws, rebuilds from the columns.
                return new BookmarkData(null, getArticleData(), null, 4, null);
            }
        }
    }

    public final long getUid() {
        return this.uid;
    }

    public int hashCode() {
        // A 31-multiplier chain over uid and then every field in the order equals checks them,
        // with null counting as 0, so equal entities hash alike. Example: with uid 0 and all
        // fields null, every step yields 0 and the result is 0.
        int iHashCode = Long.hashCode(this.uid) * 31;
        Integer num = this.articleId;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.articleDocId;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.articleURL;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.articleWebURL;
        int iHashCode5 = (iHashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.articleContentURL;
        int iHashCode6 = (iHashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.articleSectionURL;
        int iHashCode7 = (iHashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.articleDate;
        int iHashCode8 = (iHashCode7 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.articleTitle;
        int iHashCode9 = (iHashCode8 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.articlePerex;
        int iHashCode10 = (iHashCode9 + (str8 == null ? 0 : str8.hashCode())) * 31;
        Integer num2 = this.articleIsPaid;
        int iHashCode11 = (iHashCode10 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str9 = this.articleSection;
        int iHashCode12 = (iHashCode11 + (str9 == null ? 0 : str9.hashCode())) * 31;
        Integer num3 = this.articleDiscusItems;
        int iHashCode13 = (iHashCode12 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str10 = this.articleImage;
        int iHashCode14 = (iHashCode13 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.articleVideoSrc;
        int iHashCode15 = (iHashCode14 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.articleType;
        int iHashCode16 = (iHashCode15 + (str12 == null ? 0 : str12.hashCode())) * 31;
        Integer num4 = this.articleRead;
        int iHashCode17 = (iHashCode16 + (num4 == null ? 0 : num4.hashCode())) * 31;
        String str13 = this.articleCommentsURL;
        int iHashCode18 = (iHashCode17 + (str13 == null ? 0 : str13.hashCode())) * 31;
        String str14 = this.articleRawData;
        return iHashCode18 + (str14 != null ? str14.hashCode() : 0);
    }

    public String toString() {
        return "FavoritesArticleEntity(uid=" + this.uid + ", articleID=" + this.articleId + ", articleDocId=" + this.articleDocId + ", articleURL=" + this.articleURL + ", articleWebURL=" + this.articleWebURL + ", articleContentURL=" + this.articleContentURL + ", articleSectionURL=" + this.articleSectionURL + ", articleDate=" + this.articleDate + ", articleTitle=" + this.articleTitle + ", articlePerex=" + this.articlePerex + ", articleIsPaid=" + this.articleIsPaid + ", articleSection=" + this.articleSection + ", articleDiscusItems=" + this.articleDiscusItems + ", articleImage=" + this.articleImage + ", articleVideoSrc=" + this.articleVideoSrc + ", articleType=" + this.articleType + ", articleRead=" + this.articleRead + ", articleCommentsURL=" + this.articleCommentsURL + ", articleRawData=" + this.articleRawData + ")";
    }

    /**
     * No argument is null-checked. Values are stored exactly as passed, with the raw JSON last.
     */
    public FavoritesArticleEntity(long j, Integer num, String articleDocId, String articleURL, String articleWebURL, String str, String str2, String articleDate, String articleTitle, String articlePerex, Integer num2, String str3, Integer num3, String str4, String str5, String articleType, Integer num4, String str6, String articleRawData) {
        this.uid = j;
        this.articleId = num;
        this.articleDocId = articleDocId;
        this.articleURL = articleURL;
        this.articleWebURL = articleWebURL;
        this.articleContentURL = str;
        this.articleSectionURL = str2;
        this.articleDate = articleDate;
        this.articleTitle = articleTitle;
        this.articlePerex = articlePerex;
        this.articleIsPaid = num2;
        this.articleSection = str3;
        this.articleDiscusItems = num3;
        this.articleImage = str4;
        this.articleVideoSrc = str5;
        this.articleType = articleType;
        this.articleRead = num4;
        this.articleCommentsURL = str6;
        this.articleRawData = articleRawData;
    }
}
