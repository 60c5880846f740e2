package sk.norlanix.android.reader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.analytics.MuidStore;
import app.network.DeviceRegistrar;
import com.google.gson.Gson;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import newsserver.NewsServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.AuthData;
import sk.norlanix.android.reader.data.DeviceData;
import sk.norlanix.android.reader.room.AppDatabase;

/**
 * The ground of the screen tests: the replacement news server on data each test writes, and what
 * a past start left behind (device registration, the API URL list the main screen fetched).
 */
public abstract class ServerScreenTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    protected NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = NewsServer.start(data.getRoot().toPath());
        SmeApplication.Companion.getDefaultPreferences().edit().putString("server_url", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.close();
        if (AppDatabase.getInstance() != null) AppDatabase.getInstance().close();
        AppDatabase.setInstance(null);
    }

    protected void write(String name, String json) throws Exception {
        Files.writeString(data.getRoot().toPath().resolve(name), json);
    }

    /** An article as the lists and the search read it. */
    protected static String article(int id, String title) {
        return "{\"id\":" + id + ",\"docId\":\"" + id + "\",\"title\":\"" + title + "\",\"texts\":{\"headline\":\""
                + title + "\"},\"discriminator\":\"articleStandard\",\"type\":\"article\"}";
    }

    /** Authors and topics (one of each not recommended) and two articles of the author 41. */
    protected void writeAuthorsAndTopics() throws Exception {
        write("authors.json", "[" + person(41, "Jana Nova", true) + "," + person(42, "Peter Hidden", false) + "]");
        write("themes.json", "[" + person(51, "Climate", true) + "," + person(52, "Gardening", false) + "]");
        write("articles.json", "[" + article(1, "Jana on floods").replace("{\"id\"", "{\"authors\":[{\"id\":41}],\"id\"") + ","
                + article(2, "Jana on drought").replace("{\"id\"", "{\"authors\":[{\"id\":41}],\"id\"") + ","
                + article(3, "Someone else") + "]");
        write("mostread.json", "[" + article(9, "Most read one").replace("{\"id\"", "{\"section\":\"hp\",\"id\"") + "]");
    }

    private static String person(int id, String name, boolean recommended) {
        return "{\"id\":" + id + ",\"followId\":\"" + (id < 50 ? "author:" : "theme:") + id + "\",\"name\":\"" + name + "\",\"canFollow\":true,\"recommended\":"
                + recommended + ",\"url\":\"{server}/api/author/authors/articles/" + id + "\"}";
    }

    /** A past registration and start: device token, MUID and the API URL list fetched by the app itself. */
    protected void startedBefore() throws Exception {
        MuidStore.INSTANCE.setMuid("m1");
        DeviceData.Companion.saveToken(server.deviceToken("m1"), new Date(System.currentTimeMillis() + 86_400_000L));
        AtomicBoolean done = new AtomicBoolean();
        DeviceRegistrar.INSTANCE.fetchApiUrl(urls -> { done.set(true); return kotlin.Unit.INSTANCE; }, e -> kotlin.Unit.INSTANCE);
        waitFor("API URL list", done::get);
        assertTrue(ApiUrlData.loadFromPreferences() != null);
    }

    /** A past sign-in: the token set the OAuth endpoint gave and the user's id and email, no subscription. */
    protected void loggedInBefore() {
        String tokens = "{\"token_type\":\"Bearer\",\"expires_in\":\"3600\",\"access_token\":\""
                + server.userToken("7", "u7@example.org") + "\",\"refresh_token\":\"r1\"}";
        new Gson().fromJson(tokens, AuthData.class).save();
        AuthData.Companion.saveCredentials("7", "u7@example.org", new Date(System.currentTimeMillis() + 86_400_000L));
    }

    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(what + "; requests: " + server.requests(), condition.getAsBoolean());
    }

    /** Runs [work] off the main thread, as Room asks of its queries. */
    protected static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    protected static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
