/*
 * Maps SavedTicketMessage objects to and from the saved_ticket_messages table through Room, with
 * each operation returned as a suspending result that Room runs against the given database. Writes
 * go through prepared adapters built once in the constructor and reused for every call. Reads
 * acquire a query, run it off the caller's thread, copy each cursor row into a new
 * SavedTicketMessage in the column order id, ticket_reference_id, created_seconds, message, and
 * then close the cursor and release the query. Every write runs inside a transaction, so a batch
 * either commits fully or not at all.
 */
package com.norleria.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norleria.database.tables.SavedTicketMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * @noinspection unchecked
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedTicketsMessagesDao_Impl extends SavedTicketsMessagesDao {
  // Shared by every adapter and callable below; all statements and transactions go through this
  // one database.
  private final RoomDatabase db;

  // Built once and reused for every insert call so the INSERT statement is compiled only once per
  // database.
  private final EntityInsertionAdapter<SavedTicketMessage> __insertionAdapterOfSavedTicketMessage;

  // Reused by update; binds the same object twice, once for the new values and once for the WHERE
  // key.
  private final EntityDeletionOrUpdateAdapter<SavedTicketMessage> __updateAdapterOfSavedTicketMessage;

  // Pooled DELETE statement that clear borrows and must hand back after each use.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // The adapter and statement objects are built here, so they must exist before any method runs;
  // no SQL is executed until a method is called.
  public SavedTicketsMessagesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSavedTicketMessage = new EntityInsertionAdapter<SavedTicketMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an object that has no key yet lets the integer key
        // column pick its own value. OR IGNORE skips a row that breaks a constraint instead of
        // failing the whole batch.
        return "INSERT OR IGNORE INTO `saved_ticket_messages` (`id`,`ticket_reference_id`,`created_seconds`,`message`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedTicketMessage value) {
        // Placeholder order must match the column list in the query: id, ticket_reference_id,
        // created_seconds, message.
        stmt.bindLong(1, value.getId());
        // Nullable strings must be bound with bindNull explicitly, since bindString does not take
        // null.
        if (value.getTicketReferenceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketReferenceId());
        }
        stmt.bindLong(3, value.getCreatedSeconds());
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
      }
    };
    this.__updateAdapterOfSavedTicketMessage = new EntityDeletionOrUpdateAdapter<SavedTicketMessage>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves a row unchanged when its new values break a constraint, and an id with
        // no matching row changes nothing, with no error either way.
        return "UPDATE OR IGNORE `saved_ticket_messages` SET `id` = ?,`ticket_reference_id` = ?,`created_seconds` = ?,`message` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedTicketMessage value) {
        stmt.bindLong(1, value.getId());
        if (value.getTicketReferenceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketReferenceId());
        }
        stmt.bindLong(3, value.getCreatedSeconds());
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        // The fifth placeholder is the WHERE key; since it equals the value bound to the first,
        // the id column is rewritten with its own value.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM saved_ticket_messages";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SavedTicketMessage[] savedTicketMessages,
      final Continuation<? super long[]> continuation) {
    // The true flag marks this as a write, so Room runs it on its transaction executor rather than
    // the query executor.
    return CoroutinesRoom.execute(db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        db.beginTransaction();
        try {
          // Returns one row id per input in the same order; a row skipped by OR IGNORE yields -1
          // in its slot. For example, inserting two objects where the second conflicts gives
          // [newId, -1].
          final long[] _result = __insertionAdapterOfSavedTicketMessage.insertAndReturnIdsArray(savedTicketMessages);
          // Without this call, endTransaction rolls back every row inserted above.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final SavedTicketMessage[] savedTicketMessages,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Each object is updated by its id; ids with no row are simply skipped, not reported.
          __updateAdapterOfSavedTicketMessage.handleMultiple(savedTicketMessages);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final SavedTicketMessage[] savedTicketMessages,
      final Continuation<? super Unit> continuation) {
    // Wraps the inherited insertOrUpdate in one Room transaction, so every write it makes commits
    // or rolls back together.
    return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Calls the superclass body directly; calling insertOrUpdate on this here would re-enter
        // this override.
        return SavedTicketsMessagesDao_Impl.super.insertOrUpdate(savedTicketMessages, __cont);
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released only after it ends, in finally, so
        // the pooled statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        db.beginTransaction();
        try {
          // Removes every row with no filter; an empty table is not an error.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<SavedTicketMessage>> continuation) {
    final String _sql = "SELECT * FROM saved_ticket_messages";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the coroutine's cancellation stop the running query instead of waiting for the cursor
    // to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a read, so it runs outside the write transaction executor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SavedTicketMessage>>() {
      @Override
      @NonNull
      public List<SavedTicketMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop; a missing column throws here
          // instead of giving wrong data for every row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTicketReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_reference_id");
          final int _cursorIndexOfCreatedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_seconds");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          // The capacity is presized from the row count; an empty table returns an empty list,
          // never null.
          final List<SavedTicketMessage> _result = new ArrayList<SavedTicketMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedTicketMessage _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTicketReferenceId;
            // isNull is checked first so that a NULL column becomes a Java null and not an empty
            // string.
            if (_cursor.isNull(_cursorIndexOfTicketReferenceId)) {
              _tmpTicketReferenceId = null;
            } else {
              _tmpTicketReferenceId = _cursor.getString(_cursorIndexOfTicketReferenceId);
            }
            final int _tmpCreatedSeconds;
            _tmpCreatedSeconds = _cursor.getInt(_cursorIndexOfCreatedSeconds);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item = new SavedTicketMessage(_tmpId,_tmpTicketReferenceId,_tmpCreatedSeconds,_tmpMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released only after the cursor closes, so it can be pooled and reused by
          // later calls.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSavedTicketsForTicket(final String ticketReferenceId,
      final Continuation<? super List<SavedTicketMessage>> continuation) {
    final String _sql = "SELECT * FROM saved_ticket_messages WHERE ticket_reference_id = ?";
    // One bind argument for the single ticket_reference_id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "= NULL" matches no rows in SQL, so null input always returns
    // an empty list rather than rows whose reference is NULL.
    if (ticketReferenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticketReferenceId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The arguments are bound before the callable is handed off, so the background thread sees a
    // query that is already filled in.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SavedTicketMessage>>() {
      @Override
      @NonNull
      public List<SavedTicketMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTicketReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_reference_id");
          final int _cursorIndexOfCreatedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_seconds");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final List<SavedTicketMessage> _result = new ArrayList<SavedTicketMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedTicketMessage _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTicketReferenceId;
            if (_cursor.isNull(_cursorIndexOfTicketReferenceId)) {
              _tmpTicketReferenceId = null;
            } else {
              _tmpTicketReferenceId = _cursor.getString(_cursorIndexOfTicketReferenceId);
            }
            final int _tmpCreatedSeconds;
            _tmpCreatedSeconds = _cursor.getInt(_cursorIndexOfCreatedSeconds);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item = new SavedTicketMessage(_tmpId,_tmpTicketReferenceId,_tmpCreatedSeconds,_tmpMessage);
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
  public Object get(final int savedTicketMessageId,
      final Continuation<? super SavedTicketMessage> continuation) {
    final String _sql = "SELECT * FROM saved_ticket_messages WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long; an id with no matching row gives null and not an exception.
    _statement.bindLong(_argIndex, savedTicketMessageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<SavedTicketMessage>() {
      @Override
      @Nullable
      public SavedTicketMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTicketReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_reference_id");
          final int _cursorIndexOfCreatedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_seconds");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final SavedTicketMessage _result;
          // Only the first row is read, and the id is expected to be unique; when there are no
          // rows the result is null, as the Nullable annotation on call says.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTicketReferenceId;
            if (_cursor.isNull(_cursorIndexOfTicketReferenceId)) {
              _tmpTicketReferenceId = null;
            } else {
              _tmpTicketReferenceId = _cursor.getString(_cursorIndexOfTicketReferenceId);
            }
            final int _tmpCreatedSeconds;
            _tmpCreatedSeconds = _cursor.getInt(_cursorIndexOfCreatedSeconds);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _result = new SavedTicketMessage(_tmpId,_tmpTicketReferenceId,_tmpCreatedSeconds,_tmpMessage);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means this DAO needs no type converters; every column maps to an int, long or
    // String binding.
    return Collections.emptyList();
  }
}
