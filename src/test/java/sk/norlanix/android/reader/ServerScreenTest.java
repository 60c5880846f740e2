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
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import newsserver.NewsServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import sk.norlanix.android.reader.data.DeviceData;

/** The replacement news server on data the test writes, and the device a past registration left. */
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
    }

    protected void write(String name, String json) throws Exception {
        Files.writeString(data.getRoot().toPath().resolve(name), json);
    }

    /** MUID, device token and the API URL list, as a past device registration leaves them. */
    protected void registeredBefore() throws InterruptedException {
        MuidStore.INSTANCE.setMuid("m1");
        DeviceData.Companion.saveToken(server.deviceToken("m1"), new Date(System.currentTimeMillis() + 86_400_000L));
        boolean[] done = {false};
        DeviceRegistrar.INSTANCE.fetchApiUrl(urls -> { done[0] = true; return Unit.INSTANCE; }, e -> Unit.INSTANCE);
        waitFor("API URL list", () -> done[0]);
    }

    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(what + "; requests: " + server.requests(), condition.getAsBoolean());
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
