/*
 * Stores and reads rows of the `sexual_relations` table in a Room database, keyed by
 * `day_seconds`. Each row holds a server id, four boolean flags stored as 0 or 1, a `synced` flag
 * and a nullable `created_date_seconds`. Whole-row writes use the entity adapters, and field-level
 * writes use shared single statements; each runs through `CoroutinesRoom.execute` inside its own
 * transaction. `serverUpdated` and `insertOrUpdate` instead wrap the superclass logic in
 * `withTransaction`. Reads map cursor columns back into `SexualRelation`, and the sync methods
 * move rows between `synced = 0`, which `getUnsynced` returns, and `synced = 1`.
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

import com.norleria.models.domain.sexualrelations.SexualRelation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SexualRelationsDao_Impl extends SexualRelationsDao {
  // The one database that all adapters, statements and transactions in this class are bound to;
  // every field below is built once from it in the constructor and reused on every call.
  private final RoomDatabase __db;

  // Uses `INSERT OR IGNORE`, so a row whose `day_seconds` key or another constraint already
  // conflicts is skipped rather than replacing the stored row.
  private final EntityInsertionAdapter<SexualRelation> __insertionAdapterOfSexualRelation;

  // Matches rows by `day_seconds` alone, so any other field of the entity passed in has no effect
  // on which row is deleted.
  private final EntityDeletionOrUpdateAdapter<SexualRelation> __deletionAdapterOfSexualRelation;

  // Rewrites every column of the row whose `day_seconds` equals the entity's own; with `OR
  // IGNORE`, a conflicting update is skipped silently.
  private final EntityDeletionOrUpdateAdapter<SexualRelation> __updateAdapterOfSexualRelation;

  // Each shared statement below is compiled once and handed out through `acquire`, so every caller
  // must `release` it afterwards or the next call cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  public SexualRelationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSexualRelation = new EntityInsertionAdapter<SexualRelation>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here fixes the bind indexes 1 to 8 used in `bind`, so the column list
        // and the bind calls must change together.
        return "INSERT OR IGNORE INTO `sexual_relations` (`day_seconds`,`server_id`,`condom`,`unprotected`,`desire`,`masturbation`,`synced`,`created_date_seconds`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SexualRelation value) {
        stmt.bindLong(1, value.getDaySeconds());
        stmt.bindLong(2, value.getServerId());
        // Booleans are stored as integers 1 or 0; the read paths treat any nonzero value as true.
        final int _tmp = value.getCondom() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = value.getUnprotected() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.getDesire() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.getMasturbation() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4 = value.getSynced() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        // A null created date is bound as SQL NULL rather than 0, so the read paths can tell it
        // apart and restore null.
        if (value.getCreatedDateSeconds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedDateSeconds());
        }
      }
    };
    this.__deletionAdapterOfSexualRelation = new EntityDeletionOrUpdateAdapter<SexualRelation>(__db) {
      @Override
      public String createQuery() {
        // This is the same SQL as the shared delete statement, but it takes its key from an entity
        // instead of a raw day value.
        return "DELETE FROM `sexual_relations` WHERE `day_seconds` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SexualRelation value) {
        stmt.bindLong(1, value.getDaySeconds());
      }
    };
    this.__updateAdapterOfSexualRelation = new EntityDeletionOrUpdateAdapter<SexualRelation>(__db) {
      @Override
      public String createQuery() {
        // `day_seconds` is both set and matched, and both come from the same getter. The key
        // therefore never moves: for an entity with day 86400, this becomes `SET day_seconds =
        // 86400 ... WHERE day_seconds = 86400`.
        return "UPDATE OR IGNORE `sexual_relations` SET `day_seconds` = ?,`server_id` = ?,`condom` = ?,`unprotected` = ?,`desire` = ?,`masturbation` = ?,`synced` = ?,`created_date_seconds` = ? WHERE `day_seconds` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SexualRelation value) {
        stmt.bindLong(1, value.getDaySeconds());
        stmt.bindLong(2, value.getServerId());
        final int _tmp = value.getCondom() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = value.getUnprotected() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.getDesire() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3 = value.getMasturbation() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4 = value.getSynced() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        if (value.getCreatedDateSeconds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedDateSeconds());
        }
        // The ninth placeholder is the WHERE key, bound again from the entity's own day so that
        // the update targets that entity's row.
        stmt.bindLong(9, value.getDaySeconds());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by a bare day value, so a caller need not build a `SexualRelation` first; an
        // unknown day deletes nothing.
        final String _query = "DELETE FROM sexual_relations WHERE day_seconds = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed, synced or not.
        final String _query = "DELETE FROM sexual_relations";
        return _query;
      }
    };
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks a single day as sent, which removes it from the `getUnsynced` results.
        final String _query = "UPDATE sexual_relations SET synced = 1 WHERE day_seconds = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags the day for sending again, so `getUnsynced` will return it.
        final String _query = "UPDATE sexual_relations SET synced = 0 WHERE day_seconds = ?";
        return _query;
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `server_id` is placeholder 1 and `day_seconds` is placeholder 2; `serverSynced` binds
        // them in that order, so swapping them would write the day into `server_id`.
        final String _query = "UPDATE sexual_relations SET server_id = ?, synced = 1 WHERE day_seconds = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the four flags change. `server_id`, `synced` and the created date keep their stored
        // values, so a row that was already synced stays marked synced after this edit.
        final String _query = "UPDATE sexual_relations SET condom = ?, unprotected = ?, desire = ?, masturbation = ? WHERE day_seconds = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by `server_id`, not day, and forces `synced = 1`. Every row sharing that server
        // id is changed, and a server id with no row changes nothing.
        final String _query = "UPDATE sexual_relations SET condom = ?, unprotected = ?, desire = ?, masturbation = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SexualRelation[] sexualRelations,
      final Continuation<? super long[]> continuation) {
    // The `true` argument makes Room run the callable on its transaction executor; the
    // continuation resumes with the ids array or with the thrown exception.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        // `beginTransaction`, `setTransactionSuccessful`, `endTransaction` form the commit
        // pattern. If the insert throws, the success mark is skipped and `endTransaction` rolls
        // back the whole array.
        __db.beginTransaction();
        try {
          // Returns one row id per input, in input order; SQLite reports -1 for an entity that `OR
          // IGNORE` skipped.
          long[] _result = __insertionAdapterOfSexualRelation.insertAndReturnIdsArray(sexualRelations);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final SexualRelation sexualRelation,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter's count of deleted rows is discarded, so deleting a day with no row
          // completes normally.
          __deletionAdapterOfSexualRelation.handle(sexualRelation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final SexualRelation[] sexualRelations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities are updated one after another in the same transaction, so a failure on
          // any of them undoes the updates already made.
          __updateAdapterOfSexualRelation.handleMultiple(sexualRelations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object serverUpdated(final int daySeconds, final long serverId, final boolean condom,
      final boolean unprotected, final boolean desire, final boolean masturbation,
      final Continuation<? super Unit> continuation) {
    // `withTransaction` runs the superclass implementation inside a single transaction. DAO calls
    // it makes on this database then commit or roll back together, and it suspends until that
    // transaction ends.
    return androidx.room.RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super kotlin.Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> _cont) {
        return SexualRelationsDao_Impl.super.serverUpdated(daySeconds, serverId, condom, unprotected, desire, masturbation, _cont);
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final SexualRelation[] sexualRelations,
      final Continuation<? super Unit> continuation) {
    return androidx.room.RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super kotlin.Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> _cont) {
        // The same wrapping as `serverUpdated`: the superclass body for the whole array runs as
        // one transaction rather than one per step.
        return SexualRelationsDao_Impl.super.insertOrUpdate(sexualRelations, _cont);
      }
    }, continuation);
  }

  @Override
  public Object delete(final int daySeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. It is released in `finally`
        // after `endTransaction`, so it goes back to the shared slot even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The int day is widened to long for binding; SQLite compares it with the integer column
        // unchanged.
        _stmt.bindLong(_argIndex, daySeconds);
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so a missing day is not reported to the caller.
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
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no placeholders, so nothing is bound before it runs.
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

  @Override
  public Object setSynced(final int daySeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If no row has this day, the update touches nothing and the call still succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSynced.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, daySeconds);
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

  @Override
  public Object setUnsynced(final int daySeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetUnsynced.acquire();
        int _argIndex = 1;
        // The same flow as `setSynced`, but the statement writes 0.
        _stmt.bindLong(_argIndex, daySeconds);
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
  public Object serverSynced(final int daySeconds, final long serverId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfServerSynced.acquire();
        int _argIndex = 1;
        // Binding order follows the SQL: the server id fills placeholder 1 and the day, which is
        // the WHERE key, fills placeholder 2.
        _stmt.bindLong(_argIndex, serverId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, daySeconds);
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
  public Object update(final int daySeconds, final boolean condom, final boolean unprotected,
      final boolean desire, final boolean masturbation,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // Each flag is turned into 1 or 0 before binding, matching the encoding the insertion
        // adapter uses.
        final int _tmp = condom ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = unprotected ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        final int _tmp_2 = desire ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        final int _tmp_3 = masturbation ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_3);
        _argIndex = 5;
        // Placeholder 5 is the WHERE key; placeholders 1 to 4 are the new flag values in the SQL's
        // column order.
        _stmt.bindLong(_argIndex, daySeconds);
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

  @Override
  public Object updateByServerId(final long serverId, final boolean condom,
      final boolean unprotected, final boolean desire, final boolean masturbation,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        final int _tmp = condom ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = unprotected ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        final int _tmp_2 = desire ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        final int _tmp_3 = masturbation ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_3);
        _argIndex = 5;
        // Here the WHERE key is the server id, bound as a long.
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

  @Override
  public Object getAll(final Continuation<? super List<SexualRelation>> continuation) {
    // Reads the whole table with no ordering clause, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM sexual_relations";
    // The pooled query is taken with zero arguments and released in the `finally` block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means the read runs outside a transaction, on Room's query executor rather than the
    // transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SexualRelation>>() {
      @Override
      public List<SexualRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // at this point instead of yielding values from the wrong column.
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfCondom = CursorUtil.getColumnIndexOrThrow(_cursor, "condom");
          final int _cursorIndexOfUnprotected = CursorUtil.getColumnIndexOrThrow(_cursor, "unprotected");
          final int _cursorIndexOfDesire = CursorUtil.getColumnIndexOrThrow(_cursor, "desire");
          final int _cursorIndexOfMasturbation = CursorUtil.getColumnIndexOrThrow(_cursor, "masturbation");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<com.norleria.models.domain.sexualrelations.SexualRelation> _result = new ArrayList<com.norleria.models.domain.sexualrelations.SexualRelation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final com.norleria.models.domain.sexualrelations.SexualRelation _item;
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCondom);
            final boolean _tmpCondom;
            _tmpCondom = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnprotected);
            final boolean _tmpUnprotected;
            _tmpUnprotected = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDesire);
            final boolean _tmpDesire;
            _tmpDesire = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMasturbation);
            final boolean _tmpMasturbation;
            _tmpMasturbation = _tmp_3 != 0;
            // The constructor takes only six values, so `synced` and the created date are applied
            // afterwards through setters.
            _item = new com.norleria.models.domain.sexualrelations.SexualRelation(_tmpDaySeconds,_tmpServerId,_tmpCondom,_tmpUnprotected,_tmpDesire,_tmpMasturbation);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _item.setSynced(_tmp_4 != 0);
            final Integer _tmpCreatedDateSeconds;
            // The NULL check keeps an absent created date as null instead of reading it as a
            // number.
            if (_cursor.isNull(_cursorIndexOfCreatedDateSeconds)) {
              _tmpCreatedDateSeconds = null;
            } else {
              _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            }
            _item.setCreatedDateSeconds(_tmpCreatedDateSeconds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if mapping throws, so
          // neither leaks on failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUnsynced(final Continuation<? super List<SexualRelation>> continuation) {
    // Returns only rows still marked 0: those inserted unsynced or reset by `setUnsynced` and not
    // yet cleared by `setSynced` or `serverSynced`.
    final String _sql = "SELECT * FROM sexual_relations WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SexualRelation>>() {
      @Override
      public List<SexualRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfCondom = CursorUtil.getColumnIndexOrThrow(_cursor, "condom");
          final int _cursorIndexOfUnprotected = CursorUtil.getColumnIndexOrThrow(_cursor, "unprotected");
          final int _cursorIndexOfDesire = CursorUtil.getColumnIndexOrThrow(_cursor, "desire");
          final int _cursorIndexOfMasturbation = CursorUtil.getColumnIndexOrThrow(_cursor, "masturbation");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          // The mapping is identical to `getAll`; only the WHERE filter differs.
          final List<com.norleria.models.domain.sexualrelations.SexualRelation> _result = new ArrayList<com.norleria.models.domain.sexualrelations.SexualRelation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final com.norleria.models.domain.sexualrelations.SexualRelation _item;
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCondom);
            final boolean _tmpCondom;
            _tmpCondom = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnprotected);
            final boolean _tmpUnprotected;
            _tmpUnprotected = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDesire);
            final boolean _tmpDesire;
            _tmpDesire = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMasturbation);
            final boolean _tmpMasturbation;
            _tmpMasturbation = _tmp_3 != 0;
            _item = new com.norleria.models.domain.sexualrelations.SexualRelation(_tmpDaySeconds,_tmpServerId,_tmpCondom,_tmpUnprotected,_tmpDesire,_tmpMasturbation);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _item.setSynced(_tmp_4 != 0);
            final Integer _tmpCreatedDateSeconds;
            if (_cursor.isNull(_cursorIndexOfCreatedDateSeconds)) {
              _tmpCreatedDateSeconds = null;
            } else {
              _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            }
            _item.setCreatedDateSeconds(_tmpCreatedDateSeconds);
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
  public Object get(final int daySeconds,
      final Continuation<? super SexualRelation> continuation) {
    final String _sql = "SELECT * FROM sexual_relations WHERE day_seconds = ?";
    // The query is acquired with room for one argument, and the day is bound at index 1 before
    // execution starts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, daySeconds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SexualRelation>() {
      @Override
      public SexualRelation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfCondom = CursorUtil.getColumnIndexOrThrow(_cursor, "condom");
          final int _cursorIndexOfUnprotected = CursorUtil.getColumnIndexOrThrow(_cursor, "unprotected");
          final int _cursorIndexOfDesire = CursorUtil.getColumnIndexOrThrow(_cursor, "desire");
          final int _cursorIndexOfMasturbation = CursorUtil.getColumnIndexOrThrow(_cursor, "masturbation");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final SexualRelation _result;
          // Only the first row is read, because `day_seconds` serves as the row key.
          if (_cursor.moveToFirst()) {
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCondom);
            final boolean _tmpCondom;
            _tmpCondom = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnprotected);
            final boolean _tmpUnprotected;
            _tmpUnprotected = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDesire);
            final boolean _tmpDesire;
            _tmpDesire = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMasturbation);
            final boolean _tmpMasturbation;
            _tmpMasturbation = _tmp_3 != 0;
            _result = new SexualRelation(_tmpDaySeconds,_tmpServerId,_tmpCondom,_tmpUnprotected,_tmpDesire,_tmpMasturbation);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynced);
            _result.setSynced(_tmp_4 != 0);
            final Integer _tmpCreatedDateSeconds;
            if (_cursor.isNull(_cursorIndexOfCreatedDateSeconds)) {
              _tmpCreatedDateSeconds = null;
            } else {
              _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            }
            _result.setCreatedDateSeconds(_tmpCreatedDateSeconds);
          } else {
            // When no row exists for the requested day, the continuation resumes with null, so
            // callers must handle a missing day.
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

  // Returns no type converters, because every column maps directly to an int, long, boolean or
  // nullable Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
