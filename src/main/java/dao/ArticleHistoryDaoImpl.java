/*
 * insert, deleteArticle and cleanUp each write inside their own transaction, and getAll maps every
 * row to an ArticleEntity. The two deletes are SharedSQLiteStatement instances, acquired before
 * each call and released after it, so their compiled SQL is reused. Every method begins with
 * assertNotSuspendingTransaction, so these are blocking calls and do not belong inside a
 * suspending Room transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dao.ArticleHistoryDao;
import app.entity.ArticleEntity;

/**
 * Room DAO for the articles table, the read state of articles. created holds the ISO date
 * (yyyy-MM-dd) the row was written, so dates compare as strings.
 */
public final class ArticleHistoryDaoImpl implements ArticleHistoryDao {
    /**
     * Read state older than this many days is dropped by cleanUp.
     */
    private static final int KEPT_DAYS = 30;

    /**
     * Every statement and transaction of this DAO runs on this database.
     */
    private final RoomDatabase __db;

    /**
     * Binds one ArticleEntity to the three placeholders of the insert.
     */
    private final EntityInsertionAdapter<ArticleEntity> __insertionAdapterOfArticleEntity;

    /**
     * Reused between calls: acquire hands out a statement to bind, and release gives it back.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteArticle;

    private final SharedSQLiteStatement __preparedStmtOfCleanUp;

    /**
     * Only the SQL is defined here, so nothing touches the database during construction.
     */
    public ArticleHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfArticleEntity = new EntityInsertionAdapter<ArticleEntity>(__db) {
            @Override
            protected String createQuery() {
                // An id already stored keeps its row; callers delete it first to write it anew.
                return "INSERT OR IGNORE INTO `articles` (`id`,`read`,`created`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ArticleEntity entity) {
                // The id is bound without a null check, unlike read and created.
                stmt.bindString(1, entity.getId());
                if (entity.getRead() == null) {
                    stmt.bindNull(2);
                } else {
                    // read is an Integer, widened to long for SQLite.
                    stmt.bindLong(2, entity.getRead());
                }
                if (entity.getCreated() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getCreated());
                }
            }
        };
        this.__preparedStmtOfDeleteArticle = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM articles WHERE id = ?";
            }
        };
        this.__preparedStmtOfCleanUp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows without a created date are kept.
                return "DELETE FROM articles WHERE created < ?";
            }
        };
    }

    @Override
    public void insert(final ArticleEntity article) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfArticleEntity.insert(article);
            // Without this mark, endTransaction in the finally block rolls back, so an exception
            // from insert leaves nothing written.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteArticle(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticle.acquire();
        // Binding happens before the try, and the outer finally returns the statement even when
        // the delete throws.
        _stmt.bindString(1, id);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteArticle.release(_stmt);
        }
    }

    @Override
    public void cleanUp() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanUp.acquire();
        // The cut-off date is computed on the device clock, as ArticleEntity's created is.
        _stmt.bindString(1, LocalDate.now().minusDays(KEPT_DAYS).toString());
        // A row created 31 days ago sorts before the cut-off and is deleted. A row created exactly
        // 30 days ago equals the cut-off and stays.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfCleanUp.release(_stmt);
        }
    }

    @Override
    public List<ArticleEntity> getAll() {
        final String _sql = "SELECT * FROM articles";
        // The query has no arguments and returns the rows in no specified order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is read directly, without being copied first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so a table missing one of them throws instead of being
            // misread.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            // The list is sized to the row count up front.
            final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final Integer _tmpRead;
                // SQL NULL in read or created becomes null, not 0 or an empty string.
                if (_cursor.isNull(_cursorIndexOfRead)) {
                    _tmpRead = null;
                } else {
                    _tmpRead = _cursor.getInt(_cursorIndexOfRead);
                }
                final String _tmpCreated;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmpCreated = null;
                } else {
                    _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
                }
                _result.add(new ArticleEntity(_tmpId, _tmpRead, _tmpCreated));
            }
            return _result;
        } finally {
            // Both the cursor and the query object are released even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This DAO needs no type converters.
     */
    public static List emptyList() {
        // Returns the shared immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }
}
