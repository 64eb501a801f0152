/*
 * Provides the coroutine-facing data access for the periods table on top of a RoomDatabase. Writes
 * go through entity adapters or shared prepared statements, and each one runs inside its own write
 * transaction. Reads run as cancellable queries whose cursor rows are mapped into Period objects.
 * Every suspending method wraps its work in a Callable and passes it to CoroutinesRoom.execute,
 * which runs it off the caller's thread and resumes the continuation with the result.
 * serverUpdated and insertOrUpdate instead run the inherited PeriodsDao logic inside
 * RoomDatabaseKt.withTransaction, so its several steps commit or roll back as one. The only shared
 * state is the database handle plus the adapters and statements built once in the constructor.
 */
package com.norleria.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.norleria.models.domain.fertility.Period;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Concrete PeriodsDao backed by one RoomDatabase. All fields are final and set in the constructor,
 * so every call reuses the same compiled SQL instead of building it per request.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PeriodsDao_Impl extends PeriodsDao {
  // Database handle used for every query and for every
  // beginTransaction/setTransactionSuccessful/endTransaction pair below.
  private final RoomDatabase db;

  // Batch insert adapter. Its SQL uses INSERT OR IGNORE, so a row that hits a constraint is
  // skipped without aborting the rest of the batch.
  private final EntityInsertionAdapter<Period> __insertAdapterOfPeriod;

  // Deletes a whole Period by matching only its local_id. The other fields of the passed object
  // play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<Period> __deletionAdapterOfPeriod;

  // Rewrites every column of the row matching the entity's local_id. Conflicting rows are skipped
  // rather than failing the batch.
  private final EntityDeletionOrUpdateAdapter<Period> __updateAdapterOfPeriod;

  // The prepared statements below are each compiled once and borrowed with acquire(). Every
  // borrower must release() in a finally block, or the next caller cannot reuse the compiled
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  // Only builds adapters and statement holders and does not touch the database, so constructing
  // the DAO stays cheap until a method is called.
  public PeriodsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertAdapterOfPeriod = new EntityInsertionAdapter<Period>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a local id of 0 as NULL instead of 0, so a Period that has not yet
        // been stored does not write 0 as its key. Any other id is stored as given.
        return "INSERT OR IGNORE INTO `periods` (`local_id`,`server_id`,`date_seconds`,`fake`,`synced`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Period value) {
        // Parameter order must match the column list in createQuery: local_id, server_id,
        // date_seconds, fake, synced.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getDateSeconds());
        // Booleans are stored as integers, true as 1 and false as 0. The readers below turn any
        // nonzero value back into true.
        final int _tmp = value.getFake() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfPeriod = new EntityDeletionOrUpdateAdapter<Period>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `periods` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Period value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfPeriod = new EntityDeletionOrUpdateAdapter<Period>(__db) {
      @Override
      public String createQuery() {
        // The key appears twice: once as a SET value and once in WHERE. Both are bound from the
        // same getLocalId(), so an update never moves a row to a different key.
        return "UPDATE OR IGNORE `periods` SET `local_id` = ?,`server_id` = ?,`date_seconds` = ?,`fake` = ?,`synced` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Period value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getDateSeconds());
        final int _tmp = value.getFake() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // Sixth parameter fills the WHERE clause; it selects the row whose columns parameters 1 to
        // 5 overwrite.
        stmt.bindLong(6, value.getLocalId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by raw id, for callers that only have a local id and no Period object.
        final String _query = "DELETE FROM periods WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row and has no WHERE clause, so its statement never needs binding.
        final String _query = "DELETE FROM periods";
        return _query;
      }
    };
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks a single row as pushed. A local id that matches no row changes nothing and raises
        // no error.
        final String _query = "UPDATE periods SET synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE periods SET synced = 0 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Records the id assigned by the server and sets synced to 1 in the same statement, so a
        // row never ends up with a server id but still flagged unsynced.
        final String _query = "UPDATE periods SET server_id = ?, synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only date_seconds. The synced flag is left as it was, so callers decide
        // separately whether the row must be sent again.
        final String _query = "UPDATE periods SET date_seconds = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on server_id rather than local_id, so every row carrying that server id gets the
        // new date and synced = 1.
        final String _query = "UPDATE periods SET date_seconds = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Period[] periods, final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        db.beginTransaction();
        try {
          // Returns one row id per input Period, in input order, for callers that need the keys
          // the database assigned.
          long[] _result = __insertAdapterOfPeriod.insertAndReturnIdsArray(periods);
          // Marking success before endTransaction is what commits the batch. If an exception skips
          // this line, the finally block rolls everything back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Period period, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Deletes the single row whose local_id equals period.getLocalId().
          __deletionAdapterOfPeriod.handle(period);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  @Override
  public Object update(final Period[] periods, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Every Period in the array is updated inside the same transaction, so a failure partway
          // leaves none of them changed.
          __updateAdapterOfPeriod.handleMultiple(periods);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  @Override
  public Object serverUpdated(final long localId, final long serverId, final int dateSeconds,
      final Continuation<? super Unit> p3) {
    // Runs the inherited PeriodsDao.serverUpdated inside a suspending transaction. Its writes
    // commit only if the whole inherited body completes, and roll back together if it throws.
    return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Calls the superclass body directly; calling this.serverUpdated here would re-enter this
        // override and open another transaction wrapper.
        return PeriodsDao_Impl.super.serverUpdated(localId, serverId, dateSeconds, __cont);
      }
    }, p3);
  }

  @Override
  public Object insertOrUpdate(final Period[] periods, final Continuation<? super Unit> p2) {
    // Same pattern as serverUpdated: the inherited insertOrUpdate runs as one transaction, so its
    // mix of inserts and updates for the array is applied all together or not at all.
    return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return PeriodsDao_Impl.super.insertOrUpdate(periods, __cont);
      }
    }, p2);
  }

  @Override
  public Object delete(final long localId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is borrowed and bound before the transaction starts. The finally block
        // ends the transaction first and then returns the statement, whatever happens in between.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Argument indexes are 1-based, matching the single ? in the DELETE.
        _stmt.bindLong(_argIndex, localId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Clearing runs in its own write transaction. Readers on other connections see either the
        // full table or an empty one, never a half-deleted state.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setSynced(final long localId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSynced.acquire();
        int _argIndex = 1;
        // Binds the local id to the only placeholder; executeUpdateDelete then changes zero or one
        // row.
        _stmt.bindLong(_argIndex, localId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfSetSynced.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setUnsynced(final long localId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetUnsynced.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfSetUnsynced.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object serverSynced(final long localId, final long serverId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfServerSynced.acquire();
        int _argIndex = 1;
        // Order follows the SQL text: the first ? is server_id in SET and the second is local_id
        // in WHERE. Swapping them would write the local id into server_id.
        _stmt.bindLong(_argIndex, serverId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfServerSynced.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final long localId, final int dateSeconds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // dateSeconds is an int but is bound with bindLong, which widens it without loss. It fills
        // the SET placeholder, and localId fills WHERE.
        _stmt.bindLong(_argIndex, dateSeconds);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateByServerId(final long serverId, final int dateSeconds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        // As in update, the date binds first and the key second, but the key here is the server
        // id.
        _stmt.bindLong(_argIndex, dateSeconds);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, serverId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateByServerId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads the whole table, in whatever order SQLite returns it. An empty table yields an empty
  // list, never null.
  @Override
  public Object getAll(final Continuation<? super List<Period>> $completion) {
    final String _sql = "SELECT * FROM periods";
    // Acquires a pooled query with zero bind arguments. It is released in the finally block of
    // call(), after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine interrupt the running SQLite query
    // instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument marks this as a read, so execute does not open a write transaction for
    // it.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Period>>() {
      @Override
      public List<Period> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, not per row. A missing column
          // throws immediately instead of returning wrong data.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_seconds");
          final int _cursorIndexOfFake = CursorUtil.getColumnIndexOrThrow(_cursor, "fake");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          // The list is sized to the cursor's row count, so appending rows never forces the list
          // to grow.
          final List<Period> _result = new ArrayList<Period>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Period _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDateSeconds;
            _tmpDateSeconds = _cursor.getInt(_cursorIndexOfDateSeconds);
            final boolean _tmpFake;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFake);
            _tmpFake = _tmp != 0;
            // The constructor takes local id, server id, date and fake. synced is not a
            // constructor argument, so it is applied with setSynced right after.
            _item = new Period(_tmpLocalId,_tmpServerId,_tmpDateSeconds,_tmpFake);
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            // Without this call, each Period would keep whatever synced value its constructor
            // gives instead of the stored flag.
            _item.setSynced(_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the statement in finally runs even when mapping
          // a row throws, so neither is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUnsynced(final Continuation<? super List<Period>> $completion) {
    // Returns only rows whose synced column is 0, which are the ones setSynced, serverSynced or
    // updateByServerId later mark as done.
    final String _sql = "SELECT * FROM periods WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Period>>() {
      @Override
      public List<Period> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_seconds");
          final int _cursorIndexOfFake = CursorUtil.getColumnIndexOrThrow(_cursor, "fake");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final List<Period> _result = new ArrayList<Period>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Period _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDateSeconds;
            _tmpDateSeconds = _cursor.getInt(_cursorIndexOfDateSeconds);
            final boolean _tmpFake;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFake);
            _tmpFake = _tmp != 0;
            _item = new Period(_tmpLocalId,_tmpServerId,_tmpDateSeconds,_tmpFake);
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            _item.setSynced(_tmpSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final long localId, final Continuation<? super Period> $completion) {
    final String _sql = "SELECT * FROM periods WHERE local_id = ?";
    // One bind argument is reserved, and the local id is bound before the Callable is queued. The
    // query therefore uses the value passed in, even though it runs later on another thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Period>() {
      @Override
      public Period call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_seconds");
          final int _cursorIndexOfFake = CursorUtil.getColumnIndexOrThrow(_cursor, "fake");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final Period _result;
          // At most the first row is read. When no row has this local id, the method resumes with
          // null rather than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDateSeconds;
            _tmpDateSeconds = _cursor.getInt(_cursorIndexOfDateSeconds);
            final boolean _tmpFake;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFake);
            _tmpFake = _tmp != 0;
            _result = new Period(_tmpLocalId,_tmpServerId,_tmpDateSeconds,_tmpFake);
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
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
    }, $completion);
  }

  @Override
  public Object getLastPeriod(final Continuation<? super Period> $completion) {
    // Sorts by date_seconds from newest to oldest and keeps one row, so the result is the period
    // with the largest date. An empty table gives null. When two rows share the largest date,
    // which one comes back is up to SQLite.
    final String _sql = "SELECT * FROM periods ORDER BY date_seconds DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Period>() {
      @Override
      public Period call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_seconds");
          final int _cursorIndexOfFake = CursorUtil.getColumnIndexOrThrow(_cursor, "fake");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final Period _result;
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDateSeconds;
            _tmpDateSeconds = _cursor.getInt(_cursorIndexOfDateSeconds);
            final boolean _tmpFake;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFake);
            _tmpFake = _tmp != 0;
            _result = new Period(_tmpLocalId,_tmpServerId,_tmpDateSeconds,_tmpFake);
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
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
    }, $completion);
  }

  // Returns an empty list because every column maps to a long, an int or a boolean, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
