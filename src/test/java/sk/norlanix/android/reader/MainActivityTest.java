/*
 * Launches the main activity as the launcher would, against a test server fed by the config, feed
 * and weather JSON that writeData writes before each test. The tests check the bottom tabs built
 * from the config, the chosen section's articles, the more tab, the minute and TV tabs, and how
 * links pass through the router. Without registeredBefore the start ends in the error dialog with
 * no tabs. With it, the navigation sections become tabs followed by a more tab. launchAndChoose
 * waits for the first section's articles before it switches tabs, so the switch happens on a
 * loaded screen.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import app.analytics.MuidStore;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start (jobs 1-4): MainActivity from the launcher intent with the replacement news server on
 * data each test writes, its section tabs, the menu tab, and links through RouterActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerScreenTest {

    @Before
    public void writeData() throws Exception {
        // Two navigation sections and one list section; the list section gets no tab of its own
        // and shows up in the more tab.
        write("config.json", "{\"sections\":["
                + "{\"id\":\"hp\",\"label\":\"Home\",\"type\":\"navigation\",\"url\":\"{server}/api/data/feed/section/hp\"},"
                + "{\"id\":\"sport\",\"label\":\"Sport\",\"type\":\"navigation\",\"url\":\"{server}/api/data/feed/section/sport\"},"
                + "{\"id\":\"culture\",\"label\":\"Culture\",\"type\":\"list\",\"url\":\"{server}/api/data/feed/section/culture\"}]}");
        // One feed holds both sections' articles, home ids 1 to 3 and sport ids 100 and 101, each
        // tagged with its section, so each tab must pick out its own.
        write("feed.json", "[" + articles("hp", "Home", 1, 3) + "," + articles("sport", "Sport", 100, 2) + "]");
        write("weather.json", "{\"temperature_avg\":\"21\"}");
    }

    private static String articles(String section, String title, int from, int n) {
        List<String> items = new ArrayList<>();
        // Ids run from from to from+n-1, each headline being the title and the id; for example hp,
        // Home, 1, 3 gives Home 1, Home 2 and Home 3.
        for (int i = from; i < from + n; i++) {
            items.add("{\"id\":" + i + ",\"texts\":{\"headline\":\"" + title + " " + i + "\"},\"discriminator\":\"articleStandard\",\"section\":\"" + section + "\"}");
        }
        return String.join(",", items);
    }

    private static String video(int id) {
        // Relies on article() writing the type field in exactly this form; the replace turns it
        // into a video in the TV section.
        return article(id, "Video " + id).replace("\"type\":\"article\"", "\"type\":\"video\",\"section\":\"_tv\"");
    }

    private static Activity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return controller.setup().get();
    }

    /** Starts, waits for the first section's articles, then chooses the tab at [index] of the bottom navigation. */
    private Activity launchAndChoose(int index) throws InterruptedException {
        Activity activity = launch();
        // Switching only after the first section shows keeps the tab change from racing the
        // initial load.
        waitFor("first section's articles", () -> screen(activity).contains("Home 1"));
        BottomNavigationView nav = activity.findViewById(R.id.bottomNav);
        // With the default config, index 1 is the second section and index 2 the more tab.
        nav.setSelectedItemId(nav.getMenu().getItem(index).getItemId());
        return activity;
    }

    @Test
    public void freshStartEndsInTheAppsErrorDialogAndStoresNoRegistration() throws Exception {
        Activity activity = launch();
        waitFor("error dialog", () -> screen(activity).contains(activity.getString(R.string.dialog_promote_title)));

        // The start stops at the dialog: no id is stored and the navigation has no tabs.
        assertNull(MuidStore.INSTANCE.getMuid());
        BottomNavigationView nav = activity.findViewById(R.id.bottomNav);
        assertEquals(0, nav.getMenu().size());
    }

    @Test
    public void startBehindTheCheckShowsTheNavigationSectionsAsTabsAndTheFirstSectionsArticles() throws Exception {
        registeredBefore();
        Activity activity = launch();
        waitFor("first section's articles", () -> screen(activity).contains("Home 1"));

        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).getMenu();
        // Three tabs: the two navigation sections plus the more tab, with none for the list
        // section.
        assertEquals(3, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("Sport", menu.getItem(1).getTitle().toString());
        assertEquals(activity.getString(R.string.tab_more), menu.getItem(2).getTitle().toString());
        List<String> shown = screen(activity);
        assertTrue(shown.toString(), shown.contains("Home 2"));
        // The sport articles in the same feed stay off the home tab.
        assertFalse(shown.contains("Sport 100"));
    }

    @Test
    public void choosingAnotherTabShowsItsArticles() throws Exception {
        registeredBefore();
        Activity activity = launchAndChoose(1);
        waitFor("second section's articles", () -> screen(activity).contains("Sport 101"));
        assertFalse(screen(activity).contains("Home 1"));
    }

    @Test
    public void theMoreTabListsTheConfigsSectionsAndTheWeather() throws Exception {
        registeredBefore();
        Activity activity = launchAndChoose(2);
        // The weather text begins with the written average of 21; the prefix check allows whatever
        // follows it.
        waitFor("weather", () -> screen(activity).stream().anyMatch(text -> text.startsWith("21")));
        List<String> shown = screen(activity);
        assertTrue(shown.toString(), shown.contains("Culture"));
    }

    @Test
    public void theMinuteTabTakesThePlaceOfTheFrontTab() throws Exception {
        // The config is rewritten before registeredBefore and the launch, so it replaces the one
        // writeData wrote.
        write("config.json", "{\"sections\":["
                + "{\"id\":\"hp\",\"label\":\"Home\",\"type\":\"navigation\",\"url\":\"{server}/api/data/feed/section/hp\"},"
                + "{\"id\":\"minute\",\"label\":\"Minute\",\"type\":\"navigation\",\"url\":\"{server}/api/minute/v12/40\"}]}");
        write("minute.json", "[{\"id\":1,\"type\":\"articleMinute\",\"content\":\"<p>Minute entry</p>\",\"date\":\"16.12.2026 10:10\"}]");
        write("minute-filters.json", "{\"tags\":[],\"rubrics\":[]}");
        registeredBefore();
        Activity activity = launchAndChoose(1);
        waitFor("the minute entry", () -> screen(activity).contains("Minute entry"));
        assertFalse(screen(activity).contains("Home 1"));
        // A single fragment shows the minute tab replaced the front tab's fragment instead of
        // adding beside it.
        assertEquals(1, ((FragmentActivity) activity).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void theTvTabShowsItsSectionsFeed() throws Exception {
        write("config.json", "{\"sections\":["
                + "{\"id\":\"hp\",\"label\":\"Home\",\"type\":\"navigation\",\"url\":\"{server}/api/data/feed/section/hp\"},"
                + "{\"id\":\"_tv\",\"label\":\"TV\",\"type\":\"navigation\",\"url\":\"{server}/api/items/feed/section/_tv\"}]}");
        // Two home articles and two videos share the feed, so the TV tab must show the videos and
        // not the home articles.
        write("feed.json", "[" + articles("hp", "Home", 1, 2) + "," + video(200) + "," + video(201) + "]");
        registeredBefore();
        Activity activity = launchAndChoose(1);
        waitFor("the TV section's feed", () -> screen(activity).contains("Video 201"));
        assertFalse(screen(activity).contains("Home 1"));
    }

    @Test
    public void aNumberedMinuteLinkOpensItsArticleAndAPlainOneTheMinuteTab() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/minuta/4521"));
        // The router only starts the main activity with an action; a number after the minute path
        // becomes the article id extra, while a bare minute path asks for the minute tab.
        Intent main = shadowOf(Robolectric.buildActivity(RouterActivity.class, link).setup().get()).getNextStartedActivity();
        assertEquals("from_external_intent_to_article", main.getAction());
        assertEquals("4521", main.getStringExtra("ARTICLE_ID"));

        link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/minuta/"));
        main = shadowOf(Robolectric.buildActivity(RouterActivity.class, link).setup().get()).getNextStartedActivity();
        assertEquals("from_external_intent_to_minute", main.getAction());
    }

    @Test
    public void anArticleLinkGoesThroughTheRouterAndTheMainScreenToTheArticle() throws Exception {
        registeredBefore();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/c/2"));
        Activity router = Robolectric.buildActivity(RouterActivity.class, link).setup().get();
        Intent main = shadowOf(router).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The router finishes itself once it has handed the link on.
        assertTrue(router.isFinishing());

        // The intent the router built starts the main activity, as the system would.
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        List<Intent> started = new ArrayList<>();
        waitFor("the article opened", () -> {
            // Drains every intent started so far on each poll and keeps only those with a
            // component, skipping implicit ones, until at least one is kept.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) started.add(next);
            }
            return !started.isEmpty();
        });
        // The first explicit intent must be the article detail, carrying the id 2 taken from the
        // link.
        Intent detail = started.get(0);
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("ARTICLE_ID"));
    }
}
