package sk.norlanix.android.reader.data;

import M5.c_2;

import O7.l_2;

/**
 * Six nullable strings. title has no getter but still counts in equals, hashCode and toString.
 */
public final class MinuteSubParamsData {
   @c_2("src")
   private String src;
   @c_2("embedUrl")
   private String embedUrl;
   @c_2("service")
   private String service;
   @c_2("title")
   private String title;
   @c_2("id")
   private String id;
   @c_2("url")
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
         if (!l_2.a(this.src, data.src)) {
            return false;
         } else if (!l_2.a(this.embedUrl, data.embedUrl)) {
            return false;
         } else if (!l_2.a(this.service, data.service)) {
            return false;
         } else if (!l_2.a(this.title, data.title)) {
            return false;
         } else if (!l_2.a(this.id, data.id)) {
            return false;
         } else {
            return l_2.a(this.url, data.url);
         }
      }
   }

   @Override
   public int hashCode() {
      // Hash is src*31^5 + embedUrl*31^4 + service*31^3 + title*31^2 + id*31 + url, with nulls as
      // 0. src "a" alone gives 97*28629151 = 2777027647, which wraps to -1517939649.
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
