/*
 * Stores and reads Bookmark rows in the podcasts table through Room, matching rows by the pair
 * podcastId and episodeId, with a separate lookup by downloadId. The constructor builds the insert
 * adapter and the reusable SQL statements once, and the write methods run one of them inside a
 * transaction. Each read method binds a pooled RoomSQLiteQuery, maps cursor columns by name into
 * new Bookmark objects, and then closes the cursor and releases the query in a finally block.
 * Position updates and download-state updates change different columns of the same rows.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.entity.Bookmark;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements BookmarkDao over the podcasts table; the suppression covers calling insert on the raw
 * EntityInsertionAdapter field.
 */
@SuppressWarnings("unchecked")
public final class PodcastEpisodeDaoImpl implements BookmarkDao {

    /**
     * Database handle shared by every query and statement in this class; all writes open their
     * transactions on it.
     */
    private final RoomDatabase database;

    /**
     * Compiled once per DAO and reused by insert(); its bind step fills the six placeholders from
     * a Bookmark.
     */
    private final EntityInsertionAdapter insertAdapter;

    private final SharedSQLiteStatement deleteStatement;

    /**
     * Reusable position update used by updateStatus; each acquire must be paired with a release so
     * the statement can be handed out again.
     */
    private final SharedSQLiteStatement updatePositionStatement;

    /**
     * Reusable download-state update used by addOrUpdate.
     */
    private final SharedSQLiteStatement updateDownloadStatement;

    /**
     * Reusable statement used by clear().
     */
    private final SharedSQLiteStatement clearDownloadStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public PodcastEpisodeDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<Bookmark>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // INSERT OR IGNORE turns a row that breaks a key or uniqueness constraint into a
                // silent no-op rather than an exception, and nullif(?, 0) stores NULL instead of a
                // uid of 0.
                return "INSERT OR IGNORE INTO `podcasts` (`uid`,`podcastId`,`episodeId`,`position`,`downloaded`,`downloadId`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, Bookmark value) {
                // Placeholder numbers follow the column list in the SQL: 1 uid, 2 podcastId, 3
                // episodeId, 4 position, 5 downloaded, 6 downloadId; reordering one side without
                // the other puts values in the wrong columns.
                statement.bindLong(1, value.getUid());
                // Nullable fields bind SQL NULL explicitly, while uid is a primitive and is always
                // bound as a number.
                if (value.getPodcastId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPodcastId());
                }
                if (value.getEpisodeId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEpisodeId());
                }
                if (value.getPosition() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getPosition());
                }
                if (value.getDownloaded() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getDownloaded());
                }
                if (value.getDownloadId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getDownloadId());
                }
            }
        };
        deleteStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM podcasts WHERE podcastId = ? AND episodeId = ?";
            }
        };
        updatePositionStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                return "UPDATE podcasts SET position = ? WHERE podcastId = ? AND episodeId = ?";
            }
        };
        updateDownloadStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                return "UPDATE podcasts SET downloaded = ?, downloadId = ? WHERE podcastId = ? AND episodeId = ?";
            }
        };
        clearDownloadStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                // No WHERE clause, so every row loses its download state while its ids and
                // position stay.
                return "UPDATE podcasts set downloaded = null, downloadId = null";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM podcasts";
            }
        };
    }

    // This DAO needs no type converters.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Bookmark getById(long id) {
        // Matches on downloadId, not on the uid column, so the id argument must be a download
        // identifier.
        final String _sql = "SELECT * FROM podcasts WHERE downloadId = ?";
        // Pooled query object with one argument slot; release() in the finally block returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Room's guard against running this blocking read inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // false returns the cursor without copying it, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are found by name, so the order in which SELECT * returns them does not
            // matter; a missing column throws.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final Bookmark _result;
            // Only the first matching row is mapped. There is no ORDER BY, so when several rows
            // share a downloadId, SQLite decides which one comes first. No match yields null.
            if (_cursor.moveToFirst()) {
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpPodcastId;
                // Each nullable column is checked with isNull, so a SQL NULL reaches the Bookmark
                // as Java null.
                if (_cursor.isNull(_cursorIndexOfPodcastId)) {
                    _tmpPodcastId = null;
                } else {
                    _tmpPodcastId = _cursor.getString(_cursorIndexOfPodcastId);
                }
                final String _tmpEpisodeId;
                if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                    _tmpEpisodeId = null;
                } else {
                    _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                }
                final Integer _tmpPosition;
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmpPosition = null;
                } else {
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                }
                final Integer _tmpDownloaded;
                if (_cursor.isNull(_cursorIndexOfDownloaded)) {
                    _tmpDownloaded = null;
                } else {
                    _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
                }
                final Long _tmpDownloadId;
                if (_cursor.isNull(_cursorIndexOfDownloadId)) {
                    _tmpDownloadId = null;
                } else {
                    _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                }
                // uid is read with getLong and no null check because it is passed as a primitive
                // long.
                _result = new Bookmark(_tmpUid, _tmpPodcastId, _tmpEpisodeId, _tmpPosition, _tmpDownloaded, _tmpDownloadId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on success and on exception alike, so the cursor is closed and the query slot
            // goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Bookmark findByIdAndNamespace(String id, String namespace) {
        // id is matched against podcastId and namespace against episodeId, so callers must pass
        // them in that order.
        final String _sql = "SELECT * FROM podcasts WHERE podcastId = ? AND episodeId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        _argIndex = 2;
        _statement.bindString(_argIndex, namespace);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            final Bookmark _result;
            // At most one Bookmark is returned, and null when no row has this pair.
            if (_cursor.moveToFirst()) {
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpPodcastId;
                if (_cursor.isNull(_cursorIndexOfPodcastId)) {
                    _tmpPodcastId = null;
                } else {
                    _tmpPodcastId = _cursor.getString(_cursorIndexOfPodcastId);
                }
                final String _tmpEpisodeId;
                if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                    _tmpEpisodeId = null;
                } else {
                    _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                }
                final Integer _tmpPosition;
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmpPosition = null;
                } else {
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                }
                final Integer _tmpDownloaded;
                if (_cursor.isNull(_cursorIndexOfDownloaded)) {
                    _tmpDownloaded = null;
                } else {
                    _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
                }
                final Long _tmpDownloadId;
                if (_cursor.isNull(_cursorIndexOfDownloadId)) {
                    _tmpDownloadId = null;
                } else {
                    _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                }
                _result = new Bookmark(_tmpUid, _tmpPodcastId, _tmpEpisodeId, _tmpPosition, _tmpDownloaded, _tmpDownloadId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Bookmark> getAllForId(String id) {
        // Returns every row for one podcastId, in no guaranteed order.
        final String _sql = "SELECT * FROM podcasts WHERE podcastId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
            // The initial capacity comes from the row count; the list is empty, not null, when
            // nothing matches.
            final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once,
            // including the first.
            while (_cursor.moveToNext()) {
                final Bookmark _item;
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpPodcastId;
                if (_cursor.isNull(_cursorIndexOfPodcastId)) {
                    _tmpPodcastId = null;
                } else {
                    _tmpPodcastId = _cursor.getString(_cursorIndexOfPodcastId);
                }
                final String _tmpEpisodeId;
                if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                    _tmpEpisodeId = null;
                } else {
                    _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
                }
                final Integer _tmpPosition;
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmpPosition = null;
                } else {
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                }
                final Integer _tmpDownloaded;
                if (_cursor.isNull(_cursorIndexOfDownloaded)) {
                    _tmpDownloaded = null;
                } else {
                    _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
                }
                final Long _tmpDownloadId;
                if (_cursor.isNull(_cursorIndexOfDownloadId)) {
                    _tmpDownloadId = null;
                } else {
                    _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
                }
                _item = new Bookmark(_tmpUid, _tmpPodcastId, _tmpEpisodeId, _tmpPosition, _tmpDownloaded, _tmpDownloadId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(Bookmark bookmark) {
        // The insert runs in its own transaction: setTransactionSuccessful commits it, while an
        // exception skips that call and endTransaction rolls back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Because of OR IGNORE, a conflicting Bookmark is dropped without error, so this
            // method does not report whether a row was added.
            insertAdapter.insert(bookmark);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs only an UPDATE of downloaded and downloadId, so nothing is written when no row matches
     * id and namespace; e.g. addOrUpdate("p1", "e7", 1, 42L) sets downloaded=1 and downloadId=42
     * on the row with podcastId p1 and episodeId e7.
     */
    @Override
    public void addOrUpdate(String id, String namespace, int downloaded, @Nullable Long downloadId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateDownloadStatement.acquire();
        int _argIndex = 1;
        // Slots 1 to 4 are downloaded, downloadId, podcastId and episodeId, matching the SET and
        // WHERE order in the statement.
        _stmt.bindLong(_argIndex, downloaded);
        _argIndex = 2;
        // A null downloadId binds SQL NULL, which clears the stored id for the matched row.
        if (downloadId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, downloadId);
        }
        _argIndex = 3;
        _stmt.bindString(_argIndex, id);
        _argIndex = 4;
        _stmt.bindString(_argIndex, namespace);
        // beginTransaction sits inside the outer try, so the statement is released even if opening
        // the transaction fails.
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Every acquire needs this release, or the shared statement stays marked as in use.
            updateDownloadStatement.release(_stmt);
        }
    }

    /**
     * Clears download state for all rows at once; the rows themselves and their positions stay.
     */
    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearDownloadStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearDownloadStatement.release(_stmt);
        }
    }

    /**
     * Writes a new position for one podcastId and episodeId row, and creates no row when none
     * matches; e.g. updateStatus("p1", "e7", 3000) sets position 3000 on that row.
     */
    @Override
    public void updateStatus(String id, String namespace, int position) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updatePositionStatement.acquire();
        int _argIndex = 1;
        // The int position is widened to long for binding; slots 2 and 3 then follow the WHERE
        // order.
        _stmt.bindLong(_argIndex, position);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
        _argIndex = 3;
        _stmt.bindString(_argIndex, namespace);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updatePositionStatement.release(_stmt);
        }
    }
}
