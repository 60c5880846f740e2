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

import u1.p_2;
import u1.r_2;

import w1.e_2;

import y1.g_2;
import y1.h_2;

/**
 * Schema version 9. Four places must describe the same six tables: the create statements, the
 * table list in g, the checks in the validation callback, and AppDatabase's migrations. A column
 * change in one of them means changing the others.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile NotificationDao _notificationDao;

  private volatile FavoriteDao _favoritesDao;

  private volatile ArticleStore _followingDao;

  private volatile ArticleHistoryDao _articleDao;

  private volatile BookmarkDao _podcastDao;

  /**
   * Double-checked lazy creation. The unlocked read serves the usual case. The null check inside
   * the lock stops two racing threads from each creating an ArticleHistoryDaoImpl. The volatile
   * field makes the unlocked read see a fully assigned reference. The other five getters follow
   * the same pattern, so each DAO exists at most once per database object.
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
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table the open callback creates; a table left out here is not tracked. Both maps
    // are empty because the schema creates no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history","notifications","favorites","following","podcasts","articles");
  }

  @Override
  protected h_2 h(u1.f_2 _configuration) {
    // This 9 must equal the last target version in AppDatabase's chain, the one in Migration8To9.
    final r_2 _openCallback = new r_2(_configuration, new r_2.b_2(9) {
      @Override
      public void a(g_2 _db) {
        // IF NOT EXISTS makes each statement harmless when rerun against tables that already
        // exist.
        _db.F("CREATE TABLE IF NOT EXISTS `search_history` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT)");
        // Unique on keyword, so a second row with a keyword already present conflicts. Under
        // SQLite's UNIQUE rule, several NULL keywords do not conflict.
        _db.F("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)");
        // articleID is the whole key, so each article id has at most one row here. As a single
        // INTEGER key it aliases SQLite's rowid, so a NULL id gets a value assigned on insert.
        // articleReaded is NOT NULL, unlike articleRead in favorites.
        _db.F("CREATE TABLE IF NOT EXISTS `notifications` (`articleID` INTEGER, `articleURL` TEXT, `articleDocId` TEXT, `articleWebURL` TEXT, `articleContentURL` TEXT, `articleSectionURL` TEXT, `articleDate` TEXT, `articleTitle` TEXT, `articlePerex` TEXT, `articleIsPaid` INTEGER, `articleSection` TEXT, `articleDiscusItems` INTEGER, `articleImage` TEXT, `articleVideoSrc` TEXT, `articleType` TEXT, `articleReaded` INTEGER NOT NULL, `articleCommentsURL` TEXT, `articleRawData` TEXT, PRIMARY KEY(`articleID`))");
        // Keyed by uid with no constraint on articleID, so the same article can be stored more
        // than once.
        _db.F("CREATE TABLE IF NOT EXISTS `favorites` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleID` INTEGER, `articleDocId` TEXT, `articleURL` TEXT, `articleWebURL` TEXT, `articleContentURL` TEXT, `articleSectionURL` TEXT, `articleDate` TEXT, `articleTitle` TEXT, `articlePerex` TEXT, `articleIsPaid` INTEGER, `articleSection` TEXT, `articleDiscusItems` INTEGER, `articleImage` TEXT, `articleVideoSrc` TEXT, `articleType` TEXT, `articleRead` INTEGER, `articleCommentsURL` TEXT, `articleRawData` TEXT)");
        _db.F("CREATE TABLE IF NOT EXISTS `following` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `namespace` TEXT, `title` TEXT, `type` TEXT, `image` TEXT, `uri` TEXT)");
        _db.F("CREATE TABLE IF NOT EXISTS `podcasts` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `podcastId` TEXT, `episodeId` TEXT, `position` INTEGER, `downloaded` INTEGER, `downloadId` INTEGER)");
        _db.F("CREATE TABLE IF NOT EXISTS `articles` (`id` TEXT NOT NULL, `read` INTEGER, `created` TEXT, PRIMARY KEY(`id`))");
        _db.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must match the first hash passed with this callback. OR REPLACE lets a rerun
        // overwrite the existing row with id 42 instead of failing on the key.
        _db.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b81135b94f53aa2b8dd5eb6932b0bfb')");
      }

      @Override
      public void b(g_2 _db) {
        // Removes all six tables and their rows before the registered callbacks are told.
        _db.F("DROP TABLE IF EXISTS `search_history`");
        _db.F("DROP TABLE IF EXISTS `notifications`");
        _db.F("DROP TABLE IF EXISTS `favorites`");
        _db.F("DROP TABLE IF EXISTS `following`");
        _db.F("DROP TABLE IF EXISTS `podcasts`");
        _db.F("DROP TABLE IF EXISTS `articles`");
        // A null list means no callbacks were registered, and the loop is skipped. The same holds
        // in the two methods below.
        final List<p_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        final List<p_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // Assigned before u and the callbacks run, so both see the field already set.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.u(_db);
        final List<p_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        w1.b_2.a(_db);
      }

      @Override
      public r_2.c_2 g(g_2 _db) {
        // Each initial capacity equals the table's column count: 2, 18, 19, 8, 6 and 3. The counts
        // only size the maps and do not affect the check.
        final HashMap<String, e_2.a_2> _columnsSearchHistory = new HashMap<String, e_2.a_2>(2);
        // Each entry must agree with the matching CREATE statement above. The expected table built
        // from these collections is compared with what is found in the open database.
        _columnsSearchHistory.put("uid", new e_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("keyword", new e_2.a_2("keyword", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSearchHistory = new HashSet(0);
        final HashSet<e_2.e_3> _indicesSearchHistory = new HashSet<e_2.e_3>(1);
        // The unique index is part of the expected shape. A search_history table without
        // index_search_history_keyword fails the check.
        _indicesSearchHistory.add(new e_2.e_3("index_search_history_keyword", true, Arrays.asList("keyword"), Arrays.asList("ASC")));
        final e_2 _infoSearchHistory = new e_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final e_2 _existingSearchHistory = e_2.a(_db, "search_history");
        // Tables are checked in order, and the first mismatch returns at once, so later tables go
        // unchecked. The message names the table and entity class and prints expected against
        // found.
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new r_2.c_2(false, "search_history(sk.norlanix.android.reader.room.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, e_2.a_2> _columnsNotifications = new HashMap<String, e_2.a_2>(18);
        _columnsNotifications.put("articleID", new e_2.a_2("articleID", "INTEGER", false, 1, null, 1));
        _columnsNotifications.put("articleURL", new e_2.a_2("articleURL", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleDocId", new e_2.a_2("articleDocId", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleWebURL", new e_2.a_2("articleWebURL", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleContentURL", new e_2.a_2("articleContentURL", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleSectionURL", new e_2.a_2("articleSectionURL", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleDate", new e_2.a_2("articleDate", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleTitle", new e_2.a_2("articleTitle", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articlePerex", new e_2.a_2("articlePerex", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleIsPaid", new e_2.a_2("articleIsPaid", "INTEGER", false, 0, null, 1));
        _columnsNotifications.put("articleSection", new e_2.a_2("articleSection", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleDiscusItems", new e_2.a_2("articleDiscusItems", "INTEGER", false, 0, null, 1));
        _columnsNotifications.put("articleImage", new e_2.a_2("articleImage", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleVideoSrc", new e_2.a_2("articleVideoSrc", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleType", new e_2.a_2("articleType", "TEXT", false, 0, null, 1));
        // This is the only column in the table expected to be not null, which mirrors the NOT NULL
        // in its create statement.
        _columnsNotifications.put("articleReaded", new e_2.a_2("articleReaded", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("articleCommentsURL", new e_2.a_2("articleCommentsURL", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("articleRawData", new e_2.a_2("articleRawData", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNotifications = new HashSet(0);
        final HashSet<e_2.e_3> _indicesNotifications = new HashSet<e_2.e_3>(0);
        final e_2 _infoNotifications = new e_2("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final e_2 _existingNotifications = e_2.a(_db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new r_2.c_2(false, "notifications(sk.norlanix.android.reader.room.entity.NotificationArticleEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final HashMap<String, e_2.a_2> _columnsFavorites = new HashMap<String, e_2.a_2>(19);
        _columnsFavorites.put("uid", new e_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsFavorites.put("articleID", new e_2.a_2("articleID", "INTEGER", false, 0, null, 1));
        _columnsFavorites.put("articleDocId", new e_2.a_2("articleDocId", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleURL", new e_2.a_2("articleURL", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleWebURL", new e_2.a_2("articleWebURL", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleContentURL", new e_2.a_2("articleContentURL", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleSectionURL", new e_2.a_2("articleSectionURL", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleDate", new e_2.a_2("articleDate", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleTitle", new e_2.a_2("articleTitle", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articlePerex", new e_2.a_2("articlePerex", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleIsPaid", new e_2.a_2("articleIsPaid", "INTEGER", false, 0, null, 1));
        _columnsFavorites.put("articleSection", new e_2.a_2("articleSection", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleDiscusItems", new e_2.a_2("articleDiscusItems", "INTEGER", false, 0, null, 1));
        _columnsFavorites.put("articleImage", new e_2.a_2("articleImage", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleVideoSrc", new e_2.a_2("articleVideoSrc", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleType", new e_2.a_2("articleType", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleRead", new e_2.a_2("articleRead", "INTEGER", false, 0, null, 1));
        _columnsFavorites.put("articleCommentsURL", new e_2.a_2("articleCommentsURL", "TEXT", false, 0, null, 1));
        _columnsFavorites.put("articleRawData", new e_2.a_2("articleRawData", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysFavorites = new HashSet(0);
        final HashSet<e_2.e_3> _indicesFavorites = new HashSet<e_2.e_3>(0);
        final e_2 _infoFavorites = new e_2("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final e_2 _existingFavorites = e_2.a(_db, "favorites");
        if (!_infoFavorites.equals(_existingFavorites)) {
          return new r_2.c_2(false, "favorites(sk.norlanix.android.reader.room.entity.FavoritesArticleEntity).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        final HashMap<String, e_2.a_2> _columnsFollowing = new HashMap<String, e_2.a_2>(8);
        _columnsFollowing.put("uid", new e_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsFollowing.put("id", new e_2.a_2("id", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("namespace", new e_2.a_2("namespace", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("type", new e_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("image", new e_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsFollowing.put("uri", new e_2.a_2("uri", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysFollowing = new HashSet(0);
        final HashSet<e_2.e_3> _indicesFollowing = new HashSet<e_2.e_3>(0);
        final e_2 _infoFollowing = new e_2("following", _columnsFollowing, _foreignKeysFollowing, _indicesFollowing);
        final e_2 _existingFollowing = e_2.a(_db, "following");
        if (!_infoFollowing.equals(_existingFollowing)) {
          return new r_2.c_2(false, "following(sk.norlanix.android.reader.room.entity.FollowingEntity).\n"
                  + " Expected:\n" + _infoFollowing + "\n"
                  + " Found:\n" + _existingFollowing);
        }
        final HashMap<String, e_2.a_2> _columnsPodcasts = new HashMap<String, e_2.a_2>(6);
        _columnsPodcasts.put("uid", new e_2.a_2("uid", "INTEGER", true, 1, null, 1));
        // TEXT ids match the table recreated by Migration8To9. A podcasts table still holding the
        // INT ids from Migration4To5 would not match here.
        _columnsPodcasts.put("podcastId", new e_2.a_2("podcastId", "TEXT", false, 0, null, 1));
        _columnsPodcasts.put("episodeId", new e_2.a_2("episodeId", "TEXT", false, 0, null, 1));
        _columnsPodcasts.put("position", new e_2.a_2("position", "INTEGER", false, 0, null, 1));
        _columnsPodcasts.put("downloaded", new e_2.a_2("downloaded", "INTEGER", false, 0, null, 1));
        _columnsPodcasts.put("downloadId", new e_2.a_2("downloadId", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysPodcasts = new HashSet(0);
        final HashSet<e_2.e_3> _indicesPodcasts = new HashSet<e_2.e_3>(0);
        final e_2 _infoPodcasts = new e_2("podcasts", _columnsPodcasts, _foreignKeysPodcasts, _indicesPodcasts);
        final e_2 _existingPodcasts = e_2.a(_db, "podcasts");
        if (!_infoPodcasts.equals(_existingPodcasts)) {
          return new r_2.c_2(false, "podcasts(sk.norlanix.android.reader.room.entity.PodcastEpisodeEntity).\n"
                  + " Expected:\n" + _infoPodcasts + "\n"
                  + " Found:\n" + _existingPodcasts);
        }
        final HashMap<String, e_2.a_2> _columnsArticles = new HashMap<String, e_2.a_2>(3);
        _columnsArticles.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsArticles.put("read", new e_2.a_2("read", "INTEGER", false, 0, null, 1));
        _columnsArticles.put("created", new e_2.a_2("created", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysArticles = new HashSet(0);
        final HashSet<e_2.e_3> _indicesArticles = new HashSet<e_2.e_3>(0);
        final e_2 _infoArticles = new e_2("articles", _columnsArticles, _foreignKeysArticles, _indicesArticles);
        final e_2 _existingArticles = e_2.a(_db, "articles");
        if (!_infoArticles.equals(_existingArticles)) {
          return new r_2.c_2(false, "articles(sk.norlanix.android.reader.room.entity.ArticleEntity).\n"
                  + " Expected:\n" + _infoArticles + "\n"
                  + " Found:\n" + _existingArticles);
        }
        // Reached only when all six tables matched.
        return new r_2.c_2(true, null);
      }
    }, "7b81135b94f53aa2b8dd5eb6932b0bfb", "00e68c8e155b50c1d54fc420deef8fae");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(_configuration.a).c(_configuration.b).b(_openCallback).a();
    final h_2 _helper = _configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List j(Map autoMigrationSpecs) {
    // Returns a new empty list on every call; the argument is not read.
    return new ArrayList<>();
  }

  @Override
  public Set o() {
    // A new empty set on every call.
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    // Keyed by the DAO interfaces the getters return, each paired with the implementation class
    // its getter constructs. Keep these entries in step with the six getters above.
    final HashMap<Class<?>, List<Class<?>>>_typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.emptyList());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.emptyList());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDaoImpl.emptyList());
    _typeConvertersMap.put(ArticleStore.class, FollowingDaoImpl.emptyList());
    _typeConvertersMap.put(BookmarkDao.class, PodcastEpisodeDaoImpl.emptyList());
    _typeConvertersMap.put(ArticleHistoryDao.class, ArticleHistoryDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
