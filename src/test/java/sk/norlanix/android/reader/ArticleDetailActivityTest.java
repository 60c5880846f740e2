/*
 * Opens ArticleDetailActivity and AnzuArticleDetailActivity from intents shaped like those the
 * section lists send, then checks which page each WebView loads and what the pages do on
 * navigation actions. Article lists are written as JSON to the test server, loaded through
 * ArticleService and passed as the ARTICLES_DATA extra with SELECTED_POSITION. Pages are then
 * found by their pager fragment tag and polled with waitFor, because loading is asynchronous. The
 * ScriptLog shadow, installed by @Config, records every script a WebView evaluates.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import app.network.ArticleService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.SectionData;

/**
 * The article detail opened as the section lists open it, and the comments of the
 * article it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ArticleDetailActivityTest.ScriptLog.class)
public class ArticleDetailActivityTest extends ServerScreenTest {

    /** Keeps every script a page is asked to run (Robolectric's WebView keeps only the last). */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        static final List<String> scripts = new CopyOnWriteArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The script is recorded before delegating, so ShadowWebView still keeps its last
            // script and handles the callback as before.
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * id and url are pasted into the JSON unescaped, so they must contain no quote or backslash.
     * The label is always Top.
     */
    private SectionData section(String id, String url) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"label\":\"Top\",\"url\":\"" + url + "\"}", SectionData.class);
    }

    /** What ArticlesFragment (sections "top") puts in the intent when the reader taps the item at position. */
    private Intent fromArticlesList(int position) throws Exception {
        StringBuilder items = new StringBuilder();
        // There are five items with ids 1 to 5, and the item at position p is article p+1. So
        // position 1 opens article-2.html, and its comments are comments-2.html. The {server}
        // placeholder ends up as the server's URL, as the waits on loaded URLs show.
        for (int i = 1; i <= 5; i++) {
            items.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"docId\":\"d").append(i)
                    .append("\",\"type\":\"article\",\"title\":\"Top ").append(i)
                    .append("\",\"webUrl\":\"{server}/files/article-").append(i)
                    .append(".html\",\"commentsUrl\":\"{server}/files/comments-").append(i).append(".html\"}");
        }
        write("top.json", "[" + items + "]");
        String url = server.url() + "/api/items/top";
        List<ArticleData> list = new ArrayList<>();
        // The load is asynchronous, and the error callback ignores failures. A failed load
        // therefore shows only as the next wait timing out.
        ArticleService.INSTANCE.loadArticleItems(url, loaded -> { list.addAll(loaded); return Unit.INSTANCE; }, e -> Unit.INSTANCE);
        waitFor("the section's articles", () -> !list.isEmpty());
        return new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("SELECTED_POSITION", position).putExtra("CURRENT_PAGE ", 1)
                .putExtra("SECTION_DATA", section("top", url))
                .putParcelableArrayListExtra("ARTICLES_DATA", new ArrayList<>(list));
    }

    private static WebView pageWebView(FragmentActivity activity, int position) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position. The result is null until that page and its view exist, so
        // callers poll.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page == null || page.getView() == null ? null : find(page.getView(), WebView.class);
    }

    private String loadedUrl(FragmentActivity activity, int position) {
        WebView web = pageWebView(activity, position);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void detailOpensOnTheChosenArticleAndPagesToTheNext() throws Exception {
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, fromArticlesList(1)).setup().get();
        waitFor("the chosen article's page", () -> (server.url() + "/files/article-2.html").equals(loadedUrl(activity, 1)));

        ViewPager2 pager = find(activity.getWindow().getDecorView(), ViewPager2.class);
        // The pager starts on the chosen position. Jumping to 2 without smooth scrolling must load
        // article-3.html on page 2.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2, false);
        waitFor("the next article's page", () -> (server.url() + "/files/article-3.html").equals(loadedUrl(activity, 2)));
    }

    @Test
    public void commentsOfTheShownArticleLoadTheirPage() throws Exception {
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, fromArticlesList(2)).setup().get();
        waitFor("the chosen article's page", () -> loadedUrl(detail, 2) != null);

        find(detail.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(R.id.comments);
        // The comments item starts another activity instead of acting in place. started hands back
        // that intent, so the test builds the activity itself.
        Intent comments = started(detail);
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(CommentsActivity.class, comments).setup().get();
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        // Position 2 shows article 3, so the comments page must be comments-3.html. startsWith
        // tolerates anything appended to the URL, and String.valueOf turns a not-yet-loaded null
        // into text.
        waitFor("the comments page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl())
                .startsWith(server.url() + "/files/comments-3.html"));
    }

    @Test
    public void theLargerFontSizeEnlargesTheShownPage() throws Exception {
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, fromArticlesList(0)).setup().get();
        waitFor("the chosen article's page", () -> loadedUrl(activity, 0) != null);
        // This is the page's zoom before the change; the left button of the font size sheet must
        // raise it strictly.
        int before = pageWebView(activity, 0).getSettings().getTextZoom();

        find(activity.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(R.id.text_size);
        // The sheet appears later as a fragment tagged FRG_BOTTOM_SHEET, so the test waits for it
        // before clicking.
        waitFor("the font size sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("FRG_BOTTOM_SHEET") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FRG_BOTTOM_SHEET");
        sheet.getDialog().findViewById(R.id.left_button).performClick();
        assertTrue(pageWebView(activity, 0).getSettings().getTextZoom() > before);
    }

    @Test
    public void bookmarkingWhileLoggedOutAsksForTheLoginFirst() throws Exception {
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, fromArticlesList(0)).setup().get();
        waitFor("the chosen article's page", () -> loadedUrl(activity, 0) != null);
        find(activity.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(R.id.bookmark);
        // No login is set up in this test, so bookmarking must show a dialog whose text includes
        // the log in label.
        waitFor("the login dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.log_in)));
    }

    @Test
    public void anzuDetailOpensOnTheChosenArticleAndAsksItsPageForThatArticlesContent() throws Exception {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            // These are three feed items with string ids 1 to 3. Position 1 is item 2, whose
            // detail URL ends in /id/2.
            items.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"texts\":{\"headline\":\"Home ").append(i)
                    .append("\"},\"discriminator\":\"articleStandard\",\"links\":{\"detailApiUrl\":\"{server}/api/item/feed/id/")
                    .append(i).append("\",\"webUrl\":\"{server}/files/a").append(i).append(".html\"}}");
        }
        write("feed.json", "[" + items + "]");
        String url = server.url() + "/api/data/feed";
        List<AnzuArticleData> list = new ArrayList<>();
        ArticleService.INSTANCE.loadArticleList(url, loaded -> { list.addAll(loaded); return Unit.INSTANCE; }, e -> Unit.INSTANCE);
        waitFor("the section's articles", () -> !list.isEmpty());
        // What ArticleListFragment (the other sections) puts in the intent for a tap on the second item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnzuArticleDetailActivity.class)
                .putExtra("SELECTED_POSITION", 1).putExtra("CURRENT_PAGE ", 1)
                .putExtra("SECTION_DATA", section("hp", url))
                .putParcelableArrayListExtra("ARTICLES_DATA", new ArrayList<>(list));

        AnzuArticleDetailActivity activity = Robolectric.buildActivity(AnzuArticleDetailActivity.class, intent).setup().get();
        // This page is loaded as data with a base URL, not by loadUrl, and that data must carry
        // the loadContent script.
        waitFor("the chosen article's page", () -> pageWebView(activity, 1) != null
                && shadowOf(pageWebView(activity, 1)).getLastLoadDataWithBaseURL() != null);
        WebView web = pageWebView(activity, 1);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("loadContent"));

        // The list is cleared so that only scripts run after the page finishes count. The test
        // fires onPageFinished itself, with the base URL the page was loaded with.
        ScriptLog.scripts.clear();
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        // The page must be asked to run loadContent with the chosen item's detail URL as a JSON
        // url field. The assertion message lists every recorded script.
        String detailUrl = "\"url\":\"" + server.url() + "/api/item/feed/id/2\"";
        assertTrue(ScriptLog.scripts.toString(), ScriptLog.scripts.stream().anyMatch(s -> s.startsWith("loadContent(") && s.contains(detailUrl)));
    }
}
