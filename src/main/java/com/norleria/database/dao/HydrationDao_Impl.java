/*
 * Room implementation of HydrationDao over the `hydration` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.models.domain.hydration.Hydration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each row has two ids. local_id is the key that every statement here matches on except
 * updateByServerId, which matches server_id. The synced flag is stored as 0 or 1. serverSynced,
 * setSynced and updateByServerId force it to 1 and setUnsynced forces it to 0. The inserts and
 * both kinds of update write the caller's value, and getUnsynced selects the rows still at 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HydrationDao_Impl extends HydrationDao {
  // Database shared by all adapters and statements; every method uses it both for
  // CoroutinesRoom.execute and for its own explicit transaction.
  private final RoomDatabase __db;

  // Whole-row insert with INSERT OR IGNORE; the nullif in its query controls how a localId of 0 is
  // stored.
  private final EntityInsertionAdapter<Hydration> __insertionAdapterOfHydration;

  // Whole-row update keyed on local_id, used by the array form of update.
  private final EntityDeletionOrUpdateAdapter<Hydration> __updateAdapterOfHydration;

  // The shared statements, one per query method, are each built for one SQL text and reused across
  // calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  // Deletes a row given a Hydration object; only its localId is used.
  private final EntityDeletionOrUpdateAdapter<Hydration> __deletionAdapterOfHydration;

  public HydrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHydration = new EntityInsertionAdapter<Hydration>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound localId of 0 into NULL, so a Hydration built with localId 0
        // is not stored with the literal 0. Any other localId is written as given, and if that row
        // conflicts with an existing one, OR IGNORE skips it.
        return "INSERT OR IGNORE INTO `hydration` (`local_id`,`server_id`,`quantity`,`day_seconds`,`created_date_seconds`,`synced`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hydration value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getQuantity());
        stmt.bindLong(4, value.getDaySeconds());
        stmt.bindLong(5, value.getCreatedDateSeconds());
        // The boolean is bound as 1 for true and 0 for false. The read methods turn any nonzero
        // stored value back into true.
        final int _tmp = value.getSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfHydration = new EntityDeletionOrUpdateAdapter<Hydration>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `hydration` SET `local_id` = ?,`server_id` = ?,`quantity` = ?,`day_seconds` = ?,`created_date_seconds` = ?,`synced` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hydration value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getQuantity());
        stmt.bindLong(4, value.getDaySeconds());
        stmt.bindLong(5, value.getCreatedDateSeconds());
        final int _tmp = value.getSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Parameter 7 is the WHERE key and repeats the localId from parameter 1, so only the other
        // five columns can change. Example: a Hydration with localId 7 and quantity 250 rewrites
        // only the row whose local_id is 7.
        stmt.bindLong(7, value.getLocalId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hydration";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hydration WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is server_id first, then local_id, and serverSynced binds its
        // arguments in that same order.
        final String _query = "UPDATE hydration SET server_id = ?, synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE hydration SET synced = 0 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE hydration SET synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There are five placeholders, in this order: quantity, day_seconds, created_date_seconds,
        // synced, and the local_id key. server_id is left as it is.
        final String _query = "UPDATE hydration SET quantity = ?, day_seconds = ?, created_date_seconds = ?, synced = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike update, synced is fixed to 1 here, and the match is on server_id, so every row
        // that shares the bound server id is rewritten.
        final String _query = "UPDATE hydration SET quantity = ?, day_seconds = ?, created_date_seconds = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfHydration = new EntityDeletionOrUpdateAdapter<Hydration>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hydration` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hydration value) {
        // Only the key is bound; the other fields of the passed Hydration play no part in the
        // delete.
        stmt.bindLong(1, value.getLocalId());
      }
    };
  }

  // Inserts all elements in one transaction, so an exception from any of them rolls back the whole
  // call. The returned ids line up with the input array, with -1 where OR IGNORE skipped a row.
  @Override
  public Object insert(final Hydration[] hydration, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfHydration.insertAndReturnIdsArray(hydration);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each element by its localId inside one transaction. Elements with no matching row
  // change nothing and raise no error, because the count from handleMultiple is dropped.
  @Override
  public Object update(final Hydration[] hydration, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfHydration.handleMultiple(hydration);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the table. The shared statement is released in finally after endTransaction, so it is
  // returned for reuse even when the delete throws.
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

  // localId is bound before the transaction opens. An id with no row deletes nothing. The
  // statement goes back to its shared slot in finally whether or not the delete succeeds.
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

  // The pooled query is bound on the calling side and released inside the Callable along with the
  // cursor. The result is the first matching row, or null when no row has this local_id.
  @Override
  public Object get(final long localId, final Continuation<? super Hydration> continuation) {
    final String _sql = "SELECT * FROM hydration WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Hydration>() {
      @Override
      public Hydration call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once, so a missing column throws rather than
          // reading a wrong slot.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final Hydration _result;
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            // The constructor takes five fields and synced is not among them, so synced is read
            // separately and applied with setSynced after construction.
            _result = new Hydration(_tmpLocalId,_tmpServerId,_tmpQuantity,_tmpDaySeconds,_tmpCreatedDateSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            // Any nonzero stored value maps to true. For example, a stored 1 gives true and a
            // stored 0 gives false.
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

  // Maps each row in cursor order with no ORDER BY. An empty table gives an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<Hydration>> continuation) {
    final String _sql = "SELECT * FROM hydration";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Hydration>>() {
      @Override
      public List<Hydration> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          // getCount is used to presize the list to the row count.
          final List<Hydration> _result = new ArrayList<Hydration>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Hydration _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            _item = new Hydration(_tmpLocalId,_tmpServerId,_tmpQuantity,_tmpDaySeconds,_tmpCreatedDateSeconds);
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

  // Records the server id for one local row and marks it synced in a single statement. Example:
  // serverSynced(3, 42) sets server_id to 42 and synced to 1 on the row whose local_id is 3. An
  // unknown localId changes nothing.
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

  // Sets synced back to 0 so the row appears in getUnsynced again; all other columns are left
  // untouched.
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

  // Sets synced to 1 without writing server_id, unlike serverSynced.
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

  // Overwrites the three value columns and synced for one local_id, with the boolean bound as 1 or
  // 0. Example: update(5, 300, 86400, 90000, false) writes quantity 300, day_seconds 86400,
  // created_date_seconds 90000 and synced 0 to row 5.
  @Override
  public Object update(final long localId, final int quantity, final int daySeconds, final int createdDateSeconds, final boolean synced, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quantity);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, daySeconds);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, createdDateSeconds);
        _argIndex = 4;
        final int _tmp = synced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 5;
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

  // Selects only rows stored with synced 0. The flag is still read and applied through setSynced,
  // so every returned item has synced false. No matches gives an empty list.
  @Override
  public Object getUnsynced(final Continuation<? super List<Hydration>> continuation) {
    final String _sql = "SELECT * FROM hydration WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Hydration>>() {
      @Override
      public List<Hydration> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final List<Hydration> _result = new ArrayList<Hydration>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Hydration _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            _item = new Hydration(_tmpLocalId,_tmpServerId,_tmpQuantity,_tmpDaySeconds,_tmpCreatedDateSeconds);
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

  // serverId is bound last because its placeholder is in the WHERE clause. Every row with that
  // server_id receives the three values and synced 1. If no row matches, nothing changes and no
  // error is raised.
  @Override
  public Object updateByServerId(final long serverId, final int quantity, final int daySeconds, final int createdDateSeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quantity);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, daySeconds);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, createdDateSeconds);
        _argIndex = 4;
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

  // Deletes the row matching the element's localId through the deletion adapter, inside one
  // transaction; a localId with no row deletes nothing.
  @Override
  public Object delete(final Hydration hydration, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfHydration.handle(hydration);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reports no converters; every column here is a number or a 0/1 flag bound directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
