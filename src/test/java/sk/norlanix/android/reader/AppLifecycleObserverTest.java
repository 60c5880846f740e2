package sk.norlanix.android.reader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sk.norlanix.android.reader.data.ApiUrlData;

/**
 * The resume sync: SmeApplication's AppLifecycleObserver, on the app coming back after a
 * stop, fetches the API URLs and, when the device was not updated today, updates the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleObserverTest extends ServerScreenTest {

    /**
     * The process lifecycle as ProcessLifecycleOwner moves it when the app's last screen stops and
     * one starts again (its activity counters are not reset between Robolectric tests, so the test moves it).
     */
    private List<String> backAfterAStop(long lastUpdate, String until) throws Exception {
        registeredBefore();
        SmeApplication.Companion.getDefaultPreferences().edit().putLong("dt_last_update", lastUpdate).commit();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Thread.sleep(300);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int before = server.requests().size();

        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        waitFor(until, () -> server.requests().stream().skip(before).anyMatch(s -> (s.method() + " " + s.uri()).startsWith(until)));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return server.requests().stream().skip(before).map(s -> s.method() + " " + s.uri()).toList();
    }

    @Test
    public void comingBackAfterAStopOnANewDayRefreshesTheUrlsAndUpdatesTheDevice() throws Exception {
        List<String> seen = backAfterAStop(System.currentTimeMillis() - 2 * 86_400_000L, "POST /api/device/m1");

        assertTrue(seen.toString(), seen.get(0).startsWith("GET /api/urls"));
        assertTrue(ApiUrlData.Companion.loadFromPreferences().getAnzuPodcastsUrl().startsWith(server.url()));
    }

    @Test
    public void comingBackTheSameDayRefreshesTheUrlsOnly() throws Exception {
        List<String> seen = backAfterAStop(System.currentTimeMillis(), "GET /api/urls");

        assertFalse(seen.toString(), seen.stream().anyMatch(s -> s.startsWith("POST")));
    }
}
