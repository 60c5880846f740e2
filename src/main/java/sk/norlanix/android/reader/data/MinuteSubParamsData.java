/*
 * Holds six optional strings that Gson reads from JSON under their @SerializedName keys. Five have
 * getters; title has none but is still compared, hashed and printed. equals, hashCode and toString
 * all walk the fields in the order src, embedUrl, service, title, id, url. A new field must be
 * added to all three methods so that equal objects keep equal hashes.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MinuteSubParamsData {
   @SerializedName("src")
   private String src;
   @SerializedName("embedUrl")
   private String embedUrl;
   @SerializedName("service")
   private String service;
   @SerializedName("title")
   private String title;
   @SerializedName("id")
   private String id;
   @SerializedName("url")
   private String url;

   public final String getEmbedUrl() {
      return this.embedUrl;
   }

   public final String getId() {
      return this.id;
   }

   public final String getService() {
      return this.service;
   }

   public final String getSrc() {
      return this.src;
   }

   public final String getUrl() {
      return this.url;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MinuteSubParamsData)) {
         return false;
      } else {
         MinuteSubParamsData data = (MinuteSubParamsData)other;
         // Returns false at the first differing field; a field that is null on one side and set on
         // the other counts as a difference.
         if (!Intrinsics.areEqual(this.src, data.src)) {
            return false;
         } else if (!Intrinsics.areEqual(this.embedUrl, data.embedUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.service, data.service)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, data.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, data.id)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.url, data.url);
         }
      }
   }

   @Override
   public int hashCode() {
      // Chains six hashes: each step multiplies the running value by 31 and adds the next field's
      // hash, with null as 0. Int overflow wraps silently.
      String value = this.src;
      int last = 0;
      int hash;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      int result = hash * 31;
      value = this.embedUrl;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      result = (result + hash) * 31;
      value = this.service;
      // part and hash alternate as scratch locals, and the running total moves between result and
      // part; only the last sum is returned.
      int part;
      if (value == null) {
         part = 0;
      } else {
         part = value.hashCode();
      }

      result = (result + part) * 31;
      value = this.title;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      result = (result + hash) * 31;
      value = this.id;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      part = (result + hash) * 31;
      String url = this.url;
      if (url != null) {
         last = url.hashCode();
      }

      return part + last;
   }

   @Override
   public String toString() {
      String src = this.src;
      String embedUrl = this.embedUrl;
      String service = this.service;
      String title = this.title;
      String id = this.id;
      String url = this.url;
      // Builds text such as MinuteSubParamsData(src=a, embedUrl=null, ...), printing null for
      // absent fields.
      StringBuilder builder = new StringBuilder();
      builder.append("MinuteSubParamsData(src=");
      builder.append(src);
      builder.append(", embedUrl=");
      builder.append(embedUrl);
      builder.append(", service=");
      builder.append(service);
      builder.append(", title=");
      builder.append(title);
      builder.append(", id=");
      builder.append(id);
      builder.append(", url=");
      builder.append(url);
      builder.append(")");
      return builder.toString();
   }
}
