/*
 * Room implementation of LocalNotificationsDao over the `local_notifications` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.database.tables.LocalNotification;
import com.norleria.database.util.RoomTypeConverters;
import com.norleria.models.enums.LocalNotificationCategory;
import com.norleria.models.enums.LocalNotificationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each LocalNotificationsDao call becomes a Callable passed to CoroutinesRoom.execute. Writes pass
 * true so they run inside a transaction. Reads pass false together with a CancellationSignal.
 * Every SQL text is a constant, so caller values are only ever bound as parameters and never
 * spliced into the query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalNotificationsDao_Impl extends LocalNotificationsDao {
  // One converter instance serves both directions: writes turn category and type into strings with
  // the ...ToString methods, and reads turn them back with the stringTo... partners. A change to
  // one side of a pair must be matched on the other, or stored rows stop mapping back to the same
  // enum.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // The database that every adapter, shared statement and query here is bound to; the write paths
  // open and close their transactions on it directly.
  private final RoomDatabase __db;

  // Compiled once and reused for every element of the insert batch, with bind filling the seven
  // placeholders per entity.
  private final EntityInsertionAdapter<LocalNotification> __insertionAdapterOfLocalNotification;

  // Each SharedSQLiteStatement keeps one compiled statement for reuse. A caller must pair acquire
  // with release so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategory;

  // Used by the array delete; it matches rows on id alone.
  private final EntityDeletionOrUpdateAdapter<LocalNotification> __deletionAdapterOfLocalNotification;

  public LocalNotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalNotification = new EntityInsertionAdapter<LocalNotification>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row whose key already exists instead of replacing it, and that
        // entity's slot in the returned id array is -1. nullif(?, 0) stores an id of 0 as NULL so
        // SQLite picks the key: an entity with id 0 gets a fresh id, while one with id 12 is
        // written as 12.
        return "INSERT OR IGNORE INTO `local_notifications` (`id`,`title`,`message`,`date_time_seconds`,`sent`,`category`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalNotification value) {
        // Bind indexes follow the column list of the query, 1 for id through 7 for type;
        // reordering either side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null title is bound as SQL NULL, which the reads map back to a null String.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        stmt.bindLong(4, value.getDateTimeSeconds());
        // The boolean is stored as 1 or 0, and the reads treat any non-zero value as true, so true
        // survives a round trip as true.
        final int _tmp = value.getSent() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The enum is first converted to its string form; if the converter yields null, the column
        // gets NULL instead.
        final String _tmp_1 = __roomTypeConverters.localNotificationCategoryToString(value.getCategory());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.localNotificationTypeToString(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM local_notifications";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM local_notifications WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM local_notifications WHERE category = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfLocalNotification = new EntityDeletionOrUpdateAdapter<LocalNotification>(__db) {
      @Override
      public String createQuery() {
        // The delete statement names only the id column, so the other fields of the entity play no
        // part in which row is removed.
        return "DELETE FROM `local_notifications` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalNotification value) {
        // Only the id is bound, so an entity whose title or other fields are stale still deletes
        // the row that holds its id.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // Inserts the whole array in one transaction. If any row throws, endTransaction runs without
  // setTransactionSuccessful and the batch rolls back, so no row of it is kept. The result holds
  // one row id per element in array order, with -1 for each row the IGNORE clause skipped.
  @Override
  public Object insert(final LocalNotification[] localNotifications, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        // The transaction wraps the adapter call so that all inserts commit together.
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfLocalNotification.insertAndReturnIdsArray(localNotifications);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Looks up one notification by primary key and resolves to null when no row has that id.
  @Override
  public Object get(final long id, final Continuation<? super LocalNotification> continuation) {
    final String _sql = "SELECT * FROM local_notifications WHERE id = ?";
    // The query object comes from Room's pool with room for one argument. It must be released only
    // after the cursor that reads it is closed, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocalNotification>() {
      @Override
      public LocalNotification call() throws Exception {
        // The cursor is opened inside the Callable, so it runs on the executor chosen by
        // CoroutinesRoom.execute rather than on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read.
          // getColumnIndexOrThrow throws if the table lacks a column, so a schema mismatch fails
          // here rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final LocalNotification _result;
          // moveToFirst is false on an empty result, which leads to the null branch. When more
          // than one row matches, only the first is mapped.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final int _tmpDateTimeSeconds;
            // The column is read with getInt because the LocalNotification constructor takes an
            // int in this position.
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            final boolean _tmpSent;
            // Any non-zero stored value maps to true: 1 gives true and 0 gives false.
            _tmpSent = _tmp != 0;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
            }
            final LocalNotificationCategory _tmpCategory;
            // A NULL category column reaches the converter as null, and what that yields is up to
            // RoomTypeConverters.
            _tmpCategory = __roomTypeConverters.stringToLocalNotificationCategory(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            final LocalNotificationType _tmpType;
            _tmpType = __roomTypeConverters.stringToLocalNotificationType(_tmp_2);
            // Arguments go in the constructor's order of id, title, message, date seconds, sent,
            // category and type, which differs from the cursor index lookups only in name.
            _result = new LocalNotification(_tmpId,_tmpTitle,_tmpMessage,_tmpDateTimeSeconds,_tmpSent,_tmpCategory,_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the statement keeps a pooled query object from
          // being handed out while its cursor is still open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Matches date_time_seconds by exact equality with the argument, so a value that differs by one
  // second finds nothing. With no ORDER BY, the row returned when several share the same value is
  // whichever SQLite yields first.
  @Override
  public Object getInDate(final int daySeconds, final Continuation<? super LocalNotification> continuation) {
    final String _sql = "SELECT * FROM local_notifications WHERE date_time_seconds = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding; the comparison in SQLite is numeric.
    _statement.bindLong(_argIndex, daySeconds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocalNotification>() {
      @Override
      public LocalNotification call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final LocalNotification _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final int _tmpDateTimeSeconds;
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            final boolean _tmpSent;
            _tmpSent = _tmp != 0;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
            }
            final LocalNotificationCategory _tmpCategory;
            _tmpCategory = __roomTypeConverters.stringToLocalNotificationCategory(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            final LocalNotificationType _tmpType;
            _tmpType = __roomTypeConverters.stringToLocalNotificationType(_tmp_2);
            _result = new LocalNotification(_tmpId,_tmpTitle,_tmpMessage,_tmpDateTimeSeconds,_tmpSent,_tmpCategory,_tmpType);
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

  // Returns every row with no ORDER BY, so callers must not rely on the order. An empty table
  // yields an empty list, never null.
  @Override
  public Object getAll(final Continuation<? super List<LocalNotification>> continuation) {
    final String _sql = "SELECT * FROM local_notifications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocalNotification>>() {
      @Override
      public List<LocalNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is presized to the row count so that adding each row never resizes it.
          final List<LocalNotification> _result = new ArrayList<LocalNotification>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // skips the body on an empty cursor.
          while (_cursor.moveToNext()) {
            final LocalNotification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final int _tmpDateTimeSeconds;
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            final boolean _tmpSent;
            _tmpSent = _tmp != 0;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
            }
            final LocalNotificationCategory _tmpCategory;
            _tmpCategory = __roomTypeConverters.stringToLocalNotificationCategory(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            final LocalNotificationType _tmpType;
            _tmpType = __roomTypeConverters.stringToLocalNotificationType(_tmp_2);
            _item = new LocalNotification(_tmpId,_tmpTitle,_tmpMessage,_tmpDateTimeSeconds,_tmpSent,_tmpCategory,_tmpType);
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

  // Filters on the stored string form of type. If the converter returns null, NULL is bound, and
  // since type = NULL is never true in SQL, the list comes back empty rather than holding rows
  // whose type is NULL.
  @Override
  public Object getType(final LocalNotificationType type, final Continuation<? super List<LocalNotification>> continuation) {
    final String _sql = "SELECT * FROM local_notifications WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomTypeConverters.localNotificationTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocalNotification>>() {
      @Override
      public List<LocalNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<LocalNotification> _result = new ArrayList<LocalNotification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalNotification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final int _tmpDateTimeSeconds;
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            final boolean _tmpSent;
            _tmpSent = _tmp != 0;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
            }
            final LocalNotificationCategory _tmpCategory;
            _tmpCategory = __roomTypeConverters.stringToLocalNotificationCategory(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            final LocalNotificationType _tmpType;
            _tmpType = __roomTypeConverters.stringToLocalNotificationType(_tmp_2);
            _item = new LocalNotification(_tmpId,_tmpTitle,_tmpMessage,_tmpDateTimeSeconds,_tmpSent,_tmpCategory,_tmpType);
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

  @Override
  public Object getCategory(final LocalNotificationCategory category, final Continuation<? super List<LocalNotification>> continuation) {
    // The same null rule holds here: a category converting to null binds NULL, and category = NULL
    // matches no row, so the result is an empty list.
    final String _sql = "SELECT * FROM local_notifications WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomTypeConverters.localNotificationCategoryToString(category);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocalNotification>>() {
      @Override
      public List<LocalNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<LocalNotification> _result = new ArrayList<LocalNotification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalNotification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final int _tmpDateTimeSeconds;
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            final boolean _tmpSent;
            _tmpSent = _tmp != 0;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
            }
            final LocalNotificationCategory _tmpCategory;
            _tmpCategory = __roomTypeConverters.stringToLocalNotificationCategory(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            final LocalNotificationType _tmpType;
            _tmpType = __roomTypeConverters.stringToLocalNotificationType(_tmp_2);
            _item = new LocalNotification(_tmpId,_tmpTitle,_tmpMessage,_tmpDateTimeSeconds,_tmpSent,_tmpCategory,_tmpType);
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

  // Removes every notification row in a single statement inside a transaction. On an empty table
  // it succeeds and changes nothing.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction opens and released in finally
        // after endTransaction. It therefore goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // The affected row count from executeUpdateDelete is discarded, so callers cannot tell
          // whether anything was removed.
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

  // Deletes the row with this id. An id with no row is a no-op, not an error.
  @Override
  public Object delete(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The id must be bound before executing, because the shared statement may carry a binding
        // left by a previous call.
        _stmt.bindLong(_argIndex, id);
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

  // Deletes all rows of one category. A category whose converter result is null binds NULL, and
  // category = NULL matches nothing, so no rows are removed.
  @Override
  public Object deleteCategory(final LocalNotificationCategory category, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategory.acquire();
        int _argIndex = 1;
        final String _tmp = __roomTypeConverters.localNotificationCategoryToString(category);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCategory.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes each given entity by its id within one transaction, so either all of the deletes
  // commit or none do.
  @Override
  public Object delete(final LocalNotification[] localNotifications, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the id-keyed DELETE once per element; entities whose id has no row
          // are passed over quietly.
          __deletionAdapterOfLocalNotification.handleMultiple(localNotifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // An empty list means no converter instance has to be supplied to the database from outside;
  // this DAO builds its own RoomTypeConverters in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
