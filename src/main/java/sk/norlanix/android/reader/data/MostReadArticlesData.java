/*
 * Pairs a section string with a list of ArticleData, read by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel writes the section, then a presence flag, the
 * list size and each article through ArticleData.writeToParcel. Creator reads the same sequence
 * back and rebuilds each article with ArticleData.CREATOR. The two methods must keep this order in
 * step, because the parcel holds no field names.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MostReadArticlesData implements Parcelable {
   @SerializedName("section")
   private final String section;
   @SerializedName("articles")
   private final List<ArticleData> articles;
   public static final Parcelable.Creator<MostReadArticlesData> CREATOR = new Creator();

   /**
    * Stores the list reference as passed; the list is not copied.
    */
   public MostReadArticlesData(String section, List articles) {
      this.section = section;
      this.articles = articles;
   }

   public final List<ArticleData> getArticles() {
      return this.articles;
   }

   public final String getSection() {
      return this.section;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MostReadArticlesData)) {
         return false;
      } else {
         MostReadArticlesData data = (MostReadArticlesData)other;
         if (!Intrinsics.areEqual(this.section, data.section)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.articles, data.articles);
         }
      }
   }

   @Override
   public int hashCode() {
      String section = this.section;
      int last = 0;
      int hash;
      if (section == null) {
         hash = 0;
      } else {
         hash = section.hashCode();
      }

      int result = hash * 31;
      List articles = this.articles;
      if (articles != null) {
         last = articles.hashCode();
      }

      return result + last;
   }

   @Override
   public String toString() {
      String section = this.section;
      List articles = this.articles;
      StringBuilder builder = new StringBuilder();
      builder.append("MostReadArticlesData(section=");
      builder.append(section);
      builder.append(", articles=");
      builder.append(articles);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.section);
      List articles = this.articles;
      // A null list writes only 0, while an empty list writes 1 and then a size of 0, so the
      // reader gets back null or an empty list to match.
      if (articles == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(articles.size());
         Iterator iterator = articles.iterator();

         // Every element is dereferenced, so the list must not contain null entries.
         while(iterator.hasNext()) {
            ((ArticleData)iterator.next()).writeToParcel(out, flags);
         }

      }
   }

   public static final class Creator implements Parcelable.Creator<MostReadArticlesData> {
      @Override
      public final MostReadArticlesData createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         String section = parcel.readString();
         Object list;
         if (parcel.readInt() == 0) {
            list = null;
         } else {
            int size = parcel.readInt();
            // The list is presized to the count read from the parcel, and the loop then reads
            // exactly that many articles. Example: flag 1 and size 2 yield a two-element
            // ArrayList.
            ArrayList items = new ArrayList(size);

            // The loop ends only when index reaches size; with a size of 0 no article is read.
            for(int index = 0; index != size; ++index) {
               items.add(ArticleData.CREATOR.createFromParcel(parcel));
            }

            list = (List)items;
         }

         return new MostReadArticlesData(section, (List)list);
      }

      @Override
      public final MostReadArticlesData[] newArray(int size) {
         return new MostReadArticlesData[size];
      }
   }
}
