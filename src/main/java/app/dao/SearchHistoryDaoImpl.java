/*
 * Stores and lists search keywords in the search_history table through Room. The constructor
 * builds the insert adapter and a delete-all statement once. insert and clear each run in their
 * own transaction. getAll reads every row, highest uid first, into HistoryItem objects and then
 * closes the cursor and releases the pooled query in a finally block.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.entity.HistoryItem;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class SearchHistoryDaoImpl implements SearchHistoryDao {

    private final RoomDatabase database;

    /**
     * Compiled insert reused by insert(); it binds uid and keyword.
     */
    private final EntityInsertionAdapter insertAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public SearchHistoryDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<HistoryItem>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores NULL instead of a uid of 0, and OR IGNORE turns a constraint
                // conflict into a silent skip.
                return "INSERT OR IGNORE INTO `search_history` (`uid`,`keyword`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, HistoryItem value) {
                statement.bindLong(1, value.getUid());
                // A null keyword is bound as SQL NULL rather than passed to bindString.
                if (value.getKeyword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getKeyword());
                }
            }
        };
        // Deletes every row of search_history; clear() runs it.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM search_history";
            }
        };
    }

    // This DAO needs no type converters.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the outer
        // finally, even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Inserts in a separate transaction; an exception before setTransactionSuccessful makes
     * endTransaction roll back.
     */
    @Override
    public void insert(HistoryItem item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<HistoryItem> getAll() {
        // Sorting by uid descending lists the highest uid first; e.g. uids 1, 2, 3 come back as 3,
        // 2, 1, which is newest first when uids grow with each insert.
        final String _sql = "SELECT * FROM search_history ORDER BY uid DESC";
        // No argument slots are needed, hence 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            // An empty table yields an empty list, never null.
            final List<HistoryItem> _result = new ArrayList<HistoryItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryItem _item;
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpKeyword;
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _tmpKeyword = null;
                } else {
                    _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                }
                _item = new HistoryItem(_tmpUid, _tmpKeyword);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
