/*
 * Room implementation of MoodsDao over the `moods` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.database.util.RoomTypeConverters;
import com.norleria.models.domain.moods.Moods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implements each MoodsDao call as a Callable run by CoroutinesRoom.execute. Rows are keyed by
 * day_seconds, and writes pass true to run in a transaction. The one exception is serverUpdated,
 * which wraps the inherited MoodsDao implementation in RoomDatabaseKt.withTransaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MoodsDao_Impl extends MoodsDao {
  // Converts the moods list to and from the string stored in the moods column; writes use
  // longListToString and reads use stringToLongList.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // Every adapter and statement below is bound to this database, and each write opens its
  // transaction on it.
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reused for each element of the insert array.
  private final EntityInsertionAdapter<Moods> __insertionAdapterOfMoods;

  // Rewrites all five columns of the row whose day_seconds matches the entity.
  private final EntityDeletionOrUpdateAdapter<Moods> __updateAdapterOfMoods;

  // The SharedSQLiteStatement fields each hold one compiled UPDATE or DELETE for reuse. Each must
  // be released after it is acquired, or later calls cannot take it.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  private final EntityDeletionOrUpdateAdapter<Moods> __deletionAdapterOfMoods;

  public MoodsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM moods";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // day_seconds is the column that identifies a row in every keyed statement here.
        final String _query = "DELETE FROM moods WHERE day_seconds = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfMoods = new EntityInsertionAdapter<Moods>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE leaves an existing row for the same key untouched and reports -1 for
        // that element. Unlike an id with nullif, day_seconds is stored exactly as given.
        return "INSERT OR IGNORE INTO `moods` (`day_seconds`,`server_id`,`moods`,`synced`,`created_date_seconds`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Moods value) {
        stmt.bindLong(1, value.getDaySeconds());
        stmt.bindLong(2, value.getServerId());
        // The list is turned into its stored string form; a null converter result is written as
        // NULL.
        final String _tmp = __roomTypeConverters.longListToString(value.getMoods());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Stored as 1 or 0; getUnsynced later selects the rows holding 0.
        final int _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // createdDateSeconds is a nullable Integer, so a missing value is stored as NULL rather
        // than 0.
        if (value.getCreatedDateSeconds() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreatedDateSeconds());
        }
      }
    };
    this.__updateAdapterOfMoods = new EntityDeletionOrUpdateAdapter<Moods>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure aborts this statement and throws. Inside the
        // transaction of update(Moods[]), that rolls back the whole batch.
        return "UPDATE OR ABORT `moods` SET `day_seconds` = ?,`server_id` = ?,`moods` = ?,`synced` = ?,`created_date_seconds` = ? WHERE `day_seconds` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Moods value) {
        stmt.bindLong(1, value.getDaySeconds());
        stmt.bindLong(2, value.getServerId());
        final String _tmp = __roomTypeConverters.longListToString(value.getMoods());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getCreatedDateSeconds() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreatedDateSeconds());
        }
        // The WHERE key is taken from the same getDaySeconds value bound at index 1, so this path
        // never moves a row to a different day. For example, daySeconds 86400 is bound at both 1
        // and 6.
        stmt.bindLong(6, value.getDaySeconds());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run in the order created_date_seconds, moods, synced, then the day key, and
        // the bind calls in update follow that order.
        final String _query = "UPDATE moods SET created_date_seconds = ?, moods = ?, synced = ? WHERE day_seconds = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks the row synced unconditionally and matches by server_id, so every row holding that
        // server id is rewritten.
        final String _query = "UPDATE moods SET created_date_seconds = ?, moods = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Records the id assigned for the day's row and marks it synced, both in one statement.
        final String _query = "UPDATE moods SET server_id = ?, synced = 1 WHERE day_seconds = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags the day's row so that getUnsynced picks it up again.
        final String _query = "UPDATE moods SET synced = 0 WHERE day_seconds = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE moods SET synced = 1 WHERE day_seconds = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfMoods = new EntityDeletionOrUpdateAdapter<Moods>(__db) {
      @Override
      public String createQuery() {
        // Deletion is keyed on day_seconds alone.
        return "DELETE FROM `moods` WHERE `day_seconds` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Moods value) {
        stmt.bindLong(1, value.getDaySeconds());
      }
    };
  }

  // Deletes every moods row inside a transaction, and releases the shared statement in finally
  // even if the delete throws.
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

  // Returns all rows in unspecified order, or an empty list when the table is empty.
  @Override
  public Object getAll(final Continuation<? super List<Moods>> continuation) {
    final String _sql = "SELECT * FROM moods";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Moods>>() {
      @Override
      public List<Moods> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfMoods = CursorUtil.getColumnIndexOrThrow(_cursor, "moods");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final List<Moods> _result = new ArrayList<Moods>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Moods _item;
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMoods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMoods);
            }
            final List<Long> _tmpMoods;
            _tmpMoods = __roomTypeConverters.stringToLongList(_tmp);
            // The constructor takes only the day, server id and moods list, so synced and the
            // created date are set through setters afterwards.
            _item = new Moods(_tmpDaySeconds,_tmpServerId,_tmpMoods);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            // Any non-zero stored value maps to true.
            _tmpSynced = _tmp_1 != 0;
            _item.setSynced(_tmpSynced);
            final Integer _tmpCreatedDateSeconds;
            // A NULL created date stays null instead of becoming 0, which getInt would return for
            // NULL.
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

  // Finds the row for one day and resolves to null when none exists.
  @Override
  public Object get(final int daySeconds, final Continuation<? super Moods> continuation) {
    final String _sql = "SELECT * FROM moods WHERE day_seconds = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, daySeconds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Moods>() {
      @Override
      public Moods call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfMoods = CursorUtil.getColumnIndexOrThrow(_cursor, "moods");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final Moods _result;
          // On an empty cursor the null branch is taken; because day_seconds is the lookup key, at
          // most the first matching row is mapped.
          if (_cursor.moveToFirst()) {
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMoods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMoods);
            }
            final List<Long> _tmpMoods;
            _tmpMoods = __roomTypeConverters.stringToLongList(_tmp);
            _result = new Moods(_tmpDaySeconds,_tmpServerId,_tmpMoods);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp_1 != 0;
            _result.setSynced(_tmpSynced);
            final Integer _tmpCreatedDateSeconds;
            if (_cursor.isNull(_cursorIndexOfCreatedDateSeconds)) {
              _tmpCreatedDateSeconds = null;
            } else {
              _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            }
            _result.setCreatedDateSeconds(_tmpCreatedDateSeconds);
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

  // Selects rows whose synced column is exactly 0; rows written with synced true hold 1 and are
  // excluded.
  @Override
  public Object getUnsynced(final Continuation<? super List<Moods>> continuation) {
    final String _sql = "SELECT * FROM moods WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Moods>>() {
      @Override
      public List<Moods> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfMoods = CursorUtil.getColumnIndexOrThrow(_cursor, "moods");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final List<Moods> _result = new ArrayList<Moods>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Moods _item;
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMoods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMoods);
            }
            final List<Long> _tmpMoods;
            _tmpMoods = __roomTypeConverters.stringToLongList(_tmp);
            _item = new Moods(_tmpDaySeconds,_tmpServerId,_tmpMoods);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp_1 != 0;
            _item.setSynced(_tmpSynced);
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

  // Removes the day's row; a day with no row is a no-op.
  @Override
  public Object delete(final int daySeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, daySeconds);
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

  // Inserts the batch in one transaction and returns one row id per element, with -1 where an
  // existing day caused the row to be ignored. A throw part-way rolls back the whole batch.
  @Override
  public Object insert(final Moods[] moods, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfMoods.insertAndReturnIdsArray(moods);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Applies the update adapter to each element in one transaction. Elements with no matching day
  // change nothing, and a thrown error rolls back all of them.
  @Override
  public Object update(final Moods[] moods, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMoods.handleMultiple(moods);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The moods argument is bound as given, without passing through longListToString, so it has to
  // be in the form that stringToLongList reads back on later reads.
  @Override
  public Object update(final int daySeconds, final Integer createdDateSeconds, final String moods, final boolean synced, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        if (createdDateSeconds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, createdDateSeconds);
        }
        _argIndex = 2;
        if (moods == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, moods);
        }
        _argIndex = 3;
        // The boolean is converted to 1 or 0 to match the values the insert path stores.
        final int _tmp = synced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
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

  // Overwrites the created date and moods string of every row with this server id and marks each
  // of them synced; a server id with no row changes nothing.
  @Override
  public Object updateByServerId(final long serverId, final Integer createdDateSeconds, final String moods, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        if (createdDateSeconds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, createdDateSeconds);
        }
        _argIndex = 2;
        if (moods == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, moods);
        }
        _argIndex = 3;
        // The server id fills the third placeholder, the one in the WHERE clause.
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

  // Saves the server id for the day's row and marks it synced. The server id is bound first and
  // the day second, matching the placeholder order of the SET and WHERE clauses.
  @Override
  public Object serverSynced(final int daySeconds, final long serverId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfServerSynced.acquire();
        int _argIndex = 1;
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

  // Runs the MoodsDao implementation of serverUpdated inside RoomDatabaseKt.withTransaction, so
  // the database work done in that body belongs to one transaction and commits or rolls back as a
  // unit.
  @Override
  public Object serverUpdated(final int daySeconds, final long serverId, final Integer createdDateSeconds, final String moods, final boolean synced, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Qualifying with MoodsDao_Impl.super calls the inherited body rather than this override;
        // calling serverUpdated directly here would recurse into the transaction wrapper again.
        return MoodsDao_Impl.super.serverUpdated(daySeconds, serverId, createdDateSeconds, moods, synced, __cont);
      }
    }, continuation);
  }

  // Clears the synced flag for one day; a day with no row is a no-op.
  @Override
  public Object setUnsynced(final int daySeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetUnsynced.acquire();
        int _argIndex = 1;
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

  // Sets the synced flag for one day without touching server_id, unlike serverSynced.
  @Override
  public Object setSynced(final int daySeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // Deletes the single row whose day_seconds matches the entity; its other fields are not
  // consulted.
  @Override
  public Object delete(final Moods mood, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfMoods.handle(mood);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // An empty list means no converter instance has to be supplied to the database; this class
  // constructs its own RoomTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
