/*
 * Room implementation of UserNotificationsDao over the `notifications` table of the schema AppDatabase_Impl creates: entity
 * adapters for whole-row writes, shared statements for the field updates and cursor mapping for the
 * reads, each suspend call run through CoroutinesRoom.execute.
 */
package com.norleria.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norleria.database.util.RoomTypeConverters;
import com.norleria.models.domain.push.NotificationDetail;
import com.norleria.models.domain.usersnotifications.Notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements each UserNotificationsDao call against the notifications table. Each method returns
 * Object because it is the Java form of a Kotlin suspend function: it hands back either the result
 * or the coroutine suspension marker, and delivers the final value through the continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserNotificationsDao_Impl extends UserNotificationsDao {
  // One converter instance serves the details column in both directions. It turns
  // NotificationDetail into a String when binding and turns the String back into a
  // NotificationDetail when reading a row.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // The database that every adapter, shared statement and query here is bound to. It also opens
  // and closes the transaction around each write.
  private final RoomDatabase __db;

  // A shared statement compiles its SQL once and hands out the cached copy on acquire. Every
  // caller must release it in a finally block; otherwise the cached copy stays locked and later
  // calls compile a fresh statement each time.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Writes whole Notification rows. Its SQL and bind order are set in the constructor below.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __updateAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  // Used by serverSynced to store the server id and set the synced flag in a single UPDATE.
  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds all adapters and shared statements up front. None of them compiles SQL until it is
  // first acquired, so constructing this class does no database work.
  public UserNotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on local_id only. A local id with no row deletes nothing and raises no error.
        final String _query = "DELETE FROM notifications WHERE local_id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a unique or primary key constraint instead of
        // failing, so re-inserting a stored notification leaves the old row as it was. nullif(?,
        // 0) stores NULL when the local id is 0, which lets SQLite choose the key when local_id is
        // the integer primary key.
        return "INSERT OR IGNORE INTO `notifications` (`local_id`,`server_id`,`read`,`type`,`created_date_seconds`,`title`,`message`,`details`,`synced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // The nine bind positions follow the column list in createQuery one for one. Reordering
        // either side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        // Booleans are stored as 1 for true and 0 for false. Reads turn any nonzero value back
        // into true.
        final int _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // A null field is bound as SQL NULL, so the column holds NULL rather than some text. The
        // same applies to title and message.
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getCreatedDateSeconds());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        // Whatever the converter returns is written to the details column, and a null return binds
        // NULL.
        final String _tmp_1 = __roomTypeConverters.notificationDetailToString(value.getDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final int _tmp_2 = value.getSynced() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values collide with another row on a unique
        // constraint, SQLite deletes that other row and completes this update. A batch update
        // therefore does not abort on such a conflict.
        return "UPDATE OR REPLACE `notifications` SET `local_id` = ?,`server_id` = ?,`read` = ?,`type` = ?,`created_date_seconds` = ?,`title` = ?,`message` = ?,`details` = ?,`synced` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // local_id is bound twice from the same getter: once as the new value at position 1 and
        // once as the WHERE key at position 10. The key never changes through this adapter. A
        // notification whose local id is not stored updates nothing.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        final int _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getCreatedDateSeconds());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        final String _tmp_1 = __roomTypeConverters.notificationDetailToString(value.getDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final int _tmp_2 = value.getSynced() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // Position 10 is the WHERE key, not a tenth column.
        stmt.bindLong(10, value.getLocalId());
      }
    };
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key only, so every other field of the passed Notification is
        // ignored.
        return "DELETE FROM `notifications` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the id the server gave a locally created row and sets synced to 1 in the same
        // statement. Because it is one statement, the two changes are written together.
        final String _query = "UPDATE notifications SET server_id = ?, synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites the editable fields by local id. server_id, created_date_seconds and synced
        // stay as they were, so a local edit does not by itself flag the row as unsynced.
        final String _query = "UPDATE notifications SET `read` = ?, type = ?, title = ?, message = ?, details = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies server content keyed by server_id and sets synced = 1 in the same step. Every
        // row sharing that server id is updated, and a server id with no local row changes
        // nothing.
        final String _query = "UPDATE notifications SET `read` = ?, type = ?, title = ?, message = ?, details = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the flag changes. No other column is touched, here or in the setSynced statement
        // below.
        final String _query = "UPDATE notifications SET synced = 0 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notifications SET synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every notification row goes, whether synced or not.
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
  }

  // The statement is acquired and bound before the transaction opens. endTransaction commits only
  // if setTransactionSuccessful ran, so an exception from executeUpdateDelete rolls the delete
  // back. The release in finally frees the statement on both paths.
  @Override
  public Object delete(final long localId, final Continuation<? super Unit> continuation) {
    // Passing true makes Room run the callable as a write in a transaction context instead of on
    // the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns one row id per input element, in array order. Under INSERT OR IGNORE a skipped row
  // gives -1 in its slot: for three notifications where the second already exists, the result
  // looks like [12, -1, 13]. All inserts share one transaction, so an exception partway through
  // undoes the earlier ones.
  @Override
  public Object insert(final Notification[] notifications, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfNotification.insertAndReturnIdsArray(notifications);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the update adapter once per notification inside one transaction. The changed-row count
  // that handleMultiple returns is dropped, so a caller cannot tell whether a given notification
  // matched a row.
  @Override
  public Object update(final Notification[] notifications, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNotification.handleMultiple(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose local_id equals that of suitcase. The count returned by handle is
  // dropped, so a missing row passes silently.
  @Override
  public Object delete(final Notification suitcase, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfNotification.handle(suitcase);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Binds follow the SQL: server id at position 1, local id at position 2. Swapping the arguments
  // at a call site would write a local id into server_id, possibly on some other row.
  @Override
  public Object serverSynced(final long localId, final long serverId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfServerSynced.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, serverId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfServerSynced.release(_stmt);
        }
      }
    }, continuation);
  }

  // Every listed column is overwritten. Passing null for type, title, message or details clears
  // that column instead of keeping the old value.
  @Override
  public Object update(final long localId, final boolean read, final String type, final String title, final String message, final NotificationDetail details, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // read becomes 1 or 0, the same encoding the adapters use.
        final int _tmp = read ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        _argIndex = 3;
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 4;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
        }
        _argIndex = 5;
        // details goes through the same converter as the insert path, so both paths store the same
        // text.
        final String _tmp_1 = __roomTypeConverters.notificationDetailToString(details);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 6;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, continuation);
  }

  // The query object comes from Room's pool and is bound before execute is called. It is released
  // in the finally block after the cursor closes, which returns it to the pool on success and on
  // failure.
  @Override
  public Object get(final long localId, final Continuation<? super Notification> continuation) {
    final String _sql = "SELECT * FROM notifications WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction: the read runs on Room's query executor. The cancellation signal
    // lets cancelling the coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Notification>() {
      @Override
      public Notification call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. A missing column
          // throws IllegalArgumentException here.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final Notification _result;
          // Only the first row is read. With no matching row the result is null, which the Kotlin
          // caller receives as a null Notification.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            final boolean _tmpRead;
            _tmpRead = _tmp != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
            }
            final NotificationDetail _tmpDetails;
            // The details text is passed to the converter even when the column is NULL, so the
            // converter decides what a missing value becomes.
            _tmpDetails = __roomTypeConverters.stringToNotificationDetail(_tmp_1);
            // The constructor takes eight values in this order. synced is not one of them and is
            // applied afterwards with setSynced, so a change to the constructor must keep these
            // arguments aligned.
            _result = new Notification(_tmpLocalId,_tmpServerId,_tmpRead,_tmpType,_tmpCreatedDateSeconds,_tmpTitle,_tmpMessage,_tmpDetails);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp_2 != 0;
            _result.setSynced(_tmpSynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Newest first by created_date_seconds. Rows with equal timestamps come back in no fixed order.
  // An empty table gives an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<Notification>> continuation) {
    final String _sql = "SELECT * FROM notifications ORDER BY created_date_seconds DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          // Sized to the row count so the list does not grow during the loop.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            final boolean _tmpRead;
            _tmpRead = _tmp != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
            }
            final NotificationDetail _tmpDetails;
            _tmpDetails = __roomTypeConverters.stringToNotificationDetail(_tmp_1);
            _item = new Notification(_tmpLocalId,_tmpServerId,_tmpRead,_tmpType,_tmpCreatedDateSeconds,_tmpTitle,_tmpMessage,_tmpDetails);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp_2 != 0;
            // Each item gets its flag before it is added, so callers never see an item still
            // holding the constructor's default.
            _item.setSynced(_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Binds exactly as update does, except that position 6 is the server id used as the WHERE key.
  // The SQL also sets synced = 1, so content applied here is flagged as matching the server.
  @Override
  public Object updateByServerId(final long serverId, final boolean read, final String type, final String title, final String message, final NotificationDetail details, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        final int _tmp = read ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        _argIndex = 3;
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 4;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
        }
        _argIndex = 5;
        final String _tmp_1 = __roomTypeConverters.notificationDetailToString(details);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 6;
        // The key is bound last because it is the last placeholder in the SQL.
        _stmt.bindLong(_argIndex, serverId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateByServerId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Selects rows whose flag is exactly 0, in no specified order. When every row is synced, the
  // result is an empty list.
  @Override
  public Object getUnsynced(final Continuation<? super List<Notification>> continuation) {
    final String _sql = "SELECT * FROM notifications WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          // Rows are mapped exactly as in getAll, including the converter call for details and the
          // setter for synced.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            final boolean _tmpRead;
            _tmpRead = _tmp != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
            }
            final NotificationDetail _tmpDetails;
            _tmpDetails = __roomTypeConverters.stringToNotificationDetail(_tmp_1);
            _item = new Notification(_tmpLocalId,_tmpServerId,_tmpRead,_tmpType,_tmpCreatedDateSeconds,_tmpTitle,_tmpMessage,_tmpDetails);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp_2 != 0;
            _item.setSynced(_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Clears the flag on one row so getUnsynced picks it up again. An unknown local id changes
  // nothing.
  @Override
  public Object setUnsynced(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetUnsynced.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetUnsynced.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets the flag to 1 without touching server_id. Unlike serverSynced, it records no server id.
  @Override
  public Object setSynced(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSynced.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetSynced.release(_stmt);
        }
      }
    }, continuation);
  }

  // Takes no arguments and binds nothing. The shared statement is still acquired and released so
  // its compiled form can be reused.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns an empty list. The RoomTypeConverters used for details is the instance this class
  // creates in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
