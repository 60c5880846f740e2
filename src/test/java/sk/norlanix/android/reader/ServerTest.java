package sk.norlanix.android.reader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.analytics.MuidStore;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import newsserver.NewsServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import sk.norlanix.android.reader.data.DeviceData;

/** What the screen tests share (as in MainActivityTest): the replacement server on a data folder, the wait, the screen text. */
public abstract class ServerTest {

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

    protected void write(String name, String json) throws Exception {
        Files.writeString(data.getRoot().toPath().resolve(name), json);
    }

    /** What a past device registration leaves behind: the check itself stays in force. */
    protected void registeredBefore() {
        MuidStore.INSTANCE.setMuid("m1");
        DeviceData.Companion.saveToken(server.deviceToken("m1"), new Date(System.currentTimeMillis() + 86_400_000L));
    }

    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(what + "; requests: " + server.requests(), condition.getAsBoolean());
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
}
