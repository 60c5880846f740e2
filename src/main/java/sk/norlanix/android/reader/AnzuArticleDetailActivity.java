/*
 * Builds a swipeable article detail. initContent first stores the filled HTML template in
 * AnzuDetailViewModel, then either fetches the one article at a URL extra or takes the article
 * list from the intent. setupPager hands the articles to AnzuPagerAdapter, which makes one
 * NativeArticleFragment per article. For a list, a page-change callback calls loadNextPage at the
 * third page from the end and appends the result to the same adapter. currentPage is the shared
 * paging counter: read from the intent, raised before each request and lowered again when a
 * request fails.
 */
package sk.norlanix.android.reader;

import app.analytics.AuthHelper;
import app.article.NativeArticleFragment;
import app.binding.MainActivityBinding;
import app.events.BuySubscriptionEvent;
import app.events.LoginRequiredEvent;
import app.events.OnShowArticleImage;
import app.events.OnShowAuthorArticles;
import app.events.OnShowGallery;
import app.extensions.ContextUtils;
import app.extensions.StringExtensionsKt;
import app.network.ArticleService;
import app.viewmodel.AnzuDetailViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.GalleryImages;
import sk.norlanix.android.reader.data.SectionData;

/**
 * Shows Anzu articles one per page (NativeArticleFragment) in a ViewPager2: the list it is given
 * from SELECTED_POSITION, or the one article at ARTICLE_URL. Near the end of the list it loads the
 * next page of the section. Between onStart and onStop it opens what its pages ask for over
 * EventBus.
 */
public final class AnzuArticleDetailActivity extends BindingActivity<MainActivityBinding> {

    /**
     * Distance from the end at which the next page is requested: with 10 pages loaded, selecting
     * index 7 starts the load.
     */
    private final int preloadThreshold = 3;
    /**
     * Number of the section page last requested; loadNextPage increments it and puts it into the
     * list URL.
     */
    private int currentPage = 1;

    public AnzuArticleDetailActivity() {
        super(ArticleDetailActivity$BindingInflater.INSTANCE);
    }

    @Override
    protected void initContent() {
        super.initContent();
        enableHomeNavigation();
        getBinding().bottomMenu.setVisibility(View.GONE);

        // Start index into the passed list, 0 when the extra is missing. The URL path ignores it
        // and always shows index 0.
        int position = getIntent().getIntExtra("SELECTED_POSITION", 0);
        currentPage = getIntent().getIntExtra("CURRENT_PAGE ", 1);
        SectionData sectionData;
        ArrayList<AnzuArticleData> articles;
        // From API 33 the typed getters are used. The older untyped getter returns whatever
        // Parcelable is stored, so the section is checked with instanceof.
        if (Build.VERSION.SDK_INT >= 33) {
            sectionData = getIntent().getParcelableExtra("SECTION_DATA", SectionData.class);
            articles = getIntent().getParcelableArrayListExtra("ARTICLES_DATA", AnzuArticleData.class);
        } else {
            Object section = getIntent().getParcelableExtra("SECTION_DATA");
            sectionData = section instanceof SectionData ? (SectionData) section : null;
            articles = getIntent().getParcelableArrayListExtra("ARTICLES_DATA");
        }
        // The template is in the view model before the pager exists in either path below, so every
        // page created later can read it.
        loadHtmlTemplate(sectionData);

        // A URL under either key wins over the passed list; ARTICLE_URL is tried first.
        String articleUrl = getIntent().getStringExtra("ARTICLE_URL");
        if (articleUrl == null) {
            articleUrl = getIntent().getStringExtra("ARG_ANZU_ARTICLE_URL");
        }
        if (articleUrl != null) {
            // The fetched article is shown alone at index 0, so no next-page loading is set up. On
            // failure only a toast is shown, and the pager gets no adapter.
            ArticleService.INSTANCE.loadArticle(
                    articleUrl,
                    article -> {
                        setupPager(0, CollectionsKt.listOf(article), sectionData);
                        return Unit.INSTANCE;
                    },
                    it -> {
                        ContextUtils.showToast(this, getString(R.string.error_internal));
                        return Unit.INSTANCE;
                    });
        } else {
            setupPager(position, articles, sectionData);
        }
    }

    private void setupPager(int position, List<? extends AnzuArticleData> articles, SectionData sectionData) {
        final AnzuPagerAdapter pagerAdapter = new AnzuPagerAdapter(this);
        // A missing list leaves the pager empty.
        if (articles != null) {
            pagerAdapter.addArticles(articles, sectionData);
        }
        ViewPager2 viewPager = getBinding().viewPager;
        // Keeps one page on each side of the visible one created, so a neighbour is ready when
        // swiped.
        viewPager.setOffscreenPageLimit(1);
        // Turns off saving and restoring of the pager's own state, including its fragment pages.
        viewPager.setSaveEnabled(false);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position, false);
        // A single article is shown alone; a list loads its next page near the end.
        if (articles == null || articles.size() <= 1) {
            return;
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int selected) {
                // Only an exact match fires. After one load brings the count to 20, the next
                // trigger is index 17.
                if (selected == pagerAdapter.getItemCount() - preloadThreshold) {
                    loadNextPage(pagerAdapter, sectionData);
                }
            }
        });
    }

    private void loadNextPage(AnzuPagerAdapter pagerAdapter, SectionData sectionData) {
        // Without a section URL there is nothing to page, so no request is made and currentPage is
        // unchanged.
        String url = sectionData != null ? sectionData.getUrl() : null;
        if (url == null) {
            return;
        }
        // Raised before the request so the URL asks for the following page; for example, 1 becomes
        // 2.
        currentPage++;
        ArticleService.INSTANCE.loadArticleList(
                StringExtensionsKt.addPageParams(url, currentPage),
                list -> {
                    // New articles go after the existing pages, so the shown page keeps its index.
                    pagerAdapter.addArticles(list, sectionData);
                    return Unit.INSTANCE;
                },
                it -> {
                    // Undoing the increment lets the next trigger ask for the same page again.
                    currentPage--;
                    return Unit.INSTANCE;
                });
    }

    /**
     * Fills the article page template from the asset and keeps it in AnzuDetailViewModel, where
     * NativeArticleFragment reads it.
     */
    private void loadHtmlTemplate(SectionData sectionData) {
        // The advert URL is the stored pattern with {ID} replaced by 80, or nothing when no
        // pattern is stored.
        ApiUrlData apiUrlData = ApiUrlData.Companion.loadFromPreferences();
        String advertPatternUrl = apiUrlData != null ? apiUrlData.getAdvertPatternUrl() : null;
        String advertUrl = String.valueOf(advertPatternUrl != null
                ? StringsKt.replace(advertPatternUrl, "{ID}", "80", false)
                : null);
        String template;
        // try-with-resources closes the reader and the asset stream. A missing or unreadable asset
        // throws IllegalStateException out of initContent.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getAssets().open("anzuArticleDetail.html"), Charsets.UTF_8))) {
            template = TextStreamsKt.readText(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Placeholders are replaced one after another by plain text substitution: the platform
        // flag, the default ad origin, the advert URL and the section type as the body theme
        // class.
        String html = StringsKt.replace(template, "WEB_VIEW_IS_IOS", "false", false);
        html = StringsKt.replace(html, "WEB_VIEW_AD_ORIGIN_DEFAULT", "sme", false);
        html = StringsKt.replace(html, "WEB_VIEW_AD_PATTERN_URL", advertUrl, false);
        html = StringsKt.replace(html, "HTML_BODY_THEME_CLASS",
                String.valueOf(sectionData != null ? sectionData.getType() : null), false);
        new ViewModelProvider(this).get(AnzuDetailViewModel.class).setHtmlTemplate(html);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop. Every @Subscribe handler below runs on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnShowGallery event) {
        // Thumbnail 0 opens the gallery list; other values are 1-based positions in the detail.
        Intent intent = new Intent(this, event.getThumbnail() == 0 ? AnzuGalleryActivity.class : AnzuGalleryDetailActivity.class);
        // The 1-based thumbnail becomes a 0-based index: thumbnail 3 selects position 2.
        intent.putExtra("SELECTED_POSITION", event.getThumbnail() - 1);
        intent.putExtra("GALLERY_URL", event.getGalleryURL());
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnShowArticleImage event) {
        // A one-image gallery: the image URL fills both URL slots, the description is kept, and
        // the first two strings are empty.
        GalleryImages galleryImage = new GalleryImages("", "", event.getDescription(), event.getImageURL(), event.getImageURL());
        Intent intent = new Intent(this, GalleryDetailActivity.class);
        intent.putExtra("SELECTED_POSITION", 0);
        intent.putParcelableArrayListExtra("IMAGES_DATA", new ArrayList<>(CollectionsKt.listOf(galleryImage)));
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnShowAuthorArticles event) {
        Intent intent = new Intent(this, AnzuAuthorArticlesActivity.class);
        intent.putExtra("ARTICLES_URL", event.getArticlesURL());
        intent.putExtra("SECTION_DATA", event.getSectionData());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(BuySubscriptionEvent event) {
        startActivity(new Intent(this, BuySubscriptionActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(LoginRequiredEvent event) {
        // The callback passed to requireLogin does nothing.
        AuthHelper.INSTANCE.requireLogin(this, () -> Unit.INSTANCE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts as back; every other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * Keeps the fragments it creates in a list rather than building them in createFragment, so
     * position i returns the instance made for article i.
     */
    static final class AnzuPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        AnzuPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        void addArticles(List<? extends AnzuArticleData> articles, SectionData sectionData) {
            int start = fragments.size();
            for (AnzuArticleData article : articles) {
                fragments.add(NativeArticleFragment.Companion.newInstance(article, sectionData));
            }
            // Only the appended range is announced, so existing pages are not rebound: 10 pages
            // plus 10 articles notifies positions 10 to 19.
            notifyItemRangeInserted(start, fragments.size() - start);
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
