/*
 * Persists notification articles in the `notifications` table and reads them back through Room's
 * low-level helpers. An insertion adapter and a shared update statement are built once in the
 * constructor and reused. insertAll pushes a whole list through the adapter inside one
 * transaction, and markRead sets a row's read flag through the shared statement. The two readers
 * run a query and map the eighteen columns by name into NotificationArticleEntity objects. They
 * then close the cursor and release the pooled query in finally blocks. A new row is unread only
 * if the caller's entity carries 0 in articleReaded, since the insert binds whatever value the
 * entity holds.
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

import app.entity.NotificationArticleEntity;

public final class NotificationDaoImpl implements NotificationDao {
    /**
     * Database that every statement and transaction here runs against; the adapter and the update
     * statement share it.
     */
    private final RoomDatabase __db;

    /**
     * Binds all eighteen entity fields into one insert; the same statement is reused for each
     * element when a list is inserted.
     */
    private final EntityInsertionAdapter<NotificationArticleEntity> __insertionAdapterOfNotificationArticleEntity;

    /**
     * Reusable update that sets one notification's read flag; each acquire must be followed by a
     * release so the statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkRead;

    /**
     * Only wires up the two holders, each supplying its SQL through createQuery; no statement runs
     * here.
     */
    public NotificationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationArticleEntity = new EntityInsertionAdapter<NotificationArticleEntity>(__db) {
            @Override
            protected String createQuery() {
                // No nullif wraps articleID, so it is stored exactly as given, NULL included. OR
                // IGNORE skips any row that would collide with a constraint on a stored row. The
                // stored copy, read flag included, is kept rather than overwritten, and no error
                // is raised.
                return "INSERT OR IGNORE INTO `notifications` (`articleID`,`articleURL`,`articleDocId`,`articleWebURL`,`articleContentURL`,`articleSectionURL`,`articleDate`,`articleTitle`,`articlePerex`,`articleIsPaid`,`articleSection`,`articleDiscusItems`,`articleImage`,`articleVideoSrc`,`articleType`,`articleReaded`,`articleCommentsURL`,`articleRawData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, NotificationArticleEntity entity) {
                // articleID is a nullable Integer, bound as a long when present. Positions 1 to 18
                // must stay aligned with the column list above.
                if (entity.getArticleID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getArticleID());
                }
                if (entity.getArticleURL() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getArticleURL());
                }
                if (entity.getArticleDocId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getArticleDocId());
                }
                if (entity.getArticleWebURL() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getArticleWebURL());
                }
                if (entity.getArticleContentURL() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getArticleContentURL());
                }
                if (entity.getArticleSectionURL() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getArticleSectionURL());
                }
                if (entity.getArticleDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getArticleDate());
                }
                if (entity.getArticleTitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getArticleTitle());
                }
                if (entity.getArticlePerex() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getArticlePerex());
                }
                // articleIsPaid and articleDiscusItems are nullable integers, bound with bindLong
                // when present and as NULL otherwise.
                if (entity.getArticleIsPaid() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, entity.getArticleIsPaid());
                }
                if (entity.getArticleSection() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getArticleSection());
                }
                if (entity.getArticleDiscusItems() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, entity.getArticleDiscusItems());
                }
                if (entity.getArticleImage() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getArticleImage());
                }
                if (entity.getArticleVideoSrc() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getArticleVideoSrc());
                }
                if (entity.getArticleType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getArticleType());
                }
                // articleReaded is a primitive int, so it is always bound and never NULL. markRead
                // later sets it to 1, and getUnread selects rows holding 0.
                stmt.bindLong(16, entity.getArticleReaded());
                if (entity.getArticleCommentsURL() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getArticleCommentsURL());
                }
                if (entity.getArticleRawData() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getArticleRawData());
                }
            }
        };
        // Sets articleReaded to 1 for every row with the given articleID; when no row matches,
        // nothing changes and no error is raised.
        this.__preparedStmtOfMarkRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE notifications SET articleReaded = 1 WHERE articleID = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction. If any row throws, endTransaction also rolls back
     * the rows already inserted. Rows skipped by OR IGNORE do not abort it. An empty list commits
     * an empty transaction.
     */
    @Override
    public void insertAll(final List<NotificationArticleEntity> notifications) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes the same statement once per element, in list order.
            __insertionAdapterOfNotificationArticleEntity.insert(notifications);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Marks one notification read. The statement is acquired and bound outside the transaction and
     * released in the outer finally, so it goes back to its holder even if the update or commit
     * fails.
     */
    @Override
    public void markRead(final int id) {
        // Through Room, rejects the call if the thread is inside a suspending transaction that
        // this blocking work could not take part in.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRead.acquire();
        int _argIndex = 1;
        // The int id is widened to long for binding.
        _stmt.bindLong(_argIndex, id);
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is ignored; calling twice with the same id leaves the
                // flag at 1.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfMarkRead.release(_stmt);
        }
    }

    /**
     * Lists notifications whose articleReaded is 0, latest day first. DATE() reduces articleDate
     * to its day, so rows on the same day have no defined order among themselves. A value DATE()
     * cannot parse yields NULL, which SQLite places after all real days in a descending sort.
     */
    @Override
    public List getUnread() {
        final String _sql = "SELECT * FROM notifications WHERE articleReaded = 0 ORDER BY DATE(articleDate) DESC";
        // No arguments to bind; the query object is pooled and released in finally after the
        // cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is read directly, without copying and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column position is looked up by name before reading. A missing column throws
            // here, before any entity is built.
            final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
            final int _cursorIndexOfArticleURL = CursorUtil.getColumnIndexOrThrow(_cursor, "articleURL");
            final int _cursorIndexOfArticleDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleDocId");
            final int _cursorIndexOfArticleWebURL = CursorUtil.getColumnIndexOrThrow(_cursor, "articleWebURL");
            final int _cursorIndexOfArticleContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "articleContentURL");
            final int _cursorIndexOfArticleSectionURL = CursorUtil.getColumnIndexOrThrow(_cursor, "articleSectionURL");
            final int _cursorIndexOfArticleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "articleDate");
            final int _cursorIndexOfArticleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTitle");
            final int _cursorIndexOfArticlePerex = CursorUtil.getColumnIndexOrThrow(_cursor, "articlePerex");
            final int _cursorIndexOfArticleIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "articleIsPaid");
            final int _cursorIndexOfArticleSection = CursorUtil.getColumnIndexOrThrow(_cursor, "articleSection");
            final int _cursorIndexOfArticleDiscusItems = CursorUtil.getColumnIndexOrThrow(_cursor, "articleDiscusItems");
            final int _cursorIndexOfArticleImage = CursorUtil.getColumnIndexOrThrow(_cursor, "articleImage");
            final int _cursorIndexOfArticleVideoSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "articleVideoSrc");
            final int _cursorIndexOfArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "articleType");
            final int _cursorIndexOfArticleReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "articleReaded");
            final int _cursorIndexOfArticleCommentsURL = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCommentsURL");
            final int _cursorIndexOfArticleRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "articleRawData");
            // Presized to the row count; with no unread rows the result is an empty list, not
            // null.
            final List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationArticleEntity _item;
                final Integer _tmpArticleID;
                // Integer columns are NULL-checked and boxed, so NULL maps to a null field instead
                // of 0.
                if (_cursor.isNull(_cursorIndexOfArticleID)) {
                    _tmpArticleID = null;
                } else {
                    _tmpArticleID = _cursor.getInt(_cursorIndexOfArticleID);
                }
                final String _tmpArticleURL;
                if (_cursor.isNull(_cursorIndexOfArticleURL)) {
                    _tmpArticleURL = null;
                } else {
                    _tmpArticleURL = _cursor.getString(_cursorIndexOfArticleURL);
                }
                final String _tmpArticleDocId;
                if (_cursor.isNull(_cursorIndexOfArticleDocId)) {
                    _tmpArticleDocId = null;
                } else {
                    _tmpArticleDocId = _cursor.getString(_cursorIndexOfArticleDocId);
                }
                final String _tmpArticleWebURL;
                if (_cursor.isNull(_cursorIndexOfArticleWebURL)) {
                    _tmpArticleWebURL = null;
                } else {
                    _tmpArticleWebURL = _cursor.getString(_cursorIndexOfArticleWebURL);
                }
                final String _tmpArticleContentURL;
                if (_cursor.isNull(_cursorIndexOfArticleContentURL)) {
                    _tmpArticleContentURL = null;
                } else {
                    _tmpArticleContentURL = _cursor.getString(_cursorIndexOfArticleContentURL);
                }
                final String _tmpArticleSectionURL;
                if (_cursor.isNull(_cursorIndexOfArticleSectionURL)) {
                    _tmpArticleSectionURL = null;
                } else {
                    _tmpArticleSectionURL = _cursor.getString(_cursorIndexOfArticleSectionURL);
                }
                final String _tmpArticleDate;
                if (_cursor.isNull(_cursorIndexOfArticleDate)) {
                    _tmpArticleDate = null;
                } else {
                    _tmpArticleDate = _cursor.getString(_cursorIndexOfArticleDate);
                }
                final String _tmpArticleTitle;
                if (_cursor.isNull(_cursorIndexOfArticleTitle)) {
                    _tmpArticleTitle = null;
                } else {
                    _tmpArticleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
                }
                final String _tmpArticlePerex;
                if (_cursor.isNull(_cursorIndexOfArticlePerex)) {
                    _tmpArticlePerex = null;
                } else {
                    _tmpArticlePerex = _cursor.getString(_cursorIndexOfArticlePerex);
                }
                // articleIsPaid keeps NULL distinct from 0, so an unknown value is not read back
                // as 0.
                final Integer _tmpArticleIsPaid;
                if (_cursor.isNull(_cursorIndexOfArticleIsPaid)) {
                    _tmpArticleIsPaid = null;
                } else {
                    _tmpArticleIsPaid = _cursor.getInt(_cursorIndexOfArticleIsPaid);
                }
                final String _tmpArticleSection;
                if (_cursor.isNull(_cursorIndexOfArticleSection)) {
                    _tmpArticleSection = null;
                } else {
                    _tmpArticleSection = _cursor.getString(_cursorIndexOfArticleSection);
                }
                final Integer _tmpArticleDiscusItems;
                if (_cursor.isNull(_cursorIndexOfArticleDiscusItems)) {
                    _tmpArticleDiscusItems = null;
                } else {
                    _tmpArticleDiscusItems = _cursor.getInt(_cursorIndexOfArticleDiscusItems);
                }
                final String _tmpArticleImage;
                if (_cursor.isNull(_cursorIndexOfArticleImage)) {
                    _tmpArticleImage = null;
                } else {
                    _tmpArticleImage = _cursor.getString(_cursorIndexOfArticleImage);
                }
                final String _tmpArticleVideoSrc;
                if (_cursor.isNull(_cursorIndexOfArticleVideoSrc)) {
                    _tmpArticleVideoSrc = null;
                } else {
                    _tmpArticleVideoSrc = _cursor.getString(_cursorIndexOfArticleVideoSrc);
                }
                final String _tmpArticleType;
                if (_cursor.isNull(_cursorIndexOfArticleType)) {
                    _tmpArticleType = null;
                } else {
                    _tmpArticleType = _cursor.getString(_cursorIndexOfArticleType);
                }
                // The read flag has no NULL check because the entity holds it as a primitive int.
                final int _tmpArticleReaded;
                _tmpArticleReaded = _cursor.getInt(_cursorIndexOfArticleReaded);
                final String _tmpArticleCommentsURL;
                if (_cursor.isNull(_cursorIndexOfArticleCommentsURL)) {
                    _tmpArticleCommentsURL = null;
                } else {
                    _tmpArticleCommentsURL = _cursor.getString(_cursorIndexOfArticleCommentsURL);
                }
                final String _tmpArticleRawData;
                if (_cursor.isNull(_cursorIndexOfArticleRawData)) {
                    _tmpArticleRawData = null;
                } else {
                    _tmpArticleRawData = _cursor.getString(_cursorIndexOfArticleRawData);
                }
                // Argument order mirrors the column order of the insert, with articleReaded
                // sixteenth.
                _item = new NotificationArticleEntity(_tmpArticleID,_tmpArticleURL,_tmpArticleDocId,_tmpArticleWebURL,_tmpArticleContentURL,_tmpArticleSectionURL,_tmpArticleDate,_tmpArticleTitle,_tmpArticlePerex,_tmpArticleIsPaid,_tmpArticleSection,_tmpArticleDiscusItems,_tmpArticleImage,_tmpArticleVideoSrc,_tmpArticleType,_tmpArticleReaded,_tmpArticleCommentsURL,_tmpArticleRawData);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as getUnread but without the read filter, so read and unread rows are mixed.
     * Rows are still sorted by the day part of articleDate, descending, with unparseable dates
     * last.
     */
    @Override
    public List getAll() {
        // DATE() drops any time of day, so two notifications from the same day can come back in
        // either order.
        final String _sql = "SELECT * FROM notifications ORDER BY DATE(articleDate) DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Resolves all eighteen positions by name, so the mapping does not depend on the
            // column order in the table.
            final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
            final int _cursorIndexOfArticleURL = CursorUtil.getColumnIndexOrThrow(_cursor, "articleURL");
            final int _cursorIndexOfArticleDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleDocId");
            final int _cursorIndexOfArticleWebURL = CursorUtil.getColumnIndexOrThrow(_cursor, "articleWebURL");
            final int _cursorIndexOfArticleContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "articleContentURL");
            final int _cursorIndexOfArticleSectionURL = CursorUtil.getColumnIndexOrThrow(_cursor, "articleSectionURL");
            final int _cursorIndexOfArticleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "articleDate");
            final int _cursorIndexOfArticleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTitle");
            final int _cursorIndexOfArticlePerex = CursorUtil.getColumnIndexOrThrow(_cursor, "articlePerex");
            final int _cursorIndexOfArticleIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "articleIsPaid");
            final int _cursorIndexOfArticleSection = CursorUtil.getColumnIndexOrThrow(_cursor, "articleSection");
            final int _cursorIndexOfArticleDiscusItems = CursorUtil.getColumnIndexOrThrow(_cursor, "articleDiscusItems");
            final int _cursorIndexOfArticleImage = CursorUtil.getColumnIndexOrThrow(_cursor, "articleImage");
            final int _cursorIndexOfArticleVideoSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "articleVideoSrc");
            final int _cursorIndexOfArticleType = CursorUtil.getColumnIndexOrThrow(_cursor, "articleType");
            final int _cursorIndexOfArticleReaded = CursorUtil.getColumnIndexOrThrow(_cursor, "articleReaded");
            final int _cursorIndexOfArticleCommentsURL = CursorUtil.getColumnIndexOrThrow(_cursor, "articleCommentsURL");
            final int _cursorIndexOfArticleRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "articleRawData");
            // An empty table yields an empty list rather than null.
            final List _result = new ArrayList(_cursor.getCount());
            // Each pass maps the current row; moveToNext returns false after the last row and at
            // once on an empty result.
            while (_cursor.moveToNext()) {
                final NotificationArticleEntity _item;
                // articleID is read through getInt only after the NULL check, so a missing ID
                // becomes a null Integer.
                final Integer _tmpArticleID;
                if (_cursor.isNull(_cursorIndexOfArticleID)) {
                    _tmpArticleID = null;
                } else {
                    _tmpArticleID = _cursor.getInt(_cursorIndexOfArticleID);
                }
                final String _tmpArticleURL;
                if (_cursor.isNull(_cursorIndexOfArticleURL)) {
                    _tmpArticleURL = null;
                } else {
                    _tmpArticleURL = _cursor.getString(_cursorIndexOfArticleURL);
                }
                final String _tmpArticleDocId;
                if (_cursor.isNull(_cursorIndexOfArticleDocId)) {
                    _tmpArticleDocId = null;
                } else {
                    _tmpArticleDocId = _cursor.getString(_cursorIndexOfArticleDocId);
                }
                final String _tmpArticleWebURL;
                if (_cursor.isNull(_cursorIndexOfArticleWebURL)) {
                    _tmpArticleWebURL = null;
                } else {
                    _tmpArticleWebURL = _cursor.getString(_cursorIndexOfArticleWebURL);
                }
                final String _tmpArticleContentURL;
                if (_cursor.isNull(_cursorIndexOfArticleContentURL)) {
                    _tmpArticleContentURL = null;
                } else {
                    _tmpArticleContentURL = _cursor.getString(_cursorIndexOfArticleContentURL);
                }
                final String _tmpArticleSectionURL;
                if (_cursor.isNull(_cursorIndexOfArticleSectionURL)) {
                    _tmpArticleSectionURL = null;
                } else {
                    _tmpArticleSectionURL = _cursor.getString(_cursorIndexOfArticleSectionURL);
                }
                final String _tmpArticleDate;
                if (_cursor.isNull(_cursorIndexOfArticleDate)) {
                    _tmpArticleDate = null;
                } else {
                    _tmpArticleDate = _cursor.getString(_cursorIndexOfArticleDate);
                }
                final String _tmpArticleTitle;
                if (_cursor.isNull(_cursorIndexOfArticleTitle)) {
                    _tmpArticleTitle = null;
                } else {
                    _tmpArticleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
                }
                final String _tmpArticlePerex;
                if (_cursor.isNull(_cursorIndexOfArticlePerex)) {
                    _tmpArticlePerex = null;
                } else {
                    _tmpArticlePerex = _cursor.getString(_cursorIndexOfArticlePerex);
                }
                final Integer _tmpArticleIsPaid;
                if (_cursor.isNull(_cursorIndexOfArticleIsPaid)) {
                    _tmpArticleIsPaid = null;
                } else {
                    _tmpArticleIsPaid = _cursor.getInt(_cursorIndexOfArticleIsPaid);
                }
                final String _tmpArticleSection;
                if (_cursor.isNull(_cursorIndexOfArticleSection)) {
                    _tmpArticleSection = null;
                } else {
                    _tmpArticleSection = _cursor.getString(_cursorIndexOfArticleSection);
                }
                final Integer _tmpArticleDiscusItems;
                if (_cursor.isNull(_cursorIndexOfArticleDiscusItems)) {
                    _tmpArticleDiscusItems = null;
                } else {
                    _tmpArticleDiscusItems = _cursor.getInt(_cursorIndexOfArticleDiscusItems);
                }
                final String _tmpArticleImage;
                if (_cursor.isNull(_cursorIndexOfArticleImage)) {
                    _tmpArticleImage = null;
                } else {
                    _tmpArticleImage = _cursor.getString(_cursorIndexOfArticleImage);
                }
                final String _tmpArticleVideoSrc;
                if (_cursor.isNull(_cursorIndexOfArticleVideoSrc)) {
                    _tmpArticleVideoSrc = null;
                } else {
                    _tmpArticleVideoSrc = _cursor.getString(_cursorIndexOfArticleVideoSrc);
                }
                final String _tmpArticleType;
                if (_cursor.isNull(_cursorIndexOfArticleType)) {
                    _tmpArticleType = null;
                } else {
                    _tmpArticleType = _cursor.getString(_cursorIndexOfArticleType);
                }
                // articleReaded is read without a NULL check, matching the primitive int the
                // insert always binds.
                final int _tmpArticleReaded;
                _tmpArticleReaded = _cursor.getInt(_cursorIndexOfArticleReaded);
                final String _tmpArticleCommentsURL;
                if (_cursor.isNull(_cursorIndexOfArticleCommentsURL)) {
                    _tmpArticleCommentsURL = null;
                } else {
                    _tmpArticleCommentsURL = _cursor.getString(_cursorIndexOfArticleCommentsURL);
                }
                final String _tmpArticleRawData;
                if (_cursor.isNull(_cursorIndexOfArticleRawData)) {
                    _tmpArticleRawData = null;
                } else {
                    _tmpArticleRawData = _cursor.getString(_cursorIndexOfArticleRawData);
                }
                // Builds the entity from the eighteen values. A change to the entity's constructor
                // must be mirrored here and in getUnread.
                _item = new NotificationArticleEntity(_tmpArticleID,_tmpArticleURL,_tmpArticleDocId,_tmpArticleWebURL,_tmpArticleContentURL,_tmpArticleSectionURL,_tmpArticleDate,_tmpArticleTitle,_tmpArticlePerex,_tmpArticleIsPaid,_tmpArticleSection,_tmpArticleDiscusItems,_tmpArticleImage,_tmpArticleVideoSrc,_tmpArticleType,_tmpArticleReaded,_tmpArticleCommentsURL,_tmpArticleRawData);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when mapping
            // threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the shared immutable empty list; callers cannot add to it.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
