/*
 * Stores one article received as a notification as flat nullable columns, a primitive read marker
 * and an optional raw JSON copy. getArticleData parses that JSON with Gson into ArticleData. It
 * falls back to rebuilding one from the columns when the JSON is absent, throws, or parses to
 * null. There is no separate key field. Instances are immutable, and equals and hashCode cover all
 * eighteen fields.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import sk.norlanix.android.reader.data.ArticleData;

public final class NotificationArticleEntity {

    private final Integer articleID;

    private final String articleCommentsURL;

    private final String articleContentURL;

    private final String articleDate;

    private final Integer articleDiscusItems;

    private final String articleDocId;

    private final String articleImage;

    /**
     * Only the value 1 counts as paid when article data is rebuilt from columns.
     */
    private final Integer articleIsPaid;

    private final String articlePerex;

    /**
     * Preferred source for getArticleData; a null value skips parsing entirely.
     */
    private final String articleRawData;
    /**
     * Primitive, so it is never null. equals compares it with == and hashCode adds it directly.
     */
    private final int articleReaded;

    private final String articleSection;

    private final String articleSectionURL;

    private final String articleTitle;

    private final String articleType;

    private final String articleURL;

    private final String articleVideoSrc;

    private final String articleWebURL;

    // Default-argument constructor: bit 0x8000 of the mask means "articleReaded" falls back to 0.
    public /* synthetic */ NotificationArticleEntity(Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, Integer num2, String str9, Integer num3, String str10, String str11, String str12, int i, String str13, String str14, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask value 32768 is 1 shifted left 15, which lines up with the sixteenth constructor
        // parameter. All other arguments pass through unchanged.
        this(num, str, str2, str3, str4, str5, str6, str7, str8, num2, str9, num3, str10, str11, str12, (i2 & 32768) != 0 ? 0 : i, str13, str14);
    }

    // Builds article data from the stored columns when the raw JSON is missing or unreadable.
    private final ArticleData createArticleData() {
        Integer num = this.articleID;
        String str = this.articleDocId;
        String str2 = this.articleURL;
        String str3 = this.articleWebURL;
        String str4 = this.articleContentURL;
        String str5 = this.articleSectionURL;
        String str6 = this.articleDate;
        String str7 = this.articleTitle;
        String str8 = this.articlePerex;
        Integer num2 = this.articleIsPaid;
        // Example: articleIsPaid 1 gives true, while 0, 2 or null give false.
        boolean z = num2 != null && num2.intValue() == 1;
        String str9 = this.articleSection;
        Integer num3 = this.articleDiscusItems;
        String str10 = this.articleImage;
        String str11 = this.articleVideoSrc;
        // Here the doc id fills the second slot. The date fills two slots, the section two and the
        // image three, and articleReaded is not carried over.
        return new ArticleData(num, str, null, null, null, str2, str3, null, str4, str6, str6, str7, null, str8, z, null, null, null, null, str9, str9, null, null, null, str5, null, null, this.articleCommentsURL, num3, str10, str10, str10, null, null, null, null, null, null, null, this.articleType, null, null, str11, null, null, null, null, Boolean.FALSE);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationArticleEntity)) {
            return false;
        }
        NotificationArticleEntity notificationArticleEntity = (NotificationArticleEntity) obj;
        // Compares every field, with articleReaded by value. Since there is no key field, two
        // notifications are equal only when all columns and the raw JSON match.
        return Intrinsics.areEqual(this.articleID, notificationArticleEntity.articleID) && Intrinsics.areEqual(this.articleURL, notificationArticleEntity.articleURL) && Intrinsics.areEqual(this.articleDocId, notificationArticleEntity.articleDocId) && Intrinsics.areEqual(this.articleWebURL, notificationArticleEntity.articleWebURL) && Intrinsics.areEqual(this.articleContentURL, notificationArticleEntity.articleContentURL) && Intrinsics.areEqual(this.articleSectionURL, notificationArticleEntity.articleSectionURL) && Intrinsics.areEqual(this.articleDate, notificationArticleEntity.articleDate) && Intrinsics.areEqual(this.articleTitle, notificationArticleEntity.articleTitle) && Intrinsics.areEqual(this.articlePerex, notificationArticleEntity.articlePerex) && Intrinsics.areEqual(this.articleIsPaid, notificationArticleEntity.articleIsPaid) && Intrinsics.areEqual(this.articleSection, notificationArticleEntity.articleSection) && Intrinsics.areEqual(this.articleDiscusItems, notificationArticleEntity.articleDiscusItems) && Intrinsics.areEqual(this.articleImage, notificationArticleEntity.articleImage) && Intrinsics.areEqual(this.articleVideoSrc, notificationArticleEntity.articleVideoSrc) && this.articleReaded == notificationArticleEntity.articleReaded && Intrinsics.areEqual(this.articleType, notificationArticleEntity.articleType) && Intrinsics.areEqual(this.articleCommentsURL, notificationArticleEntity.articleCommentsURL) && Intrinsics.areEqual(this.articleRawData, notificationArticleEntity.articleRawData);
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
        if (this.articleRawData != null) {
            try {
                // A new Gson is built per call. A parse exception is swallowed and replaced by the
                // column rebuild.
                articleDataCreateArticleData = (ArticleData) new Gson().fromJson(this.articleRawData, ArticleData.class);
            } catch (Exception unused) {
                articleDataCreateArticleData = createArticleData();
            }
            // Covers a null parse result, which arrives without an exception.
            if (articleDataCreateArticleData == null) {
                articleDataCreateArticleData = createArticleData();
            }
            // The fallback above guarantees a non-null value, so this check does not throw on this
            // path.
            Intrinsics.checkNotNull(articleDataCreateArticleData);
        } else {
            articleDataCreateArticleData = createArticleData();
        }
        return articleDataCreateArticleData;
    }

    public final Integer getArticleID() {
        return this.articleID;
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

    public final int getArticleReaded() {
        return this.articleReaded;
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

    public int hashCode() {
        // Starts from articleID and follows the equals order, with articleReaded entering as its
        // raw int. Example: with every nullable field null and articleReaded 1, the chain is 0 up
        // to articleType. It then gives (0*31 + 1)*31 = 31, then 31*31 = 961, which is returned.
        Integer num = this.articleID;
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.articleURL;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.articleDocId;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.articleWebURL;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.articleContentURL;
        int iHashCode5 = (iHashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.articleSectionURL;
        int iHashCode6 = (iHashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.articleDate;
        int iHashCode7 = (iHashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.articleTitle;
        int iHashCode8 = (iHashCode7 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.articlePerex;
        int iHashCode9 = (iHashCode8 + (str8 == null ? 0 : str8.hashCode())) * 31;
        Integer num2 = this.articleIsPaid;
        int iHashCode10 = (iHashCode9 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str9 = this.articleSection;
        int iHashCode11 = (iHashCode10 + (str9 == null ? 0 : str9.hashCode())) * 31;
        Integer num3 = this.articleDiscusItems;
        int iHashCode12 = (iHashCode11 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str10 = this.articleImage;
        int iHashCode13 = (iHashCode12 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.articleVideoSrc;
        int iHashCode14 = (iHashCode13 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.articleType;
        int iHashCode15 = (((iHashCode14 + (str12 == null ? 0 : str12.hashCode())) * 31) + this.articleReaded) * 31;
        String str13 = this.articleCommentsURL;
        int iHashCode16 = (iHashCode15 + (str13 == null ? 0 : str13.hashCode())) * 31;
        String str14 = this.articleRawData;
        return iHashCode16 + (str14 != null ? str14.hashCode() : 0);
    }

    public String toString() {
        return "NotificationArticleEntity(articleID=" + this.articleID + ", articleURL=" + this.articleURL + ", articleDocId=" + this.articleDocId + ", articleWebURL=" + this.articleWebURL + ", articleContentURL=" + this.articleContentURL + ", articleSectionURL=" + this.articleSectionURL + ", articleDate=" + this.articleDate + ", articleTitle=" + this.articleTitle + ", articlePerex=" + this.articlePerex + ", articleIsPaid=" + this.articleIsPaid + ", articleSection=" + this.articleSection + ", articleDiscusItems=" + this.articleDiscusItems + ", articleImage=" + this.articleImage + ", articleVideoSrc=" + this.articleVideoSrc + ", articleType=" + this.articleType + ", articleReaded=" + this.articleReaded + ", articleCommentsURL=" + this.articleCommentsURL + ", articleRawData=" + this.articleRawData + ")";
    }

    /**
     * Positional parameters map in order to articleID, URL, doc id, web, content and section URLs,
     * date, title, perex, paid flag, section, discus items, image, video, type, read marker,
     * comments URL and raw JSON. None is null-checked.
     */
    public NotificationArticleEntity(Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, Integer num2, String str9, Integer num3, String str10, String str11, String str12, int i, String str13, String str14) {
        this.articleID = num;
        this.articleURL = str;
        this.articleDocId = str2;
        this.articleWebURL = str3;
        this.articleContentURL = str4;
        this.articleSectionURL = str5;
        this.articleDate = str6;
        this.articleTitle = str7;
        this.articlePerex = str8;
        this.articleIsPaid = num2;
        this.articleSection = str9;
        this.articleDiscusItems = num3;
        this.articleImage = str10;
        this.articleVideoSrc = str11;
        this.articleType = str12;
        this.articleReaded = i;
        this.articleCommentsURL = str13;
        this.articleRawData = str14;
    }
}
