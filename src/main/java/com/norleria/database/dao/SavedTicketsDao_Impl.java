/*
 * Room implementation of SavedTicketsDao over the `saved_tickets` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.database.tables.SavedTicket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each public method returns what CoroutinesRoom.execute returns. Reads pass false, and writes
 * pass true and also open an explicit transaction so a batch lands or fails as a whole.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedTicketsDao_Impl extends SavedTicketsDao {
  // The database that compiles the adapters and statement below and hosts each write transaction.
  private final RoomDatabase __db;

  // Adapter behind insert, compiled once and bound for each element.
  private final EntityInsertionAdapter<SavedTicket> __insertionAdapterOfSavedTicket;

  // Adapter behind update, which rewrites both columns keyed by the element's id.
  private final EntityDeletionOrUpdateAdapter<SavedTicket> __updateAdapterOfSavedTicket;

  // Argument-free statement behind clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SavedTicketsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedTicket = new EntityInsertionAdapter<SavedTicket>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL and any other id unchanged. OR IGNORE skips a row that
        // breaks a constraint instead of failing the remaining elements.
        return "INSERT OR IGNORE INTO `saved_tickets` (`id`,`request`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedTicket value) {
        // Positions follow the column list: id at 1, request at 2.
        stmt.bindLong(1, value.getId());
        // A null request is stored as NULL, which the reads turn back into null.
        if (value.getRequest() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequest());
        }
      }
    };
    this.__updateAdapterOfSavedTicket = new EntityDeletionOrUpdateAdapter<SavedTicket>(__db) {
      @Override
      public String createQuery() {
        // The id sets the key to its current value and also selects the row. A missing row changes
        // nothing, and a constraint violation throws because of OR ABORT.
        return "UPDATE OR ABORT `saved_tickets` SET `id` = ?,`request` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedTicket value) {
        stmt.bindLong(1, value.getId());
        if (value.getRequest() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequest());
        }
        // The WHERE key in the third slot, the same id bound at position 1.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM saved_tickets";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(final Continuation<? super List<SavedTicket>> continuation) {
    final String _sql = "SELECT * FROM saved_tickets";
    // Pooled query with no arguments, returned to the pool once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so a cancelled coroutine can cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this read opens no transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedTicket>>() {
      @Override
      public List<SavedTicket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by name before reading, so a result lacking either column throws
          // immediately.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
          // An empty table yields an empty list, not null.
          final List<SavedTicket> _result = new ArrayList<SavedTicket>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedTicket _item;
            final int _tmpId;
            // The id is read as an int, the type passed to the SavedTicket constructor here.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRequest;
            // Keeps NULL as null rather than reading it as a string.
            if (_cursor.isNull(_cursorIndexOfRequest)) {
              _tmpRequest = null;
            } else {
              _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
            }
            _item = new SavedTicket(_tmpId,_tmpRequest);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and then releases the pooled query, whether the mapping succeeded or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final int savedTicketId, final Continuation<? super SavedTicket> continuation) {
    final String _sql = "SELECT * FROM saved_tickets WHERE id = ?";
    // One slot, for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to long for binding.
    _statement.bindLong(_argIndex, savedTicketId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SavedTicket>() {
      @Override
      public SavedTicket call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
          final SavedTicket _result;
          // Only the first row is mapped, and no matching row gives null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRequest;
            if (_cursor.isNull(_cursorIndexOfRequest)) {
              _tmpRequest = null;
            } else {
              _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
            }
            _result = new SavedTicket(_tmpId,_tmpRequest);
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

  @Override
  public Object insert(final SavedTicket[] savedTickets, final Continuation<? super long[]> continuation) {
    // true routes the write to the transaction dispatcher, and the explicit transaction inside
    // groups the array.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per element in array order, with -1 where OR IGNORE skipped a row. If an insert
          // throws, nothing from this call is kept.
          long[] _result = __insertionAdapterOfSavedTicket.insertAndReturnIdsArray(savedTickets);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final SavedTicket[] savedTickets, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements are updated one by one in the same transaction, so one abort undoes them all.
          __updateAdapterOfSavedTicket.handleMultiple(savedTickets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released only after it ends, keeping the shared
        // statement to this call while it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Removes every row, and an empty table is not an error.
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

  // Empty list: no database-supplied type converter is needed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
