/*
 * Room implementation of SuitcasesPresetsDao over the `suitcase_presets` table of the schema AppDatabase_Impl creates: entity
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
import com.norleria.models.domain.pregnancy.SuitcasePreset;
import com.norleria.models.domain.pregnancy.SuitcasePresetElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Each write that goes through CoroutinesRoom.execute opens its own transaction inside the
 * Callable and commits only after setTransactionSuccessful. Any exception thrown by a statement
 * therefore leaves endTransaction to roll the work back. Reads pass false as the transaction flag
 * and carry a cancellation signal instead.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SuitcasesPresetsDao_Impl extends SuitcasesPresetsDao {
  // Converter owned by this DAO. It turns the element list to and from the single text stored in
  // the elements column, on both write adapters and both read mappers.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // Database passed to the constructor. Every adapter and shared statement below is bound to it,
  // and every transaction here begins and ends on it.
  private final RoomDatabase __db;

  // Writes whole presets with INSERT OR IGNORE; only insert uses it.
  private final EntityInsertionAdapter<SuitcasePreset> __insertionAdapterOfSuitcasePreset;

  // Rewrites every column of the row matched by local_id; used by update(SuitcasePreset[]).
  private final EntityDeletionOrUpdateAdapter<SuitcasePreset> __updateAdapterOfSuitcasePreset;

  // One compiled statement reused across calls. Each use must acquire it and hand it back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Deletes by the entity's localId alone; the other fields of the passed preset play no part.
  private final EntityDeletionOrUpdateAdapter<SuitcasePreset> __deletionAdapterOfSuitcasePreset;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  // All adapters and statements are created here, but each SQL text is compiled only when first
  // acquired.
  public SuitcasesPresetsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuitcasePreset = new EntityInsertionAdapter<SuitcasePreset>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a localId of 0 as NULL rather than 0, so 0 means "no key yet" and any
        // other value is written as given. OR IGNORE skips a row that breaks a constraint instead
        // of failing the batch. For example, a preset whose localId already exists is left
        // untouched, and its slot in the returned id array is -1.
        return "INSERT OR IGNORE INTO `suitcase_presets` (`local_id`,`server_id`,`name`,`color_hex`,`elements`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuitcasePreset value) {
        // Placeholder order must match the column list: 1 local_id, 2 server_id, 3 name, 4
        // color_hex, 5 elements.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getColorHex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorHex());
        }
        // A null from the converter is stored as SQL NULL, and the read path passes that null back
        // into stringToSuitcasePresetsElementList.
        final String _tmp = __roomTypeConverters.suitcasePresetsElementListToString(value.getElements());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__updateAdapterOfSuitcasePreset = new EntityDeletionOrUpdateAdapter<SuitcasePreset>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. Because update runs inside a transaction
        // that then never reaches setTransactionSuccessful, the whole batch is rolled back.
        // local_id is set to the same value it is matched on, so the key does not change.
        return "UPDATE OR ABORT `suitcase_presets` SET `local_id` = ?,`server_id` = ?,`name` = ?,`color_hex` = ?,`elements` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuitcasePreset value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getColorHex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorHex());
        }
        final String _tmp = __roomTypeConverters.suitcasePresetsElementListToString(value.getElements());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // The sixth placeholder is the WHERE key. A preset whose localId is not in the table
        // updates nothing and raises no error.
        stmt.bindLong(6, value.getLocalId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every preset row is removed in one statement.
        final String _query = "DELETE FROM suitcase_presets";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM suitcase_presets WHERE local_id = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfSuitcasePreset = new EntityDeletionOrUpdateAdapter<SuitcasePreset>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `suitcase_presets` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuitcasePreset value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only name and color change; server_id and elements keep their stored values.
        final String _query = "UPDATE suitcase_presets SET name = ?, color_hex = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on server_id, so every row carrying that server id is changed, not just one.
        final String _query = "UPDATE suitcase_presets SET name = ?, color_hex = ? WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // First placeholder is the new server_id, second is the row key.
        final String _query = "UPDATE suitcase_presets SET server_id = ? WHERE local_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SuitcasePreset[] suitcasesPresets, final Continuation<? super long[]> continuation) {
    // The true flag tells Room the Callable writes inside a transaction, and the begin/end pair
    // below is that transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per input preset, in input order; ignored rows give -1. An empty
          // array inserts nothing and returns an empty array.
          long[] _result = __insertionAdapterOfSuitcasePreset.insertAndReturnIdsArray(suitcasesPresets);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final SuitcasePreset[] suitcasesPresets, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update statement once per preset in turn. A preset with no matching local_id
          // is passed over silently.
          __updateAdapterOfSuitcasePreset.handleMultiple(suitcasesPresets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final SuitcasePreset[] suitcasesPresets, final Continuation<? super Unit> continuation) {
    // The base class decides how to split the presets into inserts and updates. Wrapping it in
    // withTransaction makes every DAO call it makes share one transaction, so a failure midway
    // also undoes the earlier writes.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The qualified super call runs the inherited body rather than this override, so there is
        // no recursion. It receives the transaction's continuation in place of the caller's.
        return SuitcasesPresetsDao_Impl.super.insertOrUpdate(suitcasesPresets, __cont);
      }
    }, continuation);
  }

  @Override
  public Object get(final long localId, final Continuation<? super SuitcasePreset> continuation) {
    final String _sql = "SELECT * FROM suitcase_presets WHERE local_id = ? LIMIT 1";
    // Pooled query with one argument slot. It must be released after the cursor closes, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    // Lets Room cancel the running SQLite query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SuitcasePreset>() {
      @Override
      public SuitcasePreset call() throws Exception {
        // false means the cursor is read in place rather than copied first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the table's column order does not matter. A missing
          // column throws here instead of a wrong field being read.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_hex");
          final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
          final SuitcasePreset _result;
          // LIMIT 1 leaves at most one row, and no row with that localId makes the result null.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpColorHex;
            if (_cursor.isNull(_cursorIndexOfColorHex)) {
              _tmpColorHex = null;
            } else {
              _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfElements)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfElements);
            }
            final List<SuitcasePresetElement> _tmpElements;
            // A NULL elements column reaches the converter as null; what it returns for that is
            // decided by RoomTypeConverters.
            _tmpElements = __roomTypeConverters.stringToSuitcasePresetsElementList(_tmp);
            _result = new SuitcasePreset(_tmpLocalId,_tmpServerId,_tmpName,_tmpColorHex,_tmpElements);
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
  public Object getAll(final Continuation<? super List<SuitcasePreset>> continuation) {
    final String _sql = "SELECT * FROM suitcase_presets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SuitcasePreset>>() {
      @Override
      public List<SuitcasePreset> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_hex");
          final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
          // Capacity comes from the row count. An empty table returns an empty list, never null.
          final List<SuitcasePreset> _result = new ArrayList<SuitcasePreset>(_cursor.getCount());
          // There is no ORDER BY, so the list follows SQLite's scan order rather than any field.
          while (_cursor.moveToNext()) {
            final SuitcasePreset _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpColorHex;
            if (_cursor.isNull(_cursorIndexOfColorHex)) {
              _tmpColorHex = null;
            } else {
              _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfElements)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfElements);
            }
            final List<SuitcasePresetElement> _tmpElements;
            _tmpElements = __roomTypeConverters.stringToSuitcasePresetsElementList(_tmp);
            _item = new SuitcasePreset(_tmpLocalId,_tmpServerId,_tmpName,_tmpColorHex,_tmpElements);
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
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction and given back in finally even on
        // failure, so the next caller can reuse it.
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
  public Object delete(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction and only execution runs inside it. An id with no
        // row deletes nothing.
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

  @Override
  public Object delete(final SuitcasePreset suitcasePreset, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Only getLocalId is bound, so a preset carrying just the right localId is enough to
          // remove the row.
          __deletionAdapterOfSuitcasePreset.handle(suitcasePreset);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final long localId, final String name, final String colorHex, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // A null name or color is written as NULL, clearing the stored value rather than keeping
        // it.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (colorHex == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, colorHex);
        }
        _argIndex = 3;
        // The third slot is the WHERE key; a missing row means the update affects zero rows.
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

  @Override
  public Object updateByServerId(final long serverId, final String name, final String colorHex, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (colorHex == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, colorHex);
        }
        _argIndex = 3;
        // Binding serverId 5 changes every row whose server_id is 5.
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
  public Object serverSynced(final long localId, final long serverId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfServerSynced.acquire();
        int _argIndex = 1;
        // Placeholder order follows the SQL, serverId first and then localId. Swapping the
        // arguments would write the local id into server_id.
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
  public Object serverUpdated(final long localId, final long serverId, final String name, final String colorHex, final Continuation<? super Unit> continuation) {
    // Runs the base class body in one transaction, so the statements it issues commit or roll back
    // together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return SuitcasesPresetsDao_Impl.super.serverUpdated(localId, serverId, name, colorHex, __cont);
      }
    }, continuation);
  }

  // No provided type converters are needed, because this class creates its own RoomTypeConverters
  // instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
