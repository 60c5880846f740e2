/*
 * Drives EpisodeRepository through a download start, a download finish and a playback position for
 * podcast "7", episode "12", then checks that all three ended up on one row. Loaded by podcast,
 * that row is the only episode returned; loaded by download id 555, it reports episode "12".
 * Because the repository writes asynchronously, each step waits in awaitEpisode, which reloads the
 * episode until a predicate holds. Note the argument order: saveProgress and updateStatus take the
 * podcast before the episode, while loadEpisode takes the episode first.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.entity.Bookmark;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sk.norlanix.android.reader.room.AppDatabase;

/**
 * Episode progress and download state kept in the podcasts table by EpisodeRepository.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodeRepositoryTest {

    /**
     * The repository is a Kotlin object shared by all tests; only the database under it is reset
     * after each test.
     */
    private final EpisodeRepository repository = EpisodeRepository.INSTANCE;

    @After
    public void closeDatabase() {
        AppDatabase.getInstance().close();
        AppDatabase.setInstance(null);
    }

    /** Loads the episode until it matches, as the repository's writes run on their own coroutine. */
    private Bookmark awaitEpisode(Context context, Predicate<Bookmark> wanted) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // A new holder is used for each attempt, and the episode is wrapped in an array so
            // that a null episode still marks the callback as done.
            AtomicReference<Bookmark[]> result = new AtomicReference<>();
            repository.loadEpisode(context, "12", "7", episode -> { result.set(new Bookmark[] {episode}); return Unit.INSTANCE; });
            // This inner wait has no bound, so a callback that never comes hangs the test.
            while (result.get() == null) {
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            }
            Bookmark episode = result.get()[0];
            // A missing row, or one that does not match yet, triggers another load, up to 200
            // loads before the AssertionError.
            if (episode != null && wanted.test(episode)) {
                return episode;
            }
        }
        throw new AssertionError("episode not stored as expected");
    }

    @Test
    public void progressAndStatusAreStoredInOneRowPerEpisode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // download started: download id 555, state 1
        repository.saveProgress(context, "7", "12", 555L, 1, false);
        // Each save is awaited before the next one, so every check sees the state of its own step.
        awaitEpisode(context, e -> Integer.valueOf(1).equals(e.getDownloaded()));
        // download finished, then played up to second 90
        repository.saveProgress(context, "7", "12", 555L, 2, false);
        awaitEpisode(context, e -> Integer.valueOf(2).equals(e.getDownloaded()));
        repository.updateStatus(context, "7", "12", 90);
        Bookmark episode = awaitEpisode(context, e -> Integer.valueOf(90).equals(e.getPosition()));
        // The position update keeps the download id written by the earlier saves.
        assertEquals(Long.valueOf(555), episode.getDownloadId());

        AtomicReference<List<Bookmark>> all = new AtomicReference<>();
        repository.loadPodcastEpisodes(context, "7", list -> { all.set(list); return Unit.INSTANCE; });
        AtomicReference<Bookmark> byDownload = new AtomicReference<>();
        repository.loadEpisodeById(context, 555L, e -> { byDownload.set(e); return Unit.INSTANCE; });
        // Both queries run at once, and the loop waits until both answers are in or 200 rounds
        // have passed.
        for (int i = 0; i < 200 && (all.get() == null || byDownload.get() == null); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
        // Equality with the single-element list shows that the three writes produced exactly one
        // row for the podcast.
        assertEquals(List.of(episode), all.get());
        assertNotNull(byDownload.get());
        assertEquals("12", byDownload.get().getEpisodeId());
    }
}
