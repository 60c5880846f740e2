package sk.norlanix.android.reader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
        java.nio.file.Path file = data.getRoot().toPath().resolve(name);
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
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

    /** What a past device registration leaves behind: the check itself stays in force. */
    protected void registeredBefore() {
        MuidStore.INSTANCE.setMuid("m1");
        DeviceData.Companion.saveToken(server.deviceToken("m1"), new Date(System.currentTimeMillis() + 86_400_000L));
    }

    /** A past registration and start: device token, MUID and the API URL list fetched by the app itself. */
    protected void startedBefore() throws Exception {
        registeredBefore();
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

    /** The search screen once its history (or the empty history) shows, as a user first sees it. */
    protected FragmentActivity openSearch() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        waitFor("history state", () -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        return activity;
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

    /** The next screen of this app the given one started, waiting for it (system requests such as permissions are passed over). */
    protected Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor("an activity started", () -> {
            while (next[0] == null || next[0].getComponent() == null) {
                if ((next[0] = shadowOf(activity).getNextStartedActivity()) == null) return false;
            }
            return true;
        });
        return next[0];
    }

    /** The visible view that shows the text, or null. */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list item that shows the text, as a finger on it would. */
    protected static void tapItem(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertTrue(text + " on " + screen(activity), view != null);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }

    /** The first view of the given class in the tree under root, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
