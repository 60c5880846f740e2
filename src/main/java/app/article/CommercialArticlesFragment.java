/*
 * Shows a ranked list of commercial articles inside a bound layout, built from the ArticleData
 * passed in its arguments. CommercialArticlesFactory puts the article and section data in a
 * Bundle. loadArguments reads the article back, clears the container, wires the header to open the
 * article's URL and inflates one item view per entry. The first entry is styled larger, and view
 * counts and images appear only when present. Taps on the header or on an item open a URL and log
 * an analytics event, and onStart stretches the root view to fill its parent.
 */
package app.article;

import app.analytics.AnalyticsTracker2;
import app.binding.CommercialArticleItemBinding;
import app.binding.RecyclerCommercialArticlesBinding;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;
import app.extensions.NumberFormatsKt;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import java.util.List;

import kotlin.TuplesKt;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.CommercialArticleData;
import sk.norlanix.android.reader.data.SectionData;
import sk.norlanix.android.reader.data.UniversalData;

public final class CommercialArticlesFragment extends BindingFragment<RecyclerCommercialArticlesBinding> {
    /**
     * Factory instance. Create fragments through its newInstance so the argument keys match the
     * ones loadArguments reads.
     */
    public static final CommercialArticlesFactory Companion = new CommercialArticlesFactory();

    /**
     * Opens the URL from the article's universal data, passing null if either object is missing.
     * It then logs a title-tap event with an empty bundle, even when there is no context to open
     * the URL.
     */
    private static final void onTitleClick(CommercialArticlesFragment fragment, ArticleData articleData, View view) {
        Context context = fragment.getContext();
        if (context != null) {
            UniversalData universalData;
            String url;
            if (articleData != null && (universalData = articleData.getUniversalData()) != null) {
                url = universalData.getUrl();
            } else {
                url = null;
            }
            ContextUtils.openUrl(context, url);
        }
        AnalyticsTracker2.INSTANCE.logEvent(fragment.getContext(), "Commercial_Articles_Tap_Title", new Bundle());
    }

    public CommercialArticlesFragment() {
        super(CommercialArticlesBindingInflater.INSTANCE);
    }

    public static final class CommercialArticlesFactory {
        private CommercialArticlesFactory() {
        }

        public final CommercialArticlesFragment newInstance(ArticleData articleData, SectionData sectionData) {
            CommercialArticlesFragment commercialArticlesFragment = new CommercialArticlesFragment();
            // Both values go under the keys that loadArguments looks up, and either may be null.
            commercialArticlesFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("ARTICLE_DATA", articleData), TuplesKt.to("SECTION_DATA", sectionData)));
            return commercialArticlesFragment;
        }
    }

    @Override
    public void loadArguments() {
        ArticleData articleData;
        UniversalData universalData;
        List articles;
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable parcelable;
            // API 33 and later use the typed getParcelable. Older versions fetch the value untyped
            // and keep it only if it is an ArticleData, otherwise null.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = arguments.getParcelable("ARTICLE_DATA", ArticleData.class);
            } else {
                Parcelable parcelable1 = arguments.getParcelable("ARTICLE_DATA");
                parcelable = parcelable1 instanceof ArticleData ? parcelable1 : null;
            }
            articleData = (ArticleData) parcelable;
        } else {
            articleData = null;
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            Parcelable parcelable2;
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable2 = arguments2.getParcelable("SECTION_DATA", SectionData.class);
            } else {
                Parcelable parcelable3 = arguments2.getParcelable("SECTION_DATA");
                parcelable2 = parcelable3 instanceof SectionData ? parcelable3 : null;
            }
            // The section data is read but not used here.
            SectionData sectionData = (SectionData) parcelable2;
        }
        ViewGroup listContainer;
        RecyclerCommercialArticlesBinding binding = getBinding();
        if (binding != null && (listContainer = binding.container) != null) {
            // Removes earlier item views so a repeated load does not append a second copy of the
            // list.
            listContainer.removeAllViews();
        }
        View titleView;
        RecyclerCommercialArticlesBinding binding2 = getBinding();
        if (binding2 != null && (titleView = binding2.header) != null) {
            // Captured in a final local so the anonymous listener can refer to it.
            final ArticleData clickedArticleData = articleData;
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CommercialArticlesFragment.onTitleClick(CommercialArticlesFragment.this, clickedArticleData, view);
                }
            });
        }
        // Nothing is added when the article, its universal data or its article list is null.
        if (articleData != null && (universalData = articleData.getUniversalData()) != null && (articles = universalData.getArticles()) != null) {
            int i = 0;
            for (Object obj : articles) {
                // Ranks are 1-based: index 0 shows "1", index 1 shows "2", and so on.
                int i2 = i + 1;
                final CommercialArticleData commercialArticleData2 = (CommercialArticleData) obj;
                // Inflated without a parent and not attached. The root is added to the container
                // at the end of this iteration.
                CommercialArticleItemBinding inflate = CommercialArticleItemBinding.inflate(LayoutInflater.from(getContext()), null, false);
                inflate.rank.setText(String.valueOf(i2));
                inflate.title.setText(commercialArticleData2.getTitle());
                // Only the top-ranked item gets the larger title size of 22, which setTextSize
                // interprets in sp.
                if (i == 0) {
                    inflate.title.setTextSize(22.0f);
                }
                // The view count is shown only for a positive count; null or zero hides it. A
                // shown count is formatted with formatNumber and inserted into the
                // most_read_view_count pattern, or the text is cleared when there is no context.
                if (commercialArticleData2.getViewCount() != null && commercialArticleData2.getViewCount().intValue() > 0) {
                    View viewCount = inflate.viewCount;
                    viewCount.setVisibility(View.VISIBLE);
                    TextView textView = inflate.viewCount;
                    Context context = getContext();
                    String string;
                    String viewCountText;
                    if (context != null && (string = context.getString(R.string.most_read_view_count)) != null) {
                        viewCountText = String.format(string, NumberFormatsKt.formatNumber(commercialArticleData2.getViewCount().intValue()));
                    } else {
                        viewCountText = null;
                    }
                    textView.setText(viewCountText);
                } else {
                    View viewCount2 = inflate.viewCount;
                    viewCount2.setVisibility(View.GONE);
                }
                // An image is loaded only for a non-null, non-empty URL. The first item's image
                // view is also resized to 100 by 100 dp, provided a context exists.
                if (commercialArticleData2.getImageUrl() != null && commercialArticleData2.getImageUrl().length() != 0) {
                    final Context context2 = getContext();
                    if (i == 0 && context2 != null) {
                        ViewGroup.LayoutParams layoutParams = inflate.image.getLayoutParams();
                        layoutParams.width = ContextUtils.dpToPx(context2, 100.0f);
                        layoutParams.height = ContextUtils.dpToPx(context2, 100.0f);
                        inflate.image.setLayoutParams(layoutParams);
                    }
                    ImageView image = inflate.image;
                    ImageLoadingKt.loadResizedImage$default(image, commercialArticleData2.getImageUrl(), 0, 0, 0, 14, null);
                    ImageView image2 = inflate.image;
                    image2.setVisibility(View.VISIBLE);
                } else {
                    ImageView image3 = inflate.image;
                    image3.setVisibility(View.GONE);
                }
                // Each listener captures its own item data, so every row opens its own URL.
                inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        CommercialArticlesFragment.onArticleClick(CommercialArticlesFragment.this, commercialArticleData2, view);
                    }
                });
                RecyclerCommercialArticlesBinding binding3 = getBinding();
                // If the binding is gone, the item view is still built but is not added.
                if (binding3 != null && (listContainer = binding3.container) != null) {
                    listContainer.addView(inflate.getRoot());
                }
                i = i2;
            }
        }
    }

    private static final void onArticleClick(CommercialArticlesFragment fragment, CommercialArticleData commercialArticleData, View view) {
        Context context = fragment.getContext();
        if (context != null) {
            ContextUtils.openUrl(context, commercialArticleData.getUrl());
        }
        AnalyticsTracker2 analyticsLogger = AnalyticsTracker2.INSTANCE;
        Context context2 = fragment.getContext();
        Bundle bundle = new Bundle();
        String url = commercialArticleData.getUrl();
        // The logged URL is cut to its first 99 characters, so a 150-character URL is logged as
        // characters 0 to 98, and a null URL logs null. The URL is opened only when a context
        // exists, but the event is logged in either case.
        bundle.putString("url", url != null ? kotlin.text.StringsKt.take(url, 99) : null);
        analyticsLogger.logEvent(context2, "Commercial_Articles_Tap_Article", bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        View contentView;
        RecyclerCommercialArticlesBinding binding = getBinding();
        ViewGroup.LayoutParams layoutParams = null;
        // Runs only when the root already has layout params. Those params are set to -1, which is
        // MATCH_PARENT, for both width and height, then assigned again so the view picks up the
        // change.
        ViewGroup.LayoutParams layoutParams2 = (binding == null || (contentView = binding.getRoot()) == null) ? null : contentView.getLayoutParams();
        if (layoutParams2 != null) {
            RecyclerCommercialArticlesBinding binding2 = getBinding();
            View view = binding2 != null ? binding2.getRoot() : null;
            if (view != null) {
                RecyclerCommercialArticlesBinding binding3 = getBinding();
                if (binding3 != null && (contentView = binding3.getRoot()) != null && (layoutParams = contentView.getLayoutParams()) != null) {
                    layoutParams.height = -1;
                    layoutParams.width = -1;
                }
                view.setLayoutParams(layoutParams);
            }
        }
    }
}
