/*
 * Builds a most-read articles widget with two switchable sections. loadArguments resets the views,
 * reads the most-read URL from stored ApiUrlData and calls ArticleService.loadMostRead. The
 * success callback fills each section's placeholder with rows from inflateArticleItem and wires
 * the two switches to swap which section is visible; the error callback shows the error view. Each
 * row opens ArticleDetailActivity through openArticle, and onStart stretches the content view to
 * fill its parent.
 */
package app.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker2;
import app.binding.MostReadItemBinding;
import app.binding.WidgetTopArticlesBinding;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;
import app.extensions.NumberFormatsKt;
import app.extensions.StringExtensionsKt;
import app.network.ArticleService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sk.norlanix.android.reader.ArticleDetailActivity;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.MostReadArticlesData;

public final class MostReadWidgetFragment extends BindingFragment<WidgetTopArticlesBinding> {

    public static final Companion Companion = new Companion();

    public MostReadWidgetFragment() {
        super(WidgetTopArticlesBinding::inflate);
    }

    /**
     * Inflates one row without attaching it (attachToRoot false), so the caller adds its root to a
     * placeholder. index is zero-based and the shown rank is index + 1: index 0 shows "1" and also
     * gets a 22f title.
     */
    private final MostReadItemBinding inflateArticleItem(int index, ArticleData article) {
        MostReadItemBinding binding = MostReadItemBinding.inflate(LayoutInflater.from(getContext()), null, false);
        String position = String.valueOf(index + 1);
        binding.position.setText(position);
        binding.title.setText(article.getTitle());
        if (index == 0) {
            binding.title.setTextSize(22f);
        }
        // The view count appears only for a positive readability, formatted with formatNumber into
        // the string resource's placeholder. With no context the text is set to null while the
        // view stays visible.
        if (article.getReadability() != null && article.getReadability() > 0) {
            binding.viewCount.setVisibility(View.VISIBLE);
            String viewCountText = null;
            Context context = getContext();
            if (context != null) {
                String format = context.getString(R.string.most_read_articles_views_number);
                if (format != null) {
                    viewCountText = String.format(format, NumberFormatsKt.formatNumber(article.getReadability()));
                }
            }
            binding.viewCount.setText(viewCountText);
        } else {
            binding.viewCount.setVisibility(View.GONE);
        }
        // The image is loaded and shown only for a non-empty medium image URL; otherwise the
        // ImageView is GONE.
        if( article.getMediumImageURL() != null && article.getMediumImageURL().length() != 0 ){
            Context context = getContext();
            if (context != null) {
                // the first (top) article gets a larger thumbnail
                if (index == 0) {
                    ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();
                    layoutParams.width = ContextUtils.dpToPx(context, 100f);
                    layoutParams.height = ContextUtils.dpToPx(context, 100f);
                    binding.image.setLayoutParams(layoutParams);
                }
                
            }
            ImageView image = binding.image;
            ImageLoadingKt.loadImage(image, article.getMediumImageURL());
            
            binding.image.setVisibility(View.VISIBLE);
        } else {
            binding.image.setVisibility(View.GONE);
        }
        // Rows whose item type code is 600 get a tinted image and a visible video icon. Every
        // other row clears any color filter and hides the icon.
        if (article.getItypeCode() == 600) {
            ImageView image = binding.image;
            ImageLoadingKt.tintImage(image, R.color.white_for_videos_icons_e8e8e8);
            binding.videoIcon.setVisibility(View.VISIBLE);
        } else {
            binding.image.clearColorFilter();
            binding.videoIcon.setVisibility(View.GONE);
        }
        // The listener captures this row's article, so each row opens its own article.
        binding.getRoot().setOnClickListener(view -> openArticle(this, article, view));
        return binding;
    }

    /**
     * Logs the tap, then passes a one-element list under "ARTICLES_DATA" with "SELECTED_POSITION"
     * 0, so the detail screen receives only the tapped article. The activity starts only when the
     * fragment has a context.
     */
    private static final void openArticle(MostReadWidgetFragment fragment, ArticleData article, View view) {
        AnalyticsTracker2.INSTANCE.logEvent( fragment.getContext(), "Most_Read_Articles_Widget_Tap_Article", new Bundle() );
        Context context = fragment.getContext();
        if (context != null) {
            Intent intent = new Intent(
                context, ArticleDetailActivity.class);
            intent.putExtra( "SELECTED_POSITION", 0);
            ArrayList<ArticleData> articlesForNewsForYou = new ArrayList<>();
            articlesForNewsForYou.add( article );
            intent.putParcelableArrayListExtra(
                "ARTICLES_DATA", articlesForNewsForYou );
            context.startActivity(intent);
        }
    }

    @Override  
    public void loadArguments() {
        WidgetTopArticlesBinding binding = (WidgetTopArticlesBinding) getBinding();  
        Context context = getContext();
        // Colors are resolved once and captured by the switch listeners below. Without a context
        // they stay null, and the listeners then skip recoloring the switches.
        Integer switchSelectedColor = context != null ? Integer.valueOf(ContextCompat.getColor(context, R.color.sme_text_color)) : null;  
        Context context2 = getContext();  
        Integer switchUnselectedColor = context2 != null ? Integer.valueOf(ContextCompat.getColor(context2, R.color.gray)) : null;  
        // Resets the widget to its loading state first. Removing the old rows before loading keeps
        // a repeated call from appending a second set to each section.
        if (binding != null) {
            binding.loading.setVisibility(View.VISIBLE);  
            binding.error.setVisibility(View.GONE);  
            binding.articles4Placeholder.removeAllViews();  
            binding.articles4Placeholder.setVisibility(View.GONE);  
            binding.articles24Placeholder.removeAllViews();  
            binding.articles24Placeholder.setVisibility(View.GONE);  
            binding.switch24h.setVisibility(View.GONE);  
            binding.switch4h.setVisibility(View.GONE);  

            // Stays null when no URL data is stored or it holds no most-read URL, and that null is
            // still passed to loadMostRead.
            String mostReadArticlesUrl = null;
            ApiUrlData apiUrlData = ApiUrlData.Companion.loadFromPreferences();
            if (apiUrlData != null) {
                String url = apiUrlData.getMostReadArticlesUrl();
                if (url != null) {
                    mostReadArticlesUrl = StringExtensionsKt.withMidParam(url);
                }
            }
              
            // Both callbacks work on the binding captured here, not on a fresh getBinding()
            // result.
            ArticleService.INSTANCE.loadMostRead(  
                mostReadArticlesUrl,  
                new Function1() {  
                    public Object invoke(Object articles) {  
                        // Assumes the result has at least two sections: element 0 fills the 4h
                        // placeholder and element 1 fills the 24h one.
                        List<MostReadArticlesData> mostReadArticles = (List<MostReadArticlesData>) articles;  
                        binding.loading.setVisibility(View.GONE);
                        binding.switch24h.setVisibility(View.VISIBLE);
                        binding.switch4h.setVisibility(View.VISIBLE);
                        // Tapping a switch shows its section, hides the other, swaps the two text
                        // colors and logs the section change.
                        binding.switch4h.setOnClickListener(view -> {  
                            binding.articles4Placeholder.setVisibility(View.VISIBLE);  
                            binding.articles24Placeholder.setVisibility(View.GONE);  
                            if (switchUnselectedColor != null && switchSelectedColor != null) {  
                                binding.switch24h.setTextColor(switchUnselectedColor.intValue());  
                                binding.switch4h.setTextColor(switchSelectedColor.intValue());  
                            }  
                            AnalyticsTracker2.INSTANCE.logEvent(  
                                getContext(), "Most_Read_Articles_Widget_Change_Section", new Bundle());  
                        });  
                        binding.switch24h.setOnClickListener(view -> {  
                            binding.articles4Placeholder.setVisibility(View.GONE);  
                            binding.articles24Placeholder.setVisibility(View.VISIBLE);  
                            if (switchUnselectedColor != null && switchSelectedColor != null) {  
                                binding.switch24h.setTextColor(switchSelectedColor.intValue());  
                                binding.switch4h.setTextColor(switchUnselectedColor.intValue());  
                            }  
                            AnalyticsTracker2.INSTANCE.logEvent(  
                                getContext(), "Most_Read_Articles_Widget_Change_Section", new Bundle());  
                        });  
                        // items of type 800 are left out; at most 8 articles per section
                        List<ArticleData> articlesList4h = mostReadArticles.get(0).getArticles();  
                        List<ArticleData> articles4h = null;
                        if (articlesList4h != null) {
                            List<ArticleData> filtered4h = new ArrayList<>();
                            for (ArticleData articleData : articlesList4h) {
                                if (articleData.getItypeCode() != 800) {
                                    filtered4h.add(articleData);
                                }
                            }
                            // For example, 12 articles with 2 of type 800 leave 10, which are cut
                            // to the first 8; 6 articles with none removed are all kept.
                            articles4h = filtered4h.size() > 8 ? filtered4h.subList(0, 8) : filtered4h;
                        }
                                if (articles4h != null) {
                                    // nextIndex ranks rows within their own section, so each
                                    // section starts at position 1 with an enlarged first row.
                                    int nextIndex = 0;
                                    for (ArticleData item : articles4h) {
                                        int index = nextIndex++;
                                        MostReadItemBinding articleBinding = inflateArticleItem(index, item);
                                        binding.articles4Placeholder.addView(articleBinding.getRoot());
                                    }
                                }
                                List<ArticleData> articlesList24h = mostReadArticles.get(1).getArticles();
                                List<ArticleData> articles24h = null;
                                if (articlesList24h != null) {
                                    List<ArticleData> filtered24h = new ArrayList<>();
                                    for (ArticleData articleData : articlesList24h) {
                                        if (articleData.getItypeCode() != 800) {
                                            filtered24h.add(articleData);
                                        }
                                    }
                                    articles24h = filtered24h.size() > 8 ? filtered24h.subList(0, 8) : filtered24h;
                                }
                                        if (articles24h != null) {
                                            int nextIndex = 0;
                                            for (ArticleData item : articles24h) {
                                                int index = nextIndex++;
                                                MostReadItemBinding articleBinding = inflateArticleItem(index, item);
                                                binding.articles24Placeholder.addView(articleBinding.getRoot());
                                            }
                                        }
                                        // After both sections are filled, the 4h section is shown
                                        // by default and its switch gets the selected color; the
                                        // 24h rows stay hidden until switch24h is tapped.
                                        binding.articles4Placeholder.setVisibility(View.VISIBLE);  
                                        if (switchSelectedColor != null) {
                                            binding.switch4h.setTextColor(switchSelectedColor.intValue());
                                        }
                                        return Unit.INSTANCE;
                    }
                },
                new Function1() {
                    // On failure only the spinner is swapped for the error view; the switches and
                    // placeholders stay hidden as set earlier.
                    public Object invoke(Object error) {
                        binding.loading.setVisibility(View.GONE);
                        binding.error.setVisibility(View.VISIBLE);
                        return Unit.INSTANCE;
                    }
                }
            );
        }
    }

    @Override
    public void onStart() {
        ViewGroup.LayoutParams lp = null;  
        super.onStart();

        // stretch the content view to fill its parent
        ViewGroup.LayoutParams layoutParams = ((WidgetTopArticlesBinding) getBinding()) != null &&
            ((WidgetTopArticlesBinding) getBinding()).content != null ?
            ((WidgetTopArticlesBinding) getBinding()).content.getLayoutParams() : null;

        // The early returns ensure lp holds the content view's own params, with both sides set to
        // -1 (MATCH_PARENT), by the time setLayoutParams runs. Passing them back through
        // setLayoutParams makes the view apply the change.
        if (layoutParams == null) return;
        View content = ((WidgetTopArticlesBinding) getBinding()) != null ?
            ((WidgetTopArticlesBinding) getBinding()).content : null;
        if (content == null) return;
        WidgetTopArticlesBinding binding = (WidgetTopArticlesBinding) getBinding();
        if (binding != null) {
            View contentView = binding.content;
            if (contentView != null) {
                ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
                if (contentParams != null) {
                    contentParams.height = -1;
                    contentParams.width = -1;
                    lp = contentParams;
                }
            }
        }
        content.setLayoutParams(lp);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Needs no arguments; everything the widget shows is fetched in loadArguments.
         */
        public MostReadWidgetFragment newInstance() {
            return new MostReadWidgetFragment();
        }
    }

}
