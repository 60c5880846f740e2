/*
 * Reacts to each page selection in the article pager. It first asks the activity for the next page
 * of articles when the position is inside the preload window at the end; loadNextPage ignores the
 * call while a request is already running. It then shows or hides the bottom menu by the selected
 * article's type code and finally has the activity stop video playback. The adapter, activity and
 * section are fixed at construction.
 */
package sk.norlanix.android.reader;

import app.extensions.StringExtensionsKt;

import androidx.viewpager2.widget.ViewPager2;

import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.SectionData;

public final class ArticleDetailActivity$PageChangeListener extends ViewPager2.OnPageChangeCallback {
   final ArticleDetailActivity.ArticlePagerAdapter pagerAdapter;
   final ArticleDetailActivity activity;
   final SectionData sectionData;

   ArticleDetailActivity$PageChangeListener(ArticleDetailActivity.ArticlePagerAdapter pagerAdapter, ArticleDetailActivity activity, SectionData sectionData) {
      this.pagerAdapter = pagerAdapter;
      this.activity = activity;
      this.sectionData = sectionData;
   }

   @Override
   public void onPageSelected(int position) {
      super.onPageSelected(position);
      // Fires once the position reaches the threshold. With 20 items it fires from position 17
      // onward, so jumping past that position also triggers a load.
      if(position >= pagerAdapter.getItemCount() - ArticleDetailActivity.getPreloadThreshold(this.activity)) {
         ArticleDetailActivity.requestMoreArticles(this.activity, this.sectionData);
      }

      final ArticleData article = pagerAdapter.getArticleAt(position);
      // Codes 800, 300, 1004, 1002 and 1001 are the ones fillAdapter turns into ad, advertising,
      // commercial, minute and most-read pages, and those pages get no bottom menu.
      if(article.getItypeCode() != 800 && article.getItypeCode() != 300 && article.getItypeCode() != 1004 && article.getItypeCode() != 1002 && article.getItypeCode() != 1001) {
         ArticleDetailActivity.showBottomMenuFor(this.activity);
         ArticleDetailActivity.updateBookmarkFor(this.activity);
         int commentsNum;
         String commentsUrl = article.getCommentsURL();
         // Comments count as available only with a non-null URL that passes isValidUrl. A missing
         // post count becomes 0, which removes the badge.
         boolean hasComments = commentsUrl != null?StringExtensionsKt.isValidUrl(commentsUrl):false;
         Integer numCommentPosts = article.getNumberOfCommentsPosts();
         commentsNum = numCommentPosts != null?numCommentPosts.intValue():0;
         ArticleDetailActivity.updateCommentsFor(this.activity, hasComments, commentsNum);
      } else {
         ArticleDetailActivity.hideBottomMenuFor(this.activity);
      }

      ArticleDetailActivity.stopCurrentVideo(this.activity);
   }
}
