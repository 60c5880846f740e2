/*
 * Shows a horizontally scrolling strip of up to five short news cards loaded from a remote feed,
 * followed by a show-more card. loadArguments puts the views into a loading state, wires the
 * arrow, reload and feed buttons, then requests the feed. The success callback builds the cards,
 * and ErrorHandler swaps the spinner for the error view. Card width and scroll steps both derive
 * from the screen width, so the arrow buttons move one card at a time. Reload reruns
 * loadArguments, which clears earlier cards first, and onStart stretches the outer card view to
 * fill its parent.
 */
package app.article;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.AnalyticsTracker2;
import app.analytics.ApiEndpoints;
import app.binding.MinuteCardBinding;
import app.binding.ArticlesPlaceholderBinding;
import app.binding.MinuteWidgetBinding;
import app.extensions.ContextUtils;
import app.extensions.StringExtensionsKt;
import app.extensions.TextViewExtensionsKt;
import app.network.ArticleService;
import sk.norlanix.android.reader.ArticleDetailActivity;
import sk.norlanix.android.reader.MinuteActivity;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ArticleData;

public final class MinuteWidget extends BindingFragment<MinuteWidgetBinding> {

    /**
     * Static holder whose create method returns a new widget on each call.
     */
    public static final Companion Companion = new Companion();

    public MinuteWidget() {
        // Hands the base class the shared function that inflates MinuteWidgetBinding.
        super(WidgetInflater.inflater);
    }

    public static final class Companion {
        private Companion() {
        }

        public final MinuteWidget create() {
            return new MinuteWidget();
        }
    }

    /**
     * Integer division gives the index of the card at the left edge, and the target is the start
     * of the next card. Example: elementWidth 800 and scrollX 1000 give position 1 and a target of
     * 1600. elementWidth is unboxed here, so it must be non-null, which loadArguments ensures
     * before wiring the buttons.
     */
    private void scrollForward(final MinuteWidgetBinding binding, final Integer elementWidth, View v) {
        int position = binding.scrollView.getScrollX() / elementWidth;
        binding.scrollView.smoothScrollTo(elementWidth * (position + 1), 0);
    }

    /**
     * A long press jumps to 4 × elementWidth, the start of the fifth card. Returning true consumes
     * the long click so no ordinary click follows it.
     */
    private boolean scrollToEnd(final MinuteWidgetBinding binding, final Integer elementWidth, View v) {
        int position = binding.scrollView.getScrollX() / elementWidth;
        binding.scrollView.smoothScrollTo(elementWidth * 4, 0);
        return true;
    }

    /**
     * When the strip rests partway through a card, it snaps back to that card's start, and only
     * from an exact card boundary does it go back a whole card. Example: with width 800, scrollX
     * 1000 gives position 1, is not aligned, and targets 800. scrollX 1600 gives position 2, is
     * aligned, and also targets 800.
     */
    private void scrollBackward(final MinuteWidgetBinding binding, final Integer elementWidth, View v) {
        int position = binding.scrollView.getScrollX() / elementWidth;
        boolean isBetween = elementWidth * position != binding.scrollView.getScrollX();
        if (isBetween)
            binding.scrollView.smoothScrollTo(elementWidth * position, 0);
        else
            binding.scrollView.smoothScrollTo(elementWidth * (position - 1), 0);
    }

    /**
     * A long press returns to offset zero, and true consumes the event.
     */
    private boolean scrollToStart(final MinuteWidgetBinding binding, final Integer elementWidth, View v) {
        int position = binding.scrollView.getScrollX() / elementWidth;
        binding.scrollView.smoothScrollTo(0, 0);
        return true;
    }

    @Override
    public void loadArguments() {
        MinuteWidgetBinding binding = getBinding();
        Context context = getContext();
        // Each card takes 80% of the screen width, so part of the next card stays visible.
        // Example: a 1080-pixel screen gives (int) 864.0 = 864. Without a context both widths stay
        // null and the method does nothing.
        Integer width = context != null ? ContextUtils.getScreenWidth(context) : null;
        Integer elementWidth = width != null ? (int) (width * 0.80) : null;
        if (binding != null && width != null && elementWidth != null) {
            // Enters the loading state. It hides the error, removes cards from any earlier load so
            // a reload does not duplicate them, and shows the spinner.
            binding.error.setVisibility(View.GONE);
            binding.articlesPlaceholder.removeAllViews();
            binding.articlesPlaceholder.setVisibility(View.GONE);
            binding.loading.setVisibility(View.VISIBLE);

            // The listeners capture this call's elementWidth, so every reload rebinds them with
            // the current screen width.
            binding.nextButton.setOnClickListener(v -> {
                scrollForward(binding, elementWidth, v);
            });
            binding.nextButton.setOnLongClickListener(v -> {
                return scrollToEnd(binding, elementWidth, v);
            });

            binding.previousButton.setOnClickListener(v -> {
                scrollBackward(binding, elementWidth, v);
            });
            binding.previousButton.setOnLongClickListener(v -> {
                return scrollToStart(binding, elementWidth, v);
            });

            binding.reloadButton.setOnClickListener(v -> onReloadClick(v));
            binding.showFeedButton.setOnClickListener(v -> onFeedClick(v));

            String feedUrl = StringExtensionsKt.appendMid(ApiEndpoints.INSTANCE.onServer("https://api.newsreader.example/api/minute/v12/40"));

            // The first callback receives the article list on success, and ErrorHandler receives
            // the ApiError on failure.
            ArticleService.INSTANCE.loadArticleItems(
                    feedUrl,
                    new Function1<List<? extends ArticleData>, Unit>() {
                        @Override
                        public Unit invoke(List<? extends ArticleData> articlesData) {
                            // Only entries of type 200 are shown
                            List<ArticleData> articles = new ArrayList<>();
                            for (ArticleData article : articlesData) {
                                if (article.getTypeCode() == 200) {
                                    articles.add(article);
                                }
                            }

                            // category holds the format string for each card's info line. Without
                            // a context it stays null, and every card's info text is set to null.
                            String category = null;
                            Context context = getContext();
                            if (context != null) {
                                String format = context.getString(R.string.item_product_feed_format);
                                category = format;
                            }
                            // maxSize is the number of cards actually built, at most five.
                            int maxSize = CollectionsKt.take(articles, 5).size();
                            int index = 0;
                            // take keeps the first five type-200 articles in feed order. Fewer is
                            // fine, and an empty list leaves only the show-more card.
                            for (ArticleData article : CollectionsKt.take(articles, 5)) {
                                // Inflated without a parent, the card gets default layout params
                                // from articlesPlaceholder when it is added further down.
                                MinuteCardBinding articleBinding = MinuteCardBinding.inflate( LayoutInflater.from(getContext()), null, false);
                                String format = null;
                                if (category != null) {
                                    String simpleName = category;
                                    // Fills the format with the time text and then the category.
                                    // Arrays.copyOf only copies the array passed as the varargs.
                                    Object[] argArray = new Object[]{article.getTimeText(), article.getCategory()};
                                    format = String.format(simpleName, Arrays.copyOf(argArray, argArray.length));
                                }
                                articleBinding.articleInfo.setText(format);
                                List<String> splitSections = null;
                                // Content may hold several sections separated by the literal
                                // "__|||__", and only the first is displayed. With limit 0, split
                                // returns every piece, so content without the separator yields
                                // itself as the only section.
                                if (article.getContent() != null) {
                                    splitSections = StringsKt.split(article.getContent(), new String[]{"__|||__"}, false, 0);
                                }
                                // The first section is treated as HTML: bullets are replaced,
                                // empty paragraphs are removed and paragraph tags are stripped.
                                // fromHtml then turns it into styled text, which is trimmed. Null
                                // content leaves both text views empty.
                                String htmlText = splitSections != null ? splitSections.get(0) : null;
                                if (htmlText != null)
                                    htmlText = StringExtensionsKt.replaceBulletWithNbsp(htmlText);
                                if (htmlText != null)
                                    htmlText = StringExtensionsKt.removeEmptyParagraphs(htmlText);
                                if (htmlText != null)
                                    htmlText = StringExtensionsKt.stripParagraphTags(htmlText);
                                CharSequence formattedText = htmlText != null ? StringExtensionsKt.fromHtml(htmlText) : null;
                                if (formattedText != null)
                                    formattedText = StringsKt.trim(formattedText);
                                articleBinding.articleTitle.setText(formattedText);
                                // articleText mirrors the title's text, and linkifyUrls is applied
                                // only to the title, with a callback that ignores the string it
                                // receives.
                                articleBinding.articleText.setText(articleBinding.articleTitle.getText());
                                TextViewExtensionsKt.linkifyUrls(articleBinding.articleTitle, false, NoOpStringConsumer.instance);

                                // getPinned may return null, and Boolean.TRUE.equals treats null
                                // as not pinned.
                                if (Boolean.TRUE.equals(article.getPinned())) {
                                    articleBinding.pin.setVisibility(View.VISIBLE);
                                } else {
                                    articleBinding.pin.setVisibility(View.GONE);
                                }
                                // Priorities 1 to 3 show the breaking-news label and 7 shows the
                                // alert label. Any other value, or none, hides the badge. Example:
                                // priority 5 first makes the badge visible and then the final else
                                // branch hides it.
                                if (article.getPriority() != null) {
                                    articleBinding.priority.setVisibility(View.VISIBLE);
                                    Integer priority = article.getPriority();
                                    if (priority != null && (priority == 1 || priority == 2 || priority == 3)) {
                                        Context context3 = getContext();
                                        articleBinding.priority.setText(context3 != null ? context3.getString(R.string.breaking_news) : null);
                                    } else if (priority != null && priority == 7) {
                                        Context context4 = getContext();
                                        articleBinding.priority.setText(context4 != null ? context4.getString(R.string.alert) : null);
                                    } else {
                                        articleBinding.priority.setVisibility(View.GONE);
                                    }
                                } else {
                                    articleBinding.priority.setVisibility(View.GONE);
                                }

                                // Matches links to the feed's own host, running until whitespace,
                                // a double quote, an angle bracket or a backslash. It searches the
                                // full content, not only the first section.
                                Regex linkRegex = new Regex("https?:\\/\\/api\\.newsreader\\.example[^\\s\"<>\\\\]*");
                                List<MatchResult> links = null;
                                if (article.getContent() != null) {
                                    Sequence<MatchResult> matches = linkRegex.findAll(article.getContent(), 0);
                                    if (matches != null) {
                                        links = SequencesKt.toList(matches);
                                    }
                                }
                                // Holds every match, and the click handler uses only the first.
                                final List<MatchResult> firstLink = links;

                                // Freezes this card's index for the lambda while index keeps
                                // advancing. Analytics logs it one-based, so the first card
                                // reports 1.
                                final int position = index;
                                // A tap logs the card position and then opens
                                // ArticleDetailActivity. With a matched link, the first link goes
                                // in as ARTICLE_URL. Otherwise this single article goes in as a
                                // one-item ARTICLES_DATA list with SELECTED_POSITION 0. Without a
                                // context no activity starts.
                                articleBinding.container.setOnClickListener(v -> {

                                    Bundle bundle = new Bundle();
                                    bundle.putInt("click_position", position + 1);
                                    AnalyticsTracker2.INSTANCE.logEvent(getContext(), "Minute_Widget_Tap_Article", bundle);

                                    if (firstLink != null && !firstLink.isEmpty()) {
                                        Context context5 = getContext();
                                        if (context5 != null) {
                                            String link = CollectionsKt.first(firstLink).getValue();
                                            Intent intent = new Intent(context5, ArticleDetailActivity.class);
                                            intent.putExtra("ARTICLE_URL", link);
                                            context5.startActivity(intent);
                                        }
                                    } else {
                                        Context context6 = getContext();
                                        if (context6 != null) {
                                            Intent intent = new Intent(context6, ArticleDetailActivity.class);
                                            intent.putExtra("SELECTED_POSITION", 0);
                                            intent.putParcelableArrayListExtra("ARTICLES_DATA",new ArrayList<>(Arrays.asList(article)));
                                            context6.startActivity(intent);
                                        }
                                    }
                                });
                                binding.articlesPlaceholder.addView(articleBinding.container);
                                int i = position;
                                if (i == maxSize) {
                                    // The width is set after addView, once the container has
                                    // layout params, and requestLayout makes the new width take
                                    // effect.
                                    articleBinding.container.getLayoutParams().width = width;
                                } else {
                                    articleBinding.container.getLayoutParams().width = elementWidth;
                                }
                                articleBinding.container.requestLayout();
                                index++;
                            }
                            // The show-more card is appended after the article cards, even when no
                            // article passed the filter, and opens the full feed.
                            ArticlesPlaceholderBinding placeholderBinding = ArticlesPlaceholderBinding.inflate(LayoutInflater.from(getContext()), null, false);
                            placeholderBinding.showMoreButton.setOnClickListener(v -> {
                                startMinuteActivity();
                            });
                            binding.articlesPlaceholder.addView(placeholderBinding.container);
                            // The spinner is hidden and the strip shown only after every card has
                            // been added.
                            binding.loading.setVisibility(View.GONE);
                            binding.articlesPlaceholder.setVisibility(View.VISIBLE);
                            return Unit.INSTANCE;
                        }
                    },
                    new ErrorHandler(binding)
            );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the card view fill its parent by setting both dimensions to -1 (MATCH_PARENT) and
        // reassigning the params so the change is applied. When the binding or card is missing, or
        // the card has no layout params yet, the resize is skipped.
        MinuteWidgetBinding binding = getBinding();
        ViewGroup.LayoutParams layoutParams = null;
        ViewGroup.LayoutParams lp = binding != null && binding.card != null ? binding.card.getLayoutParams() : null;
        if (lp != null) {
            MinuteWidgetBinding binding1 = getBinding();
            View card = binding1 != null ? binding1.card : null;
            if (card != null) {
                MinuteWidgetBinding binding2 = getBinding();
                if (binding2 != null) {
                    View cardView = binding2.card;
                    if (cardView != null) {
                        ViewGroup.LayoutParams lp2 = cardView.getLayoutParams();
                        if (lp2 != null) {
                            lp2.height = -1;
                            lp2.width = -1;
                            layoutParams = lp2;
                        }
                    }
                }
                card.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Logs the reload event and reruns the whole load, which resets the views and fetches the feed
     * again.
     */
    private void onReloadClick(View v) {
        AnalyticsTracker2.INSTANCE.logEvent(getContext(), "Minute_Widget_Tap_Reload", new Bundle());
        loadArguments();
    }

    private void onFeedClick(View v) {
        startMinuteActivity();
    }

    /**
     * Used by both the feed button and the show-more card. The analytics event is logged even
     * without a context, but MinuteActivity starts only when a context exists.
     */
    private void startMinuteActivity() {
        AnalyticsTracker2.INSTANCE.logEvent(getContext(), "Minute_Widget_Show_Minute_Feed", new Bundle());
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, MinuteActivity.class);
            context.startActivity(intent);
        }
    }
}
