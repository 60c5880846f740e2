/*
 * Stores followed items in the `following` table through Room's low-level helpers. Writes go
 * through one insertion adapter and two shared delete statements, all created once in the
 * constructor and reused for the object's lifetime. Each write runs in its own transaction, which
 * commits only if the statement completes. Reads build a pooled RoomSQLiteQuery and run it into a
 * cursor. They map each row column by column into a FollowingEntity, then close the cursor and
 * release the query in finally blocks, so pooled resources return even when mapping throws. The
 * public methods need no call order beyond constructing with an open RoomDatabase.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.entity.FollowingEntity;

public final class FollowingDaoImpl implements ArticleStore {
    /**
     * Database that every statement and transaction here runs against; the adapter and statements
     * built in the constructor share it.
     */
    private final RoomDatabase __db;

    /**
     * Holds the insert and binds each entity's eight fields into it; only save uses it.
     */
    private final EntityInsertionAdapter<FollowingEntity> __insertionAdapterOfFollowingEntity;

    /**
     * Reusable single-parameter delete by id; every acquire is paired with a release so the
     * statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Reusable parameterless statement that empties the table; only clear uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only wires up the statement holders; each holder takes its SQL from its createQuery
     * override, and no SQL runs here.
     */
    public FollowingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFollowingEntity = new EntityInsertionAdapter<FollowingEntity>(__db) {
            @Override
            protected String createQuery() {
                // nullif stores a uid of 0 as NULL rather than 0, so for example an entity built
                // with uid 0 binds NULL in the first slot. OR IGNORE skips a row that would break
                // a constraint without raising an error, leaving any existing row unchanged.
                return "INSERT OR IGNORE INTO `following` (`uid`,`id`,`name`,`namespace`,`title`,`type`,`image`,`uri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, FollowingEntity entity) {
                // uid is a primitive long, so it is always bound; positions 1 to 8 must follow the
                // column order in createQuery.
                stmt.bindLong(1, entity.getUid());
                // Absent string fields are bound explicitly as SQL NULL instead of being passed to
                // bindString.
                if (entity.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getId());
                }
                if (entity.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getName());
                }
                if (entity.getNamespace() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getNamespace());
                }
                if (entity.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getTitle());
                }
                if (entity.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getType());
                }
                if (entity.getImage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getImage());
                }
                if (entity.getUri() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getUri());
                }
            }
        };
        // Removes every row whose id matches, which may be zero, one or several rows.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM following WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM following";
                return _query;
            }
        };
    }

    /**
     * Inserts one entity in its own transaction. If the insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back. A row skipped by OR IGNORE still commits as success.
     */
    @Override
    public void save(final FollowingEntity item) {
        // Fails fast, through Room, if the calling thread is inside a suspending transaction,
        // because this blocking work would not be part of it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFollowingEntity.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes rows by id. The statement is bound before the transaction opens and released in the
     * outer finally, so it returns to its holder even if execution or commit fails.
     */
    @Override
    public void delete(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // id is bound with bindString rather than bindNull, so callers pass a non-null id.
        _stmt.bindString(_argIndex, id);
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is discarded; deleting an id that is not stored is not an
                // error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Empties the table using the same acquire, transaction and release pattern as delete, with
     * nothing to bind.
     */
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns only the id column of every row, in whatever order SQLite yields, since the query
     * has no ORDER BY. The raw List type gives callers no compile-time element type.
     */
    @Override
    public List getAllKeys() {
        final String _sql = "SELECT following.'id' FROM following";
        // No arguments to bind; the query comes from a pool and is released after the cursor
        // closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is read directly rather than copied first, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Presized to the row count; an empty table yields an empty list, not null.
            final List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one row by id. LIMIT 1 makes the first matching row win if several share the id,
     * and no match returns null.
     */
    @Override
    public FollowingEntity getByKey(final String key) {
        final String _sql = "SELECT * FROM following WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, key);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name before any row is read. A missing column
            // throws here, so a schema lacking any mapped column fails instead of filling the
            // wrong fields.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "namespace");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
            final FollowingEntity _result;
            // moveToFirst is false on an empty result, which leads to the null return below.
            if (_cursor.moveToFirst()) {
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpId;
                // Each text column is checked for NULL first, so absent values map to null fields.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpNamespace;
                if (_cursor.isNull(_cursorIndexOfNamespace)) {
                    _tmpNamespace = null;
                } else {
                    _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final String _tmpUri;
                if (_cursor.isNull(_cursorIndexOfUri)) {
                    _tmpUri = null;
                } else {
                    _tmpUri = _cursor.getString(_cursorIndexOfUri);
                }
                _result = new FollowingEntity(_tmpUid,_tmpId,_tmpName,_tmpNamespace,_tmpTitle,_tmpType,_tmpImage,_tmpUri);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row as an entity, highest uid first; for example, rows with uid 3, 7 and 5
     * come back as 7, 5, 3.
     */
    @Override
    public List getAll() {
        final String _sql = "SELECT * FROM following ORDER BY uid DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "namespace");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
            // Presized; an empty table yields an empty list.
            final List _result = new ArrayList(_cursor.getCount());
            // The cursor starts before the first row, so this loop visits each row once and stops
            // when moveToNext returns false.
            while (_cursor.moveToNext()) {
                final FollowingEntity _item;
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpNamespace;
                if (_cursor.isNull(_cursorIndexOfNamespace)) {
                    _tmpNamespace = null;
                } else {
                    _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final String _tmpUri;
                if (_cursor.isNull(_cursorIndexOfUri)) {
                    _tmpUri = null;
                } else {
                    _tmpUri = _cursor.getString(_cursorIndexOfUri);
                }
                // Constructor arguments follow the table's column order: uid, id, name, namespace,
                // title, type, image, uri.
                _item = new FollowingEntity(_tmpUid,_tmpId,_tmpName,_tmpNamespace,_tmpTitle,_tmpType,_tmpImage,_tmpUri);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

}
