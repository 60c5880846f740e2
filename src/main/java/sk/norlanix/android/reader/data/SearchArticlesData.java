/*
 * Holds one page of article search results, read from JSON through Gson's field name mappings and
 * passed between Android components as a Parcelable. Equality, hashing and the string form cover
 * all four fields, and each treats null as a value of its own. writeToParcel and the nested
 * Creator must stay in step. Each nullable field is written after a 0 or 1 presence flag, and the
 * Creator reads those flags and values back in the same order, so adding or reordering a field
 * means changing both sides.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchArticlesData implements Parcelable {
   /**
    * Android looks up this static CREATOR by name to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator<SearchArticlesData> CREATOR = new SearchArticlesData.Creator();
   @SerializedName("keyword")
   private final String keyword;
   @SerializedName("numberOfResults")
   private final Integer numberOfResults;
   @SerializedName("numberOfPages")
   private final Integer numberOfPages;
   @SerializedName("articles")
   private final List<ArticleData> articles;

   public SearchArticlesData(String keyword, Integer numberOfResults, Integer numberOfPages, List<ArticleData> articles) {
      this.keyword = keyword;
      this.numberOfResults = numberOfResults;
      this.numberOfPages = numberOfPages;
      this.articles = articles;
   }

   public final List<ArticleData> getArticles() {
      return this.articles;
   }

   public final String getKeyword() {
      return this.keyword;
   }

   public final Integer getNumberOfPages() {
      return this.numberOfPages;
   }

   public final Integer getNumberOfResults() {
      return this.numberOfResults;
   }

   /**
    * Returns 0 because none of the written values is a file descriptor.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SearchArticlesData)) {
         return false;
      } else {
         SearchArticlesData data = (SearchArticlesData)other;
         // Intrinsics.areEqual is null-safe, so two null keywords count as equal. The list
         // comparison relies on List equality, which checks elements in order through
         // ArticleData's equals.
         if(!Intrinsics.areEqual(this.keyword, data.keyword)) {
            return false;
         } else if(!Intrinsics.areEqual(this.numberOfResults, data.numberOfResults)) {
            return false;
         } else if(!Intrinsics.areEqual(this.numberOfPages, data.numberOfPages)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.articles, data.articles);
         }
      }
   }

   /**
    * Folds the fields as ((keyword*31 + results)*31 + pages)*31 + articles, with each null field
    * counting as 0. For example, only a keyword with hash h gives h*31*31*31, and all fields null
    * gives 0.
    */
   @Override
   public int hashCode() {
      String keyword = this.keyword;
      int lastHash = 0;
      int result;
      if(keyword == null) {
         result = 0;
      } else {
         result = keyword.hashCode();
      }

      Integer number = this.numberOfResults;
      if(number == null) {
         result = result * 31 * 31;
      } else {
         result = (result * 31 + number.hashCode()) * 31;
      }

      number = this.numberOfPages;
      if(number == null) {
         result *= 31;
      } else {
         result = (result + number.hashCode()) * 31;
      }

      List articleList = this.articles;
      if(articleList != null) {
         lastHash = articleList.hashCode();
      }

      return result + lastHash;
   }

   @Override
   public String toString() {
      return "SearchArticlesData(keyword=" + this.keyword + ", numberOfResults=" + this.numberOfResults + ", numberOfPages=" + this.numberOfPages + ", articles=" + this.articles + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.keyword);
      // Each Integer is written as a flag followed by its value only when present. For example,
      // numberOfResults 42 and numberOfPages null write 1, 42, 0.
      Integer number = this.numberOfResults;
      if(number == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(number.intValue());
      }

      number = this.numberOfPages;
      if(number == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(number.intValue());
      }

      // The list is written as flag 1, then its size, then each element written by ArticleData in
      // list order. ArticleData.CREATOR must read back exactly what ArticleData writes, or every
      // later value shifts.
      List articleList = this.articles;
      if(articleList == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(articleList.size());
         Iterator iterator = articleList.iterator();

         while(iterator.hasNext()) {
            ((ArticleData)iterator.next()).writeToParcel(out, flags);
         }
      }

   }

   public static final class Creator implements Parcelable.Creator<SearchArticlesData> {

      @Override
      public SearchArticlesData createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         String keyword = parcel.readString();
         Integer numberOfResults;
         // Reads the presence flag written by writeToParcel. A 0 means null and no value follows,
         // so the next int already belongs to the following field.
         if(parcel.readInt() == 0) {
            numberOfResults = null;
         } else {
            numberOfResults = Integer.valueOf(parcel.readInt());
         }

         Integer numberOfPages;
         if(parcel.readInt() == 0) {
            numberOfPages = null;
         } else {
            numberOfPages = Integer.valueOf(parcel.readInt());
         }

         ArrayList articles;
         if(parcel.readInt() == 0) {
            articles = null;
         } else {
            int size = parcel.readInt();
            ArrayList list = new ArrayList(size);
            int index = 0;

            // articles is assigned before the size check so that it holds the list even when size
            // is 0. In that case the loop breaks at once and returns an empty list.
            while(true) {
               articles = list;
               if(index == size) {
                  break;
               }

               list.add(ArticleData.CREATOR.createFromParcel(parcel));
               ++index;
            }
         }

         return new SearchArticlesData(keyword, numberOfResults, numberOfPages, (List)articles);
      }

      @Override
      public SearchArticlesData[] newArray(int size) {
         return new SearchArticlesData[size];
      }
   }
}
