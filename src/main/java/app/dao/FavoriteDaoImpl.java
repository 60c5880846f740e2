/*
 * Reads and writes favourite-article rows in the SQLite table favorites through a Room
 * RoomDatabase, mapping each row to and from a 19-field FavoritesArticleEntity. Each write uses a
 * statement whose SQL is set up in the constructor and reused through acquire and release, and
 * runs in its own transaction. Each entity read builds a RoomSQLiteQuery, reads the returned
 * Cursor by column name, and closes the cursor and releases the query in a finally block. The two
 * random pickers return one row that lacks a docId or raw data. updateDocId and updateRawData can
 * then fill that row by its articleID, and getByDocId and deleteByDocId look rows up by docId.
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

import app.entity.FavoritesArticleEntity;

/**
 * Implements FavoriteDao over the favorites table. The raw EntityInsertionAdapter and raw List
 * types used throughout cause unchecked warnings, and this annotation silences them for the whole
 * class.
 */
@SuppressWarnings("unchecked")
public final class FavoriteDaoImpl implements FavoriteDao {
    /**
     * Every statement below is bound to this database. It also owns the transactions that each
     * write opens and the queries that each read runs.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR IGNORE statement and fills its placeholders from an entity; insert uses
     * it inside a transaction.
     */
    private final EntityInsertionAdapter insertStatement;

    /**
     * Each SharedSQLiteStatement keeps a reusable statement for one fixed SQL string. A caller
     * acquires it, binds arguments, executes it, then releases it so the next call can reuse it.
     * This one deletes by docId and has one placeholder.
     */
    private final SharedSQLiteStatement deleteByDocIdStatement;

    /**
     * Deletes every row whose articleID is NULL; it has no placeholders, so nothing is bound
     * before it runs.
     */
    private final SharedSQLiteStatement deleteWithoutArticleIdStatement;

    /**
     * Empties the favorites table and takes no arguments.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Sets articleRawData on rows that match an articleID: placeholder 1 is the data and
     * placeholder 2 is the id.
     */
    private final SharedSQLiteStatement updateRawDataStatement;

    /**
     * Sets articleDocId on rows that match an articleID, with the same placeholder order as the
     * raw-data update.
     */
    private final SharedSQLiteStatement updateDocIdStatement;

    /**
     * Builds the six statement holders from the given database. Each holder only supplies its SQL
     * through createQuery, so nothing is executed here.
     */
    public FavoriteDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertStatement = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // The 19 placeholders follow the column list, so bind index n must match the nth
                // column. nullif(?, 0) turns a bound uid of 0 into NULL: an entity with uid 0 is
                // inserted without an explicit uid, while uid 7 is written as 7. Because of OR
                // IGNORE, a row that breaks a constraint, such as a uid already present, is
                // skipped without error rather than replacing the stored row.
                return "INSERT OR IGNORE INTO `favorites` (`uid`,`articleID`,`articleDocId`,`articleURL`,`articleWebURL`,`articleContentURL`,`articleSectionURL`,`articleDate`,`articleTitle`,`articlePerex`,`articleIsPaid`,`articleSection`,`articleDiscusItems`,`articleImage`,`articleVideoSrc`,`articleType`,`articleRead`,`articleCommentsURL`,`articleRawData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement st, Object entity) {
                // The adapter is raw, so entities arrive as Object and are cast here; passing any
                // other type throws ClassCastException.
                bindFavorite(st, (FavoritesArticleEntity) entity);
            }

            // Binds fields 1 to 19 in column order. uid is bound as it is. Every other field is
            // checked for null first and bound as SQL NULL when absent, because bindLong takes a
            // primitive and unboxing a null Integer would throw NullPointerException.
            protected void bindFavorite(SupportSQLiteStatement st, FavoritesArticleEntity value) {
                st.bindLong(1, value.getUid());
                if (value.getArticleId() == null) {
                    st.bindNull(2);
                } else {
                    st.bindLong(2, value.getArticleId());
                }
                if (value.getArticleDocId() == null) {
                    st.bindNull(3);
                } else {
                    st.bindString(3, value.getArticleDocId());
                }
                if (value.getArticleURL() == null) {
                    st.bindNull(4);
                } else {
                    st.bindString(4, value.getArticleURL());
                }
                if (value.getArticleWebURL() == null) {
                    st.bindNull(5);
                } else {
                    st.bindString(5, value.getArticleWebURL());
                }
                if (value.getArticleContentURL() == null) {
                    st.bindNull(6);
                } else {
                    st.bindString(6, value.getArticleContentURL());
                }
                if (value.getArticleSectionURL() == null) {
                    st.bindNull(7);
                } else {
                    st.bindString(7, value.getArticleSectionURL());
                }
                if (value.getArticleDate() == null) {
                    st.bindNull(8);
                } else {
                    st.bindString(8, value.getArticleDate());
                }
                if (value.getArticleTitle() == null) {
                    st.bindNull(9);
                } else {
                    st.bindString(9, value.getArticleTitle());
                }
                if (value.getArticlePerex() == null) {
                    st.bindNull(10);
                } else {
                    st.bindString(10, value.getArticlePerex());
                }
                // articleIsPaid, articleDiscusItems and articleRead are Integers bound with
                // bindLong, so a value of 1 is stored as the integer 1; all other nullable fields
                // are bound as text.
                if (value.getArticleIsPaid() == null) {
                    st.bindNull(11);
                } else {
                    st.bindLong(11, value.getArticleIsPaid());
                }
                if (value.getArticleSection() == null) {
                    st.bindNull(12);
                } else {
                    st.bindString(12, value.getArticleSection());
                }
                if (value.getArticleDiscusItems() == null) {
                    st.bindNull(13);
                } else {
                    st.bindLong(13, value.getArticleDiscusItems());
                }
                if (value.getArticleImage() == null) {
                    st.bindNull(14);
                } else {
                    st.bindString(14, value.getArticleImage());
                }
                if (value.getArticleVideoSrc() == null) {
                    st.bindNull(15);
                } else {
                    st.bindString(15, value.getArticleVideoSrc());
                }
                if (value.getArticleType() == null) {
                    st.bindNull(16);
                } else {
                    st.bindString(16, value.getArticleType());
                }
                if (value.getArticleRead() == null) {
                    st.bindNull(17);
                } else {
                    st.bindLong(17, value.getArticleRead());
                }
                if (value.getArticleCommentsURL() == null) {
                    st.bindNull(18);
                } else {
                    st.bindString(18, value.getArticleCommentsURL());
                }
                if (value.getArticleRawData() == null) {
                    st.bindNull(19);
                } else {
                    // articleRawData is the last placeholder, 19. Adding a column means extending
                    // the SQL column list, the placeholders and this sequence of binds together.
                    st.bindString(19, value.getArticleRawData());
                }
            }
        };
        this.deleteByDocIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // If no row has this docId, nothing is deleted; if several rows share it, they are
                // all deleted.
                return "DELETE FROM favorites WHERE articleDocId = ?";
            }
        };
        this.deleteWithoutArticleIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // IS NULL is required here: articleID = NULL is never true in SQL, so that form
                // would delete nothing.
                return "DELETE FROM favorites WHERE articleID is null";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed while the table itself
                // remains.
                return "DELETE FROM favorites";
            }
        };
        this.updateRawDataStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row with that articleID is updated; an id with no matching row changes
                // nothing and raises no error.
                return "UPDATE favorites SET articleRawData = ? WHERE articleID = ?";
            }
        };
        this.updateDocIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches rows the same way as the raw-data update. A row whose articleID is NULL
                // can never match, because = NULL is never true.
                return "UPDATE favorites SET articleDocId = ? WHERE articleID = ?";
            }
        };
    }

    // No type converters are needed by this DAO.
    public static List getRequiredConverters() {
        // Returns the shared immutable empty list from Collections, so callers get an empty result
        // they cannot add to.
        return Collections.EMPTY_LIST;
    }

    /**
     * Runs the adapter inside a transaction. setTransactionSuccessful marks it for commit, and
     * endTransaction in finally commits it, or rolls it back if insert threw before the mark.
     * assertNotSuspendingTransaction is Room's check that this blocking call is not made inside a
     * suspending transaction.
     */
    @Override
    public void insert(FavoritesArticleEntity article) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertStatement.insert(article);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds the docId, deletes inside a transaction, and releases the statement in the outer
     * finally. The release therefore happens even if the delete or the commit fails.
     */
    @Override
    public void deleteByDocId(String uri) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared statement for this SQL; it is paired with release in the
        // outer finally.
        final SupportSQLiteStatement stmt = deleteByDocIdStatement.acquire();
        // uri is compared with articleDocId, not articleURL.
        stmt.bindString(1, uri);
        try {
            database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of affected rows, which this method does
                // not use.
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByDocIdStatement.release(stmt);
        }
    }

    /**
     * Removes rows that have no articleID, using the same acquire, transaction and release pattern
     * as deleteByDocId but with nothing to bind.
     */
    @Override
    public void deleteWithoutArticleId() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteWithoutArticleIdStatement.acquire();
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteWithoutArticleIdStatement.release(stmt);
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Empties the table in one transaction; a later getCount returns 0.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(stmt);
        }
    }

    /**
     * raw goes to placeholder 1 and articleId to placeholder 2, matching the order in the SQL, and
     * the int id is widened to long. The update runs in its own transaction, and the statement is
     * released in the outer finally.
     */
    @Override
    public void updateRawData(String raw, int articleId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = updateRawDataStatement.acquire();
        stmt.bindString(1, raw);
        stmt.bindLong(2, articleId);
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateRawDataStatement.release(stmt);
        }
    }

    /**
     * Stores docId on the row or rows with the given articleID, using the same order and
     * transaction pattern as updateRawData. Once set, such a row no longer qualifies for
     * getRandomWithoutDocId and can be found by getByDocId.
     */
    @Override
    public void updateDocId(String docId, int articleId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = updateDocIdStatement.acquire();
        stmt.bindString(1, docId);
        stmt.bindLong(2, articleId);
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateDocIdStatement.release(stmt);
        }
    }

    /**
     * Loads the whole table with the highest uid first: uids 3, 7 and 5 come back as 7, 5, 3. An
     * empty table gives an empty list, never null.
     */
    @Override
    public List getAll() {
        final String _sql = "SELECT * FROM favorites ORDER BY uid DESC";
        // The 0 is the number of bind arguments. The query object comes from Room's pool and is
        // handed back by release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the query opens, as in every method here, so misuse fails before the
        // database is touched.
        database.assertNotSuspendingTransaction();
        // false asks for the cursor as returned, without copying it into memory first; null means
        // there is no cancellation signal.
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, so each row is read by
            // index. A missing column throws IllegalArgumentException before any row is read.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleID");
            final int articleDocIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDocId");
            final int articleUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleURL");
            final int articleWebUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleWebURL");
            final int articleContentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleContentURL");
            final int articleSectionUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleSectionURL");
            final int articleDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDate");
            final int articleTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleTitle");
            final int articlePerexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articlePerex");
            final int articleIsPaidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleIsPaid");
            final int articleSectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleSection");
            final int articleDiscusItemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDiscusItems");
            final int articleImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleImage");
            final int articleVideoSrcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleVideoSrc");
            final int articleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleType");
            final int articleReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleRead");
            final int articleCommentsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleCommentsURL");
            final int articleRawDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleRawData");
            // Sized to the row count so the list does not need to grow while it fills.
            final List _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long _tmpUid;
                // uid is read as a primitive long with no null check.
                _tmpUid = cursor.getLong(uidIndex);
                final Integer _tmpArticleID;
                // getInt alone cannot report a NULL column, so isNull is tested first and a NULL
                // becomes a null Integer rather than a number. The other Integer columns follow
                // the same pattern.
                if (cursor.isNull(articleIdIndex)) {
                    _tmpArticleID = null;
                } else {
                    _tmpArticleID = cursor.getInt(articleIdIndex);
                }
                final String _tmpArticleDocId;
                // Text columns use the same guard, so a NULL column gives null without relying on
                // how getString handles NULL.
                _tmpArticleDocId = cursor.isNull(articleDocIdIndex) ? null : cursor.getString(articleDocIdIndex);
                final String _tmpArticleURL;
                _tmpArticleURL = cursor.isNull(articleUrlIndex) ? null : cursor.getString(articleUrlIndex);
                final String _tmpArticleWebURL;
                _tmpArticleWebURL = cursor.isNull(articleWebUrlIndex) ? null : cursor.getString(articleWebUrlIndex);
                final String _tmpArticleContentURL;
                _tmpArticleContentURL = cursor.isNull(articleContentUrlIndex) ? null : cursor.getString(articleContentUrlIndex);
                final String _tmpArticleSectionURL;
                _tmpArticleSectionURL = cursor.isNull(articleSectionUrlIndex) ? null : cursor.getString(articleSectionUrlIndex);
                final String _tmpArticleDate;
                _tmpArticleDate = cursor.isNull(articleDateIndex) ? null : cursor.getString(articleDateIndex);
                final String _tmpArticleTitle;
                _tmpArticleTitle = cursor.isNull(articleTitleIndex) ? null : cursor.getString(articleTitleIndex);
                final String _tmpArticlePerex;
                _tmpArticlePerex = cursor.isNull(articlePerexIndex) ? null : cursor.getString(articlePerexIndex);
                final Integer _tmpArticleIsPaid;
                if (cursor.isNull(articleIsPaidIndex)) {
                    _tmpArticleIsPaid = null;
                } else {
                    _tmpArticleIsPaid = cursor.getInt(articleIsPaidIndex);
                }
                final String _tmpArticleSection;
                _tmpArticleSection = cursor.isNull(articleSectionIndex) ? null : cursor.getString(articleSectionIndex);
                final Integer _tmpArticleDiscusItems;
                if (cursor.isNull(articleDiscusItemsIndex)) {
                    _tmpArticleDiscusItems = null;
                } else {
                    _tmpArticleDiscusItems = cursor.getInt(articleDiscusItemsIndex);
                }
                final String _tmpArticleImage;
                _tmpArticleImage = cursor.isNull(articleImageIndex) ? null : cursor.getString(articleImageIndex);
                final String _tmpArticleVideoSrc;
                _tmpArticleVideoSrc = cursor.isNull(articleVideoSrcIndex) ? null : cursor.getString(articleVideoSrcIndex);
                final String _tmpArticleType;
                _tmpArticleType = cursor.isNull(articleTypeIndex) ? null : cursor.getString(articleTypeIndex);
                final Integer _tmpArticleRead;
                if (cursor.isNull(articleReadIndex)) {
                    _tmpArticleRead = null;
                } else {
                    _tmpArticleRead = cursor.getInt(articleReadIndex);
                }
                final String _tmpArticleCommentsURL;
                _tmpArticleCommentsURL = cursor.isNull(articleCommentsUrlIndex) ? null : cursor.getString(articleCommentsUrlIndex);
                final String _tmpArticleRawData;
                _tmpArticleRawData = cursor.isNull(articleRawDataIndex) ? null : cursor.getString(articleRawDataIndex);
                // Arguments follow the entity constructor's parameter order, which matches the
                // column order. Swapping two String arguments would still compile but would put
                // data in the wrong fields.
                final FavoritesArticleEntity _item = new FavoritesArticleEntity(_tmpUid, _tmpArticleID, _tmpArticleDocId, _tmpArticleURL, _tmpArticleWebURL, _tmpArticleContentURL, _tmpArticleSectionURL, _tmpArticleDate, _tmpArticleTitle, _tmpArticlePerex, _tmpArticleIsPaid, _tmpArticleSection, _tmpArticleDiscusItems, _tmpArticleImage, _tmpArticleVideoSrc, _tmpArticleType, _tmpArticleRead, _tmpArticleCommentsURL, _tmpArticleRawData);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws. The
            // list returned above does not depend on the cursor after this point.
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCount() {
        // count(*) yields exactly one row, so the 0 fallback only applies if the cursor comes back
        // empty.
        final String _sql = "SELECT count(*) FROM favorites";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (cursor.moveToFirst()) {
                // Column 0 holds the single count value.
                _result = cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose articleDocId equals uri, or null when none does. When several
     * rows match, LIMIT 1 without ORDER BY leaves the choice of row to SQLite.
     */
    @Override
    public FavoritesArticleEntity getByDocId(String uri) {
        final String _sql = "SELECT * FROM favorites WHERE articleDocId = ? LIMIT 1";
        // Sized for one argument, which is bound at index 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, uri);
        database.assertNotSuspendingTransaction();
        // Runs the query after the argument is bound, so the cursor reflects this docId only.
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleID");
            final int articleDocIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDocId");
            final int articleUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleURL");
            final int articleWebUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleWebURL");
            final int articleContentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleContentURL");
            final int articleSectionUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleSectionURL");
            final int articleDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDate");
            final int articleTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleTitle");
            final int articlePerexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articlePerex");
            final int articleIsPaidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleIsPaid");
            final int articleSectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleSection");
            final int articleDiscusItemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDiscusItems");
            final int articleImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleImage");
            final int articleVideoSrcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleVideoSrc");
            final int articleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleType");
            final int articleReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleRead");
            final int articleCommentsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleCommentsURL");
            final int articleRawDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleRawData");
            final FavoritesArticleEntity _result;
            // moveToFirst is false on an empty result, which leads to the null return below.
            if (cursor.moveToFirst()) {
                final long _tmpUid;
                _tmpUid = cursor.getLong(uidIndex);
                final Integer _tmpArticleID;
                if (cursor.isNull(articleIdIndex)) {
                    _tmpArticleID = null;
                } else {
                    _tmpArticleID = cursor.getInt(articleIdIndex);
                }
                final String _tmpArticleDocId;
                _tmpArticleDocId = cursor.isNull(articleDocIdIndex) ? null : cursor.getString(articleDocIdIndex);
                final String _tmpArticleURL;
                _tmpArticleURL = cursor.isNull(articleUrlIndex) ? null : cursor.getString(articleUrlIndex);
                final String _tmpArticleWebURL;
                _tmpArticleWebURL = cursor.isNull(articleWebUrlIndex) ? null : cursor.getString(articleWebUrlIndex);
                final String _tmpArticleContentURL;
                _tmpArticleContentURL = cursor.isNull(articleContentUrlIndex) ? null : cursor.getString(articleContentUrlIndex);
                final String _tmpArticleSectionURL;
                _tmpArticleSectionURL = cursor.isNull(articleSectionUrlIndex) ? null : cursor.getString(articleSectionUrlIndex);
                final String _tmpArticleDate;
                _tmpArticleDate = cursor.isNull(articleDateIndex) ? null : cursor.getString(articleDateIndex);
                final String _tmpArticleTitle;
                _tmpArticleTitle = cursor.isNull(articleTitleIndex) ? null : cursor.getString(articleTitleIndex);
                final String _tmpArticlePerex;
                _tmpArticlePerex = cursor.isNull(articlePerexIndex) ? null : cursor.getString(articlePerexIndex);
                final Integer _tmpArticleIsPaid;
                if (cursor.isNull(articleIsPaidIndex)) {
                    _tmpArticleIsPaid = null;
                } else {
                    _tmpArticleIsPaid = cursor.getInt(articleIsPaidIndex);
                }
                final String _tmpArticleSection;
                _tmpArticleSection = cursor.isNull(articleSectionIndex) ? null : cursor.getString(articleSectionIndex);
                final Integer _tmpArticleDiscusItems;
                if (cursor.isNull(articleDiscusItemsIndex)) {
                    _tmpArticleDiscusItems = null;
                } else {
                    _tmpArticleDiscusItems = cursor.getInt(articleDiscusItemsIndex);
                }
                final String _tmpArticleImage;
                _tmpArticleImage = cursor.isNull(articleImageIndex) ? null : cursor.getString(articleImageIndex);
                final String _tmpArticleVideoSrc;
                _tmpArticleVideoSrc = cursor.isNull(articleVideoSrcIndex) ? null : cursor.getString(articleVideoSrcIndex);
                final String _tmpArticleType;
                _tmpArticleType = cursor.isNull(articleTypeIndex) ? null : cursor.getString(articleTypeIndex);
                final Integer _tmpArticleRead;
                if (cursor.isNull(articleReadIndex)) {
                    _tmpArticleRead = null;
                } else {
                    _tmpArticleRead = cursor.getInt(articleReadIndex);
                }
                final String _tmpArticleCommentsURL;
                _tmpArticleCommentsURL = cursor.isNull(articleCommentsUrlIndex) ? null : cursor.getString(articleCommentsUrlIndex);
                final String _tmpArticleRawData;
                _tmpArticleRawData = cursor.isNull(articleRawDataIndex) ? null : cursor.getString(articleRawDataIndex);
                // Built with the same 19-argument order as in getAll.
                _result = new FavoritesArticleEntity(_tmpUid, _tmpArticleID, _tmpArticleDocId, _tmpArticleURL, _tmpArticleWebURL, _tmpArticleContentURL, _tmpArticleSectionURL, _tmpArticleDate, _tmpArticleTitle, _tmpArticlePerex, _tmpArticleIsPaid, _tmpArticleSection, _tmpArticleDiscusItems, _tmpArticleImage, _tmpArticleVideoSrc, _tmpArticleType, _tmpArticleRead, _tmpArticleCommentsURL, _tmpArticleRawData);
            } else {
                // No row matched, so callers must handle null.
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Picks one random row whose articleDocId is NULL, or returns null when every row has one.
     * ORDER BY RANDOM() gives each matching row a random key and sorts them all, so the cost grows
     * with the number of such rows. Repeated calls can return the same row until its docId is set.
     */
    @Override
    public FavoritesArticleEntity getRandomWithoutDocId() {
        final String _sql = "SELECT * FROM favorites WHERE articleDocId is null ORDER BY RANDOM() LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are resolved by name, as in getAll, because SELECT * gives each column no
            // fixed position.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleID");
            final int articleDocIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDocId");
            final int articleUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleURL");
            final int articleWebUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleWebURL");
            final int articleContentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleContentURL");
            final int articleSectionUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleSectionURL");
            final int articleDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDate");
            final int articleTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleTitle");
            final int articlePerexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articlePerex");
            final int articleIsPaidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleIsPaid");
            final int articleSectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleSection");
            final int articleDiscusItemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDiscusItems");
            final int articleImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleImage");
            final int articleVideoSrcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleVideoSrc");
            final int articleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleType");
            final int articleReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleRead");
            final int articleCommentsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleCommentsURL");
            final int articleRawDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleRawData");
            final FavoritesArticleEntity _result;
            if (cursor.moveToFirst()) {
                final long _tmpUid;
                _tmpUid = cursor.getLong(uidIndex);
                final Integer _tmpArticleID;
                if (cursor.isNull(articleIdIndex)) {
                    _tmpArticleID = null;
                } else {
                    _tmpArticleID = cursor.getInt(articleIdIndex);
                }
                final String _tmpArticleDocId;
                // For the picked row this is always null, since only rows with a NULL articleDocId
                // pass the WHERE clause.
                _tmpArticleDocId = cursor.isNull(articleDocIdIndex) ? null : cursor.getString(articleDocIdIndex);
                final String _tmpArticleURL;
                _tmpArticleURL = cursor.isNull(articleUrlIndex) ? null : cursor.getString(articleUrlIndex);
                final String _tmpArticleWebURL;
                _tmpArticleWebURL = cursor.isNull(articleWebUrlIndex) ? null : cursor.getString(articleWebUrlIndex);
                final String _tmpArticleContentURL;
                _tmpArticleContentURL = cursor.isNull(articleContentUrlIndex) ? null : cursor.getString(articleContentUrlIndex);
                final String _tmpArticleSectionURL;
                _tmpArticleSectionURL = cursor.isNull(articleSectionUrlIndex) ? null : cursor.getString(articleSectionUrlIndex);
                final String _tmpArticleDate;
                _tmpArticleDate = cursor.isNull(articleDateIndex) ? null : cursor.getString(articleDateIndex);
                final String _tmpArticleTitle;
                _tmpArticleTitle = cursor.isNull(articleTitleIndex) ? null : cursor.getString(articleTitleIndex);
                final String _tmpArticlePerex;
                _tmpArticlePerex = cursor.isNull(articlePerexIndex) ? null : cursor.getString(articlePerexIndex);
                final Integer _tmpArticleIsPaid;
                if (cursor.isNull(articleIsPaidIndex)) {
                    _tmpArticleIsPaid = null;
                } else {
                    _tmpArticleIsPaid = cursor.getInt(articleIsPaidIndex);
                }
                final String _tmpArticleSection;
                _tmpArticleSection = cursor.isNull(articleSectionIndex) ? null : cursor.getString(articleSectionIndex);
                final Integer _tmpArticleDiscusItems;
                if (cursor.isNull(articleDiscusItemsIndex)) {
                    _tmpArticleDiscusItems = null;
                } else {
                    _tmpArticleDiscusItems = cursor.getInt(articleDiscusItemsIndex);
                }
                final String _tmpArticleImage;
                _tmpArticleImage = cursor.isNull(articleImageIndex) ? null : cursor.getString(articleImageIndex);
                final String _tmpArticleVideoSrc;
                _tmpArticleVideoSrc = cursor.isNull(articleVideoSrcIndex) ? null : cursor.getString(articleVideoSrcIndex);
                final String _tmpArticleType;
                _tmpArticleType = cursor.isNull(articleTypeIndex) ? null : cursor.getString(articleTypeIndex);
                final Integer _tmpArticleRead;
                if (cursor.isNull(articleReadIndex)) {
                    _tmpArticleRead = null;
                } else {
                    _tmpArticleRead = cursor.getInt(articleReadIndex);
                }
                final String _tmpArticleCommentsURL;
                _tmpArticleCommentsURL = cursor.isNull(articleCommentsUrlIndex) ? null : cursor.getString(articleCommentsUrlIndex);
                final String _tmpArticleRawData;
                _tmpArticleRawData = cursor.isNull(articleRawDataIndex) ? null : cursor.getString(articleRawDataIndex);
                // Maps the single row exactly as getAll maps each row.
                _result = new FavoritesArticleEntity(_tmpUid, _tmpArticleID, _tmpArticleDocId, _tmpArticleURL, _tmpArticleWebURL, _tmpArticleContentURL, _tmpArticleSectionURL, _tmpArticleDate, _tmpArticleTitle, _tmpArticlePerex, _tmpArticleIsPaid, _tmpArticleSection, _tmpArticleDiscusItems, _tmpArticleImage, _tmpArticleVideoSrc, _tmpArticleType, _tmpArticleRead, _tmpArticleCommentsURL, _tmpArticleRawData);
            } else {
                // Null here means every row already has a docId, or the table is empty.
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Picks one random row whose articleRawData is NULL, or returns null when none remains.
     * Calling updateRawData with that row's articleID fills it so it drops out of later picks,
     * unless its articleID is NULL.
     */
    @Override
    public FavoritesArticleEntity getRandomWithoutRawData() {
        // LIMIT 1 keeps a single row after the random ordering of all rows that have no raw data.
        final String _sql = "SELECT * FROM favorites WHERE articleRawData is null ORDER BY RANDOM() LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Same by-name column lookup as the other entity reads; a renamed column fails here
            // with IllegalArgumentException.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleID");
            final int articleDocIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDocId");
            final int articleUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleURL");
            final int articleWebUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleWebURL");
            final int articleContentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleContentURL");
            final int articleSectionUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleSectionURL");
            final int articleDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDate");
            final int articleTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleTitle");
            final int articlePerexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articlePerex");
            final int articleIsPaidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleIsPaid");
            final int articleSectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleSection");
            final int articleDiscusItemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleDiscusItems");
            final int articleImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleImage");
            final int articleVideoSrcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleVideoSrc");
            final int articleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleType");
            final int articleReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleRead");
            final int articleCommentsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleCommentsURL");
            final int articleRawDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleRawData");
            final FavoritesArticleEntity _result;
            // An empty result means every row already has raw data, or the table is empty.
            if (cursor.moveToFirst()) {
                final long _tmpUid;
                _tmpUid = cursor.getLong(uidIndex);
                final Integer _tmpArticleID;
                if (cursor.isNull(articleIdIndex)) {
                    _tmpArticleID = null;
                } else {
                    _tmpArticleID = cursor.getInt(articleIdIndex);
                }
                final String _tmpArticleDocId;
                _tmpArticleDocId = cursor.isNull(articleDocIdIndex) ? null : cursor.getString(articleDocIdIndex);
                final String _tmpArticleURL;
                _tmpArticleURL = cursor.isNull(articleUrlIndex) ? null : cursor.getString(articleUrlIndex);
                final String _tmpArticleWebURL;
                _tmpArticleWebURL = cursor.isNull(articleWebUrlIndex) ? null : cursor.getString(articleWebUrlIndex);
                final String _tmpArticleContentURL;
                _tmpArticleContentURL = cursor.isNull(articleContentUrlIndex) ? null : cursor.getString(articleContentUrlIndex);
                final String _tmpArticleSectionURL;
                _tmpArticleSectionURL = cursor.isNull(articleSectionUrlIndex) ? null : cursor.getString(articleSectionUrlIndex);
                final String _tmpArticleDate;
                _tmpArticleDate = cursor.isNull(articleDateIndex) ? null : cursor.getString(articleDateIndex);
                final String _tmpArticleTitle;
                _tmpArticleTitle = cursor.isNull(articleTitleIndex) ? null : cursor.getString(articleTitleIndex);
                final String _tmpArticlePerex;
                _tmpArticlePerex = cursor.isNull(articlePerexIndex) ? null : cursor.getString(articlePerexIndex);
                final Integer _tmpArticleIsPaid;
                if (cursor.isNull(articleIsPaidIndex)) {
                    _tmpArticleIsPaid = null;
                } else {
                    _tmpArticleIsPaid = cursor.getInt(articleIsPaidIndex);
                }
                final String _tmpArticleSection;
                _tmpArticleSection = cursor.isNull(articleSectionIndex) ? null : cursor.getString(articleSectionIndex);
                final Integer _tmpArticleDiscusItems;
                if (cursor.isNull(articleDiscusItemsIndex)) {
                    _tmpArticleDiscusItems = null;
                } else {
                    _tmpArticleDiscusItems = cursor.getInt(articleDiscusItemsIndex);
                }
                final String _tmpArticleImage;
                _tmpArticleImage = cursor.isNull(articleImageIndex) ? null : cursor.getString(articleImageIndex);
                final String _tmpArticleVideoSrc;
                _tmpArticleVideoSrc = cursor.isNull(articleVideoSrcIndex) ? null : cursor.getString(articleVideoSrcIndex);
                final String _tmpArticleType;
                _tmpArticleType = cursor.isNull(articleTypeIndex) ? null : cursor.getString(articleTypeIndex);
                final Integer _tmpArticleRead;
                if (cursor.isNull(articleReadIndex)) {
                    _tmpArticleRead = null;
                } else {
                    _tmpArticleRead = cursor.getInt(articleReadIndex);
                }
                final String _tmpArticleCommentsURL;
                _tmpArticleCommentsURL = cursor.isNull(articleCommentsUrlIndex) ? null : cursor.getString(articleCommentsUrlIndex);
                final String _tmpArticleRawData;
                // Always null for the picked row, because the WHERE clause admits only rows with
                // NULL articleRawData.
                _tmpArticleRawData = cursor.isNull(articleRawDataIndex) ? null : cursor.getString(articleRawDataIndex);
                _result = new FavoritesArticleEntity(_tmpUid, _tmpArticleID, _tmpArticleDocId, _tmpArticleURL, _tmpArticleWebURL, _tmpArticleContentURL, _tmpArticleSectionURL, _tmpArticleDate, _tmpArticleTitle, _tmpArticlePerex, _tmpArticleIsPaid, _tmpArticleSection, _tmpArticleDiscusItems, _tmpArticleImage, _tmpArticleVideoSrc, _tmpArticleType, _tmpArticleRead, _tmpArticleCommentsURL, _tmpArticleRawData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Released in finally like the other reads, so the pooled query goes back to Room even
            // after an exception.
            cursor.close();
            _statement.release();
        }
    }
}
