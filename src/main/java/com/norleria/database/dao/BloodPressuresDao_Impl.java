/*
 * Room implementation of BloodPressuresDao over the `blood_pressures` table of the schema AppDatabase_Impl creates: entity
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
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norleria.models.domain.bloodpressure.BloodPressure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodPressuresDao_Impl extends BloodPressuresDao {
  // Every statement, adapter and query in this DAO runs against this database; write callables
  // pair its begin/end transaction calls around each statement.
  private final RoomDatabase __db;

  // Shared statements like this one are handed out by acquire and must be returned with release in
  // a finally block, so the one compiled statement is reused on later calls.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Sets the flag to 1 for one row by local_id and changes no other column.
  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  // Sets the flag back to 0 so the row is returned by getUnsynced again.
  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  // Records the server's id and sets the flag to 1 in one statement, so a row never holds the
  // server id while still flagged 0.
  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  // Whole-row insert; rows whose key already exists are skipped by OR IGNORE.
  private final EntityInsertionAdapter<BloodPressure> __insertionAdapterOfBloodPressure;

  private final EntityDeletionOrUpdateAdapter<BloodPressure> __updateAdapterOfBloodPressure;

  // Rewrites only the reading and its time, keyed by local_id; it leaves server_id and synced
  // untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Same three fields as the local update, but matched by server_id and also setting synced to 1;
  // every row sharing that server id is changed.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final EntityDeletionOrUpdateAdapter<BloodPressure> __deletionAdapterOfBloodPressure;

  public BloodPressuresDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blood_pressures";
        return _query;
      }
    };
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE blood_pressures SET synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE blood_pressures SET synced = 0 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE blood_pressures SET server_id = ?, synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfBloodPressure = new EntityInsertionAdapter<BloodPressure>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a localId of 0 into NULL, so SQLite chooses the new key itself;
        // inserting a reading built with localId 0 stores it under a fresh id, and that id is
        // returned by insert.
        return "INSERT OR IGNORE INTO `blood_pressures` (`local_id`,`server_id`,`min`,`max`,`date_seconds`,`synced`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressure value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getMin());
        stmt.bindLong(4, value.getMax());
        stmt.bindLong(5, value.getDateSeconds());
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, matching the
        // readers, which treat any nonzero value as true.
        final int _tmp = value.getSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfBloodPressure = new EntityDeletionOrUpdateAdapter<BloodPressure>(__db) {
      @Override
      public String createQuery() {
        // Every column, synced included, is overwritten from the object; local_id is bound both as
        // a new value (slot 1) and as the key (slot 7), so the row keeps its key.
        return "UPDATE OR ABORT `blood_pressures` SET `local_id` = ?,`server_id` = ?,`min` = ?,`max` = ?,`date_seconds` = ?,`synced` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressure value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getMin());
        stmt.bindLong(4, value.getMax());
        stmt.bindLong(5, value.getDateSeconds());
        final int _tmp = value.getSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The WHERE key takes the same localId as slot 1; a reading whose localId has no row
        // updates nothing and raises no error.
        stmt.bindLong(7, value.getLocalId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE blood_pressures SET min = ?, max = ?, date_seconds = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE blood_pressures SET min = ?, max = ?, date_seconds = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blood_pressures WHERE local_id = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfBloodPressure = new EntityDeletionOrUpdateAdapter<BloodPressure>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `blood_pressures` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressure value) {
        // Only local_id is bound, so the other fields of the passed reading do not affect which
        // row goes.
        stmt.bindLong(1, value.getLocalId());
      }
    };
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Runs inside its own transaction; endTransaction in the finally block commits only if
          // setTransactionSuccessful was reached.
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

  @Override
  public Object getAll(final Continuation<? super List<BloodPressure>> continuation) {
    final String _sql = "SELECT * FROM blood_pressures";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine aborts the query through this signal; false runs it on the
    // read executor without opening a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BloodPressure>>() {
      @Override
      public List<BloodPressure> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once before the loop, so a schema missing any of the six
          // columns throws here rather than mixing up fields.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
          final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
          final int _cursorIndexOfDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          // Sized from the row count; an empty table gives an empty list, never null.
          final List<BloodPressure> _result = new ArrayList<BloodPressure>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BloodPressure _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpMin;
            _tmpMin = _cursor.getInt(_cursorIndexOfMin);
            final int _tmpMax;
            _tmpMax = _cursor.getInt(_cursorIndexOfMax);
            final int _tmpDateSeconds;
            _tmpDateSeconds = _cursor.getInt(_cursorIndexOfDateSeconds);
            // The constructor takes five of the six columns; synced is applied afterwards through
            // setSynced, so it must be set before the item is added.
            _item = new BloodPressure(_tmpLocalId,_tmpServerId,_tmpMin,_tmpMax,_tmpDateSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            // Any nonzero value reads as true; a stored 1 becomes true and 0 becomes false.
            _tmpSynced = _tmp != 0;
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

  @Override
  public Object get(final long localId, final Continuation<? super BloodPressure> continuation) {
    final String _sql = "SELECT * FROM blood_pressures WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before the callable is scheduled; the pooled query is released in the
    // finally block after its cursor closes.
    _statement.bindLong(_argIndex, localId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BloodPressure>() {
      @Override
      public BloodPressure call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
          final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
          final int _cursorIndexOfDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final BloodPressure _result;
          // Only the first matching row is read; with no match the result is null, so get for an
          // id that has no row returns null.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpMin;
            _tmpMin = _cursor.getInt(_cursorIndexOfMin);
            final int _tmpMax;
            _tmpMax = _cursor.getInt(_cursorIndexOfMax);
            final int _tmpDateSeconds;
            _tmpDateSeconds = _cursor.getInt(_cursorIndexOfDateSeconds);
            _result = new BloodPressure(_tmpLocalId,_tmpServerId,_tmpMin,_tmpMax,_tmpDateSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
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

  @Override
  public Object getUnsynced(final Continuation<? super List<BloodPressure>> continuation) {
    // Selects rows whose flag is exactly 0; the insert and update binders only ever write 1 or 0
    // to this column.
    final String _sql = "SELECT * FROM blood_pressures WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BloodPressure>>() {
      @Override
      public List<BloodPressure> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
          final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
          final int _cursorIndexOfDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final List<BloodPressure> _result = new ArrayList<BloodPressure>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BloodPressure _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpMin;
            _tmpMin = _cursor.getInt(_cursorIndexOfMin);
            final int _tmpMax;
            _tmpMax = _cursor.getInt(_cursorIndexOfMax);
            final int _tmpDateSeconds;
            _tmpDateSeconds = _cursor.getInt(_cursorIndexOfDateSeconds);
            _item = new BloodPressure(_tmpLocalId,_tmpServerId,_tmpMin,_tmpMax,_tmpDateSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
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

  @Override
  public Object setSynced(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSynced.acquire();
        int _argIndex = 1;
        // Bound before the transaction begins; if no row has this local_id the update changes
        // nothing and raises no error.
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, on both success and failure, so the shared statement is
          // free for the next call.
          __preparedStmtOfSetSynced.release(_stmt);
        }
      }
    }, continuation);
  }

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

  @Override
  public Object serverSynced(final long localId, final long serverId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfServerSynced.acquire();
        int _argIndex = 1;
        // The SQL sets server_id before its WHERE clause, so serverId fills slot 1 and localId
        // slot 2; serverSynced(5, 42) stores server id 42 with synced = 1 on the row whose
        // local_id is 5.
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

  @Override
  public Object serverUpdated(final long localId, final long serverId, final int min, final int max, final int dateSeconds, final Continuation<? super Unit> continuation) {
    // Runs the inherited serverUpdated body inside one Room transaction, so every DAO call it
    // makes commits or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The explicit super call runs the inherited body; calling serverUpdated on this object
        // would re-enter this override and recurse.
        return BloodPressuresDao_Impl.super.serverUpdated(localId, serverId, min, max, dateSeconds, __cont);
      }
    }, continuation);
  }

  @Override
  public Object insert(final BloodPressure[] bloodPressures, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per reading, in input order; a reading skipped by OR IGNORE reports -1,
          // while one inserted with localId 0 reports the key SQLite assigned.
          long[] _result = __insertionAdapterOfBloodPressure.insertAndReturnIdsArray(bloodPressures);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final BloodPressure[] bloodPressures, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every reading is updated within this one transaction, so if any UPDATE OR ABORT fails,
          // the readings already written are rolled back.
          __updateAdapterOfBloodPressure.handleMultiple(bloodPressures);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final long localId, final int min, final int max, final int dateSeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // Slots follow the order of the SQL: min, max, dateSeconds, then the localId key; swapping
        // them would write the values into the wrong columns.
        _stmt.bindLong(_argIndex, min);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, max);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, dateSeconds);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          // Leaves synced as it was, so a reading that had already been sent stays flagged synced
          // after a local edit unless setUnsynced is called as well.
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

  @Override
  public Object updateByServerId(final long serverId, final int min, final int max, final int dateSeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, min);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, max);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, dateSeconds);
        _argIndex = 4;
        // The server id fills the WHERE slot; when no row has this server id, nothing changes and
        // no error is raised.
        _stmt.bindLong(_argIndex, serverId);
        __db.beginTransaction();
        try {
          // Also forces synced to 1, so every matched row reads as synced afterwards whatever its
          // flag was before.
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

  @Override
  public Object insertOrUpdate(final BloodPressure[] bloodPressures, final Continuation<? super Unit> continuation) {
    // The inherited insertOrUpdate body runs inside one Room transaction and calls super directly
    // to avoid re-entering this override.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return BloodPressuresDao_Impl.super.insertOrUpdate(bloodPressures, __cont);
      }
    }, continuation);
  }

  @Override
  public Object delete(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          // Deletes by key alone; deleting a local_id that has no row is a no-op.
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

  @Override
  public Object delete(final BloodPressure bloodPressure, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same effect as delete by local_id, but the key is taken from the reading's getLocalId.
          __deletionAdapterOfBloodPressure.handle(bloodPressure);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empty because this DAO maps its columns without any type converter supplied through the
  // database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
