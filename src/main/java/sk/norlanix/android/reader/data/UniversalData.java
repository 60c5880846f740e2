/*
 * Describes an immutable block made of a title, its link, a publish time, a content url, a height,
 * a web url and a list of commercial articles. It can be built from JSON by Gson or by the
 * constructor, compared and hashed over all seven values, and sent through an Android Parcel.
 * writeToParcel and Creator.createFromParcel share one field order and one list encoding, and each
 * must mirror the other exactly.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UniversalData implements Parcelable {


    /**
     * Android looks up this field by its name when reading a UniversalData from a Parcel.
     */
    public static final Parcelable.Creator<UniversalData> CREATOR = new Creator();
    @SerializedName("title")
    private final String title;
    @SerializedName("titleUrl")
    private final String titleURL;
    /**
     * This value comes from the JSON key "publishAtStart", not from a key named after the field.
     */
    @SerializedName("publishAtStart")
    private final String lastUpdate;
    @SerializedName("url")
    private final String url;
    /**
     * The height is kept as a string exactly as received; the class does no numeric parsing.
     */
    @SerializedName("height")
    private final String height;
    @SerializedName("webUrl")
    private final String webUrl;
    @SerializedName("articles")
    private final List<CommercialArticleData> articles;


    /**
     * Takes a raw List and stores it directly, without copying it or checking its element type.
     */
    public UniversalData(String title, String titleURL, String lastUpdate, String url, String height, String webUrl, List articles) {


        this.title = title;
        this.titleURL = titleURL;
        this.lastUpdate = lastUpdate;
        this.url = url;
        this.height = height;
        this.webUrl = webUrl;
        this.articles = articles;


    }

    /**
     * Returns the stored list itself, so a caller's changes to it affect equals and hashCode here.
     */
    public final List getArticles() {
        return this.articles;
    }

    public final String getHeight() {
        return this.height;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getWebUrl() {
        return this.webUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof UniversalData)) {
            return false;
        } else {
            UniversalData other = (UniversalData)o;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.titleURL, other.titleURL)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastUpdate, other.lastUpdate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.height, other.height)) {
                return false;
            } else if (!Intrinsics.areEqual(this.webUrl, other.webUrl)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.articles, other.articles);
            }
        }
    }

    @Override
    public int hashCode() {
        int tail = 0;
        String text = this.title;
        int hash;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }

        hash *= 31;
        text = this.titleURL;
        int part;
        if (text != null) {
            part = text.hashCode();
        } else {
            part = 0;
        }

        hash = (hash + part) * 31;
        text = this.lastUpdate;
        if (text != null) {
            part = text.hashCode();
        } else {
            part = 0;
        }

        hash = (hash + part) * 31;
        text = this.url;
        if (text != null) {
            part = text.hashCode();
        } else {
            part = 0;
        }

        hash = (hash + part) * 31;
        text = this.height;
        if (text != null) {
            part = text.hashCode();
        } else {
            part = 0;
        }

        hash = (hash + part) * 31;
        text = this.webUrl;
        if (text != null) {
            part = text.hashCode();
        } else {
            part = 0;
        }

        // Seven fields are folded as hash * 31 + fieldHash, with null counting as 0. The final
        // multiply goes into part, so the articles hash can be added last.
        part = (hash + part) * 31;
        List articles = this.articles;
        if (articles != null) {
            tail = articles.hashCode();
        }

        return part + tail;
    }

    @Override
    public String toString() {
        return "UniversalData(title=" + this.title + ", titleURL=" + this.titleURL + ", lastUpdate=" + this.lastUpdate + ", url=" + this.url + ", height=" + this.height + ", webUrl=" + this.webUrl + ", articles=" + this.articles + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Throws on a null Parcel before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeString(this.titleURL);
        out.writeString(this.lastUpdate);
        out.writeString(this.url);
        out.writeString(this.height);
        out.writeString(this.webUrl);
        // A null list is written as a single 0. A list of two articles is written as 1, 2 and then
        // the two article records in order. An empty list is written as 1, 0, so null and empty
        // stay distinct.
        List<CommercialArticleData> articles = this.articles;
        if (articles == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(articles.size());
            Iterator<CommercialArticleData> iterator = articles.iterator();

            while(iterator.hasNext()) {
                CommercialArticleData article = iterator.next();
                // Each article writes itself inline. Its own format decides how many values it
                // takes, and CommercialArticleData.CREATOR must read exactly that many back.
                article.writeToParcel(out, flags);
            }
        }

    }

    /**
     * Reads the six strings and then the list, in the same order writeToParcel wrote them.
     */
    public static final class Creator implements Parcelable.Creator<UniversalData> {
        @Override
        public final UniversalData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String title = parcel.readString();
            String titleURL = parcel.readString();
            String lastUpdate = parcel.readString();
            String url = parcel.readString();
            String height = parcel.readString();

            String webUrl = parcel.readString();
            List articles;
            // A 0 flag means the list was null; otherwise a size int follows, then that many
            // article records.
            if (parcel.readInt() == 0) {
                articles = null;
            } else {
                int size = parcel.readInt();
                // The ArrayList is given its capacity up front from the stored size, and a
                // negative size makes this constructor throw.
                ArrayList list = new ArrayList(size);
                int index = 0;

                // With size 0 the loop body never runs, so an empty list reads back as an empty
                // ArrayList, not null.
                while(index != size) {
                    ++index;
                    list.add(CommercialArticleData.CREATOR.createFromParcel(parcel));
                }

                articles = (List)list;
            }

            return new UniversalData(title, titleURL, lastUpdate, url, height, webUrl, articles);
        }

        @Override
        public final UniversalData[] newArray(int size) {
            return new UniversalData[size];
        }
    }
}
