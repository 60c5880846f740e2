package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.os.Looper;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.PodcastMiniPlayerController;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sk.norlanix.android.reader.data.PodcastEpisodeData;
import sk.norlanix.android.reader.services.ExoplayerService;

/**
 * Podcasts (jobs 11-12): the podcasts tab of the main screen lists the podcasts, a podcast's detail
 * lists its episodes, and tapping an episode starts the player service with it; the player screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastsTest extends ServerTest {

    @Before
    public void podcastData() throws Exception {
        write("config.json", "{\"sections\":["
                + "{\"id\":\"podcasts\",\"label\":\"Podcasts\",\"type\":\"navigation\",\"url\":\"{server}/api/data/podcasts\"},"
                + "{\"id\":\"hp\",\"label\":\"Home\",\"type\":\"navigation\",\"url\":\"{server}/api/data/feed/section/hp\"}]}");
        write("podcasts.json", "[{\"id\":\"p1\",\"title\":\"Morning Talk\"},{\"id\":\"p2\",\"title\":\"Sport Hour\"}]");
        write("episodes.json", "[" + episode("e1", "Talk One", "p1", "Morning Talk") + ","
                + episode("e2", "Talk Two", "p1", "Morning Talk") + "," + episode("e3", "Match Day", "p2", "Sport Hour") + "]");
        write("assets.json", "[{\"id\":\"a-e1\",\"media\":[{\"type\":\"free\",\"linkUrl\":\"{server}/files/e1.mp3\",\"duration\":120}]},"
                + "{\"id\":\"a-e2\",\"media\":[{\"type\":\"free\",\"linkUrl\":\"{server}/files/e2.mp3\",\"duration\":90}]}]");
        registeredBefore();
    }

    private static String episode(String id, String title, String podcastId, String podcast) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"duration\":120,\"publicationDate\":\"2026-01-05T08:00:00Z\",\"asset\":{\"id\":\"a-" + id + "\"},"
                + "\"podcast\":{\"id\":\"" + podcastId + "\",\"title\":\"" + podcast + "\"}}";
    }

    /** Scrolls the podcast grid down past the latest episodes, as a reader does. */
    private static boolean scrolledToEnd(Activity main) {
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        if (grid != null && grid.getAdapter() != null) grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        return true;
    }

    private Activity podcastDetail(String podcast) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        waitFor("the podcasts", () -> scrolledToEnd(main) && screen(main).contains(podcast));
        tapItem(main, podcast);
        Intent detail = started(main);
        assertEquals(AnzuPodcastDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(AnzuPodcastDetailActivity.class, detail).setup().get();
    }

    @Test
    public void thePodcastsTabListsThePodcastsAndADetailListsItsEpisodes() throws Exception {
        Activity detail = podcastDetail("Sport Hour");
        waitFor("its episodes", () -> screen(detail).contains("Match Day"));

        List<String> shown = screen(detail);
        assertTrue(shown.toString(), shown.contains("Sport Hour"));
        assertFalse(shown.contains("Talk One"));
    }

    @Test
    public void tappingAnEpisodeStartsThePlayerServiceWithItAndThePlayerScreenShowsIt() throws Exception {
        Activity detail = podcastDetail("Morning Talk");
        waitFor("its episodes", () -> screen(detail).contains("Talk Two"));
        tapItem(detail, "Talk Two");
        Intent player = started(detail);
        assertEquals(PodcastPlayerActivity.class.getName(), player.getComponent().getClassName());

        Robolectric.buildActivity(PodcastPlayerActivity.class, player).setup();
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> services = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) services.add(next);
        assertEquals(ExoplayerService.class.getName(), services.get(0).getComponent().getClassName());
        assertEquals(1, services.get(0).getIntExtra("EXOPLAYER_SERVICE_CMD", 0));
        PodcastEpisodeData playing = PodcastMiniPlayerController.getEpisode();
        assertEquals("Talk Two", playing.getTitle());
        assertTrue(playing.toString(), String.valueOf(playing).contains("e2.mp3"));

        Service service = Robolectric.buildService(ExoplayerService.class, services.get(0)).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        Notification playing1 = shadowOf(service).getLastForegroundNotification();
        assertEquals("Talk Two", shadowOf(playing1).getContentTitle().toString());

        Intent open = new Intent(app, PodcastPlayerActivity.class).putExtra("PODCAST_DATA", playing);
        Activity screen = Robolectric.buildActivity(PodcastPlayerActivity.class, open).setup().get();
        assertTrue(screen(screen).toString(), screen(screen).containsAll(List.of("Talk Two", "Morning Talk")));
    }
}
