/*
 * Starts a local NewsServer over a temporary folder before each test and stores its URL in the
 * "server_url" preference, so the app's clients send their requests there. Each test writes the
 * JSON files the server serves, calls one of the app's singletons, DeviceRegistrar or
 * ArticleService, and waits on the main looper for the callback. The server records every request,
 * so the tests can check URIs and headers. The cases cover section paging, search filtering, the
 * unauthorized retry path with stale tokens, and a device registration that fails and leaves
 * nothing stored.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import app.analytics.MuidStore;
import app.extensions.StringExtensionsKt;
import com.google.gson.Gson;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import newsserver.NewsServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sk.norlanix.android.reader.SmeApplication;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.AuthData;
import sk.norlanix.android.reader.data.ConfigData;
import sk.norlanix.android.reader.data.DeviceData;
import sk.norlanix.android.reader.data.SearchArticlesData;

/**
 * The app's HTTP clients against the replacement news server (stubs/), on data each test writes;
 * the app finds the server through the preference "server_url".
 */
@RunWith(RobolectricTestRunner.class)
public class ServerClientsTest {

    /**
     * TemporaryFolder gives each test a new directory and deletes it afterwards, so data files
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = NewsServer.start(data.getRoot().toPath());
        // commit, unlike apply, writes synchronously, so the URL is in place before any client
        // reads it.
        SmeApplication.Companion.getDefaultPreferences().edit().putString("server_url", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private void write(String name, String json) throws Exception {
        // Writes or overwrites a data file in the server's root folder.
        Files.writeString(data.getRoot().toPath().resolve(name), json);
    }

    /** Articles "<title> 1".."<title> n" of one section, as the feeds list them. */
    private static String articles(String section, String title, int from, int n) {
        List<String> items = new ArrayList<>();
        // For example, articles("sport", "Sport", 100, 3) gives ids 100, 101 and 102 titled "Sport
        // 100" to "Sport 102".
        for (int i = from; i < from + n; i++) {
            items.add("{\"id\":" + i + ",\"title\":\"" + title + " " + i + "\",\"type\":\"article\",\"section\":\"" + section + "\"}");
        }
        return String.join(",", items);
    }

    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // The wait allows up to 1000 rounds of 10 ms, about ten seconds, because each callback
        // waits on a real HTTP round trip.
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNotNull("no callback", result.get());
        return result.get();
    }

    /** The URL list, fetched and stored the way the app does at its start. */
    private ApiUrlData fetchUrls() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Both outcomes fill the holder, so an error fails the instanceof check below with the
        // error's text as the message.
        DeviceRegistrar.INSTANCE.fetchApiUrl(urls -> { result.set(urls); return Unit.INSTANCE; },
                error -> { result.set(error); return Unit.INSTANCE; });
        assertTrue(String.valueOf(result), await(result) instanceof ApiUrlData);
        // The method returns what was stored in preferences rather than the callback's object, so
        // the storage step is checked as well.
        return ApiUrlData.Companion.loadFromPreferences();
    }

    private List<ArticleData> loadFeed(String url) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        ArticleService.INSTANCE.loadArticleItems(url, list -> { result.set(list); return Unit.INSTANCE; },
                error -> { result.set(error); return Unit.INSTANCE; });
        Object answer = await(result);
        assertTrue(String.valueOf(answer), answer instanceof List);
        @SuppressWarnings("unchecked")
        List<ArticleData> list = (List<ArticleData>) answer;
        return list;
    }

    @Test
    public void sectionFeedLoadsItsArticlesAndTheNextPageAsksForPageTwo() throws Exception {
        // 25 "hp" articles and 3 "sport" articles, so the "hp" feed should only ever see the 25.
        write("articles.json", "[" + articles("hp", "Home", 1, 25) + "," + articles("sport", "Sport", 100, 3) + "]");
        write("config.json", "{\"sections\":[{\"id\":\"hp\",\"label\":\"Home\",\"url\":\"{server}/api/items/articles/section/hp\"}]}");
        ApiUrlData urls = fetchUrls();
        AtomicReference<ConfigData> config = new AtomicReference<>();
        // The "{id}" placeholder in the init URL is replaced with "m1" before the config is
        // fetched.
        DeviceRegistrar.INSTANCE.fetchConfig(urls.getInit().replace("{id}", "m1"),
                c -> { config.set(c); return Unit.INSTANCE; }, error -> Unit.INSTANCE);
        String sectionUrl = await(config).getSections().get(0).getUrl();

        // Page 1 with last id 0 returns the first 20 articles, Home 1 to Home 20.
        List<ArticleData> first = loadFeed(StringExtensionsKt.addPageAndLastId(sectionUrl, 1, 0));
        assertEquals(20, first.size());
        assertEquals("Home 1", first.get(0).getTitle());
        assertEquals("Home 20", first.get(19).getTitle());

        // Page 2, passed the first article's id, returns the remaining 5 (Home 21 to 25) and none
        // of the sport articles.
        List<ArticleData> second = loadFeed(StringExtensionsKt.addPageAndLastId(sectionUrl, 2, first.get(0).getId()));
        assertEquals(5, second.size());
        assertEquals("Home 21", second.get(0).getTitle());
        List<NewsServer.Seen> seen = server.requests();
        // The last recorded request carries p=2, which shows the page number reaching the server.
        assertTrue(seen.get(seen.size() - 1).uri().contains("p=2"));
    }

    @Test
    public void searchReturnsOnlyTheMatchingArticles() throws Exception {
        // Three titles contain "floods" in some case: the two "Floods in town" articles and the
        // sport final.
        write("articles.json", "[" + articles("hp", "Floods in town", 1, 2) + "," + articles("hp", "Budget", 10, 3)
                + "," + articles("sport", "Cup final, no floods", 20, 1) + "]");
        ApiUrlData urls = fetchUrls();

        AtomicReference<SearchArticlesData> result = new AtomicReference<>();
        ArticleService.INSTANCE.searchArticles(StringExtensionsKt.buildSearchUrl(urls.getSearchPattern(), "floods", "date", "all", 1),
                found -> { result.set(found); return Unit.INSTANCE; }, error -> Unit.INSTANCE);

        SearchArticlesData found = await(result);
        // The reported count and the list size are both 3, and each title is checked
        // case-insensitively.
        assertEquals(Integer.valueOf(3), found.getNumberOfResults());
        assertEquals(3, found.getArticles().size());
        for (ArticleData article : found.getArticles()) {
            assertTrue(article.getTitle(), article.getTitle().toLowerCase().contains("floods"));
        }
    }

    @Test
    public void unauthorizedIsRetriedWithFreshTokensAsOftenAsAllowedThenFails() throws Exception {
        write("articles.json", "[" + articles("hp", "Home", 1, 2) + "]");
        write("user.json", "{\"id\":\"1001\",\"email\":\"reader@news.example\"}");
        fetchUrls();
        // Left by a past registration and login: a device token this server did not sign, and an
        // access token whose expiry has passed.
        DeviceData.Companion.saveToken("not-signed-by-this-server", new Date(System.currentTimeMillis() + 86_400_000L));
        new Gson().fromJson("{\"access_token\":\"old-access\",\"refresh_token\":\"r1\"}", AuthData.class).save();
        // The stored expiry is a minute in the past, so the access token counts as expired.
        SmeApplication.Companion.getAuthPreferences().edit().putLong("ct_expires_in", System.currentTimeMillis() - 60_000L).commit();

        AtomicReference<Object> result = new AtomicReference<>();
        ArticleService.INSTANCE.loadArticleItems(server.url() + "/api/items/articles",
                list -> { result.set(list); return Unit.INSTANCE; }, error -> { result.set(error); return Unit.INSTANCE; });

        Object answer = await(result);
        assertTrue(String.valueOf(answer), answer instanceof ApiError);
        // After the last allowed retry, the failure reaches the error callback as
        // "invalid_response: 401".
        assertEquals("invalid_response: 401", ((ApiError) answer).getMessage());
        List<NewsServer.Seen> feed = new ArrayList<>();
        int tokenRequests = 0;
        for (NewsServer.Seen seen : server.requests()) {
            if (seen.uri().startsWith("/api/items/articles")) feed.add(seen);
            if (seen.uri().startsWith("/oauth2/token")) tokenRequests++;
        }
        // There are three feed requests and three token requests: the first feed request has no
        // retry header, and the two retries carry counts 2 and 3.
        assertEquals(3, feed.size());
        assertNull(feed.get(0).headers().get("Authorization-Retry-Count"));
        assertEquals("2", feed.get(1).headers().get("Authorization-Retry-Count"));
        assertEquals("3", feed.get(2).headers().get("Authorization-Retry-Count"));
        assertEquals(3, tokenRequests);
        HashSet<String> accessTokens = new HashSet<>();
        for (NewsServer.Seen seen : feed) {
            // The stale token is never sent, and the set of three values shows that each attempt
            // used a different, newly fetched token.
            assertNotEquals("Bearer old-access", seen.headers().get("Authorization"));
            accessTokens.add(seen.headers().get("Authorization"));
        }
        assertEquals(3, accessTokens.size());
    }

    @Test
    public void deviceRegistrationIsRefusedByTheCheckAndStoresNothing() throws Exception {
        ApiUrlData urls = fetchUrls();
        // Registration takes an Activity, and Robolectric builds one through setup.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AtomicReference<Object> result = new AtomicReference<>();
        DeviceRegistrar.INSTANCE.registerDevice(activity, urls.getCreateDevice(),
                muid -> { result.set(muid); return Unit.INSTANCE; }, error -> { result.set(error); return Unit.INSTANCE; });

        Object answer = await(result);
        assertTrue(String.valueOf(answer), answer instanceof ApiError);
        // The test expects registration to fail with this message after the POST has been sent.
        assertEquals("Unable to load key PEM file.", ((ApiError) answer).getMessage());
        NewsServer.Seen last = server.requests().get(server.requests().size() - 1);
        assertEquals("POST /api/device", last.method() + " " + last.uri());
        // The following checks show the failure stored nothing: no MUID, the empty token that
        // loadToken returns, and no "dt_expires_in" entry.
        assertNull(MuidStore.INSTANCE.getMuid());
        assertEquals("", DeviceData.Companion.loadToken());
        assertTrue(!SmeApplication.Companion.getDefaultPreferences().contains("dt_expires_in"));
    }
}
