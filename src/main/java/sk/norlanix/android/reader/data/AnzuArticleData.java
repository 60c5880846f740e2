/*
 * Holds one article item as Gson reads it from JSON, with nested value types for its texts,
 * rubric, links, image, dates, attributes and forum, and lets the whole tree travel through an
 * Android Parcel. Each type's writeToParcel writes its fields in a fixed order, and its Creator
 * reads them back in exactly that order. An int flag of 0 or 1 goes before each nullable nested
 * object or Integer so the reader knows whether a value follows. The outer class also derives
 * display values from its data: an author line, a numeric priority and a content type string, the
 * last two chosen by the discriminator. equals, hashCode and toString use every instance field, so
 * two items match only when all of their values match.
 */
package sk.norlanix.android.reader.data;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import app.entity.ArticleEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Any field may hold null, because the constructor checks none of them and the parcel code writes
 * a null case for each one. Only extras can change after construction, through setExtras.
 */
public final class AnzuArticleData implements Parcelable {
    
    /**
     * Android finds this static field by its exact name when it rebuilds an instance from a
     * Parcel, so it has to stay public, static and named CREATOR. Each nested type below repeats
     * the same pattern with its own Creator.
     */
    public static final Parcelable.Creator<AnzuArticleData> CREATOR = new Creator();
    /**
     * Gson maps the JSON key named in each SerializedName annotation onto the field below it.
     * Renaming a Java field leaves the JSON mapping as it is, but changing the annotation value
     * changes which key is read.
     */
    @SerializedName("id")
    private final String id;
    @SerializedName("rempId")
    private final String rempId;
    @SerializedName("texts")
    private final Texts texts;
    @SerializedName("rubric")
    private final Rubric rubric;
    @SerializedName("links")
    private final Links links;
    /**
     * Kept as a boxed Integer so that a missing position stays null and is not confused with 0.
     * The parcel code writes a presence flag before the int for this reason.
     */
    @SerializedName("position")
    private final Integer position;
    @SerializedName("image")
    private final Image image;
    /**
     * The list reference from the constructor is stored without copying. Its element type is not
     * checked there either, because that parameter is a raw List.
     */
    @SerializedName("keywords")
    private final List<String> keywords;
    @SerializedName("dates")
    private final Dates dates;
    @SerializedName("attributes")
    private final Attributes attributes;
    @SerializedName("authors")
    private final List<AnzuAuthorData> authors;
    /**
     * Only getDisplayPriority and getContentType read this value. Each one compares it against
     * fixed strings, and any other value, null included, falls to a default.
     */
    @SerializedName("discriminator")
    private final String discriminator;
    @SerializedName("forum")
    private final Forum forum;
    @SerializedName("adUnitAndroid")
    private final String adUnitAndroid;
    /**
     * This is the only non-final field, so setExtras can replace it after parsing or unparceling.
     * Because equals and hashCode include it, replacing it changes both results. An instance must
     * not have extras changed while it sits as a key in a hash-based collection.
     */
    @SerializedName("extras")
    private ArticleEntity extras;

    /**
     * Stores each argument exactly as passed, with no null checks, validation or defensive copies.
     * A caller that later mutates the keywords or authors list therefore changes this object as
     * well.
     */
    public AnzuArticleData(String id, String rempId, Texts texts, Rubric rubric, Links links, Integer position,
            Image image, List keywords, Dates dates, Attributes attributes, List<AnzuAuthorData> authors, String discriminator, Forum forum, 
                           String adUnitAndroid, ArticleEntity extras) {
        this.id           = id;
        this.rempId       = rempId;
        this.texts        = texts;
        this.rubric       = rubric;
        this.links        = links;
        this.position     = position;
        this.image        = image;
        this.keywords     = keywords;
        this.dates        = dates;
        this.attributes   = attributes;
        this.authors      = authors;
        this.discriminator = discriminator;
        this.forum        = forum;
        this.adUnitAndroid = adUnitAndroid;
        this.extras       = extras;
    }

    /**
     * Builds the author line shown for the article from the authors list alone. A null context
     * fails fast through the Kotlin parameter check before anything else runs, even when there are
     * no authors.
     */
    public final String formatAuthors(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List list = this.authors;
        // A null list and an empty list give the same result, an empty string, so callers never
        // need to treat a missing authors key separately.
        if (list == null || list.isEmpty()) {
            return "";
        } else if (this.authors.size() > 1) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // With two or more authors, a string resource is used as a format pattern with two
            // arguments: the first author's name and the number of other authors. For example,
            // three authors whose first is named "A" produce the arguments ("A", 2). The resource
            // must therefore accept those two arguments in that order.
            String string = context.getString(2131951686);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Arrays.copyOf only passes the two-element argument array on as the varargs of
            // String.format, which uses the default locale. The list's first element is cast to
            // AnzuAuthorData before getName is called.
            String format = String.format(string, Arrays.copyOf(new Object[]{((AnzuAuthorData) CollectionsKt.first(this.authors)).getName(), Integer.valueOf(this.authors.size() - 1)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;
        } else {
            // With exactly one author, the result is that author's name with no formatting
            // applied.
            return ((AnzuAuthorData) CollectionsKt.first(this.authors)).getName();
        }
    }

    public final String getAdUnitAndroid() {
        return this.adUnitAndroid;
    }

    public final Attributes getAttributes() {
        return this.attributes;
    }

    public final List<AnzuAuthorData> getAuthors() {
        return this.authors;
    }

    public final Dates getDates() {
        return this.dates;
    }

    public final ArticleEntity getExtras() {
        return this.extras;
    }

    public final Forum getForum() {
        return this.forum;
    }

    public final String getId() {
        return this.id;
    }

    public final Image getImage() {
        return this.image;
    }

    public final Links getLinks() {
        return this.links;
    }

    public final String getRempId() {
        return this.rempId;
    }

    public final Rubric getRubric() {
        return this.rubric;
    }

    public final Texts getTexts() {
        return this.texts;
    }

    /**
     * Maps the discriminator to a number: "articleStandard" gives 100 and "ad" gives 800. Any
     * other value gives -1, including null, because Intrinsics.areEqual treats null as equal only
     * to null.
     */
    public final int getDisplayPriority() {
        String str = this.discriminator;
        if (Intrinsics.areEqual(str, "articleStandard")) {
            return 100;
        } else if (Intrinsics.areEqual(str, "ad")) {
            return 800;
        } else {
            return -1;
        }
    }

    /**
     * Returns "minute" only when the discriminator is exactly "article-short". Every other value,
     * null included, gives "article".
     */
    public final String getContentType() {
        return Intrinsics.areEqual(this.discriminator, "article-short") ? "minute" : "article";
    }

    /**
     * Replaces extras in place. This also changes what equals and hashCode report for this
     * instance from then on.
     */
    public final void setExtras(ArticleEntity extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. The Creator at the end of the class reads them back
     * in that same order, so any field added, removed or moved here must be changed there in the
     * same position. Strings go through writeString, which encodes null itself, so they need no
     * flag. Nullable nested objects and the Integer get a leading 0 for absent or 1 for present.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.rempId);
        // A 0 flag tells the reader to skip the nested object. A 1 flag is followed by the
        // object's own fields, written inline by its writeToParcel instead of through
        // writeParcelable, so no class name is stored for it.
        if (this.texts == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.texts.writeToParcel(parcel, i);
        }
        if (this.rubric == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.rubric.writeToParcel(parcel, i);
        }
        if (this.links == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.links.writeToParcel(parcel, i);
        }
        // The flag and then the raw int. For example, a position of 5 is written as 1 followed by
        // 5, and a null position is written as a single 0.
        if (this.position == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.position.intValue());
        }
        if (this.image == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.image.writeToParcel(parcel, i);
        }
        // No flag is needed here because writeStringList records a null list itself, and
        // createStringArrayList reads it back as null.
        parcel.writeStringList(this.keywords);
        if (this.dates == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.dates.writeToParcel(parcel, i);
        }
        if (this.attributes == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.attributes.writeToParcel(parcel, i);
        }
        // The authors list is written as a flag, then its size, then each element through
        // writeParcelable. For example, two authors become 1, 2 and then two parcelable records.
        // writeParcelable stores each element's class name, which the reader resolves with a class
        // loader.
        if (this.authors == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.authors.size());
            for (AnzuAuthorData anzuAuthorData : this.authors) {
                parcel.writeParcelable(anzuAuthorData, i);
            }
        }
        parcel.writeString(this.discriminator);
        if (this.forum == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.forum.writeToParcel(parcel, i);
        }
        parcel.writeString(this.adUnitAndroid);
        // extras is written last, with the same flag pattern. The early return only skips the
        // present-case writes.
        if (this.extras == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        this.extras.writeToParcel(parcel, i);
    }

    /**
     * Compares all fifteen fields in order and stops at the first one that differs.
     * Intrinsics.areEqual counts two nulls as equal and calls equals on the left value otherwise,
     * so nested types and lists compare by content, not by identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AnzuArticleData)) {
            return false;
        } else {
            AnzuArticleData anzuArticleData = (AnzuArticleData) obj;
            if (!Intrinsics.areEqual(this.id, anzuArticleData.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rempId, anzuArticleData.rempId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.texts, anzuArticleData.texts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rubric, anzuArticleData.rubric)) {
                return false;
            } else if (!Intrinsics.areEqual(this.links, anzuArticleData.links)) {
                return false;
            } else if (!Intrinsics.areEqual(this.position, anzuArticleData.position)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, anzuArticleData.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.keywords, anzuArticleData.keywords)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dates, anzuArticleData.dates)) {
                return false;
            } else if (!Intrinsics.areEqual(this.attributes, anzuArticleData.attributes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.authors, anzuArticleData.authors)) {
                return false;
            } else if (!Intrinsics.areEqual(this.discriminator, anzuArticleData.discriminator)) {
                return false;
            } else if (!Intrinsics.areEqual(this.forum, anzuArticleData.forum)) {
                return false;
            } else if (!Intrinsics.areEqual(this.adUnitAndroid, anzuArticleData.adUnitAndroid)) {
                return false;
            } else if (Intrinsics.areEqual(this.extras, anzuArticleData.extras)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Combines the field hashes with the usual multiply-by-31 chain in the same field order that
     * equals uses, and counts a null field as 0. As a result, an instance whose fields are all
     * null hashes to 0, and equal instances always produce equal hashes.
     */
    @Override
    public int hashCode() {
        String id = this.id;
        int i = 0;
        // The first term is multiplied by 31 before rempId is added. This keeps the chain the same
        // as applying (previous * 31) + next for every later field.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String rempId = this.rempId;
        int hashCode2 = hashCode + (rempId == null ? 0 : rempId.hashCode());
        Texts texts = this.texts;
        int hashCode3 = (hashCode2 * 31) + (texts == null ? 0 : texts.hashCode());
        Rubric rubric = this.rubric;
        int hashCode4 = (hashCode3 * 31) + (rubric == null ? 0 : rubric.hashCode());
        Links links = this.links;
        int hashCode5 = (hashCode4 * 31) + (links == null ? 0 : links.hashCode());
        Integer position = this.position;
        int hashCode6 = (hashCode5 * 31) + (position == null ? 0 : position.hashCode());
        Image image = this.image;
        int hashCode7 = (hashCode6 * 31) + (image == null ? 0 : image.hashCode());
        List<String> keywords = this.keywords;
        int hashCode8 = (hashCode7 * 31) + (keywords == null ? 0 : keywords.hashCode());
        Dates dates = this.dates;
        int hashCode9 = (hashCode8 * 31) + (dates == null ? 0 : dates.hashCode());
        Attributes attributes = this.attributes;
        int hashCode10 = (hashCode9 * 31) + (attributes == null ? 0 : attributes.hashCode());
        List<AnzuAuthorData> authors = this.authors;
        int hashCode11 = (hashCode10 * 31) + (authors == null ? 0 : authors.hashCode());
        String discriminator = this.discriminator;
        int hashCode12 = (hashCode11 * 31) + (discriminator == null ? 0 : discriminator.hashCode());
        Forum forum = this.forum;
        int hashCode13 = (hashCode12 * 31) + (forum == null ? 0 : forum.hashCode());
        String adUnitAndroid = this.adUnitAndroid;
        // adUnitAndroid's term and the final multiplication by 31 for extras are folded into one
        // expression. The extras hash, or 0 when extras is null, is then added on return.
        int hashCode14 = ((hashCode13 * 31) + (adUnitAndroid == null ? 0 : adUnitAndroid.hashCode())) * 31;
        ArticleEntity articleEntity = this.extras;
        if (articleEntity != null) {
            i = articleEntity.hashCode();
        }
        return hashCode14 + i;
    }

    /**
     * Lists every field in declaration order. Null values print as "null", and nested objects use
     * their own toString.
     */
    @Override
    public String toString() {
        String id = this.id;
        String rempId = this.rempId;
        Texts texts = this.texts;
        Rubric rubric = this.rubric;
        Links links = this.links;
        Integer position = this.position;
        Image image = this.image;
        List<String> keywords = this.keywords;
        Dates dates = this.dates;
        Attributes attributes = this.attributes;
        List<AnzuAuthorData> authors = this.authors;
        String discriminator = this.discriminator;
        Forum forum = this.forum;
        String adUnitAndroid = this.adUnitAndroid;
        ArticleEntity articleEntity = this.extras;
        StringBuilder sb = new StringBuilder("AnzuArticleData(id=");
        sb.append(id);
        sb.append(", rempId=");
        sb.append(rempId);
        sb.append(", texts=");
        sb.append(texts);
        sb.append(", rubric=");
        sb.append(rubric);
        sb.append(", links=");
        sb.append(links);
        sb.append(", position=");
        sb.append(position);
        sb.append(", image=");
        sb.append(image);
        sb.append(", keywords=");
        sb.append(keywords);
        sb.append(", dates=");
        sb.append(dates);
        sb.append(", attributes=");
        sb.append(attributes);
        sb.append(", authors=");
        sb.append(authors);
        sb.append(", discriminator=");
        sb.append(discriminator);
        sb.append(", forum=");
        sb.append(forum);
        sb.append(", adUnitAndroid=");
        sb.append(adUnitAndroid);
        sb.append(", extras=");
        sb.append(articleEntity);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Holds the icon and lockType strings of an article. Only lockType has a getter.
     */
    public final static class Attributes implements Parcelable {
        
        public static final Parcelable.Creator<Attributes> CREATOR = new Creator();
        @SerializedName("icon")
        private final String icon;
        @SerializedName("lockType")
        private final String lockType;

        public Attributes(String icon, String lockType) {
            this.icon = icon;
            this.lockType = lockType;
        }

        public final String getLockType() {
            return this.lockType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes icon and then lockType as plain strings, and the Creator below reads them back in
         * that order. Null strings need no flag because writeString encodes them.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.icon);
            parcel.writeString(this.lockType);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Attributes)) {
                return false;
            }
            Attributes attributes = (Attributes) obj;
            if (!Intrinsics.areEqual(this.icon, attributes.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lockType, attributes.lockType)) {
                return false;
            }
            return true;
        }

        /**
         * Computes icon hash times 31 plus lockType hash, counting null as 0. For example, icon
         * "a" and lockType "b" give 97 * 31 + 98 = 3105.
         */
        @Override
        public int hashCode() {
            String icon = this.icon;
            int i = 0;
            int hashCode = (icon == null ? 0 : icon.hashCode()) * 31;
            String lockType = this.lockType;
            if (lockType != null) {
                i = lockType.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            String icon = this.icon;
            String lockType = this.lockType;
            return "Attributes(icon=" + icon + ", lockType=" + lockType + ")";
        }

        /**
         * Rebuilds an Attributes from two strings read in the order writeToParcel wrote them.
         * Swapping the two reads would silently swap icon and lockType.
         */
        public static final class Creator implements Parcelable.Creator<Attributes> {
            @Override
            public final Attributes createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Attributes(parcel.readString(), parcel.readString());
            }

            @Override
            public final Attributes[] newArray(int i) {
                return new Attributes[i];
            }
        }
    }

    /**
     * Wraps the single publicPublishedAt string and keeps it in whatever form the JSON supplied.
     * No parsing happens here.
     */
    public final static class Dates implements Parcelable {
        
        public static final Parcelable.Creator<Dates> CREATOR = new Creator();
        @SerializedName("publicPublishedAt")
        private final String publicPublishedAt;

        public Dates(String publicPublishedAt) {
            this.publicPublishedAt = publicPublishedAt;
        }

        public final String getPublicPublishedAt() {
            return this.publicPublishedAt;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.publicPublishedAt);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Dates)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.publicPublishedAt, ((Dates) obj).publicPublishedAt)) {
                return false;
            }
            return true;
        }

        /**
         * With a single field, the hash is that string's hash, or 0 when it is null. No 31
         * multiplier is needed.
         */
        @Override
        public int hashCode() {
            String str = this.publicPublishedAt;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public String toString() {
            return "Dates(publicPublishedAt=" + this.publicPublishedAt + ")";
        }

        /**
         * Reads the one string that writeToParcel wrote.
         */
        public static final class Creator implements Parcelable.Creator<Dates> {
            @Override
            public final Dates createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Dates(parcel.readString());
            }

            @Override
            public final Dates[] newArray(int i) {
                return new Dates[i];
            }
        }
    }

    /**
     * Holds the forum data of an article: three nullable Integers and two URL strings. Only
     * mobileUrl and postCount are exposed through getters.
     */
    public final static class Forum implements Parcelable {
        
        public static final Parcelable.Creator<Forum> CREATOR = new Creator();
        @SerializedName("id")
        private final Integer id;
        @SerializedName("url")
        private final String url;
        @SerializedName("mobileUrl")
        private final String mobileUrl;
        @SerializedName("postCount")
        private final Integer postCount;
        @SerializedName("topicId")
        private final Integer topicId;

        public Forum(Integer id, String url, String mobileUrl, Integer postCount, Integer topicId) {
            this.id        = id;
            this.url       = url;
            this.mobileUrl = mobileUrl;
            this.postCount = postCount;
            this.topicId   = topicId;
        }

        public final String getMobileUrl() {
            return this.mobileUrl;
        }

        public final Integer getPostCount() {
            return this.postCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, url, mobileUrl, postCount and topicId in that order. Each Integer is written
         * as a flag followed by its value, and the strings are written directly. For example,
         * postCount 12 with topicId null adds 1, 12, 0 after the two strings.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            if (this.id == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(this.id.intValue());
            }
            parcel.writeString(this.url);
            parcel.writeString(this.mobileUrl);
            if (this.postCount == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(this.postCount.intValue());
            }
            if (this.topicId == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            parcel.writeInt(this.topicId.intValue());
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Forum)) {
                return false;
            }
            Forum forum = (Forum) obj;
            if (!Intrinsics.areEqual(this.id, forum.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, forum.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mobileUrl, forum.mobileUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.postCount, forum.postCount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.topicId, forum.topicId)) {
                return false;
            }
            return true;
        }

        /**
         * Runs the same 31-multiplier chain over the five fields in declaration order. The
         * multiplication for topicId is folded into the postCount line before topicId's hash, or
         * 0, is added.
         */
        @Override
        public int hashCode() {
            Integer id = this.id;
            int i = 0;
            int hashCode = (id == null ? 0 : id.hashCode()) * 31;
            String url = this.url;
            int hashCode2 = hashCode + (url == null ? 0 : url.hashCode());
            String mobileUrl = this.mobileUrl;
            int hashCode3 = (hashCode2 * 31) + (mobileUrl == null ? 0 : mobileUrl.hashCode());
            Integer postCount = this.postCount;
            int hashCode4 = ((hashCode3 * 31) + (postCount == null ? 0 : postCount.hashCode())) * 31;
            Integer topicId = this.topicId;
            if (topicId != null) {
                i = topicId.hashCode();
            }
            return hashCode4 + i;
        }

        @Override
        public String toString() {
            Integer id = this.id;
            String url = this.url;
            String mobileUrl = this.mobileUrl;
            Integer postCount = this.postCount;
            Integer topicId = this.topicId;
            return "Forum(id=" + id + ", url=" + url + ", mobileUrl=" + mobileUrl + ", postCount=" + postCount + ", topicId=" + topicId + ")";
        }

        public static final class Creator implements Parcelable.Creator<Forum> {
            @Override
            public final Forum createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // In each conditional, the flag is read first and the value is read only when the
                // flag is nonzero, because Java evaluates the condition before choosing a branch.
                // This keeps the read position matched to what writeToParcel wrote.
                Integer id        = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String url        = parcel.readString();
                String mobileUrl  = parcel.readString();
                Integer postCount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer topicId   = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                return new Forum(id, url, mobileUrl, postCount, topicId);
            }

            @Override
            public final Forum[] newArray(int i) {
                return new Forum[i];
            }
        }
    }

    /**
     * Pairs the image's URL variants with its caption texts. Either part may be null.
     */
    public final static class Image implements Parcelable {
        
        public static final Parcelable.Creator<Image> CREATOR = new Creator();
        @SerializedName("links")
        private final ImageLinks links;
        @SerializedName("texts")
        private final ImageTexts texts;

        public Image(ImageLinks links, ImageTexts texts) {
            this.links = links;
            this.texts = texts;
        }

        public final ImageLinks getLinks() {
            return this.links;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each nested part gets a presence flag, and its fields follow inline when the flag is 1.
         * links always comes before texts.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            if (this.links == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.links.writeToParcel(parcel, i);
            }
            if (this.texts == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            this.texts.writeToParcel(parcel, i);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Image)) {
                return false;
            }
            Image image = (Image) obj;
            if (!Intrinsics.areEqual(this.links, image.links)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.texts, image.texts)) {
                return false;
            }
            return true;
        }

        /**
         * Computes links hash times 31 plus texts hash, with 0 for a null part. The result
         * therefore depends on the nested types' own hashCode methods.
         */
        @Override
        public int hashCode() {
            ImageLinks imageLinks = this.links;
            int i = 0;
            int hashCode = (imageLinks == null ? 0 : imageLinks.hashCode()) * 31;
            ImageTexts imageTexts = this.texts;
            if (imageTexts != null) {
                i = imageTexts.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            ImageLinks imageLinks = this.links;
            ImageTexts imageTexts = this.texts;
            return "Image(links=" + imageLinks + ", texts=" + imageTexts + ")";
        }

        public static final class Creator implements Parcelable.Creator<Image> {
            @Override
            public final Image createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the links flag and its fields before the texts flag, which matches the
                // write order. The nested Creators are called directly because the fields were
                // written inline, not as parcelables.
                return new Image((ImageLinks) (parcel.readInt() == 0 ? null : ImageLinks.CREATOR.createFromParcel(parcel)), (ImageTexts) (parcel.readInt() == 0 ? null : ImageTexts.CREATOR.createFromParcel(parcel)));
            }

            @Override
            public final Image[] newArray(int i) {
                return new Image[i];
            }
        }
    }

    /**
     * Holds the URL strings for three sizes of one image. Only medium has a getter here.
     */
    public final static class ImageLinks implements Parcelable {
        
        public static final Parcelable.Creator<ImageLinks> CREATOR = new Creator();
        @SerializedName("small")
        private final String small;
        @SerializedName("medium")
        private final String medium;
        @SerializedName("large")
        private final String large;

        public ImageLinks(String small, String medium, String large) {
            this.small  = small;
            this.medium = medium;
            this.large  = large;
        }

        public final String getMedium() {
            return this.medium;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes small, medium and large in that order, which is the order the Creator reads them
         * in.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.small);
            parcel.writeString(this.medium);
            parcel.writeString(this.large);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageLinks)) {
                return false;
            }
            ImageLinks imageLinks = (ImageLinks) obj;
            if (!Intrinsics.areEqual(this.small, imageLinks.small)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.medium, imageLinks.medium)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.large, imageLinks.large)) {
                return false;
            }
            return true;
        }

        /**
         * Computes ((small * 31) + medium) * 31 + large over the string hashes, with null counting
         * as 0.
         */
        @Override
        public int hashCode() {
            String small  = this.small;
            int i       = 0;
            int hashCode = (small == null ? 0 : small.hashCode()) * 31;
            String medium = this.medium;
            int hashCode2 = (hashCode + (medium == null ? 0 : medium.hashCode())) * 31;
            String large = this.large;
            if (large != null) {
                i = large.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            String small = this.small;
            String medium = this.medium;
            String large = this.large;
            return "ImageLinks(small=" + small + ", medium=" + medium + ", large=" + large + ")";
        }

        public static final class Creator implements Parcelable.Creator<ImageLinks> {
            @Override
            public final ImageLinks createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ImageLinks(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final ImageLinks[] newArray(int i) {
                return new ImageLinks[i];
            }
        }
    }

    /**
     * Holds an image's description and source strings. It has no getters, so this data is only
     * reached through parceling, equals, hashCode and toString.
     */
    public final static class ImageTexts implements Parcelable {
        
        public static final Parcelable.Creator<ImageTexts> CREATOR = new Creator();
        @SerializedName("description")
        private final String description;
        @SerializedName("source")
        private final String source;

        public ImageTexts(String description, String source) {
            this.description = description;
            this.source = source;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes description before source, matching the constructor argument order that the
         * Creator uses.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.description);
            parcel.writeString(this.source);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageTexts)) {
                return false;
            }
            ImageTexts imageTexts = (ImageTexts) obj;
            if (!Intrinsics.areEqual(this.description, imageTexts.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.source, imageTexts.source)) {
                return false;
            }
            return true;
        }

        /**
         * Computes description hash times 31 plus source hash, with 0 for null.
         */
        @Override
        public int hashCode() {
            String description = this.description;
            int i = 0;
            int hashCode = (description == null ? 0 : description.hashCode()) * 31;
            String source = this.source;
            if (source != null) {
                i = source.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            String description = this.description;
            String source = this.source;
            return "ImageTexts(description=" + description + ", source=" + source + ")";
        }

        public static final class Creator implements Parcelable.Creator<ImageTexts> {
            @Override
            public final ImageTexts createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ImageTexts(parcel.readString(), parcel.readString());
            }

            @Override
            public final ImageTexts[] newArray(int i) {
                return new ImageTexts[i];
            }
        }
    }

    /**
     * Holds three URL strings for an article. Getters exist only for detailApiUrl and webUrl.
     */
    public final static class Links implements Parcelable {
        
        public static final Parcelable.Creator<Links> CREATOR = new Creator();
        @SerializedName("minimalApiUrl")
        private final String minimalApiUrl;
        @SerializedName("detailApiUrl")
        private final String detailApiUrl;
        @SerializedName("webUrl")
        private final String webUrl;

        public Links(String minimalApiUrl, String detailApiUrl, String webUrl) {
            this.minimalApiUrl = minimalApiUrl;
            this.detailApiUrl  = detailApiUrl;
            this.webUrl        = webUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes minimalApiUrl, detailApiUrl and webUrl in that order. The Creator passes them
         * back to the constructor in that same order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.minimalApiUrl);
            parcel.writeString(this.detailApiUrl);
            parcel.writeString(this.webUrl);
        }

        public final String getDetailApiUrl() {
            return this.detailApiUrl;
        }

        public final String getWebUrl() {
            return this.webUrl;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Links)) {
                return false;
            }
            Links links = (Links) obj;
            if (!Intrinsics.areEqual(this.minimalApiUrl, links.minimalApiUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.detailApiUrl, links.detailApiUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.webUrl, links.webUrl)) {
                return false;
            }
            return true;
        }

        /**
         * Computes ((minimalApiUrl * 31) + detailApiUrl) * 31 + webUrl over the string hashes,
         * with null counting as 0.
         */
        @Override
        public int hashCode() {
            String minimalApiUrl  = this.minimalApiUrl;
            int i       = 0;
            int hashCode = (minimalApiUrl == null ? 0 : minimalApiUrl.hashCode()) * 31;
            String detailApiUrl = this.detailApiUrl;
            int hashCode2 = (hashCode + (detailApiUrl == null ? 0 : detailApiUrl.hashCode())) * 31;
            String webUrl = this.webUrl;
            if (webUrl != null) {
                i = webUrl.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            String minimalApiUrl = this.minimalApiUrl;
            String detailApiUrl = this.detailApiUrl;
            String webUrl = this.webUrl;
            return "Links(minimalApiUrl=" + minimalApiUrl + ", detailApiUrl=" + detailApiUrl + ", webUrl=" + webUrl + ")";
        }

        public static final class Creator implements Parcelable.Creator<Links> {
            @Override
            public final Links createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Links(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final Links[] newArray(int i) {
                return new Links[i];
            }
        }
    }

    /**
     * Groups a rubric's texts with its SEO slug. Each part is an optional nested object.
     */
    public final static class Rubric implements Parcelable {
        
        public static final Parcelable.Creator<Rubric> CREATOR = new Creator();
        @SerializedName("texts")
        private final RubricTexts texts;
        @SerializedName("seo")
        private final Seo seo;

        public Rubric(RubricTexts rubricTexts, Seo seo) {
            this.texts = rubricTexts;
            this.seo   = seo;
        }

        public final RubricTexts getTexts() {
            return this.texts;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Both nested parts use the flag pattern, texts before seo. Unlike the other writers, this
         * method has no early return, but it writes the same sequence.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            if (this.texts == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.texts.writeToParcel(parcel, i);
            }
            if (this.seo == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.seo.writeToParcel(parcel, i);
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Rubric)) {
                return false;
            }
            Rubric rubric = (Rubric) obj;
            if (!Intrinsics.areEqual(this.texts, rubric.texts)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seo, rubric.seo)) {
                return false;
            }
            return true;
        }

        /**
         * Computes texts hash times 31 plus seo hash, with 0 for a missing part. A Seo with slug
         * "a" and no texts gives 97.
         */
        @Override
        public int hashCode() {
            RubricTexts rubricTexts = this.texts;
            int i = 0;
            int hashCode = (rubricTexts == null ? 0 : rubricTexts.hashCode()) * 31;
            Seo seo = this.seo;
            if (seo != null) {
                i = seo.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            RubricTexts rubricTexts = this.texts;
            Seo seo = this.seo;
            return "Rubric(texts=" + rubricTexts + ", seo=" + seo + ")";
        }

        public static final class Creator implements Parcelable.Creator<Rubric> {
            @Override
            public final Rubric createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The texts flag and body are read before the seo flag, matching writeToParcel.
                // Both parts are rebuilt through their own Creators.
                return new Rubric((RubricTexts) (parcel.readInt() == 0 ? null : RubricTexts.CREATOR.createFromParcel(parcel)), (Seo) (parcel.readInt() == 0 ? null : Seo.CREATOR.createFromParcel(parcel)));
            }

            @Override
            public final Rubric[] newArray(int i) {
                return new Rubric[i];
            }
        }
    }

    /**
     * Holds a rubric's full and short titles. Only the full title has a getter.
     */
    public final static class RubricTexts implements Parcelable {
        
        public static final Parcelable.Creator<RubricTexts> CREATOR = new Creator();
        @SerializedName("title")
        private final String title;
        @SerializedName("shortTitle")
        private final String shortTitle;

        public RubricTexts(String title, String shortTitle) {
            this.title      = title;
            this.shortTitle = shortTitle;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes title before shortTitle, which is the order the Creator reads them back in.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.title);
            parcel.writeString(this.shortTitle);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RubricTexts)) {
                return false;
            }
            RubricTexts rubricTexts = (RubricTexts) obj;
            if (!Intrinsics.areEqual(this.title, rubricTexts.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.shortTitle, rubricTexts.shortTitle)) {
                return false;
            }
            return true;
        }

        /**
         * Computes title hash times 31 plus shortTitle hash, with null counting as 0.
         */
        @Override
        public int hashCode() {
            String title = this.title;
            int i = 0;
            int hashCode = (title == null ? 0 : title.hashCode()) * 31;
            String shortTitle = this.shortTitle;
            if (shortTitle != null) {
                i = shortTitle.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            String title = this.title;
            String shortTitle = this.shortTitle;
            return "RubricTexts(title=" + title + ", shortTitle=" + shortTitle + ")";
        }

        public static final class Creator implements Parcelable.Creator<RubricTexts> {
            @Override
            public final RubricTexts createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new RubricTexts(parcel.readString(), parcel.readString());
            }

            @Override
            public final RubricTexts[] newArray(int i) {
                return new RubricTexts[i];
            }
        }
    }

    /**
     * Wraps the single slug string that Rubric holds.
     */
    public final static class Seo implements Parcelable {
        
        public static final Parcelable.Creator<Seo> CREATOR = new Creator();
        @SerializedName("slug")
        private final String slug;

        public Seo(String slug) {
            this.slug = slug;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.slug);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Seo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.slug, ((Seo) obj).slug)) {
                return false;
            }
            return true;
        }

        /**
         * The hash equals the slug's own hash, or 0 when the slug is null.
         */
        @Override
        public int hashCode() {
            String str = this.slug;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public String toString() {
            return "Seo(slug=" + this.slug + ")";
        }

        public static final class Creator implements Parcelable.Creator<Seo> {
            @Override
            public final Seo createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Seo(parcel.readString());
            }

            @Override
            public final Seo[] newArray(int i) {
                return new Seo[i];
            }
        }
    }

    /**
     * Holds an article's headline, overline and perex strings. Only headline has a getter.
     */
    public final static class Texts implements Parcelable {
        
        public static final Parcelable.Creator<Texts> CREATOR = new Creator();
        @SerializedName("headline")
        private final String headline;
        @SerializedName("overline")
        private final String overline;
        @SerializedName("perex")
        private final String perex;

        public Texts(String headline, String overline, String perex) {
            this.headline = headline;
            this.overline = overline;
            this.perex    = perex;
        }

        public final String getHeadline() {
            return this.headline;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes headline, overline and perex in that order. The Creator reads them back in that
         * order into the constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.headline);
            parcel.writeString(this.overline);
            parcel.writeString(this.perex);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Texts)) {
                return false;
            }
            Texts texts = (Texts) obj;
            if (!Intrinsics.areEqual(this.headline, texts.headline)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.overline, texts.overline)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.perex, texts.perex)) {
                return false;
            }
            return true;
        }

        /**
         * Computes ((headline * 31) + overline) * 31 + perex over the string hashes, with 0 for
         * null.
         */
        @Override
        public int hashCode() {
            String headline = this.headline;
            int i       = 0;
            int hashCode = (headline == null ? 0 : headline.hashCode()) * 31;
            String overline = this.overline;
            int hashCode2 = (hashCode + (overline == null ? 0 : overline.hashCode())) * 31;
            String perex = this.perex;
            if (perex != null) {
                i = perex.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            String headline = this.headline;
            String overline = this.overline;
            String perex = this.perex;
            return "Texts(headline=" + headline + ", overline=" + overline + ", perex=" + perex + ")";
        }

        public static final class Creator implements Parcelable.Creator<Texts> {
            @Override
            public final Texts createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Texts(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final Texts[] newArray(int i) {
                return new Texts[i];
            }
        }
    }

    /**
     * Rebuilds an AnzuArticleData by reading values in exactly the order writeToParcel wrote them.
     * For example, an item with only id set is read as id, a null rempId, five absent markers (0
     * flags for texts, rubric, links, position and image), a null keywords list, and so on to a
     * final 0 for extras.
     */
    public static final class Creator implements Parcelable.Creator<AnzuArticleData> {
        @Override
        public final AnzuArticleData createFromParcel(Parcel parcel) {
            ArrayList authorList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id           = parcel.readString();
            String rempId       = parcel.readString();
            // Each conditional reads the presence flag first and then, only when the flag is
            // nonzero, the nested object's inline fields through its Creator.
            Texts texts         = parcel.readInt() == 0 ? null : Texts.CREATOR.createFromParcel(parcel);
            Rubric rubric       = parcel.readInt() == 0 ? null : Rubric.CREATOR.createFromParcel(parcel);
            Links links         = parcel.readInt() == 0 ? null : Links.CREATOR.createFromParcel(parcel);
            Integer position    = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Image image         = parcel.readInt() == 0 ? null : Image.CREATOR.createFromParcel(parcel);
            // Reads back the list written by writeStringList, which returns null when a null list
            // was written.
            ArrayList<String> keywords = parcel.createStringArrayList();
            Dates dates         = parcel.readInt() == 0 ? null : Dates.CREATOR.createFromParcel(parcel);
            Attributes attributes = parcel.readInt() == 0 ? null : Attributes.CREATOR.createFromParcel(parcel);
            // A 0 flag means the authors list was null. A 1 flag is followed by the size and that
            // many parcelable records.
            if (parcel.readInt() == 0) {
                authorList = null;
            } else {
                // The ArrayList is sized up front from the stored count, and the loop reads
                // exactly that many entries.
                int size = parcel.readInt();
                ArrayList<AnzuAuthorData> readAuthors = new ArrayList<>(size);
                int i = 0;
                while (i != size) {
                    i++;
                    // Each author is rebuilt through readParcelable, which reads the stored class
                    // name and loads that class with this class's loader.
                    readAuthors.add(parcel.readParcelable(AnzuArticleData.class.getClassLoader()));
                }
                authorList = readAuthors;
            }
            String mDiscriminator = parcel.readString();
            Forum forum         = parcel.readInt() == 0 ? null : Forum.CREATOR.createFromParcel(parcel);
            String adUnitAndroid = parcel.readString();
            ArticleEntity extras = parcel.readInt() == 0 ? null : ArticleEntity.CREATOR.createFromParcel(parcel);
            // The constructor argument order follows the field order, not the parcel order. The
            // two orders happen to match here.
            return new AnzuArticleData(id, rempId, texts, rubric, links, position, image, keywords, dates, attributes, authorList, mDiscriminator, forum, adUnitAndroid, extras);
        }

        @Override
        public final AnzuArticleData[] newArray(int i) {
            return new AnzuArticleData[i];
        }
    }
}
