/*
 * Shows articles as swipeable pages in a ViewPager2 and carries out the actions those pages and
 * the bottom menu request. initContent first stores the HTML template in AnzuDetailViewModel and
 * then picks a source: an ARTICLE_URL extra, a fetch by notification id or push URL when
 * LOAD_ARTICLE is set, or the ARTICLES_DATA list in the intent. fillAdapter turns each ArticleData
 * into a fragment by its type code, and ArticlePagerAdapter keeps fragments and articles in
 * parallel lists. loadNextPage, the page listener and the two load callbacks share currentPage and
 * loadingNextPage. EventBus subscribers, live only between onStart and onStop, open galleries,
 * players, comments, sharing and purchase screens.
 */
package sk.norlanix.android.reader;

import app.analytics.AnalyticsTracker2;
import app.analytics.AuthHelper;
import app.analytics.BookmarkCache;

import app.article.ArticleAdFragment;
import app.article.ArticleAdvertisingFragment;
import app.article.ArticleDetailFragment2;
import app.article.ArticleFragment;
import app.article.CommercialArticlesFragment;
import app.article.MinuteWidget;
import app.article.MostReadWidgetFragment;
import app.article.NativeArticleFragment;

import app.billing.PodcastMiniPlayerController;

import app.binding.BodyBinding;
import app.binding.MainActivityBinding;

import app.events.AdDisableEvent;
import app.events.OnArticleShare;
import app.events.BuySubscriptionEvent;
import app.events.OnOpenAnzuArticle;
import app.events.OnOpenUrl;
import app.events.OnPlayAudio;
import app.events.OnPlayVideo;
import app.events.OnResetPlayers;
import app.events.OnShowArticleComments;
import app.events.OnShowArticleImage;
import app.events.OnShowAuthorArticles;
import app.events.LoginRequiredEvent;
import app.events.OnShowGallery;

import app.extensions.ContextUtils;
import app.extensions.DialogUtilsKt;
import app.extensions.FragmentUtilsKt;
import app.extensions.StringExtensionsKt;
import app.extensions.ViewPagerUtils;

import app.network.ArticleService;

import app.reader.ArticleCallbacks;
import app.reader.PageListener;

import app.reader.profile.FavoritesDialog;
import app.reader.profile.FontSizeDialog;

import app.viewmodel.AnzuDetailViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.AuthData;
import sk.norlanix.android.reader.data.GalleryImages;
import sk.norlanix.android.reader.data.SectionData;
import sk.norlanix.android.reader.data.UniversalData;

/**
 * getBinding() supplies the viewPager, bottomMenu and body views used throughout this class.
 */
public final class ArticleDetailActivity extends BindingActivity<MainActivityBinding>
        implements ArticleCallbacks, PageListener {

    /**
     * Size of the preload window: a next-page load starts when the selected or starting position
     * is within this many pages of the end. The page listener reads it through
     * getPreloadThreshold.
     */
    private final int preloadThreshold = 3;
    /**
     * Number of the last page requested. setupArticles overwrites it from the intent, loadNextPage
     * increments it before each request, and ArticlesErrorCallback decrements it again. Starting
     * from 1, a failed request for page 2 leaves it at 1, so the next trigger asks for page 2
     * again.
     */
    private int currentPage = 1;
    /**
     * Set while a next-page request runs, so selecting further pages near the end sends no other.
     */
    private boolean loadingNextPage;

    /**
     * Supplies the shared BindingInflater, the function BindingActivity is given to create
     * MainActivityBinding.
     */
    public ArticleDetailActivity() {
        super(ArticleDetailActivity$BindingInflater.INSTANCE);
    }

    /**
     * Acts only when the page at the pager's current item is an ArticleFragment; any other page
     * type is left alone.
     */
    private void stopVideoPlayer() {
        ArticleFragment fragment = getCurrentVideoFragment();
        if (fragment != null) {
            fragment.stopPlayer();
        }
    }

    /**
     * Single-article fetch shared by the three intent-driven paths. On success the result reaches
     * callback through ArticleLoadCallback. Any ApiError only shows the internal-error toast, so
     * setupPager is never called for that load. url is passed on even when null.
     */
    private void loadArticleByUrl(String url, final Function1<? super ArticleData, Unit> callback) {
        ArticleService.INSTANCE.loadArticleSection(
                url,
                new ArticleDetailActivity$ArticleLoadCallback(callback),
                it -> {
                    ContextUtils.showToast(this, getString(R.string.error_internal));
                    return Unit.INSTANCE;
                });
    }

    /**
     * Requests the next page of the section's article list and appends it through
     * ArticlesLoadedCallback. The flag blocks overlapping requests until one of the two callbacks
     * clears it. The URL carries the new page number and the id of the last article already in the
     * adapter, or 0 when there is none: with page 1 and a last id of 12345, this calls
     * addPageAndLastId(url, 2, 12345). Without a section, the URL handed to the service is null.
     */
    private void loadNextPage(final SectionData sectionData) {
        if (loadingNextPage) {
            return;
        }
        loadingNextPage = true;
        // Incremented up front; ArticlesErrorCallback undoes it if the request fails.
        currentPage++;

        RecyclerView.Adapter<?> adapter = getBinding().viewPager.getAdapter();
        // Null if the pager holds some other adapter; ArticlesLoadedCallback then appends nothing
        // and notifies nothing.
        final ArticlePagerAdapter pagerAdapter = (adapter instanceof ArticlePagerAdapter)
                ? (ArticlePagerAdapter) adapter
                : null;

        ArticleData lastArticle = pagerAdapter != null ? pagerAdapter.getLastArticle() : null;
        Integer articleId = lastArticle != null ? lastArticle.getId() : null;
        int lastId = articleId != null ? articleId : 0;

        ArticleService service = ArticleService.INSTANCE;
        String nextUrl = sectionData != null ? sectionData.getUrl() : null;
        Function1<ApiError, Unit> error = new ArticlesErrorCallback();
        String nextPageUrl = nextUrl != null ? StringExtensionsKt.addPageAndLastId(nextUrl, currentPage, lastId) : null;

        service.loadArticleItems(
                nextPageUrl,
                new ArticlesLoadedCallback(pagerAdapter, sectionData),
                error);
    }

    /**
     * Builds the pager from the ARTICLES_DATA list in the intent and continues paging from the
     * page number in the intent extra, default 1. A null list gives an empty adapter and no load,
     * and a list of exactly one article is shown without any paging.
     */
    private void setupArticles(int position, SectionData sectionData) {
        currentPage = getIntent().getIntExtra("CURRENT_PAGE ", 1);
        Intent intent = getIntent();
        Object objExtra;
        // API 33 added the type-checked overload; older versions only have the untyped one.
        if (Build.VERSION.SDK_INT >= 33) {
            objExtra = intent.getParcelableArrayListExtra("ARTICLES_DATA", ArticleData.class);
        } else {
            objExtra = intent.getParcelableArrayListExtra("ARTICLES_DATA");
        }
        ArrayList<ArticleData> articles = (ArrayList<ArticleData>) objExtra;
        setupPager(position, articles, sectionData);

        if (articles != null && articles.size() == 1) {
            return; // Single item, nothing more to do
        }

        // Covers opening near the end. The page listener fires only when a page is selected, so
        // this check catches a start inside the window. With 10 articles and position 7, 10 - 7 = 3
        // triggers a load.
        if (articles != null && articles.size() - position <= preloadThreshold) {
            loadNextPage(sectionData);
        }
    }

    /**
     * Fetches the article at the ARTICLE_URL extra and, on success, builds a one-page pager
     * through ArticleLoadedCallback at the given position.
     */
    private void loadArticleFromUrl(int position, String articleUrl, SectionData sectionData) {
        loadArticleByUrl(
                String.valueOf(getIntent().getStringExtra("ARTICLE_URL")),
                new ArticleLoadedCallback(position, sectionData));
    }

    /**
     * Builds the fetch URL by putting the ARTICLE_ID extra in place of every {id} in the
     * notification content pattern stored in ApiUrlData: with a pattern of a/{id}/b and id 42, the
     * URL is a/42/b. A missing extra becomes the text null through String.valueOf. Without stored
     * ApiUrlData or a pattern, the URL is null.
     */
    private void loadArticleById(int position, SectionData sectionData) {
        String articleId = String.valueOf(getIntent().getStringExtra("ARTICLE_ID"));
        ApiUrlData apiUrls = ApiUrlData.Companion.loadFromPreferences();
        String urlPattern = apiUrls != null ? apiUrls.getNotificationContentPattern() : null;
        String fullUrl = urlPattern != null
                ? StringsKt.replace(urlPattern, "{id}", articleId, false)
                : null;

        loadArticleByUrl(fullUrl, new ArticleByIdLoadedCallback(position, sectionData));
    }

    /**
     * Fetches the article at the ARG_ANZU_ARTICLE_URL extra after addMidParam has been applied, or
     * null if the extra is missing. The push-open analytics are sent right after the request
     * starts, whether or not the fetch later succeeds.
     */
    private void loadArticleFromPush(int position, SectionData sectionData) {
        String articleId = String.valueOf(getIntent().getStringExtra("ARTICLE_ID"));
        String articleUrl = getIntent().getStringExtra("ARG_ANZU_ARTICLE_URL");
        String anzuUrl = articleUrl != null ? StringExtensionsKt.addMidParam(articleUrl) : null;

        loadArticleByUrl(anzuUrl, new ArticleByPushLoadedCallback(position, sectionData));

        AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
        tracker.trackButtonAction(this, "sme-app-open-push", articleId);
        tracker.logEvent(this, "notification_open", new Bundle());
    }

    /**
     * Bookmark action of the bottom menu. Logged-out users only get LoginRequiredDialog. Logged-in
     * users toggle the current article by its docId, and an article without a docId is dropped
     * before anything is logged. BookmarkCache receives three actions: the saved dialog plus an
     * icon refresh, a plain icon refresh, and the internal-error toast.
     */
    private void toggleBookmark() {
        if (!AuthData.Companion.isLoggedIn()) {
            DialogUtilsKt.showDialog$default(this, 0, false, new LoginRequiredDialog(), 3, null);
            return;
        }

        ArticleData currentArticle = getCurrentArticle();
        final String docId = currentArticle != null ? currentArticle.getDocId() : null;
        if (docId == null) {
            return;
        }

        AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
        Bundle params = new Bundle();
        ArticleData article = getCurrentArticle();
        params.putString("articleType", article != null ? article.getContentTypeName() : null);
        tracker.logEvent(this, "Tap_Bookmark_From_Detail", params);

        Function0<Unit> successAction = new BookmarkSavedAction();
        Function0<Unit> fallbackAction = new BookmarkSaveFallbackAction();
        Function0<Unit> errorAction = new BookmarkErrorAction();

        BookmarkCache.INSTANCE.toggleBookmark(this, docId, null, true, null, getCurrentArticle(),
                successAction, fallbackAction, errorAction);
    }

    /**
     * Opens the font-size bottom sheet under the tag FRG_BOTTOM_SHEET and logs the tap with the
     * current article's content type name.
     */
    private void showTextSizeSheet() {
        FontSizeDialog fontSizeSheet = new FontSizeDialog();
        fontSizeSheet.show(getSupportFragmentManager(), "FRG_BOTTOM_SHEET");
        AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
        Bundle params = new Bundle();
        ArticleData article = getCurrentArticle();
        params.putString("articleType", article != null ? article.getContentTypeName() : null);
        tracker.logEvent(this, "Tap_TextSize_From_Detail", params);
    }

    /**
     * Replaces any previous adapter with a new one filled from articles, so each call discards the
     * pages shown before. setOffscreenPageLimit(1) keeps one page on each side of the visible one
     * alive. Turning saving off stops the pager from restoring its own state, which leaves the
     * start position to the position argument.
     */
    private void setupPager(int position, List<? extends ArticleData> articles, SectionData sectionData) {
        ArticlePagerAdapter pagerAdapter = new ArticlePagerAdapter(this);
        fillAdapter(pagerAdapter, articles, sectionData);

        ViewPager2 viewPager = getBinding().viewPager;
        viewPager.setOffscreenPageLimit(1);
        viewPager.setSaveEnabled(false);
        viewPager.setAdapter(pagerAdapter);
        // Registered before setCurrentItem so that a jump to a non-zero position reaches the
        // listener, which then sets up the bottom menu and may start a preload.
        viewPager.registerOnPageChangeCallback(new ArticleDetailActivity$PageChangeListener(pagerAdapter, this, sectionData));
        viewPager.setCurrentItem(position, false);

        if (Intrinsics.areEqual(sectionData != null ? sectionData.getId() : null, "_blog")) {
            ViewPagerUtils.scalePagerFling(viewPager);
        }

        // Attached on every pager setup; setting it again replaces the previous listener.
        setupBottomMenuListener();
    }

    /**
     * Sets VISIBLE only when the menu is not already visible; 0 is the value of View.VISIBLE.
     */
    private void showBottomMenu() {
        View bottomMenu = getBinding().bottomMenu;
        if (!(bottomMenu.getVisibility() == 0)) {
            View bottomMenu2 = getBinding().bottomMenu;
            bottomMenu2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the current page when it is an ArticleDetailFragment2 or a NativeArticleFragment;
     * other page types are unaffected. It is reached through resetPlayersFor from the login
     * actions and from OnResetPlayers events.
     */
    private void resetPlayers() {
        ArticleDetailFragment2 vivaArticleFragment = getCurrentArticleFragment();
        if (vivaArticleFragment != null) {
            vivaArticleFragment.reloadArticle();
        }

        NativeArticleFragment animeArticleFragment = getCurrentAudioFragment();
        if (animeArticleFragment != null) {
            animeArticleFragment.forceReload();
        }
    }

    /**
     * Looks up the current article's docId in BookmarkCache, and BookmarkStateCallback then sets
     * the bookmark item's icon. With no current article, the docId passed is null.
     */
    private void updateBookmarkIcon() {
        BookmarkCache cache = BookmarkCache.INSTANCE;
        ArticleData currentArticle = getCurrentArticle();
        final String bookmarkIds = currentArticle != null ? currentArticle.getDocId() : null;
        BookmarkStateCallback stateCallback = new BookmarkStateCallback();

        cache.isBookmarked(bookmarkIds, this, stateCallback);
    }

    /**
     * Enables or disables the comments item and sets its badge. A disabled item also gets the
     * disabled icon. The badge appears only when the item is enabled with a positive count: (true,
     * 5) shows a pink-red badge with 5, while (true, 0) or (false, 5) removes it.
     */
    private void updateCommentsMenu(boolean isEnabled, int commentCount) {
        Menu menu = getBinding().bottomMenu.getMenu();
        MenuItem item = menu.findItem(R.id.comments);
        item.setEnabled(isEnabled);

        if (!isEnabled) {
            MenuItem iconItem = getBinding().bottomMenu.getMenu().findItem(R.id.comments);
            iconItem.setIcon(getDrawable(R.drawable.ic_article_comments_disabled));
        }

        if (!isEnabled || !(commentCount > 0)) {
            getBinding().bottomMenu.removeBadge(R.id.comments);
            return;
        }

        BadgeDrawable badgeDrawable = getBinding().bottomMenu.getOrCreateBadge(R.id.comments);
        badgeDrawable.setVisible(true);
        badgeDrawable.setBackgroundColor(ContextUtils.getColorCompat(this, R.color.pink_red));
        badgeDrawable.setNumber(commentCount);
    }

    /**
     * Appends one page per article in list order and picks the fragment by itypeCode: 300
     * advertising, 800 ad unit, 900 ArticleFragment without a section, 1004 commercial articles,
     * 1001 minute widget, 1002 most read, 700 ArticleFragment with the section, 110 native Anzu
     * article, and anything else ArticleDetailFragment2. A null list or null adapter adds nothing.
     * A 110 article is dropped when toAnzuArticle or newInstance yields null, so the adapter can
     * hold fewer pages than the list had articles.
     */
    private void fillAdapter(ArticlePagerAdapter pagerAdapter, List<? extends ArticleData> articles, SectionData sectionData) {
        if (articles != null) {
            for (ArticleData article : articles) {
                switch (article.getItypeCode()) {
                    case 300:
                        if (pagerAdapter != null) {
                            pagerAdapter.addItem(ArticleAdvertisingFragment.factory.newInstance(article), article);
                        }
                        break;
                    case 800:
                        if (pagerAdapter != null) {
                            pagerAdapter.addItem(ArticleAdFragment.Companion.newInstance(article.getAdUnitId(), sectionData), article);
                        }
                        break;
                    case 900:
                        // Universal items open as a regular article built from the universal URL.
                        if (article.getAppWidgetCode() == 901) {
                            if (pagerAdapter != null) {
                                ArticleFragment.Companion companion = ArticleFragment.Companion;
                                UniversalData uData = article.getUniversalData();
                                String articleURL = uData != null ? uData.getUrl() : null;
                                UniversalData universalData = article.getUniversalData();

                                pagerAdapter.addItem(companion.create(ArticleData.copy$default(article, null, null, null, null, null,
                                        articleURL, universalData != null ? universalData.getUrl() : null,
                                        null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null,
                                        null, -97, 65535, null), null), article);
                            }
                        } else if (pagerAdapter != null) {
                            ArticleFragment.Companion companion = ArticleFragment.Companion;
                            UniversalData uData = article.getUniversalData();
                            String articleURL = uData != null ? uData.getUrl() : null;
                            UniversalData universalData = article.getUniversalData();

                            pagerAdapter.addItem(companion.create(ArticleData.copy$default(article, null, null, null, null, null,
                                    articleURL, universalData != null ? universalData.getUrl() : null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, -97, 65535, null), null), article);
                        }
                        break;
                    case 1004:
                        if (pagerAdapter != null) {
                            pagerAdapter.addItem(CommercialArticlesFragment.Companion.newInstance(article, sectionData), article);
                        }
                        break;
                    case 1001:
                        if (pagerAdapter != null) {
                            pagerAdapter.addItem(MinuteWidget.Companion.create(), article);
                        }
                        break;
                    case 1002:
                        if (pagerAdapter != null) {
                            pagerAdapter.addItem(MostReadWidgetFragment.Companion.newInstance(), article);
                        }
                        break;
                    case 700:
                        if (pagerAdapter != null) {
                            pagerAdapter.addItem(ArticleFragment.Companion.create(article, sectionData), article);
                        }
                        break;
                    case 110:
                        AnzuArticleData anzuArticle = article.toAnzuArticle();
                        if (anzuArticle != null) {
                            NativeArticleFragment nativeFragment = NativeArticleFragment.Companion.newInstance(anzuArticle, sectionData);
                            if (nativeFragment != null && pagerAdapter != null) {
                                pagerAdapter.addItem(nativeFragment, article);
                            }
                        }
                        break;
                    default:
                        if (pagerAdapter != null) {
                            pagerAdapter.addItem(ArticleDetailFragment2.Companion.newInstance(article, sectionData), article);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Returning true marks the tapped item as selected in the bar; unknown ids return false and
     * stay unselected. Every action works on the article at the pager's current item at the time
     * of the tap.
     */
    private void setupBottomMenuListener() {
        getBinding().bottomMenu.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.comments:
                    ArticleData currentArticle = getCurrentArticle();
                    String commentsURL = currentArticle != null ? currentArticle.getCommentsURL() : null;
                    // Goes through onYear with the current article's comments URL, which may be
                    // null.
                    onYear(commentsURL);
                    return true;
                case R.id.share:
                    onArticle(getCurrentArticle());
                    return true;
                case R.id.copy_link:
                    ArticleData article = getCurrentArticle();
                    String articleWebURL = article != null ? article.getWebURL() : null;
                    copyArticleLink(articleWebURL);
                    return true;
                case R.id.text_size:
                    showTextSizeSheet();
                    return true;
                case R.id.bookmark:
                    toggleBookmark();
                    return true;
                default:
                    return false;
            }
        });
    }

    /**
     * Looks up the fragment shown at the pager's current item and returns it only when it is a
     * NativeArticleFragment. It returns null when there is no ArticlePagerAdapter or the page is
     * of another class. Used by resetPlayers, onPage and onPageDone.
     */
    private NativeArticleFragment getCurrentAudioFragment() {
        MainActivityBinding binding = getBinding();
        RecyclerView.Adapter<?> adapter = binding.viewPager.getAdapter();
        ArticlePagerAdapter pagerAdapter = (adapter instanceof ArticlePagerAdapter)
                ? (ArticlePagerAdapter) adapter
                : null;
        Fragment fragmentAt = pagerAdapter != null
                ? pagerAdapter.getFragmentAt(binding.viewPager.getCurrentItem())
                : null;
        return (fragmentAt instanceof NativeArticleFragment)
                ? (NativeArticleFragment) fragmentAt
                : null;
    }

    /**
     * Same lookup for ArticleFragment; used by stopVideoPlayer.
     */
    private ArticleFragment getCurrentVideoFragment() {
        MainActivityBinding binding = getBinding();
        RecyclerView.Adapter<?> adapter = binding.viewPager.getAdapter();
        ArticlePagerAdapter pagerAdapter = (adapter instanceof ArticlePagerAdapter)
                ? (ArticlePagerAdapter) adapter
                : null;
        Fragment fragmentAt = pagerAdapter != null
                ? pagerAdapter.getFragmentAt(binding.viewPager.getCurrentItem())
                : null;
        return (fragmentAt instanceof ArticleFragment)
                ? (ArticleFragment) fragmentAt
                : null;
    }

    /**
     * Same lookup for ArticleDetailFragment2; used by resetPlayers, onPage and onPageDone.
     */
    private ArticleDetailFragment2 getCurrentArticleFragment() {
        MainActivityBinding binding = getBinding();
        RecyclerView.Adapter<?> adapter = binding.viewPager.getAdapter();
        ArticlePagerAdapter pagerAdapter = (adapter instanceof ArticlePagerAdapter)
                ? (ArticlePagerAdapter) adapter
                : null;
        Fragment fragmentAt = pagerAdapter != null
                ? pagerAdapter.getFragmentAt(binding.viewPager.getCurrentItem())
                : null;
        return (fragmentAt instanceof ArticleDetailFragment2)
                ? (ArticleDetailFragment2) fragmentAt
                : null;
    }

    /**
     * Source of the current article for the menu actions, analytics parameters and purchase
     * screens; null only when the pager has no ArticlePagerAdapter.
     */
    private ArticleData getCurrentArticle() {
        RecyclerView.Adapter<?> adapter = getBinding().viewPager.getAdapter();
        ArticlePagerAdapter pagerAdapter = adapter instanceof ArticlePagerAdapter
                ? (ArticlePagerAdapter) adapter
                : null;
        return pagerAdapter != null
                ? pagerAdapter.getArticleAt(getBinding().viewPager.getCurrentItem())
                : null;
    }

    /**
     * GONE rather than INVISIBLE, so the menu also gives up its layout space.
     */
    private void hideBottomMenu() {
        View bottomMenu = getBinding().bottomMenu;
        bottomMenu.setVisibility(View.GONE);
    }

    /**
     * Opens the image detail screen for a header image. headerUrl fills both URL fields of one
     * GalleryImages entry, the other fields are empty strings, and the screen starts at index 0
     * with a fade-in.
     */
    @Override
    public void onHeader(String headerUrl) {
        GalleryImages galleryImage = new GalleryImages("", "", "", headerUrl, headerUrl);
        Intent galleryIntent = new Intent(this, GalleryDetailActivity.class);
        galleryIntent.putExtra("SELECTED_POSITION", 0);
        galleryIntent.putParcelableArrayListExtra(
                "IMAGES_DATA",
                new ArrayList<>((java.util.Collection<GalleryImages>) CollectionsKt.listOf(galleryImage))
        );
        startActivity(galleryIntent);
        overridePendingTransition(R.anim.fade_in, 0);
    }

    /**
     * isList true opens the gallery list, and false opens the gallery detail at its first image.
     * Both pass galleryUrl and fade in.
     */
    @Override
    public void onToggle(String galleryUrl, boolean isList) {
        if (isList) {
            Intent galleryListIntent = new Intent(this, GalleryActivity.class);
            galleryListIntent.putExtra("GALLERY_URL", galleryUrl);
            startActivity(galleryListIntent);
            overridePendingTransition(R.anim.fade_in, 0);
        } else {
            Intent galleryDetailIntent = new Intent(this, GalleryDetailActivity.class);
            galleryDetailIntent.putExtra("SELECTED_POSITION", 0);
            galleryDetailIntent.putExtra("GALLERY_URL", galleryUrl);
            startActivity(galleryDetailIntent);
            overridePendingTransition(R.anim.fade_in, 0);
        }
    }

    /**
     * The analytics parameter is the content type of the article on the current page, while the
     * shared URL and title come from the argument. A null argument passes a null URL and title to
     * shareText.
     */
    @Override
    public void onArticle(ArticleData article) {
        AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
        Bundle params = new Bundle();
        ArticleData articleData = getCurrentArticle();
        params.putString("articleType", articleData != null ? articleData.getContentTypeName() : null);
        tracker.logEvent(this, "Tap_Share_From_Detail", params);

        String shareUrl = article != null ? article.getWebURL() : null;
        String shareTitle = article != null ? article.getTitle() : null;
        ContextUtils.shareText(this, shareUrl, shareTitle, null);
    }

    @Override
    public void onArticleSection(String articlesUrl, SectionData sectionData) {
        Intent authorIntent = new Intent(this, AuthorArticlesActivity.class);
        authorIntent.putExtra("ARTICLES_URL", articlesUrl);
        authorIntent.putExtra("SECTION_DATA", sectionData);
        startActivity(authorIntent);
    }

    /**
     * The template is loaded first, so the view model holds it before any page is built. An
     * ARTICLE_URL extra wins. Otherwise LOAD_ARTICLE with the external-intent flag fetches by id,
     * LOAD_ARTICLE alone fetches the push URL, and no flag uses the ARTICLES_DATA list. All paths
     * start at SELECTED_POSITION, default 0.
     */
    @Override
    protected void initContent() {
        super.initContent();
        enableHomeNavigation();

        int position = getIntent().getIntExtra("SELECTED_POSITION", 0);

        Intent intent = getIntent();
        Object objExtra;
        if (Build.VERSION.SDK_INT >= 33) {
            objExtra = intent.getParcelableExtra("SECTION_DATA", SectionData.class);
        } else {
            // Before API 33 the untyped lookup may return any Parcelable, so anything that is not
            // SectionData becomes null.
            Object tmp = intent.getParcelableExtra("SECTION_DATA");
            objExtra = tmp instanceof SectionData ? tmp : null;
        }
        SectionData sectionData = (SectionData) objExtra;

        boolean shouldLoadArticle = getIntent().getBooleanExtra("LOAD_ARTICLE", false);
        boolean isFromExternalIntent = getIntent().getBooleanExtra("from_external_intent_to_article", false);
        String articleUrl = getIntent().getStringExtra("ARTICLE_URL");

        loadHtmlTemplate(sectionData);

        if (articleUrl != null) {
            loadArticleFromUrl(position, articleUrl, sectionData);
        } else if (shouldLoadArticle) {
            if (isFromExternalIntent) {
                loadArticleById(position, sectionData);
            } else {
                loadArticleFromPush(position, sectionData);
            }
        } else {
            setupArticles(position, sectionData);
        }
    }

    /**
     * Gives AuthHelper.requireLogin an action that calls resetPlayers; the LoginRequiredEvent
     * subscriber does the same with its own action class.
     */
    @Override
    public void onStart2() {
        AuthHelper.INSTANCE.requireLogin(this, new ShowBottomMenuAction());
    }

    @Override
    public void onLink(String linkUrl) {
        ContextUtils.openUrl(this, linkUrl);
    }

    @Override
    public void onFooter(String videoUrl) {
        Intent videoIntent = new Intent(this, VideoActivity.class);
        videoIntent.putExtra("STREAM_URL", videoUrl);
        startActivity(videoIntent);
    }

    /**
     * Opens a new instance of this activity holding only the loaded article at position 0.
     * setupArticles there sees one article and starts no paging.
     */
    @Override
    public void onArticleLoaded(ArticleData article, SectionData sectionData) {
        Intent articleIntent = new Intent(this, ArticleDetailActivity.class);
        articleIntent.putExtra("SELECTED_POSITION", 0);
        articleIntent.putExtra("SECTION_DATA", sectionData);
        articleIntent.putParcelableArrayListExtra(
                "ARTICLES_DATA",
                CollectionsKt.arrayListOf(new ArticleData[]{article}));
        startActivity(articleIntent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(LoginRequiredEvent event) {
        AuthHelper.INSTANCE.requireLogin(this, new ShowBottomMenuEventAction());
    }

    /**
     * The toolbar home item acts like back; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * Binds the podcast mini player to the body view on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PodcastMiniPlayerController controller = PodcastMiniPlayerController.INSTANCE;
        BodyBinding footerBinding = getBinding().body;
        controller.bind(this, footerBinding);
    }

    /**
     * Subscribers receive events only between onStart and onStop. Events posted while this
     * activity is stopped are not delivered to it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies a font-size progress value to the current page when it is an ArticleDetailFragment2
     * or a NativeArticleFragment; other pages ignore it. onPageDone resets both kinds in the same
     * way.
     */
    @Override
    public void onPage(int progress) {
        ArticleDetailFragment2 vivaArticleFragment = getCurrentArticleFragment();
        if (vivaArticleFragment != null) {
            vivaArticleFragment.changeFontSize(progress);
        }

        NativeArticleFragment animeArticleFragment = getCurrentAudioFragment();
        if (animeArticleFragment != null) {
            animeArticleFragment.changeFontSize(progress);
        }
    }

    @Override
    public void onPageDone() {
        ArticleDetailFragment2 vivaArticleFragment = getCurrentArticleFragment();
        if (vivaArticleFragment != null) {
            vivaArticleFragment.resetFontSize();
        }

        NativeArticleFragment animeArticleFragment = getCurrentAudioFragment();
        if (animeArticleFragment != null) {
            animeArticleFragment.resetFontSize();
        }
    }

    /**
     * Opens billing for the ad-free product, whose id is read from the Firebase Remote Config key
     * disable_ad_product_id. ARTICLE_ID prefers idText and falls back to the numeric id: idText
     * abc gives abc, no idText with id 42 gives 42, and no article gives the text null. The
     * AdDisableEvent subscriber repeats this path.
     */
    @Override
    public void onStop2() {
        AnalyticsTracker2.INSTANCE.logEvent(this, "Tap_Vypnut_Reklamu", new Bundle());
        String productId = FirebaseRemoteConfig.getInstance().getString("disable_ad_product_id");

        Intent intent = new Intent(this, BillingActivity.class);
        intent.putExtra("PRODUCT_ID", productId);
        ArticleData currentArticle = getCurrentArticle();
        String paramId = currentArticle != null && currentArticle.getIdText() != null
                ? currentArticle.getIdText()
                : String.valueOf((currentArticle != null ? currentArticle.getId() : null));

        intent.putExtra("ARTICLE_ID", paramId);
        intent.putExtra("PRODUCT_BUY_REFERRER", "ref_disable_ad");
        startActivity(intent);
    }

    /**
     * ARTICLE_ID is String.valueOf of the numeric id, so a missing article or id sends the text
     * null. The BuySubscriptionEvent subscriber does the same.
     */
    @Override
    public void onTop() {
        Intent intent = new Intent(this, BuySubscriptionActivity.class);
        ArticleData currentArticle = getCurrentArticle();
        intent.putExtra("ARTICLE_ID",
                String.valueOf(currentArticle != null ? currentArticle.getId() : null));

        startActivity(intent);
    }

    @Override
    public void onWeb(String url) {
        ContextUtils.playAudio(this, url);
    }

    /**
     * Below API 24 comments are not opened; the unsupported dialog is shown and the click is
     * logged. From API 24 the tap is logged and CommentsActivity opens with commentsUrl.
     */
    @Override
    public void onYear(String commentsUrl) {
        if (Build.VERSION.SDK_INT < 24) {
            DialogUtilsKt.showDialog$default(this, 0, false, new UnsupportedCommentsDialogOld(), 3, null);
            AnalyticsTracker2.INSTANCE.logEvent(this, "Click_Unsupported_Comments", new Bundle());
        } else {
            AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
            Bundle params = new Bundle();
            ArticleData article = getCurrentArticle();
            params.putString("articleType", article != null ? article.getContentTypeName() : null);
            tracker.logEvent(this, "Tap_Comments_From_Detail", params);

            Intent intent = new Intent(this, CommentsActivity.class);
            intent.putExtra("COMMENTS_URL", commentsUrl);
            startActivity(intent);
        }
    }

    /**
     * Reads the anzuArticleDetail.html asset, fills its four placeholders and stores the result in
     * AnzuDetailViewModel. The ad placeholder gets the stored advert pattern with {ID} replaced by
     * 80. Without a pattern it gets the text null, and the theme class is the section type, or
     * null the same way. Any failure, including an IOException from the asset, is rethrown
     * unchanged through sneakyThrow.
     */
    public final void loadHtmlTemplate(SectionData sectionData) {
        try {
            ApiUrlData apiUrlData = ApiUrlData.Companion.loadFromPreferences();
            String advertPatternUrl = apiUrlData != null ? apiUrlData.getAdvertPatternUrl() : null;
            String advertUrl = String.valueOf(
                    advertPatternUrl != null
                            ? StringsKt.replace(
                            advertPatternUrl,
                            "{ID}",
                            "80",
                            false
                    )
                            : null);

            String template;
            // try-with-resources closes the reader and the asset stream even if readText fails.
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(
                            getAssets().open("anzuArticleDetail.html"),
                            Charsets.UTF_8))) {
                template = TextStreamsKt.readText(reader);
            }

            // Each replacement is case-sensitive and applies to every occurrence of its
            // placeholder.
            String htmlSource = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(template,
                            "WEB_VIEW_IS_IOS",
                            "false",
                            false
                    ),
                            "WEB_VIEW_AD_ORIGIN_DEFAULT",
                            "sme",
                            false
                    ),
                            "WEB_VIEW_AD_PATTERN_URL",
                            advertUrl,
                            false
                    ),
                            "HTML_BODY_THEME_CLASS",
                            String.valueOf(sectionData != null ? sectionData.getType() : null),
                            false
                    );

            // ViewModelProvider(this) scopes the view model to this activity, so one instance
            // survives configuration changes.
            AnzuDetailViewModel anzuDetailViewModel = new ViewModelProvider(this).get(AnzuDetailViewModel.class);
            anzuDetailViewModel.setHtmlTemplate(htmlSource);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnResetPlayers event) {
        resetPlayers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnOpenUrl event) {
        ContextUtils.openUrl(this, event != null ? event.getUrl() : null);
    }

    /**
     * A thumbnail of 0 opens the gallery list, and any other value opens the detail at thumbnail -
     * 1, so thumbnail 3 starts at index 2. A null event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnShowGallery event) {
        if (event == null) return;
        if (event.getThumbnail() == 0) {
            Intent intent = new Intent(this, AnzuGalleryActivity.class);
            intent.putExtra("GALLERY_URL", event.getGalleryURL());
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, 0);
        } else {
            Intent intent = new Intent(this, AnzuGalleryDetailActivity.class);
            intent.putExtra("SELECTED_POSITION", event.getThumbnail() - 1);
            intent.putExtra("GALLERY_URL", event.getGalleryURL());
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnPlayAudio event) {
        ContextUtils.playAudio(this, event != null ? event.getUrl() : null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(AdDisableEvent event) {
        AnalyticsTracker2.INSTANCE.logEvent(this, "Tap_Vypnut_Reklamu", new Bundle());
        String productId = FirebaseRemoteConfig.getInstance().getString("disable_ad_product_id");

        Intent intent = new Intent(this, BillingActivity.class);
        intent.putExtra("PRODUCT_ID", productId);
        ArticleData currentArticle = getCurrentArticle();
        String paramId = currentArticle != null && currentArticle.getIdText() != null ? currentArticle.getIdText()
                : String.valueOf((currentArticle != null ? currentArticle.getId() : null));
        intent.putExtra("ARTICLE_ID", paramId);
        intent.putExtra("PRODUCT_BUY_REFERRER", "ref_disable_ad");
        startActivity(intent);
    }

    /**
     * Shows one image with its description, with the image URL in both URL fields. A null event
     * leaves those fields null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnShowArticleImage event) {
        GalleryImages galleryImage = new GalleryImages("", "", event != null ? event.getDescription() : null, event != null ? event.getImageURL() : null, event != null ? event.getImageURL() : null);

        Intent intent = new Intent(this, GalleryDetailActivity.class);
        intent.putExtra("SELECTED_POSITION", 0);
        intent.putParcelableArrayListExtra(
                "IMAGES_DATA",
                new ArrayList<GalleryImages>((java.util.Collection<? extends GalleryImages>) CollectionsKt.listOf(galleryImage)));
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, 0);
    }

    /**
     * Same flow as onYear, but the comments URL comes from the event and the
     * UnsupportedCommentsDialog variant is used below API 24.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnShowArticleComments event) {
        if (Build.VERSION.SDK_INT < 24) {
            DialogUtilsKt.showDialog$default(this, 0, false, new UnsupportedCommentsDialog(), 3, null);
            AnalyticsTracker2.INSTANCE.logEvent(this, "Click_Unsupported_Comments", new Bundle());
        } else {
            AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
            Bundle params = new Bundle();
            ArticleData article = getCurrentArticle();
            params.putString("articleType", article != null ? article.getContentTypeName() : null);
            tracker.logEvent(this, "Tap_Comments_From_Detail", params);

            Intent intent = new Intent(this, CommentsActivity.class);
            intent.putExtra("COMMENTS_URL", event != null ? event.getCommentsURL() : null);
            startActivity(intent);
        }
    }

    /**
     * Logs with the current page's content type but shares the event's Anzu article. The web URL
     * comes from its links and the headline from its texts, and each is null if any step in its
     * chain is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnArticleShare event) {
        AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
        Bundle params = new Bundle();
        ArticleData article = getCurrentArticle();
        params.putString("articleType", article != null ? article.getContentTypeName() : null);
        tracker.logEvent(this, "Tap_Share_From_Detail", params);

        AnzuArticleData articleData;
        AnzuArticleData.Links links;
        AnzuArticleData.Texts texts;
        String shareUrl = (event == null || (articleData = event.getArticleData()) == null || (links = articleData.getLinks()) == null) ? null : links.getWebUrl();
        String shareTitle = event != null && (articleData = event.getArticleData()) != null && (texts = articleData.getTexts()) != null ? texts.getHeadline() : null;
        ContextUtils.shareText(this, shareUrl, shareTitle, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(BuySubscriptionEvent event) {
        Intent intent = new Intent(this, BuySubscriptionActivity.class);
        ArticleData currentArticle = getCurrentArticle();
        intent.putExtra("ARTICLE_ID", String.valueOf(currentArticle != null ? currentArticle.getId() : null));
        startActivity(intent);
    }

    /**
     * Same as onFooter, with the event's URL, or null for a null event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnPlayVideo event) {
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("STREAM_URL", event != null ? event.getUrl() : null);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnOpenAnzuArticle event) {
        Intent intent = new Intent(this, AnzuArticleDetailActivity.class);
        intent.putExtra("SELECTED_POSITION", 0);
        intent.putExtra("SECTION_DATA", (Parcelable) null);
        intent.putParcelableArrayListExtra("ARTICLES_DATA", CollectionsKt.arrayListOf(new AnzuArticleData[]{null}));
        startActivity(intent);
    }

    /**
     * A null event passes a null URL and section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnShowAuthorArticles event) {
        Intent intent = new Intent(this, AnzuAuthorArticlesActivity.class);
        intent.putExtra("ARTICLES_URL", event != null ? event.getArticlesURL() : null);
        intent.putExtra("SECTION_DATA", event != null ? event.getSectionData() : null);
        startActivity(intent);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // is, checked or not, and the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Holds prebuilt fragments and their articles in two lists that addItem keeps the same length,
     * so index i of one always matches index i of the other. Pages are only appended; nothing is
     * ever removed.
     */
    final class ArticlePagerAdapter extends FragmentStateAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<ArticleData> articles = new ArrayList<>();

        public ArticlePagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        public ArticleData getArticleAt(int position) {
            return articles.get(position);
        }

        /**
         * Null when the adapter is empty; loadNextPage then sends 0 as the last id.
         */
        public ArticleData getLastArticle() {
            return (ArticleData) CollectionsKt.lastOrNull(articles);

        }

        /**
         * Returns the stored instance for index rather than creating a new one.
         */
        @Override
        public Fragment createFragment(int index) {
            return fragments.get(index);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        /**
         * Does not notify the adapter. setupPager adds items before setAdapter, and
         * ArticlesLoadedCallback notifies the inserted range afterwards.
         */
        public void addItem(Fragment fragment, ArticleData articleData) {
            fragments.add(fragment);
            articles.add(articleData);
        }

        public Fragment getFragmentAt(int index) {
            return fragments.get(index);
        }
    }

    /**
     * Appends the next page's articles, then tells the pager which pages were inserted (a whole
     * data-set change rebinds the pages still on screen, which ViewPager2 refuses).
     */
    final class ArticlesLoadedCallback extends Lambda<Unit> implements Function1<List<? extends ArticleData>, Unit> {
        private final ArticlePagerAdapter pagerAdapterRef;
        private final SectionData section;

        @Override
        public Unit invoke(List<? extends ArticleData> articlesData) {
            // Cleared before appending, so a page selected after this callback can start the next
            // request.
            loadingNextPage = false;
            // Count before appending. With 20 pages and 10 new articles, the range starting at 20
            // with length 10 is notified. Dropped 110 items are left out because the count is
            // taken again after appending.
            int start = pagerAdapterRef != null ? pagerAdapterRef.getItemCount() : 0;
            addArticlesToAdapter(ArticleDetailActivity.this, pagerAdapterRef, articlesData, section);

            if (pagerAdapterRef != null) {
                pagerAdapterRef.notifyItemRangeInserted(start, pagerAdapterRef.getItemCount() - start);
            }
            return Unit.INSTANCE;
        }

        ArticlesLoadedCallback(ArticlePagerAdapter pagerAdapterRef, SectionData section) {
            super(1);
            this.pagerAdapterRef = pagerAdapterRef;
            this.section = section;
        }
    }

    /**
     * Clears the flag and steps currentPage back, so the next trigger requests the same page
     * again; the error itself is not shown.
     */
    final class ArticlesErrorCallback extends Lambda<Unit> implements Function1<ApiError, Unit> {
        @Override
        public Unit invoke(ApiError it) {
            loadingNextPage = false;
            currentPage--;
            return Unit.INSTANCE;
        }

        ArticlesErrorCallback() {
            super(1);
        }
    }

    /**
     * Builds a one-page pager from the fetched article at the given position, replacing any
     * adapter; used by loadArticleFromUrl.
     */
    final class ArticleLoadedCallback extends Lambda<Unit> implements Function1<ArticleData, Unit> {
        private final int position;
        private final SectionData sectionData;

        @Override
        public Unit invoke(ArticleData articleData) {
            setupArticlesPager(ArticleDetailActivity.this, position, CollectionsKt.listOf(articleData), sectionData);
            return Unit.INSTANCE;
        }

        ArticleLoadedCallback(int position, SectionData sectionData) {
            super(1);
            this.position = position;
            this.sectionData = sectionData;
        }
    }

    /**
     * Same as ArticleLoadedCallback, for loadArticleById.
     */
    final class ArticleByIdLoadedCallback extends Lambda<Unit> implements Function1<ArticleData, Unit> {
        private final int position;
        private final SectionData sectionData;

        @Override
        public Unit invoke(ArticleData articleData) {
            setupArticlesPager(ArticleDetailActivity.this, position, CollectionsKt.listOf(articleData), sectionData);
            return Unit.INSTANCE;
        }

        ArticleByIdLoadedCallback(int position, SectionData sectionData) {
            super(1);
            this.position = position;
            this.sectionData = sectionData;
        }
    }

    /**
     * Same as ArticleLoadedCallback, for loadArticleFromPush.
     */
    final class ArticleByPushLoadedCallback extends Lambda<Unit> implements Function1<ArticleData, Unit> {
        private final int position;
        private final SectionData sectionData;

        @Override
        public Unit invoke(ArticleData articleData) {
            setupArticlesPager(ArticleDetailActivity.this, position, CollectionsKt.listOf(articleData), sectionData);
            return Unit.INSTANCE;
        }

        ArticleByPushLoadedCallback(int position, SectionData sectionData) {
            super(1);
            this.position = position;
            this.sectionData = sectionData;
        }
    }

    /**
     * Success action for toggleBookmark: shows FavoritesDialog under FRG_ARTICLE_SAVED_DIALOG,
     * then reads the bookmark state again for the icon.
     */
    final class BookmarkSavedAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            FavoritesDialog favoritesSavedDialog = new FavoritesDialog();

            FragmentUtilsKt.showFragment(favoritesSavedDialog, getSupportFragmentManager(), "FRG_ARTICLE_SAVED_DIALOG");

            updateBookmarkIcon();

            return Unit.INSTANCE;
        }

        BookmarkSavedAction() {
            super(0);
        }
    }

    /**
     * Only refreshes the bookmark icon from BookmarkCache.
     */
    final class BookmarkSaveFallbackAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            updateBookmarkIcon();
            return Unit.INSTANCE;
        }

        BookmarkSaveFallbackAction() {
            super(0);
        }
    }

    /**
     * Shows the internal-error toast and leaves the icon as it was.
     */
    final class BookmarkErrorAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            ContextUtils.showToast(ArticleDetailActivity.this, getString(R.string.error_internal));
            return Unit.INSTANCE;
        }

        BookmarkErrorAction() {
            super(0);
        }
    }

    /**
     * Receives the cached bookmark state of the current article. true makes the item checkable
     * with the filled icon; false makes it non-checkable with the empty icon.
     */
    final class BookmarkStateCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        @Override
        public Unit invoke(Boolean bookmarked) {
            MenuItem bookmarkItem = getBinding().bottomMenu.getMenu().findItem(R.id.bookmark);
            bookmarkItem.setCheckable(bookmarked);
            bookmarkItem.setIcon(
                    ContextUtils.getDrawableCompat(ArticleDetailActivity.this,
                            bookmarked
                                    ? R.drawable.ic_article_favorites
                                    : R.drawable.ic_article_no_favorites
                    )
            );
            return Unit.INSTANCE;
        }

        BookmarkStateCallback() {
            super(1);
        }
    }

    /**
     * Calls resetPlayers for this activity; passed to requireLogin from onStart2.
     */
    final class ShowBottomMenuAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            resetPlayersFor(ArticleDetailActivity.this);
            return Unit.INSTANCE;
        }

        ShowBottomMenuAction() {
            super(0);
        }
    }

    /**
     * Same as ShowBottomMenuAction; passed from the LoginRequiredEvent subscriber.
     */
    final class ShowBottomMenuEventAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            resetPlayersFor(ArticleDetailActivity.this);
            return Unit.INSTANCE;
        }

        ShowBottomMenuEventAction() {
            super(0);
        }
    }

    /**
     * Fills the builder for the bookmark login prompt: an OK button with no listener passed, and a
     * neutral log-in button whose listener calls AuthHelper.requireLogin.
     */
    final class LoginRequiredDialog extends Lambda<Unit> implements Function1<MaterialAlertDialogBuilder, Unit> {
        @Override
        public Unit invoke(MaterialAlertDialogBuilder builder) {
            builder.setTitle(R.string.default_title);
            builder.setMessage(R.string.save_article_group_dialog_message);
            String string = getString(R.string.default_ok);
            DialogUtilsKt.setPositiveButton$default(builder, string, null, 2, null);
            String string2 = getString(R.string.log_in);
            DialogUtilsKt.setNeutralButton(builder, string2, new ArticleDetailActivity$DialogOkListener(ArticleDetailActivity.this));
            return Unit.INSTANCE;
        }

        LoginRequiredDialog() {
            super(1);
        }
    }

    /**
     * Content of the unsupported-comments dialog used by onYear: title, message and one neutral OK
     * button whose listener does nothing.
     */
    final class UnsupportedCommentsDialogOld extends Lambda<Unit> implements Function1<MaterialAlertDialogBuilder, Unit> {
        @Override
        public Unit invoke(MaterialAlertDialogBuilder builder) {
            builder.setTitle(R.string.unsupported_comments_title);
            builder.setMessage(R.string.unsupported_comments_message);
            String string = getString(R.string.default_ok);
            DialogUtilsKt.setNeutralButton(builder, string, ArticleDetailActivity$NoOpDismissListener.INSTANCE);
            return Unit.INSTANCE;
        }

        UnsupportedCommentsDialogOld() {
            super(1);
        }
    }

    /**
     * Same content, used by the OnShowArticleComments subscriber.
     */
    final class UnsupportedCommentsDialog extends Lambda<Unit> implements Function1<MaterialAlertDialogBuilder, Unit> {
        @Override
        public Unit invoke(MaterialAlertDialogBuilder builder) {
            builder.setTitle(R.string.unsupported_comments_title);
            builder.setMessage(R.string.unsupported_comments_message);
            String string = getString(R.string.default_ok);
            DialogUtilsKt.setNeutralButton(builder, string, ArticleDetailActivity$NoOpDialogListener.INSTANCE);
            return Unit.INSTANCE;
        }

        UnsupportedCommentsDialog() {
            super(1);
        }
    }

    /**
     * Static bridges into private members for the helper classes. addArticlesToAdapter serves
     * ArticlesLoadedCallback, setupArticlesPager serves the three single-article callbacks, and
     * resetPlayersFor serves the login actions. The threshold, hide, show, stop, request and
     * update bridges serve the page listener.
     */
    public static final void addArticlesToAdapter(ArticleDetailActivity activity, ArticlePagerAdapter pagerAdapter, List<? extends ArticleData> articlesData, SectionData section) {
        activity.fillAdapter(pagerAdapter, articlesData, section);
    }

    public static final int getPreloadThreshold(ArticleDetailActivity activity) {
        return activity.preloadThreshold;
    }

    public static final int getCurrentPage(ArticleDetailActivity activity) {
        return activity.currentPage;
    }

    public static final void hideBottomMenuFor(ArticleDetailActivity activity) {
        activity.hideBottomMenu();
    }

    public static final void stopCurrentVideo(ArticleDetailActivity activity) {
        activity.stopVideoPlayer();
    }

    public static final void requestMoreArticles(ArticleDetailActivity activity, SectionData section) {
        activity.loadNextPage(section);
    }

    public static final void setCurrentPage(ArticleDetailActivity activity, int page) {
        activity.currentPage = page;
    }

    public static final void setupArticlesPager(ArticleDetailActivity activity, int position, List<? extends ArticleData> articles, SectionData section) {
        activity.setupPager(position, articles, section);
    }

    public static final void showBottomMenuFor(ArticleDetailActivity activity) {
        activity.showBottomMenu();
    }

    public static final void resetPlayersFor(ArticleDetailActivity activity) {
        activity.resetPlayers();
    }

    public static final void updateBookmarkFor(ArticleDetailActivity activity) {
        activity.updateBookmarkIcon();
    }

    public static final void updateCommentsFor(ArticleDetailActivity activity, boolean isEnabled, int commentCount) {
        activity.updateCommentsMenu(isEnabled, commentCount);
    }

    /**
     * Copies url as plain text under the label Article Web Link. If no ClipboardManager is
     * available nothing is copied, but the tap is still logged.
     */
    private void copyArticleLink(String url) {
        ClipboardManager clipboard = ContextCompat.getSystemService(this, ClipboardManager.class);
        ClipData clip = ClipData.newPlainText("Article Web Link", url);
        if (clipboard != null) clipboard.setPrimaryClip(clip);

        AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
        Bundle params = new Bundle();
        ArticleData article = getCurrentArticle();
        params.putString("articleType", article != null ? article.getContentTypeName() : null);
        tracker.logEvent(this, "Tap_Copy_From_Detail", params);

        // Android 13 (API 33) and later show a system confirmation when content is copied, so the
        // toast is limited to older versions.
        if (Build.VERSION.SDK_INT <= 32) {
            ContextUtils.showToast(this, getString(R.string.article_link_copied));
        }
    }
}
