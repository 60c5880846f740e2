/*
 * Opens the Room database sme_db through both of its accessors. It lists the app's tables on a
 * background thread and checks that the database is at version 9 with six named tables. It then
 * sets the file's version back to 8 and reopens it, so Room migrates it to 9 and validates every
 * table again. After each test, the shared instance is closed and cleared so that the next
 * getInstance builds a new one.
 */
package sk.norlanix.android.reader.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database sme_db opens at version 9 with the schema its own validation expects.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @After
    public void closeDatabase() {
        // Closing before clearing releases the open file. Clearing makes the next getInstance open
        // the database from disk again.
        AppDatabase.getInstance().close();
        AppDatabase.setInstance(null);
    }

    private static List<String> tablesAtVersion9(AppDatabase database) throws Exception {
        // The query runs on a separate single-thread executor, and get() blocks until it returns
        // its result or rethrows its failure.
        return Executors.newSingleThreadExecutor().submit(() -> {
            SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
            assertEquals(9, db.getVersion());
            List<String> names = new ArrayList<>();
            // The name filters drop the bookkeeping tables of SQLite, Android and Room, leaving
            // only the app's tables, sorted so they compare with the list below.
            try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%'"
                    + " AND name NOT LIKE 'android%' AND name NOT LIKE 'room%' ORDER BY name")) {
                while (c.moveToNext()) {
                    names.add(c.getString(0));
                }
            }
            return names;
        }).get();
    }

    @Test
    public void opensUnderBothNamesAndItsSchemaValidates() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppDatabase database = AppDatabase.getInstance(context);
        // Both accessors must return the same instance.
        assertSame(database, AppDatabase.getDatabase(context));
        List<String> expected = List.of("articles", "favorites", "following", "notifications", "podcasts", "search_history");
        assertEquals(expected, tablesAtVersion9(database));
        // The database is closed and the instance cleared before the file is reopened directly
        // below.
        closeDatabase();

        // Room checks the tables against the schema it expects after a migration: an install at
        // version 8 is moved to 9 and every table is validated.
        try (SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath("sme_db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE)) {
            // setVersion writes SQLite's user_version, so the next open sees an install at version
            // 8.
            old.setVersion(8);
        }
        // The reopen runs the 8-to-9 migration and Room's schema check, and the table list must
        // come out unchanged.
        assertEquals(expected, tablesAtVersion9(AppDatabase.getInstance(context)));
    }
}
