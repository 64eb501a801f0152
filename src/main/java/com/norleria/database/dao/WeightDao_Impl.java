/*
 * Room implementation of WeightDao over the `weights` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.models.domain.weight.Weight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implements WeightDao against the weights table. Besides the plain reads and writes, it runs two
 * of the parent class's own methods, insertOrUpdate and serverUpdated, each inside one Room
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeightDao_Impl extends WeightDao {
  // Serves every statement and query below, and the withTransaction calls.
  private final RoomDatabase __db;

  // Inserts whole Weight rows. Each weight can point at a pregnancy through two nullable ids: one
  // local and one from the server.
  private final EntityInsertionAdapter<Weight> __insertionAdapterOfWeight;

  // Uses UPDATE OR ABORT, unlike a REPLACE conflict rule, so a constraint clash fails instead of
  // removing another row.
  private final EntityDeletionOrUpdateAdapter<Weight> __updateAdapterOfWeight;

  private final EntityDeletionOrUpdateAdapter<Weight> __deletionAdapterOfWeight;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Removes every weight linked to one local pregnancy id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithPregnancyId;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  // Creates all adapters and statements. Their SQL compiles lazily on first acquire, so
  // construction does no database work.
  public WeightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeight = new EntityInsertionAdapter<Weight>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE leaves a conflicting stored row untouched and yields -1 for it.
        // nullif(?, 0) stores NULL in local_id when the Weight's local id is 0, which lets SQLite
        // choose the key when local_id is the integer primary key.
        return "INSERT OR IGNORE INTO `weights` (`local_id`,`server_id`,`weight`,`date_seconds`,`synced`,`pregnancy_local_id`,`pregnancy_server_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Weight value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        // The float is widened to double for binding. 72.5f binds as exactly 72.5, while 72.3f
        // binds as about 72.30000305, the double closest to that float, and getFloat reads it back
        // as 72.3f.
        stmt.bindDouble(3, value.getValue());
        stmt.bindLong(4, value.getDateSeconds());
        final int _tmp = value.getSynced() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The pregnancy ids are boxed Longs. null binds NULL; otherwise the value is unboxed and
        // bound as a long.
        if (value.getPregnancyLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPregnancyLocalId());
        }
        if (value.getPregnancyServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPregnancyServerId());
        }
      }
    };
    this.__updateAdapterOfWeight = new EntityDeletionOrUpdateAdapter<Weight>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a unique constraint conflict ends the statement with an exception.
        // Because update runs the adapter inside one transaction, that exception also rolls back
        // the weights already changed earlier in the same batch.
        return "UPDATE OR ABORT `weights` SET `local_id` = ?,`server_id` = ?,`weight` = ?,`date_seconds` = ?,`synced` = ?,`pregnancy_local_id` = ?,`pregnancy_server_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Weight value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindDouble(3, value.getValue());
        stmt.bindLong(4, value.getDateSeconds());
        final int _tmp = value.getSynced() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getPregnancyLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPregnancyLocalId());
        }
        if (value.getPregnancyServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPregnancyServerId());
        }
        // Position 8 is the WHERE key, the same local id bound as the new value at position 1, so
        // local_id never changes here.
        stmt.bindLong(8, value.getLocalId());
      }
    };
    this.__deletionAdapterOfWeight = new EntityDeletionOrUpdateAdapter<Weight>(__db) {
      @Override
      public String createQuery() {
        // Matches on local_id only; all other fields of the passed Weight are ignored.
        return "DELETE FROM `weights` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Weight value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM weights WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWithPregnancyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM weights WHERE pregnancy_local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only weight and date by local id. synced and both ids stay as they were, so a
        // row that must be sent again has to be flagged with setUnsynced separately.
        final String _query = "UPDATE weights SET weight = ?, date_seconds = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes server values by server_id and sets synced = 1 in the same statement. Every row
        // with that server id is updated; an unknown id changes nothing.
        final String _query = "UPDATE weights SET weight = ?, date_seconds = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every weight, including rows linked to a pregnancy.
        final String _query = "DELETE FROM weights";
        return _query;
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the id the server gave a local row and sets synced to 1 in one statement.
        final String _query = "UPDATE weights SET server_id = ?, synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE weights SET synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE weights SET synced = 0 WHERE local_id = ?";
        return _query;
      }
    };
  }

  // There is no ORDER BY, so row order is whatever SQLite returns and callers should not depend on
  // it. An empty table gives an empty list.
  @Override
  public Object getAll(final Continuation<? super List<Weight>> continuation) {
    final String _sql = "SELECT * FROM weights";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Weight>>() {
      @Override
      public List<Weight> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          // The weight column maps to the Weight value field, so the column name and the field
          // name differ.
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfPregnancyLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_local_id");
          final int _cursorIndexOfPregnancyServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_server_id");
          final List<Weight> _result = new ArrayList<Weight>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Weight _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final float _tmpValue;
            // Read as float, matching the float that was widened to double on write.
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            final int _tmpDateSeconds;
            _tmpDateSeconds = _cursor.getInt(_cursorIndexOfDateSeconds);
            // The constructor takes four values. synced and both pregnancy ids are applied
            // afterwards through setters.
            _item = new Weight(_tmpLocalId,_tmpServerId,_tmpValue,_tmpDateSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
            _item.setSynced(_tmpSynced);
            final Long _tmpPregnancyLocalId;
            // A NULL pregnancy_local_id becomes a null Long rather than 0, so a weight with no
            // pregnancy stays distinct from one linked to id 0.
            if (_cursor.isNull(_cursorIndexOfPregnancyLocalId)) {
              _tmpPregnancyLocalId = null;
            } else {
              _tmpPregnancyLocalId = _cursor.getLong(_cursorIndexOfPregnancyLocalId);
            }
            _item.setPregnancyLocalId(_tmpPregnancyLocalId);
            final Long _tmpPregnancyServerId;
            if (_cursor.isNull(_cursorIndexOfPregnancyServerId)) {
              _tmpPregnancyServerId = null;
            } else {
              _tmpPregnancyServerId = _cursor.getLong(_cursorIndexOfPregnancyServerId);
            }
            _item.setPregnancyServerId(_tmpPregnancyServerId);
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

  // Returns one row id per element in array order, with -1 where INSERT OR IGNORE skipped a row.
  // The whole batch commits together or not at all.
  @Override
  public Object insert(final Weight[] weights, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfWeight.insertAndReturnIdsArray(weights);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the OR ABORT update for each weight in one transaction. The count of matched rows is
  // dropped.
  @Override
  public Object update(final Weight[] weights, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWeight.handleMultiple(weights);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes by the local id of the passed weight; nothing is reported if no row matched.
  @Override
  public Object delete(final Weight weight, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfWeight.handle(weight);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes by local id and releases the shared statement whether the delete succeeds or throws.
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

  // Rows whose pregnancy_local_id is NULL never match, because NULL = ? is not true in SQL, so
  // unlinked weights survive. pregnancy_server_id is not consulted at all.
  @Override
  public Object deleteAllWithPregnancyId(final long pregnancyLocalId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWithPregnancyId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pregnancyLocalId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllWithPregnancyId.release(_stmt);
        }
      }
    }, continuation);
  }

  // The pooled query is bound with the local id before execute. Only the first row is mapped, and
  // no row gives null.
  @Override
  public Object get(final long localId, final Continuation<? super Weight> continuation) {
    final String _sql = "SELECT * FROM weights WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Weight>() {
      @Override
      public Weight call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfPregnancyLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_local_id");
          final int _cursorIndexOfPregnancyServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_server_id");
          final Weight _result;
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            final int _tmpDateSeconds;
            _tmpDateSeconds = _cursor.getInt(_cursorIndexOfDateSeconds);
            // Same four-value constructor followed by the same setter calls as the list reads.
            _result = new Weight(_tmpLocalId,_tmpServerId,_tmpValue,_tmpDateSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
            _result.setSynced(_tmpSynced);
            final Long _tmpPregnancyLocalId;
            if (_cursor.isNull(_cursorIndexOfPregnancyLocalId)) {
              _tmpPregnancyLocalId = null;
            } else {
              _tmpPregnancyLocalId = _cursor.getLong(_cursorIndexOfPregnancyLocalId);
            }
            _result.setPregnancyLocalId(_tmpPregnancyLocalId);
            final Long _tmpPregnancyServerId;
            if (_cursor.isNull(_cursorIndexOfPregnancyServerId)) {
              _tmpPregnancyServerId = null;
            } else {
              _tmpPregnancyServerId = _cursor.getLong(_cursorIndexOfPregnancyServerId);
            }
            _result.setPregnancyServerId(_tmpPregnancyServerId);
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

  // Binds follow the SQL placeholders in order: weight, then dateSeconds, then the local id as the
  // key.
  @Override
  public Object update(final long localId, final float weight, final int dateSeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, weight);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, dateSeconds);
        _argIndex = 3;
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

  // Same binds as update, but the key at position 3 is the server id, and the SQL also sets synced
  // = 1.
  @Override
  public Object updateByServerId(final long serverId, final float weight, final int dateSeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, weight);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, dateSeconds);
        _argIndex = 3;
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

  // Binds nothing; it empties the table inside a transaction and releases the statement in
  // finally.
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

  // The body is WeightDao's own insertOrUpdate. This override only runs it inside withTransaction,
  // so the DAO writes it makes share one transaction and commit together or, if it throws, roll
  // back together.
  @Override
  public Object insertOrUpdate(final Weight[] weights, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // WeightDao_Impl.super names the parent's version explicitly. Calling insertOrUpdate on
        // this object would re-enter this override and wrap it again without end.
        return WeightDao_Impl.super.insertOrUpdate(weights, __cont);
      }
    }, continuation);
  }

  // Returns rows whose synced flag is 0, in no specified order, as an empty list when none are
  // pending.
  @Override
  public Object getUnsynced(final Continuation<? super List<Weight>> continuation) {
    final String _sql = "SELECT * FROM weights WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Weight>>() {
      @Override
      public List<Weight> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfPregnancyLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_local_id");
          final int _cursorIndexOfPregnancyServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_server_id");
          final List<Weight> _result = new ArrayList<Weight>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Weight _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            final int _tmpDateSeconds;
            _tmpDateSeconds = _cursor.getInt(_cursorIndexOfDateSeconds);
            _item = new Weight(_tmpLocalId,_tmpServerId,_tmpValue,_tmpDateSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
            _item.setSynced(_tmpSynced);
            final Long _tmpPregnancyLocalId;
            if (_cursor.isNull(_cursorIndexOfPregnancyLocalId)) {
              _tmpPregnancyLocalId = null;
            } else {
              _tmpPregnancyLocalId = _cursor.getLong(_cursorIndexOfPregnancyLocalId);
            }
            _item.setPregnancyLocalId(_tmpPregnancyLocalId);
            final Long _tmpPregnancyServerId;
            if (_cursor.isNull(_cursorIndexOfPregnancyServerId)) {
              _tmpPregnancyServerId = null;
            } else {
              _tmpPregnancyServerId = _cursor.getLong(_cursorIndexOfPregnancyServerId);
            }
            _item.setPregnancyServerId(_tmpPregnancyServerId);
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

  // Binds the server id first and the local id second, matching the SQL. Swapped arguments would
  // stamp the wrong row.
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

  // Same wrapping as insertOrUpdate: the parent's serverUpdated receives all four values unchanged
  // and runs inside one transaction.
  @Override
  public Object serverUpdated(final long localId, final long serverId, final float weight, final int dateSeconds, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return WeightDao_Impl.super.serverUpdated(localId, serverId, weight, dateSeconds, __cont);
      }
    }, continuation);
  }

  // Sets only the flag to 1; server_id is left as it was.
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

  // Sets the flag back to 0 so getUnsynced returns the row again. An unknown local id changes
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

  // Returns an empty list; every weights column is read and written as a number or a boxed number,
  // with no converter involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
