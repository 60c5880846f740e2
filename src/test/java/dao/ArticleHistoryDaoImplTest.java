/*
 * Tests the article DAO that AppDatabase builds for Robolectric's application. Each test gets the
 * DAO in @Before and runs every DAO call through io, so the call executes on a separate thread and
 * the test blocks until it is done. @After closes the database and clears the singleton, so the
 * next test gets a fresh instance. Rows carry ISO dates counted back from today.
 */
package dao;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import app.dao.ArticleHistoryDao;
import app.entity.ArticleEntity;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sk.norlanix.android.reader.room.AppDatabase;

/**
 * Read state of articles in the articles table.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleHistoryDaoImplTest {

    private ArticleHistoryDao dao;

    /**
     * A new single-thread executor is created for each call. get() waits for the result and
     * rethrows any failure of work wrapped in ExecutionException, which fails the test.
     */
    static <T> T io(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Before
    public void openDatabase() {
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getArticleDao();
    }

    @After
    public void closeDatabase() {
        AppDatabase.getInstance().close();
        AppDatabase.setInstance(null);
    }

    private static String daysAgo(int days) {
        return LocalDate.now().minusDays(days).toString();
    }

    @Test
    public void cleanUpRemovesOnlyOldReadState() throws Exception {
        io(() -> {
            dao.insert(new ArticleEntity("old", 1, daysAgo(45)));
            dao.insert(new ArticleEntity("recent", 1, daysAgo(3)));
            dao.insert(new ArticleEntity("today", 1, daysAgo(0)));
            return null;
        });

        io(() -> { dao.cleanUp(); return null; });

        // The ids are sorted so the check does not depend on the order in which getAll returns
        // rows. The row 45 days old is removed, while the rows 3 and 0 days old are kept.
        List<String> ids = io(dao::getAll).stream().map(ArticleEntity::getId).sorted().collect(Collectors.toList());
        assertEquals(List.of("recent", "today"), ids);
    }

    @Test
    public void anArticleIsMarkedReadAnewAfterItsRowIsDeleted() throws Exception {
        io(() -> { dao.insert(new ArticleEntity("42", 0, daysAgo(1))); return null; });
        io(() -> { dao.deleteArticle("42"); dao.insert(new ArticleEntity("42", 1, daysAgo(0))); return null; });

        assertEquals(List.of(new ArticleEntity("42", 1, daysAgo(0))), io(dao::getAll));
    }
}
