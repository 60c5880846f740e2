package sk.norlanix.android.reader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import newsserver.NewsServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** The replacement news server on a data folder each test writes, and the looper and screen helpers of MainActivityTest. */
public abstract class ReaderTestSupport {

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
    }

    protected void write(String name, String text) throws Exception {
        java.nio.file.Path file = data.getRoot().toPath().resolve(name);
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(what + "; requests: " + server.requests(), condition.getAsBoolean());
    }

    /** The next activity the given one started, after waiting for it. */
    protected Intent started(Activity activity) throws InterruptedException {
        List<Intent> next = new ArrayList<>();
        waitFor("an activity started", () -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) next.add(intent);
            return !next.isEmpty();
        });
        return next.get(0);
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
