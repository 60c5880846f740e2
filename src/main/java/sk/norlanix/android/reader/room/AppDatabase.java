/*
 * Defines the Room database over six tables and keeps one process-wide instance of it. Callers
 * reach the instance through getInstance(Context) or getDatabase(Context), and both go to
 * Companion.getDatabase. That method builds the database once, with the application context, and
 * stores it in the volatile INSTANCE field. The builder registers eight migration steps, each
 * moving the schema one version forward from 1 to 9, and Room chains them to reach the current
 * version. The abstract DAO getters are implemented by AppDatabase_Impl.
 */
package sk.norlanix.android.reader.room;

import app.dao.ArticleHistoryDao;
import app.dao.ArticleStore;
import app.dao.BookmarkDao;
import app.dao.FavoriteDao;
import app.dao.NotificationDao;
import app.dao.SearchHistoryDao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * One object per version step. buildDatabase adds all eight so Room can chain them: a file at
     * version 6 runs 6→7, 7→8 and 8→9, in that order.
     */
    private static final Migration1To2 MIGRATION_1_2 = new Migration1To2();

    private static final Migration2To3 MIGRATION_2_3 = new Migration2To3();
    private static final Migration3To4 MIGRATION_3_4 = new Migration3To4();
    private static final Migration4To5 MIGRATION_4_5 = new Migration4To5();
    private static final Migration5To6 MIGRATION_5_6 = new Migration5To6();
    private static final Migration6To7 MIGRATION_6_7 = new Migration6To7();
    private static final Migration7To8 MIGRATION_7_8 = new Migration7To8();
    private static final Migration8To9 MIGRATION_8_9 = new Migration8To9();

    /**
     * Volatile so that a thread taking the unlocked fast path in Companion.getDatabase sees a
     * fully built database once the field is non-null. It stays null until the first
     * Context-taking getter finishes.
     */
    private static volatile AppDatabase INSTANCE;

    public static final Companion Companion = new Companion();

    /**
     * AppDatabase_Impl creates each DAO lazily on the first call and returns that same object on
     * later calls.
     */
    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract NotificationDao getNotificationDao();

    public abstract FavoriteDao getFavoritesDao();

    public abstract ArticleStore getFollowingDao();

    public abstract BookmarkDao getPodcastDao();

    public abstract ArticleHistoryDao getArticleDao();

    /**
     * Reads the field without building anything, so it returns null until a Context-taking getter
     * has run. Code that might run first should use getInstance(Context).
     */
    public static final AppDatabase getInstance() {
        return INSTANCE;
    }

    // The shared database, built on first use; callers reach it under both names.
    public static final AppDatabase getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    public static final AppDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public static final Migration1To2 getMigration1To2() {
        return MIGRATION_1_2;
    }

    public static final Migration2To3 getMigration2To3() {
        return MIGRATION_2_3;
    }

    public static final Migration3To4 getMigration3To4() {
        return MIGRATION_3_4;
    }

    public static final Migration4To5 getMigration4To5() {
        return MIGRATION_4_5;
    }

    public static final Migration5To6 getMigration5To6() {
        return MIGRATION_5_6;
    }

    public static final Migration6To7 getMigration6To7() {
        return MIGRATION_6_7;
    }

    public static final Migration7To8 getMigration7To8() {
        return MIGRATION_7_8;
    }

    public static final Migration8To9 getMigration8To9() {
        return MIGRATION_8_9;
    }

    /**
     * Replaces the shared instance without locking or checks. Setting null makes the next
     * getDatabase call build a new database.
     */
    public static final void setInstance(AppDatabase instance) {
        INSTANCE = instance;
    }

    /**
     * ALTER TABLE ADD COLUMN leaves every existing favorites and notifications row with NULL in
     * articleCommentsURL.
     */
    public static final class Migration1To2 extends Migration {
        public Migration1To2() {
            super(1, 2);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE " + "favorites" + " ADD COLUMN articleCommentsURL TEXT");
            database.execSQL("ALTER TABLE " + "notifications" + " ADD COLUMN articleCommentsURL TEXT");
        }
    }

    public static final class Migration2To3 extends Migration {
        public Migration2To3() {
            super(2, 3);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Requires that no following table exists yet, because the statement has no IF NOT
            // EXISTS.
            database.execSQL("CREATE TABLE following (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id TEXT, name TEXT, namespace TEXT, title TEXT, type TEXT)");
        }
    }

    public static final class Migration3To4 extends Migration {
        public Migration3To4() {
            super(3, 4);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE following ADD COLUMN image TEXT");
            database.execSQL("ALTER TABLE following ADD COLUMN uri TEXT");
        }
    }

    public static final class Migration4To5 extends Migration {
        public Migration4To5() {
            super(4, 5);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite gives INT and BIGINT columns integer affinity, the same affinity as the
            // INTEGER columns AppDatabase_Impl declares.
            database.execSQL("CREATE TABLE podcasts (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "podcastId INT, episodeId INT, position INT, downloaded INT, downloadId BIGINT)");
        }
    }

    public static final class Migration5To6 extends Migration {
        public Migration5To6() {
            super(5, 6);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Dropping first lets this step run whether or not an articles table exists. Any rows
            // the old table held are lost, and the new table starts empty with id as its text key.
            database.execSQL("DROP TABLE IF EXISTS articles");
            database.execSQL("CREATE TABLE articles (id TEXT PRIMARY KEY NOT NULL, read INT, created TEXT)");
        }
    }

    public static final class Migration6To7 extends Migration {
        public Migration6To7() {
            super(6, 7);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE " + "favorites" + " ADD COLUMN articleRawData TEXT");
            database.execSQL("ALTER TABLE " + "notifications" + " ADD COLUMN articleRawData TEXT");
        }
    }

    public static final class Migration7To8 extends Migration {
        public Migration7To8() {
            super(7, 8);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE " + "favorites" + " ADD COLUMN articleDocId TEXT");
            database.execSQL("ALTER TABLE " + "notifications" + " ADD COLUMN articleDocId TEXT");
        }
    }

    public static final class Migration8To9 extends Migration {
        public Migration8To9() {
            super(8, 9);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Changes the id columns from INT to TEXT by rebuilding the table, so every podcasts
            // row saved before version 9 is discarded.
            database.execSQL("DROP TABLE IF EXISTS podcasts");
            database.execSQL("CREATE TABLE podcasts (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "podcastId TEXT, episodeId TEXT, position INT, downloaded INT, downloadId BIGINT)");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        // Returns the shared database, creating it once under a lock.
        public final AppDatabase getDatabase(Context context) {
                AppDatabase database = AppDatabase.getInstance();
                if (database != null) {
                    return database;

                } else {
                    synchronized (this) {
                        // Read again under the lock, because another thread may have built the
                        // database while this one waited. Building twice would leave two open
                        // instances on the same file.
                        AppDatabase database1 = AppDatabase.getInstance();
                        if (database1 != null) {
                            return database1;

                        } else {
                            // The application context lives as long as the process, so the stored
                            // instance keeps no shorter-lived context, such as an Activity,
                            // reachable.
                            Context applicationContext = context.getApplicationContext();
                            AppDatabase newInstance = buildDatabase(applicationContext);
                            AppDatabase.setInstance(newInstance);
                            return newInstance;
                        }
                    }
                }
        }

        private final AppDatabase buildDatabase(Context context) {
                // Room instantiates AppDatabase_Impl for AppDatabase.class. No destructive
                // fallback is set on this builder. A file whose version has no chain of these
                // migrations up to 9, the version AppDatabase_Impl declares, therefore makes Room
                // throw instead of wiping the data.
                return (AppDatabase) Room.databaseBuilder(context, AppDatabase.class, "sme_db").addMigrations(AppDatabase.getMigration1To2()).addMigrations(AppDatabase.getMigration2To3()).addMigrations(AppDatabase.getMigration3To4()).addMigrations(AppDatabase.getMigration4To5()).addMigrations(AppDatabase.getMigration5To6()).addMigrations(AppDatabase.getMigration6To7()).addMigrations(AppDatabase.getMigration7To8()).addMigrations(AppDatabase.getMigration8To9()).build();
        }
    }
}
