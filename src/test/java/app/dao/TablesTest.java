/*
 * Checks four DAOs against a real database: favorites, notifications, follows and search history.
 * Each test writes rows and reads them back through io, which runs the work on a worker thread and
 * blocks until it finishes. @Before opens the singleton database with the application context, and
 * @After closes it and clears the singleton, so every test starts from an empty database.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;
import app.entity.FavoritesArticleEntity;
import app.entity.FollowingEntity;
import app.entity.HistoryItem;
import app.entity.NotificationArticleEntity;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sk.norlanix.android.reader.room.AppDatabase;

/**
 * Each table stores its rows through its DAO and gives them back (Room refuses the main thread,
 * so the calls run on a worker).
 */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    private AppDatabase db;

    /**
     * Each call creates a new single-thread executor and blocks on get, so the test continues only
     * after the work is done; a failure inside it surfaces as an ExecutionException.
     */
    static <T> T io(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Before
    public void openDatabase() {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        db.close();
        AppDatabase.setInstance(null);
    }

    private static FavoritesArticleEntity favorite(Integer articleId, String docId, String raw) {
        // Every column is null except the article id, the doc id, the title "Title <id>" and the
        // raw data.
        return new FavoritesArticleEntity(0, articleId, docId, null, null, null, null, null, "Title " + articleId,
                null, null, null, null, null, null, null, null, null, raw);
    }

    private static NotificationArticleEntity notification(int articleId, int read) {
        // The date string is the id appended to a fixed prefix, so only one-digit ids produce a
        // well-formed day.
        return new NotificationArticleEntity(articleId, null, "doc" + articleId, null, null, null, "2024-05-0" + articleId,
                "Title " + articleId, null, null, null, null, null, null, null, read, null, null);
    }

    @Test
    public void favoritesAreSavedFoundByDocIdAndDeleted() throws Exception {
        FavoriteDao dao = db.getFavoritesDao();
        // The second favorite is inserted with neither a doc id nor raw data, and the next call
        // gives article 12 the doc id "a12".
        io(() -> { dao.insert(favorite(11, "a11", "{}")); dao.insert(favorite(12, null, null)); return null; });
        io(() -> { dao.updateDocId("a12", 12); return null; });

        assertEquals(2, (int) io(dao::getCount));
        assertEquals(Integer.valueOf(12), io(() -> dao.getByDocId("a12")).getArticleId());
        // Only the "a12" row has null raw data, so the random pick can only be that row.
        assertEquals("a12", io(dao::getRandomWithoutRawData).getArticleDocId());
        List<FavoritesArticleEntity> all = io(dao::getAll);
        // getAll lists article 12, which was inserted second, ahead of article 11.
        assertEquals("a12", all.get(0).getArticleDocId());

        // Deleting "a11" removes only that row, and deleteAll then empties the table.
        io(() -> { dao.deleteByDocId("a11"); return null; });
        assertNull(io(() -> dao.getByDocId("a11")));
        io(() -> { dao.deleteAll(); return null; });
        assertEquals(0, (int) io(dao::getCount));
    }

    @Test
    public void notificationsAreStoredAndMarkedRead() throws Exception {
        NotificationDao dao = db.getNotificationDao();
        io(() -> { dao.insertAll(List.of(notification(1, 0), notification(2, 0))); return null; });
        // Marking article 1 as read leaves article 2, with doc "doc2", as the only unread row.
        io(() -> { dao.markRead(1); return null; });

        assertEquals(2, io(dao::getAll).size());
        List<NotificationArticleEntity> unread = io(dao::getUnread);
        assertEquals(1, unread.size());
        assertEquals("doc2", unread.get(0).getArticleDocId());
    }

    @Test
    public void followsAreSavedFoundAndDeletedById() throws Exception {
        ArticleStore dao = db.getFollowingDao();
        // "board-1" is the key that getByKey and delete use.
        io(() -> { dao.save(new FollowingEntity(0, "board-1", "jane", "board", "Jane", "author", null, null)); return null; });

        assertEquals("Jane", io(() -> dao.getByKey("board-1")).getTitle());
        assertEquals(1, io(dao::getAll).size());
        io(() -> { dao.delete("board-1"); return null; });
        assertNull(io(() -> dao.getByKey("board-1")));
    }

    @Test
    public void searchHistoryKeepsEachKeywordOnceNewestFirst() throws Exception {
        SearchHistoryDao dao = db.getSearchHistoryDao();
        // "floods" is inserted twice; the assertions below expect two rows with "elections" first,
        // so the repeat does not move "floods" to the top.
        io(() -> { dao.insert(new HistoryItem(0, "floods")); dao.insert(new HistoryItem(0, "elections"));
            dao.insert(new HistoryItem(0, "floods")); return null; });

        List<HistoryItem> items = io(dao::getAll);
        assertEquals(2, items.size());
        assertEquals("elections", items.get(0).getKeyword());
        io(() -> { dao.clear(); return null; });
        assertEquals(0, io(dao::getAll).size());
    }
}
