/*
 * Stores one ArticleEntity for doc id "d-1", builds two Artemis articles and one Anzu article from
 * JSON, and runs syncArticles, spinning the main looper until its callback delivers a list. The
 * test checks that all three items come back and that the stored entity is attached as extras to
 * both "d-1" articles, matched by docId for Artemis and by id for Anzu, while the "d-2" article
 * gets nothing. The @After hook closes and clears the singleton database, so the next test opens a
 * fresh one.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.entity.ArticleEntity;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.room.AppDatabase;

/**
 * The read state stored in the articles table comes back onto the articles of a list.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleSyncManagerTest {

    @After
    public void closeDatabase() {
        // Closing the database and then clearing the singleton makes the next getInstance(context)
        // build a new one.
        AppDatabase.getInstance().close();
        AppDatabase.setInstance(null);
    }

    @Test
    public void storedReadStateIsAttachedToTheMatchingArticles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArticleEntity read = new ArticleEntity("d-1", 1, "2024-05-01");
        // The insert runs on a worker thread because Room rejects main-thread queries, and get()
        // blocks until the row exists before sync starts.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(context).getArticleDao().insert(read)).get();
        ArticleData artemis = new Gson().fromJson("{\"id\":1,\"docId\":\"d-1\"}", ArticleData.class);
        ArticleData unread = new Gson().fromJson("{\"id\":2,\"docId\":\"d-2\"}", ArticleData.class);
        AnzuArticleData anzu = new Gson().fromJson("{\"id\":\"d-1\"}", AnzuArticleData.class);

        AtomicReference<List<?>> synced = new AtomicReference<>();
        ArticleSyncManager.INSTANCE.syncArticles(context, List.of(artemis, unread, anzu), list -> { synced.set(list); return Unit.INSTANCE; });
        // Up to 200 rounds of 5 ms, about a second; idling the main looper lets work posted to it,
        // including the callback, run.
        for (int i = 0; i < 200 && synced.get() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }

        assertEquals(3, synced.get().size());
        assertEquals(read, artemis.getExtras());
        assertNull(unread.getExtras());
        assertEquals(read, anzu.getExtras());
    }
}
