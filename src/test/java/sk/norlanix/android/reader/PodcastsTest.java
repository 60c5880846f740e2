/*
 * Drives the podcasts flow from the main screen. The setup writes a config that leads with the
 * podcasts section, two podcasts, three episodes and media assets for the first podcast's two
 * episodes, then marks the device as registered. podcastDetail opens the main screen, taps a
 * podcast and builds its detail screen. play then taps an episode, opens the player screen and
 * returns the service intent that carries command 1. Tests build ExoplayerService from that intent
 * and check its foreground notification, the resumed position on the player screen, or that a
 * local file is the media item's URI.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.analytics.EpisodeRepository;
import app.billing.PodcastMiniPlayerController;
import app.entity.Bookmark;
import androidx.media3.exoplayer.ExoPlayer;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import kotlin.Unit;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import sk.norlanix.android.reader.data.PodcastEpisodeData;
import sk.norlanix.android.reader.services.ExoplayerService;

/**
 * Podcasts (jobs 11-12): the podcasts tab of the main screen lists the podcasts, a podcast's detail
 * lists its episodes, and tapping an episode starts the player service with it; the player screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastsTest extends ServerScreenTest {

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
        // Clearing happens before any screen is built, so a later getEpisode reflects only the
        // episode this test plays.
        PodcastMiniPlayerController.setCurrentEpisode(null); // a new process plays nothing (the sandbox keeps statics)
    }

    private static String episode(String id, String title, String podcastId, String podcast) {
        // Every episode gets a duration of 120 and the asset id "a-" plus its own id; e2, for
        // example, points to a-e2, whose media link in assets.json is the e2.mp3 file that the
        // playing test looks for.
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"duration\":120,\"publicationDate\":\"2026-01-05T08:00:00Z\",\"asset\":{\"id\":\"a-" + id + "\"},"
                + "\"podcast\":{\"id\":\"" + podcastId + "\",\"title\":\"" + podcast + "\"}}";
    }

    /** Scrolls the podcast grid down past the latest episodes, as a reader does. */
    private static boolean scrolledToEnd(Activity main) {
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // The scroll runs again on each poll, so rows bound later are reached too; the null checks
        // cover early polls before the grid or its adapter exist.
        if (grid != null && grid.getAdapter() != null) grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        // Always true, so it can lead a waitFor condition joined with &&.
        return true;
    }

    private Activity podcastDetail(String podcast) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        waitFor("the podcasts", () -> scrolledToEnd(main) && screen(main).contains(podcast));
        tapItem(main, podcast);
        Intent detail = started(main);
        assertEquals(AnzuPodcastDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Robolectric only records started activities, so the detail screen is built from the
        // captured intent.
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

    /** Taps the episode in its podcast's detail; the player screen that opens starts the player service. */
    private Intent play(String podcast, String episode) throws Exception {
        return play(podcast, episode, false);
    }

    private Intent play(String podcast, String episode, boolean downloaded) throws Exception {
        Activity detail = podcastDetail(podcast);
        waitFor("its episodes", () -> screen(detail).contains(episode));
        // With downloaded set, the tap waits until the row's downloaded mark is visible.
        if (downloaded) waitFor("the downloaded mark", () -> detail.findViewById(R.id.episode_downloaded).getVisibility() == android.view.View.VISIBLE);
        tapItem(detail, episode);
        Intent player = started(detail);
        assertEquals(PodcastPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Building the player screen is what sends commands to the player service; the
        // application's started-service queue is then drained in order.
        Robolectric.buildActivity(PodcastPlayerActivity.class, player).setup();
        // The player screen's progress updates (command 8) run on a timer, so other commands may come between.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            assertEquals(ExoplayerService.class.getName(), service.getComponent().getClassName());
            // The first intent carrying command 1 is returned. Any other command is consumed and
            // skipped, and an empty queue ends in the AssertionError below.
            if (service.getIntExtra("EXOPLAYER_SERVICE_CMD", 0) == 1) return service;
        }
        throw new AssertionError("no INIT command sent to the player service");
    }

    private Activity playerScreen() {
        // Opens the player screen on whatever episode the mini player controller holds at this
        // moment.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PodcastPlayerActivity.class)
                .putExtra("PODCAST_DATA", PodcastMiniPlayerController.getEpisode());
        return Robolectric.buildActivity(PodcastPlayerActivity.class, open).setup().get();
    }

    @Test
    public void tappingAnEpisodeStartsThePlayerServiceWithItAndThePlayerScreenShowsIt() throws Exception {
        Intent command = play("Morning Talk", "Talk Two");
        PodcastEpisodeData playing = PodcastMiniPlayerController.getEpisode();
        assertEquals("Talk Two", playing.getTitle());
        assertTrue(playing.toString(), playing.toString().contains("e2.mp3"));

        // startCommand(0, 1) delivers the INIT intent with start id 1. Idling the main looper lets
        // posted work run before the foreground notification is read.
        ServiceController<ExoplayerService> service = Robolectric.buildService(ExoplayerService.class, command).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Talk Two", shadowOf(notification).getContentTitle().toString());

        Activity screen = playerScreen();
        assertTrue(screen(screen).toString(), screen(screen).containsAll(List.of("Talk Two", "Morning Talk")));
        service.destroy();
    }

    /** Waits until the episode's row is in the podcasts table, where EpisodeRepository writes it off the main thread. */
    private void waitStored(Application app, String podcast, String episode) throws InterruptedException {
        Bookmark[] saved = new Bookmark[1];
        waitFor("the episode stored", () -> {
            // loadEpisode is asked again only while saved[0] is still null, so a callback that
            // delivers null simply leads to another request on the next poll.
            if (saved[0] == null) EpisodeRepository.INSTANCE.loadEpisode(app, episode, podcast, b -> { saved[0] = b; return Unit.INSTANCE; });
            return saved[0] != null;
        });
    }

    @Test
    public void aSavedPositionResumesFiveSecondsEarlier() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A stored position of 60 for e1 should resume at 60 - 5 = 55 seconds, which the player
        // screen shows as 0:55 after a progress update.
        EpisodeRepository.INSTANCE.updateStatus(app, "p1", "e1", 60);
        waitStored(app, "p1", "e1");

        Intent command = play("Morning Talk", "Talk One");
        ServiceController<ExoplayerService> service = Robolectric.buildService(ExoplayerService.class, command).create().startCommand(0, 1);
        Activity screen = playerScreen();
        Intent update = new Intent(app, ExoplayerService.class).putExtra("EXOPLAYER_SERVICE_CMD", 8);
        waitFor("resumed at 0:55", () -> {
            // Each poll hands the service a command 8 directly, so the screen gets a fresh
            // position without waiting for the player screen's own timer.
            service.get().onStartCommand(update, 0, 2);
            return screen(screen).contains("0:55");
        });
        service.destroy();
    }

    @Test
    public void aDownloadedEpisodePlaysFromItsFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file is placed under the public podcasts directory with a name built from p1 and e1.
        // One byte is enough, because only the loaded URI is compared.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS), "ExampleReader/p1-e1.mp3");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {0});
        EpisodeRepository.INSTANCE.saveProgress(app, "p1", "e1", null, 2, false);
        // The stored row for p1/e1 is waited for before the detail screen is built, so the screen
        // can find it when it lists the episodes.
        waitStored(app, "p1", "e1");

        Intent command = play("Morning Talk", "Talk One", true);
        ServiceController<ExoplayerService> service = Robolectric.buildService(ExoplayerService.class, command).create().startCommand(0, 1);
        // The service's private player field is read by reflection, to compare the loaded media
        // item's URI with the file's.
        Field player = ExoplayerService.class.getDeclaredField("player");
        player.setAccessible(true);
        assertEquals(Uri.fromFile(file), ((ExoPlayer) player.get(service.get())).getCurrentMediaItem().localConfiguration.uri);
        service.destroy();
    }
}
