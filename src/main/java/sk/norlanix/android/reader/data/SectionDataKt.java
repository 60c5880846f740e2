/*
 * Public string ids shared by the data classes. "fav" is the id createBookmarksSection uses, and
 * "closer", "spect" and "sport2" are the ids SectionData's lookups match. SectionData writes those
 * as literals, so changing a value here does not change its matching.
 */
package sk.norlanix.android.reader.data;

public final class SectionDataKt {
   public static final String AUDIOS = "audio";
   public static final String BLOG_ARTICLES = "_blog";
   public static final String BOOKMARKS_ARTICLES = "fav";
   public static final String IS_ANZU_SECTION = "anzu";
   public static final String MAIN_ARTICLES = "hp";
   public static final String MINUTE = "minute";
   public static final String MY_SME = "my_sme";
   public static final String NEW_ARTICLES = "new";
   public static final String PODCASTS = "podcasts";
   public static final String REGIONS_ARTICLES = "_reg";
   public static final String SECTION_ID_CLOSER = "closer";
   public static final String SECTION_ID_SLOVAK_SPECTATOR = "spect";
   public static final String SECTION_ID_SPORTNET = "sport2";
   public static final String TOP_ARTICLES = "top";
   public static final String VIDEOS = "_tv";

}
