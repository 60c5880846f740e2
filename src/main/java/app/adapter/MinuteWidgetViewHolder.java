/*
 * Fills a horizontally scrolling widget with up to five article cards, followed by a final card
 * that opens the full minute feed. loadArticles resets the views, wires the paging, reload and
 * logo buttons, and requests the article list. On success, the first callback filters the list,
 * inflates and binds one card per article, and sizes each card. On failure, the second callback
 * only swaps the loading indicator for the error view. Card, logo and button taps log an analytics
 * event before starting an activity.
 */
package app.adapter;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.analytics.AnalyticsTracker2;
import app.analytics.ApiEndpoints;
import app.binding.MinuteCardBinding;
import app.binding.ArticlesPlaceholderBinding;
import app.binding.MinuteWidgetBinding;

import app.extensions.ContextUtils;
import app.extensions.StringExtensionsKt;
import app.extensions.TextViewExtensionsKt;

import app.network.ArticleService;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.ArticleDetailActivity;
import sk.norlanix.android.reader.MinuteActivity;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ArticleData;

public final class MinuteWidgetViewHolder extends RecyclerView.ViewHolder {
  private final MinuteWidgetBinding binding;

  public MinuteWidgetViewHolder(MinuteWidgetBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public final void loadArticles() {
    binding.error.setVisibility(View.GONE);
    // Views from an earlier load are removed first, so pressing reload does not stack a second set
    // of cards behind the old ones.
    binding.articlesPlaceholder.removeAllViews();
    binding.articlesPlaceholder.setVisibility(View.GONE);
    binding.loading.setVisibility(View.VISIBLE);

    final int screenWidth = ContextUtils.getScreenWidth(itemView.getContext());
    // One page is 80% of the screen width. For example, a 1080 px screen gives pages of 864 px,
    // and the scroll arithmetic below uses that width.
    final int itemWidth = (int)(screenWidth * 0.8);
    binding.nextButton.setOnClickListener(
        view -> {
          // Integer division rounds down to the current page. A scrollX of 900 gives page 1, so
          // the view scrolls to 1728.
          final int currentPage = binding.scrollView.getScrollX() / itemWidth;
          binding.scrollView.smoothScrollTo(itemWidth * (currentPage + 1), 0);
        }
    );
    binding.nextButton.setOnLongClickListener(
        view -> {
          // Jumps to the start of the fifth card, index 4, at 4 × 864 = 3456 px on a 1080 px
          // screen.
          binding.scrollView.smoothScrollTo(itemWidth * 4, 0);
          return true;
        }
    );
    binding.previousButton.setOnClickListener(
        view -> {
          final int currentPage = binding.scrollView.getScrollX() / itemWidth;
          final int lastPageScrollPosition = currentPage * itemWidth;
          // If the view already sits exactly on a page start, it goes back one whole page.
          // Otherwise it snaps to the start of the page it is partway through. With a scrollX of
          // 900 it goes to 864, and from 864 it goes to 0.
          if (lastPageScrollPosition == binding.scrollView.getScrollX()) {
            binding.scrollView.smoothScrollTo(itemWidth * (currentPage - 1), 0);
          } else {
            binding.scrollView.smoothScrollTo(lastPageScrollPosition, 0);
          }
        }
    );
    binding.previousButton.setOnLongClickListener(
        view -> {
          // A long press on previous returns to the first card.
          binding.scrollView.smoothScrollTo(0, 0);
          return true;
        }
    );
    binding.reloadButton.setOnClickListener(view -> {
      AnalyticsTracker2.INSTANCE.logEvent(itemView.getContext(), "Minute_Widget_Tap_Reload", new Bundle());
      // Reload runs the whole sequence again, including clearing the views and setting all the
      // listeners.
      loadArticles();
    });
    binding.logoView.setOnClickListener(view -> showMinuteFeed("logo"));

    // The request URL is the minute endpoint, passed through onServer and then appendMid.
    final String url = StringExtensionsKt.appendMid(ApiEndpoints.INSTANCE.onServer("https://news.example/api/minute/v12/40"));
    ArticleService.INSTANCE.loadArticleItems(
        url,
        new Function1<List<? extends ArticleData>, Unit>() {
          @Override
          public Unit invoke(List<? extends ArticleData> articlesData) {
            onArticlesLoaded(articlesData);
            return Unit.INSTANCE;
          }

          private void onArticlesLoaded(List<? extends ArticleData> articlesData) {
            final List<ArticleData> filtered = CollectionsKt.filter(
                articlesData,
                new Function1<ArticleData, Boolean>() {
                  @Override
                  public Boolean invoke(ArticleData articleData) {
                    // Only articles whose itype code equals 200 get a card. All others are dropped
                    // before the limit of five is applied.
                    return articleData.getItypeCode() == 200;
                  }
                }
            );
            final String format = itemView.getContext().getString(R.string.item_product_feed_format);
            // This is the index of the last card that will be shown. It is -1 when nothing passes
            // the filter, and then no card matches it.
            final int lastPosition = CollectionsKt.take(filtered, 5).size() - 1;
            int index = 0;
            for (ArticleData article : CollectionsKt.take(filtered, 5)) {
              final int j = index + 1;
              MinuteCardBinding articleItemBinding = MinuteCardBinding
                  .inflate(LayoutInflater.from(itemView.getContext()), null, false);
              articleItemBinding.articleInfo.setText(
                  String.format(format, article.getTimeText(), article.getCategory()));

              String rawContent = article.getContent();
              // Content is split on the literal marker __|||__, and only the part before the first
              // marker becomes the card text.
              String[] arguments =  new String[] {"__|||__"};
              List<String> contentParts = rawContent != null
                  ? StringsKt.split(rawContent, arguments, false, 0)
                  : null;
              String firstPart;
              String withNbsp;
              String withoutEmptyParagraphs;
              String withoutParagraphTags;
              Spanned html;
              CharSequence title;
              // The first part goes through a chain of steps: bullets become non-breaking spaces,
              // empty paragraphs are removed, paragraph tags are stripped, and the result is
              // parsed as HTML and trimmed. If any step returns null, the title is null.
              if (contentParts != null
                  && (firstPart = contentParts.get(0)) != null
                  && (withNbsp = StringExtensionsKt.replaceBulletWithNbsp(firstPart)) != null
                  && (withoutEmptyParagraphs = StringExtensionsKt.removeEmptyParagraphs(withNbsp)) != null
                  && (withoutParagraphTags = StringExtensionsKt.stripParagraphTags(withoutEmptyParagraphs)) != null
                  && (html = StringExtensionsKt.fromHtml(withoutParagraphTags)) != null) {
                title = StringsKt.trim(html);
              } else {
                title = null;
              }
              articleItemBinding.articleTitle.setText(title);
              // The text view gets the title's text, so both views show the same content.
              articleItemBinding.articleText.setText(articleItemBinding.articleTitle.getText());
              // Links are found in the title only. The callback does nothing with them.
              TextViewExtensionsKt.linkifyUrls(
                  articleItemBinding.articleTitle,
                  false,
                  EmptyStringHandler.INSTANCE
              );
              articleItemBinding.pin.setVisibility(
                  Boolean.TRUE.equals(article.getIsPinned()) ? View.VISIBLE : View.GONE);

              if (article.getArticlePriorityFlag() != null) {
                articleItemBinding.priority.setVisibility(View.VISIBLE);
                Integer priorityFlag = article.getArticlePriorityFlag();
                // Flags 1, 2 and 3 show the breaking-news label and flag 7 shows the alert label.
                // Any other non-null flag hides the label, the same as a missing flag.
                if ((priorityFlag != null && priorityFlag == 1) || (priorityFlag != null
                    && priorityFlag == 2) || (priorityFlag != null && priorityFlag == 3)) {
                  articleItemBinding.priority.setText(itemView.getContext()
                      .getString(R.string.breaking_news));
                } else if (priorityFlag != null && priorityFlag == 7) {
                  articleItemBinding.priority.setText(itemView.getContext()
                      .getString(R.string.alert));
                } else {
                  articleItemBinding.priority.setVisibility(View.GONE);
                }
              } else {
                articleItemBinding.priority.setVisibility(View.GONE);
              }
              // Matches http or https links to news.example, running until whitespace, a quote, an
              // angle bracket or a backslash. The matches are gathered once per card, when the
              // card is built.
              final Regex urlRegex = new Regex("https?:\\/\\/news\\.example[^\\s\"<>\\\\]*");
              String content = article.getContent();
              List<MatchResult> urls = content != null
                  ? SequencesKt.toList(urlRegex.findAll(content, 0)) : null;

              // The loop index is copied into a final local so the click lambda can use the
              // position of this card.
              final int position = index;
              articleItemBinding.container.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The logged position starts at 1, so the first card reports 1.
                bundle.putInt("click_position", position + 1);
                AnalyticsTracker2.INSTANCE.logEvent(
                    itemView.getContext(),
                    "Minute_Widget_Tap_Article",
                    bundle
                );
                // If the content holds a news.example link, the detail screen opens the first link
                // found. Otherwise it receives this single article as a one-item list, with
                // position 0 selected.
                if (urls != null && !urls.isEmpty()) {
                  final Context context = itemView.getContext();
                  final Intent intent = new Intent(context, ArticleDetailActivity.class);
                  intent.putExtra("ARTICLE_URL", CollectionsKt.first(urls).getValue());
                  context.startActivity(intent);
                } else {
                  final Context context = itemView.getContext();
                  final Intent intent = new Intent(context, ArticleDetailActivity.class);
                  intent.putExtra("SELECTED_POSITION", 0);
                  intent.putParcelableArrayListExtra(
                      "ARTICLES_DATA",
                      CollectionsKt.arrayListOf(article)
                  );
                  context.startActivity(intent);
                }
              });
              binding.articlesPlaceholder.addView(articleItemBinding.container);
              final ViewGroup.LayoutParams layoutParams = articleItemBinding.container.getLayoutParams();
              int width;
              // The last article card takes the full screen width, while earlier cards take 80%,
              // so part of the next card shows beside them.
              if (index == lastPosition) {
                width = screenWidth;
              } else {
                width = itemWidth;
              }
              layoutParams.width = width;
              articleItemBinding.container.requestLayout();
              index = j;
            }

            // The feed button card is added after the article cards. It is added even when no
            // article passed the filter.
            final ArticlesPlaceholderBinding articlesPlaceholderBinding =
                ArticlesPlaceholderBinding.inflate(
                    LayoutInflater.from(itemView.getContext()),
                    null,
                    false
                );

            articlesPlaceholderBinding.button.setOnClickListener(
                view -> showMinuteFeed("button")
            );

            binding.articlesPlaceholder.addView(articlesPlaceholderBinding.container);

            // The loading indicator is hidden and the cards are shown only after every card is in
            // place.
            binding.loading.setVisibility(View.GONE);
            binding.articlesPlaceholder.setVisibility(View.VISIBLE);
          }
        },
        new Function1<ApiError, Unit>() {
          @Override
          public Unit invoke(ApiError apiError) {
            onError(apiError);
            return Unit.INSTANCE;
          }

          // The error only swaps the views. The placeholder stays hidden, and the reload button
          // calls loadArticles again.
          private void onError(ApiError it) {
            binding.loading.setVisibility(View.GONE);
            binding.error.setVisibility(View.VISIBLE);
          }
        }
    );
  }

  /**
   * The source value records which control opened the feed, either logo or button.
   */
  private void showMinuteFeed(String source) {
    Bundle bundle = new Bundle();
    bundle.putString("source", source);
    AnalyticsTracker2.INSTANCE.logEvent(
        itemView.getContext(),
        "Minute_Widget_Show_Minute_Feed",
        bundle
    );
    Context context = itemView.getContext();
    context.startActivity(new Intent(context, MinuteActivity.class));
  }
}
