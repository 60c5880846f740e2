/*
 * Implements AppDatabase on top of Room's open helper. It creates the six tables for a new file,
 * checks an existing file's tables against the expected layout, and hands out the DAO
 * implementations. Room calls createOpenHelper when the database is built. The RoomOpenHelper
 * delegate then creates, validates, migrates or drops tables, and on open it stores the connection
 * in mDatabase and starts the invalidation tracker over the tables named in
 * createInvalidationTracker. Each DAO getter builds its implementation on first use while holding
 * the lock on this database, and returns that same object afterwards. clearAllTables empties every
 * table in one transaction, then checkpoints and compacts the file.
 */
package sk.norlanix.android.reader.room;

import androidx.room.InvalidationTracker;

import app.dao.ArticleHistoryDao;
import dao.ArticleHistoryDaoImpl;
import app.dao.ArticleStore;
import app.dao.BookmarkDao;
import app.dao.FavoriteDao;
import app.dao.FavoriteDaoImpl;
import app.dao.FollowingDaoImpl;
import app.dao.NotificationDao;
import app.dao.NotificationDaoImpl;
import app.dao.PodcastEpisodeDaoImpl;
import app.dao.SearchHistoryDao;
import app.dao.SearchHistoryDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Schema version 9. Four places must describe the same six tables: the create statements, the
 * table list in createInvalidationTracker, the checks in the validation callback, and AppDatabase's migrations. A column
 * change in one of them means changing the others.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so that the unlocked first read in its getter sees a fully
   * constructed DAO. A field stays null until its getter first runs.
   */
  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile NotificationDao _notificationDao;

  private volatile FavoriteDao _favoritesDao;

  private volatile ArticleStore _followingDao;

  private volatile ArticleHistoryDao _articleDao;

  private volatile BookmarkDao _podcastDao;

  /**
   * Uses double-checked creation. The unlocked read serves every call after the first. The second
   * null check under the lock stops two threads that both saw null from building two DAOs. All six
   * getters lock the same monitor, this database.
   */
  @Override
  public ArticleHistoryDao getArticleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleHistoryDaoImpl(this);
        }
        return _articleDao;
      }
    }
  }

  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public FavoriteDao getFavoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoriteDaoImpl(this);
        }
        return _favoritesDao;
      }
    }
  }

  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  /**
   * Hands out a FollowingDaoImpl as the ArticleStore type that AppDatabase declares for this
   * getter.
   */
  @Override
  public ArticleStore getFollowingDao() {
    if (_followingDao != null) {
      return _followingDao;
    } else {
      synchronized(this) {
        if(_followingDao == null) {
          _followingDao = new FollowingDaoImpl(this);
        }
        return _followingDao;
      }
    }
  }

  /**
   * Hands out a PodcastEpisodeDaoImpl as the BookmarkDao type that AppDatabase declares for this
   * getter.
   */
  @Override
  public BookmarkDao getPodcastDao() {
    if (_podcastDao != null) {
      return _podcastDao;
    } else {
      synchronized(this) {
        if(_podcastDao == null) {
          _podcastDao = new PodcastEpisodeDaoImpl(this);
        }
        return _podcastDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws on the main thread unless main-thread queries were allowed on the
    // builder, so call this method from a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The six deletes commit together or not at all. If one throws, setTransactionSuccessful is
      // never reached and endTransaction rolls all of them back. DELETE keeps the tables, and
      // SQLite keeps AUTOINCREMENT counters in sqlite_sequence. New uid values therefore continue
      // past the old ones instead of restarting at 1.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `following`");
      _db.execSQL("DELETE FROM `podcasts`");
      _db.execSQL("DELETE FROM `articles`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete, so the transaction is closed before the cleanup below.
      super.endTransaction();
      // Copies the write-ahead log back into the main file. The returned cursor is needed only for
      // that side effect, so it is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller holds an
      // outer transaction. Otherwise it rebuilds the file and returns the space the deleted rows
      // used.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The six names after
    // them are the tables whose changes notify observers. A table left out of this list would
    // change without notifying anyone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history","notifications","favorites","following","podcasts","articles");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration _configuration) {
    // Version 9 is the target the migrations in AppDatabase must reach. A file at a lower version
    // goes through those steps and is then checked by onValidateSchema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs for a new file and after dropAllTables. An upgraded file gets its tables from the
        // migrations instead, so both paths must end in the layout that onValidateSchema expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT)");
        // The unique index makes a second row with the same keyword a conflict for the insert.
        // SQLite still lets several rows hold a NULL keyword.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`articleID` INTEGER, `articleURL` TEXT, `articleDocId` TEXT, `articleWebURL` TEXT, `articleContentURL` TEXT, `articleSectionURL` TEXT, `articleDate` TEXT, `articleTitle` TEXT, `articlePerex` TEXT, `articleIsPaid` INTEGER, `articleSection` TEXT, `articleDiscusItems` INTEGER, `articleImage` TEXT, `articleVideoSrc` TEXT, `articleType` TEXT, `articleReaded` INTEGER NOT NULL, `articleCommentsURL` TEXT, `articleRawData` TEXT, PRIMARY KEY(`articleID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleID` INTEGER, `articleDocId` TEXT, `articleURL` TEXT, `articleWebURL` TEXT, `articleContentURL` TEXT, `articleSectionURL` TEXT, `articleDate` TEXT, `articleTitle` TEXT, `articlePerex` TEXT, `articleIsPaid` INTEGER, `articleSection` TEXT, `articleDiscusItems` INTEGER, `articleImage` TEXT, `articleVideoSrc` TEXT, `articleType` TEXT, `articleRead` INTEGER, `articleCommentsURL` TEXT, `articleRawData` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `following` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `namespace` TEXT, `title` TEXT, `type` TEXT, `image` TEXT, `uri` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `podcasts` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcastId` TEXT, `episodeId` TEXT, `position` INTEGER, `downloaded` INTEGER, `downloadId` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`id` TEXT NOT NULL, `read` INTEGER, `created` TEXT, PRIMARY KEY(`id`))");
        // Room reads the identity hash stored in row 42 on later opens and compares it with the
        // first hash string passed to RoomOpenHelper below. The two literals must stay identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b81135b94f53aa2b8dd5eb6932b0bfb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Leaves room_master_table in place; the INSERT OR REPLACE in createAllTables overwrites
        // its row when the tables are rebuilt.
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `following`");
        _db.execSQL("DROP TABLE IF EXISTS `podcasts`");
        _db.execSQL("DROP TABLE IF EXISTS `articles`");
        // Callbacks registered on the builder are told only after the tables are gone. The list is
        // null when none were added.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables, so callbacks see the new, empty tables.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration and the identity check.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before internalInitInvalidationTracker and the callbacks run, so both see the field already set.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any Room FTS content-sync triggers before the migrations alter tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column gives the name, the declared type, the not-null flag and the
        // column's position in the primary key, with 0 meaning it is not part of the key. So uid
        // here is key column 1, and keyword is nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSearchHistory = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
        _indicesSearchHistory.add(new TableInfo.Index("index_search_history_keyword", true, Arrays.asList("keyword"), Arrays.asList("ASC")));
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        // Column types are compared by SQLite type affinity, so columns that migrations declared
        // as INT or BIGINT still match INTEGER. Names, nullability, primary key positions and
        // indices must match exactly. The first table that differs ends the check, and its message
        // holds both layouts.
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(sk.norlanix.android.reader.room.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(18);
        // articleID is the whole primary key but is not marked not-null, which matches the create
        // statement.
        _columnsNotifications.put("articleID", new TableInfo.Column("articleID", "INTEGER", false, 1, null, 1));
        _columnsNotifications.put("articleURL", new TableInfo.Column("articleURL", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleDocId", new TableInfo.Column("articleDocId", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleWebURL", new TableInfo.Column("articleWebURL", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleContentURL", new TableInfo.Column("articleContentURL", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleSectionURL", new TableInfo.Column("articleSectionURL", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleDate", new TableInfo.Column("articleDate", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleTitle", new TableInfo.Column("articleTitle", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articlePerex", new TableInfo.Column("articlePerex", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleIsPaid", new TableInfo.Column("articleIsPaid", "INTEGER", false, 0, null, 1));
        _columnsNotifications.put("articleSection", new TableInfo.Column("articleSection", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleDiscusItems", new TableInfo.Column("articleDiscusItems", "INTEGER", false, 0, null, 1));
        _columnsNotifications.put("articleImage", new TableInfo.Column("articleImage", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleVideoSrc", new TableInfo.Column("articleVideoSrc", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleType", new TableInfo.Column("articleType", "TEXT", false, 0, null, 1));
        // articleReaded is the one NOT NULL column in notifications, as in its create statement.
        _columnsNotifications.put("articleReaded", new TableInfo.Column("articleReaded", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("articleCommentsURL", new TableInfo.Column("articleCommentsURL", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleRawData", new TableInfo.Column("articleRawData", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNotifications = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(sk.norlanix.android.reader.room.entity.NotificationArticleEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(19);
        _columnsFavorites.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsFavorites.put("articleID", new TableInfo.Column("articleID", "INTEGER", false, 0, null, 1));
        _columnsFavorites.put("articleDocId", new TableInfo.Column("articleDocId", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleURL", new TableInfo.Column("articleURL", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleWebURL", new TableInfo.Column("articleWebURL", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleContentURL", new TableInfo.Column("articleContentURL", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleSectionURL", new TableInfo.Column("articleSectionURL", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleDate", new TableInfo.Column("articleDate", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleTitle", new TableInfo.Column("articleTitle", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articlePerex", new TableInfo.Column("articlePerex", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleIsPaid", new TableInfo.Column("articleIsPaid", "INTEGER", false, 0, null, 1));
        _columnsFavorites.put("articleSection", new TableInfo.Column("articleSection", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleDiscusItems", new TableInfo.Column("articleDiscusItems", "INTEGER", false, 0, null, 1));
        _columnsFavorites.put("articleImage", new TableInfo.Column("articleImage", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleVideoSrc", new TableInfo.Column("articleVideoSrc", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleType", new TableInfo.Column("articleType", "TEXT", false, 0, null, 1));
        // favorites uses articleRead where notifications uses articleReaded. Each name must match
        // its own table's create statement.
        _columnsFavorites.put("articleRead", new TableInfo.Column("articleRead", "INTEGER", false, 0, null, 1));
        _columnsFavorites.put("articleCommentsURL", new TableInfo.Column("articleCommentsURL", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleRawData", new TableInfo.Column("articleRawData", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysFavorites = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
        if (!_infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "favorites(sk.norlanix.android.reader.room.entity.FavoritesArticleEntity).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        final HashMap<String, TableInfo.Column> _columnsFollowing = new HashMap<String, TableInfo.Column>(8);
        _columnsFollowing.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsFollowing.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("namespace", new TableInfo.Column("namespace", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysFollowing = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFollowing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowing = new TableInfo("following", _columnsFollowing, _foreignKeysFollowing, _indicesFollowing);
        final TableInfo _existingFollowing = TableInfo.read(_db, "following");
        if (!_infoFollowing.equals(_existingFollowing)) {
          return new RoomOpenHelper.ValidationResult(false, "following(sk.norlanix.android.reader.room.entity.FollowingEntity).\n"
                  + " Expected:\n" + _infoFollowing + "\n"
                  + " Found:\n" + _existingFollowing);
        }
        final HashMap<String, TableInfo.Column> _columnsPodcasts = new HashMap<String, TableInfo.Column>(6);
        _columnsPodcasts.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        // podcastId and episodeId are TEXT, as rebuilt by the version 9 migration. A file still
        // holding the INT columns from version 5 would fail this check.
        _columnsPodcasts.put("podcastId", new TableInfo.Column("podcastId", "TEXT", false, 0, null, 1));
        _columnsPodcasts.put("episodeId", new TableInfo.Column("episodeId", "TEXT", false, 0, null, 1));
        _columnsPodcasts.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, 1));
        _columnsPodcasts.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", false, 0, null, 1));
        _columnsPodcasts.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysPodcasts = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPodcasts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPodcasts = new TableInfo("podcasts", _columnsPodcasts, _foreignKeysPodcasts, _indicesPodcasts);
        final TableInfo _existingPodcasts = TableInfo.read(_db, "podcasts");
        if (!_infoPodcasts.equals(_existingPodcasts)) {
          return new RoomOpenHelper.ValidationResult(false, "podcasts(sk.norlanix.android.reader.room.entity.PodcastEpisodeEntity).\n"
                  + " Expected:\n" + _infoPodcasts + "\n"
                  + " Found:\n" + _existingPodcasts);
        }
        final HashMap<String, TableInfo.Column> _columnsArticles = new HashMap<String, TableInfo.Column>(3);
        // id is both NOT NULL and key column 1, which matches the version 6 migration's text
        // primary key.
        _columnsArticles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsArticles.put("read", new TableInfo.Column("read", "INTEGER", false, 0, null, 1));
        _columnsArticles.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysArticles = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesArticles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticles = new TableInfo("articles", _columnsArticles, _foreignKeysArticles, _indicesArticles);
        final TableInfo _existingArticles = TableInfo.read(_db, "articles");
        if (!_infoArticles.equals(_existingArticles)) {
          return new RoomOpenHelper.ValidationResult(false, "articles(sk.norlanix.android.reader.room.entity.ArticleEntity).\n"
                  + " Expected:\n" + _infoArticles + "\n"
                  + " Found:\n" + _existingArticles);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7b81135b94f53aa2b8dd5eb6932b0bfb", "00e68c8e155b50c1d54fc420deef8fae");
    // Names the file from the configuration and routes open, create and upgrade events to the
    // RoomOpenHelper. The factory comes from the configuration, which is built from Room's
    // builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context).name(_configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No automatic migrations are declared, so every version step comes from the migrations
    // registered in AppDatabase.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys each entry by the DAO interface type that AppDatabase's getters declare. The value is
    // the list supplied by the matching implementation class.
    final HashMap<Class<?>, List<Class<?>>>_typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.emptyList());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ArticleStore.class, FollowingDaoImpl.emptyList());
    _typeConvertersMap.put(BookmarkDao.class, PodcastEpisodeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ArticleHistoryDao.class, ArticleHistoryDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
