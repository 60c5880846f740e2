/*
 * Groups a background string with optional lists of buttons and articles, filled by Gson from the
 * JSON keys "bg", "extraordinaryButtons" and "articles" and passed through Android parcels.
 * writeToParcel writes bg, then for each list a presence flag, its size and each element through
 * that element's own writeToParcel. Creator.createFromParcel reads them back in exactly that
 * order, delegating the elements to the CREATORs of ExtraOrdinaryButtonData and ArticleData. A
 * change to one side of that layout has to be mirrored on the other.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ExtraOrdinaryData implements Parcelable {
    @SerializedName("bg")
    private final String bg;
    @SerializedName("extraordinaryButtons")
    private final List<ExtraOrdinaryButtonData> extraordinaryButtons;
    @SerializedName("articles")
    private final List<ArticleData> articles;

    public ExtraOrdinaryData(String bg, List<ExtraOrdinaryButtonData> extraordinaryButtons, List<ArticleData> articles) {
        this.bg = bg;
        this.extraordinaryButtons = extraordinaryButtons;
        this.articles = articles;
    }

    /**
     * Returns the held list itself as a raw List, so callers see the element type only by a cast.
     */
    public final List getArticles() {
        return articles;
    }

    public final String getBg() {
        return bg;
    }

    public final List getExtraordinaryButtons() {
        return extraordinaryButtons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ExtraOrdinaryData))
            return false;

        ExtraOrdinaryData extraOrdinaryData = (ExtraOrdinaryData) other;
        if (!Intrinsics.areEqual(bg, extraOrdinaryData.bg))
            return false;
        if (!Intrinsics.areEqual(extraordinaryButtons, extraOrdinaryData.extraordinaryButtons))
            return false;
        if (!Intrinsics.areEqual(articles, extraOrdinaryData.articles))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int bgHash = 0;
        if (bg != null)
            bgHash = bg.hashCode();
        int result = bgHash * 31;
        int extraOrdinaryButtonDataHash = 0;
        if (extraordinaryButtons != null)
            extraOrdinaryButtonDataHash = extraordinaryButtons.hashCode();
        // The add and the multiply by 31 are split over two statements but give the same 31-based
        // result as for the other fields.
        result = result + extraOrdinaryButtonDataHash;
        result = result * 31;
        int articleDataHash = 0;
        if (articles != null)
            articleDataHash = articles.hashCode();

        result = result + articleDataHash;

        return result;
    }

    @Override
    public String toString() {
        return "ExtraOrdinaryData(bg=" + bg + ", extraordinaryButtons=" + extraordinaryButtons + ", articles=" + articles + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(bg);
        // Flag 0 marks a null list. Flag 1 is followed by the size, so an empty list is written as
        // 1, 0 and comes back empty rather than null.
        if (extraordinaryButtons == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(extraordinaryButtons.size());
            // Each button writes its own title and style inline, with no per-element null or type
            // marker, so every element must be non-null.
            for (ExtraOrdinaryButtonData item : extraordinaryButtons) {
                item.writeToParcel(out, flags);
            }
        }
        if (articles == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(articles.size());
            for (ArticleData item2 : articles) {
                item2.writeToParcel(out, flags);
            }
        }
    }

    public static final Parcelable.Creator<ExtraOrdinaryData> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ExtraOrdinaryData> {
        @Override
        public final ExtraOrdinaryData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String bgStr = parcel.readString();
            ArrayList eobListData;
            // Reading the flag consumes one int; only when it is non-zero does the next int hold
            // the size.
            if (parcel.readInt() == 0) {
                eobListData = null;
            } else {
                int eobListDataSize = parcel.readInt();
                eobListData = new ArrayList(eobListDataSize);
                int index = 0;
                // Reads exactly the written count of buttons, each consuming its two strings,
                // before the articles' flag is read.
                while (index != eobListDataSize) {
                    eobListData.add(ExtraOrdinaryButtonData.CREATOR.createFromParcel(parcel));
                    index++;
                }
            }
            ArrayList articlesDataList;
            if (parcel.readInt() == 0) {
                articlesDataList = null;
            } else {
                int articlesDataListSize = parcel.readInt();
                articlesDataList = new ArrayList(articlesDataListSize);
                int index = 0;
                while (index != articlesDataListSize) {
                    articlesDataList.add(ArticleData.CREATOR.createFromParcel(parcel));
                    index++;
                }
            }

            // Lists come back as new ArrayList instances, whatever List type was written.
            return new ExtraOrdinaryData(bgStr, eobListData, articlesDataList);
        }

        @Override
        public final ExtraOrdinaryData[] newArray(int size) {
            return new ExtraOrdinaryData[size];
        }
    }
}
