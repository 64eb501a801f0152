/*
 * Room implementation of SuitcasesDao over the `suitcases` table of the schema AppDatabase_Impl creates: entity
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
import com.norleria.models.domain.pregnancy.Suitcase;
import com.norleria.models.domain.pregnancy.SuitcaseElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Most methods run a single statement or adapter call inside a transaction of their own.
 * insertOrUpdate and serverUpdated instead run the bodies declared in SuitcasesDao inside one Room
 * transaction, so the several calls those bodies make commit or roll back together. Reads run
 * without a transaction and rebuild each Suitcase from twelve columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SuitcasesDao_Impl extends SuitcasesDao {
  // One converter instance per DAO. Every write that stores the elements list as a string uses it,
  // and so does every read that turns the stored string back into a list.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // The database on which every adapter and statement below is compiled and every transaction here
  // is opened.
  private final RoomDatabase __db;

  // Adapter behind insert, compiled once and bound for each array element.
  private final EntityInsertionAdapter<Suitcase> __insertionAdapterOfSuitcase;

  // Statement behind serverSynced. It stores the server id, marks the row synced and links it to a
  // pregnancy through a subquery.
  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  // Statement behind updateByServerId, which selects rows by server_id rather than local_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  // Statement behind update(localId, ...). It is keyed by local_id and leaves the synced, added
  // and edited flags as they are.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Whole-row update adapter behind update(Suitcase[]).
  private final EntityDeletionOrUpdateAdapter<Suitcase> __updateAdapterOfSuitcase;

  // Delete adapter behind delete(Suitcase). Only the entity's local id reaches the SQL.
  private final EntityDeletionOrUpdateAdapter<Suitcase> __deletionAdapterOfSuitcase;

  // Statement behind delete(localId), giving the same effect as the delete adapter but starting
  // from a bare id instead of an entity.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // This and the next three statements back setUnsynced, setSynced, setAdded and setEdited. Each
  // changes one flag column on the row with the given local_id.
  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  private final SharedSQLiteStatement __preparedStmtOfSetAdded;

  private final SharedSQLiteStatement __preparedStmtOfSetEdited;

  // Argument-free statement behind clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SuitcasesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuitcase = new EntityInsertionAdapter<Suitcase>(__db) {
      @Override
      public String createQuery() {
        // local_id goes through nullif, so a local id of 0 is inserted as NULL and any other value
        // as given. OR IGNORE drops a row that breaks a constraint instead of failing the call.
        // The twelve placeholders follow the column list in order, and the bind calls below must
        // match it.
        return "INSERT OR IGNORE INTO `suitcases` (`local_id`,`server_id`,`name`,`color_hex`,`created_date_seconds`,`elements`,`synced`,`added`,`edited`,`preset_id`,`pregnancy_local_id`,`pregnancy_server_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Suitcase value) {
        stmt.bindLong(1, value.getLocalId());
        // server_id has no nullif, so a server id of 0 is stored as 0.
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
        stmt.bindLong(5, value.getCreatedDateSeconds());
        // The elements list is stored as a single string built by the converter. If the converter
        // returns null, the column is set to NULL.
        final String _tmp = __roomTypeConverters.suitcaseElementListToString(value.getElements());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The three flags are stored as 1 or 0, and the reads treat any nonzero value as true.
        final int _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.getAdded() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.getEdited() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // preset_id and the two pregnancy ids are boxed and may be null. A null is bound as NULL
        // instead of being unboxed, which would throw.
        if (value.getPresetId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPresetId());
        }
        if (value.getPregnancyLocalId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPregnancyLocalId());
        }
        if (value.getPregnancyServerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPregnancyServerId());
        }
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first ? is the new server_id, the second is the pregnancy server id that the
        // subquery looks up, and the third is the local_id of the row to change. If the lookup
        // finds no pregnancy, including when NULL is bound, pregnancy_local_id becomes NULL.
        // pregnancy_server_id itself is not written by this statement.
        final String _query = "UPDATE suitcases SET synced = 1, server_id = ?, pregnancy_local_id = (SELECT local_id FROM pregnancies WHERE server_id = ?) WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets synced to 1 together with the data. Every row carrying the given server_id is
        // changed, and a server id with no row changes nothing.
        final String _query = "UPDATE suitcases SET name = ?, color_hex = ?, created_date_seconds = ?, elements = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the same four data columns as updateByServerId but finds the row by local_id and
        // sets no flag, so the row's synced state stays as it was.
        final String _query = "UPDATE suitcases SET name = ?, color_hex = ?, created_date_seconds = ?, elements = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__updateAdapterOfSuitcase = new EntityDeletionOrUpdateAdapter<Suitcase>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all twelve columns, flags included, on the row whose local_id matches the
        // entity. OR ABORT turns a constraint violation into an exception.
        return "UPDATE OR ABORT `suitcases` SET `local_id` = ?,`server_id` = ?,`name` = ?,`color_hex` = ?,`created_date_seconds` = ?,`elements` = ?,`synced` = ?,`added` = ?,`edited` = ?,`preset_id` = ?,`pregnancy_local_id` = ?,`pregnancy_server_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Suitcase value) {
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
        stmt.bindLong(5, value.getCreatedDateSeconds());
        final String _tmp = __roomTypeConverters.suitcaseElementListToString(value.getElements());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final int _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.getAdded() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.getEdited() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getPresetId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPresetId());
        }
        if (value.getPregnancyLocalId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPregnancyLocalId());
        }
        if (value.getPregnancyServerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPregnancyServerId());
        }
        // The thirteenth placeholder is the WHERE key, the same local id bound at position 1.
        stmt.bindLong(13, value.getLocalId());
      }
    };
    this.__deletionAdapterOfSuitcase = new EntityDeletionOrUpdateAdapter<Suitcase>(__db) {
      @Override
      public String createQuery() {
        // Only local_id decides which row is removed, and the passed entity's other fields play no
        // part.
        return "DELETE FROM `suitcases` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Suitcase value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM suitcases WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting synced to 0 is what puts a row into the getUnsynced result, and setting it to 1
        // takes the row out.
        final String _query = "UPDATE suitcases SET synced = 0 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE suitcases SET synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAdded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the flag first and local_id second, and setAdded and setEdited bind
        // in that order.
        final String _query = "UPDATE suitcases SET added = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetEdited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE suitcases SET edited = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the suitcases table.
        final String _query = "DELETE FROM suitcases";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Suitcase[] suitcases, final Continuation<? super long[]> continuation) {
    // The explicit transaction inside covers the whole array. A -1 in the returned array marks a
    // row that OR IGNORE skipped, and an exception rolls back every row of the call.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfSuitcase.insertAndReturnIdsArray(suitcases);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final Suitcase[] suitcases, final Continuation<? super Unit> continuation) {
    // withTransaction suspends until a transaction is open and then runs the block in it. Room
    // calls made from the block join that transaction, so a failure in any of them undoes all of
    // them.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Qualified super calls the body declared in SuitcasesDao, not this override, so the call
        // does not recurse.
        return SuitcasesDao_Impl.super.insertOrUpdate(suitcases, __cont);
      }
    }, continuation);
  }

  @Override
  public Object serverSynced(final long localId, final long serverId, final Integer pregnancyServerId, final Continuation<? super Unit> continuation) {
    // The statement is acquired and bound before beginTransaction and released only after
    // endTransaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfServerSynced.acquire();
        int _argIndex = 1;
        // Example: serverSynced(5, 42, 7) binds 42, 7 and 5 in that order. The row with local_id 5
        // then gets server_id 42, synced 1, and the local id of the pregnancy whose server_id is
        // 7.
        _stmt.bindLong(_argIndex, serverId);
        _argIndex = 2;
        // A null pregnancy id binds NULL. The subquery's equality never matches NULL, so
        // pregnancy_local_id is cleared to NULL.
        if (pregnancyServerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, pregnancyServerId);
        }
        _argIndex = 3;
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
  public Object updateByServerId(final long serverId, final String name, final String colorHex, final int createdDateSeconds, final List<SuitcaseElement> elements, final Continuation<? super Unit> continuation) {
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
        // The int seconds value widens to long for binding.
        _stmt.bindLong(_argIndex, createdDateSeconds);
        _argIndex = 4;
        // Elements go through the same converter as inserts and full-row updates, so every stored
        // string has one format.
        final String _tmp = __roomTypeConverters.suitcaseElementListToString(elements);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, serverId);
        __db.beginTransaction();
        try {
          // The number of rows changed is not reported, and the result is Unit whether zero or
          // several rows matched.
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
  public Object serverUpdated(final long localId, final long serverId, final Integer pregnancyServerId, final String name, final String colorHex, final int createdDateSeconds, final List<SuitcaseElement> elements, final Continuation<? super Unit> continuation) {
    // Runs the SuitcasesDao body for serverUpdated inside one transaction. Whatever steps that
    // body takes with the local id, server id, pregnancy id and new data are all kept, or none
    // are.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return SuitcasesDao_Impl.super.serverUpdated(localId, serverId, pregnancyServerId, name, colorHex, createdDateSeconds, elements, __cont);
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<Suitcase>> continuation) {
    // Reads every row with no filter or ordering clause.
    final String _sql = "SELECT * FROM suitcases";
    // Pooled query with no arguments, released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so that cancelling the coroutine can cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Suitcase>>() {
      @Override
      public List<Suitcase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All twelve indices are resolved by name up front, so a missing column throws before
          // any row is mapped.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_hex");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_id");
          final int _cursorIndexOfPregnancyLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_local_id");
          final int _cursorIndexOfPregnancyServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_server_id");
          // Sized from the row count. An empty table yields an empty list, not null.
          final List<Suitcase> _result = new ArrayList<Suitcase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Suitcase _item;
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
            final int _tmpCreatedDateSeconds;
            // created_date_seconds is read as an int, the same type that update and
            // updateByServerId bind.
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfElements)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfElements);
            }
            final List<SuitcaseElement> _tmpElements;
            // When the column is NULL the converter receives null, and RoomTypeConverters decides
            // what list, if any, comes back.
            _tmpElements = __roomTypeConverters.stringToSuitcaseElementList(_tmp);
            // The constructor takes six columns. The flags and the three optional ids are set
            // afterwards through setters, which overwrite whatever the constructor left in them.
            _item = new Suitcase(_tmpLocalId,_tmpServerId,_tmpName,_tmpColorHex,_tmpCreatedDateSeconds,_tmpElements);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            // Any nonzero stored value reads as true, so the 1 written for true maps back to true.
            _tmpSynced = _tmp_1 != 0;
            _item.setSynced(_tmpSynced);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAdded);
            final boolean _tmpAdded;
            _tmpAdded = _tmp_2 != 0;
            _item.setAdded(_tmpAdded);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEdited);
            final boolean _tmpEdited;
            _tmpEdited = _tmp_3 != 0;
            _item.setEdited(_tmpEdited);
            final Long _tmpPresetId;
            // The isNull check keeps a stored NULL as null instead of turning it into a number.
            if (_cursor.isNull(_cursorIndexOfPresetId)) {
              _tmpPresetId = null;
            } else {
              _tmpPresetId = _cursor.getLong(_cursorIndexOfPresetId);
            }
            _item.setPresetId(_tmpPresetId);
            final Integer _tmpPregnancyLocalId;
            if (_cursor.isNull(_cursorIndexOfPregnancyLocalId)) {
              _tmpPregnancyLocalId = null;
            } else {
              _tmpPregnancyLocalId = _cursor.getInt(_cursorIndexOfPregnancyLocalId);
            }
            _item.setPregnancyLocalId(_tmpPregnancyLocalId);
            final Integer _tmpPregnancyServerId;
            if (_cursor.isNull(_cursorIndexOfPregnancyServerId)) {
              _tmpPregnancyServerId = null;
            } else {
              _tmpPregnancyServerId = _cursor.getInt(_cursorIndexOfPregnancyServerId);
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

  @Override
  public Object getUnsynced(final Continuation<? super List<Suitcase>> continuation) {
    // Only rows whose synced column is 0. serverSynced, updateByServerId and setSynced set the
    // flag to 1, setUnsynced sets it to 0, and update(localId, ...) leaves it unchanged.
    final String _sql = "SELECT * FROM suitcases WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Suitcase>>() {
      @Override
      public List<Suitcase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved and each row is rebuilt exactly as in getAll, constructor first
          // and setters after.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_hex");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_id");
          final int _cursorIndexOfPregnancyLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_local_id");
          final int _cursorIndexOfPregnancyServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_server_id");
          // A table with no unsynced rows yields an empty list.
          final List<Suitcase> _result = new ArrayList<Suitcase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Suitcase _item;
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
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfElements)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfElements);
            }
            final List<SuitcaseElement> _tmpElements;
            _tmpElements = __roomTypeConverters.stringToSuitcaseElementList(_tmp);
            _item = new Suitcase(_tmpLocalId,_tmpServerId,_tmpName,_tmpColorHex,_tmpCreatedDateSeconds,_tmpElements);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp_1 != 0;
            _item.setSynced(_tmpSynced);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAdded);
            final boolean _tmpAdded;
            _tmpAdded = _tmp_2 != 0;
            _item.setAdded(_tmpAdded);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEdited);
            final boolean _tmpEdited;
            _tmpEdited = _tmp_3 != 0;
            _item.setEdited(_tmpEdited);
            final Long _tmpPresetId;
            if (_cursor.isNull(_cursorIndexOfPresetId)) {
              _tmpPresetId = null;
            } else {
              _tmpPresetId = _cursor.getLong(_cursorIndexOfPresetId);
            }
            _item.setPresetId(_tmpPresetId);
            final Integer _tmpPregnancyLocalId;
            if (_cursor.isNull(_cursorIndexOfPregnancyLocalId)) {
              _tmpPregnancyLocalId = null;
            } else {
              _tmpPregnancyLocalId = _cursor.getInt(_cursorIndexOfPregnancyLocalId);
            }
            _item.setPregnancyLocalId(_tmpPregnancyLocalId);
            final Integer _tmpPregnancyServerId;
            if (_cursor.isNull(_cursorIndexOfPregnancyServerId)) {
              _tmpPregnancyServerId = null;
            } else {
              _tmpPregnancyServerId = _cursor.getInt(_cursorIndexOfPregnancyServerId);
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

  // Changes a row's data by local id and leaves synced, added and edited unchanged. The change
  // shows in getUnsynced only if synced is cleared separately, for example with setUnsynced.
  @Override
  public Object update(final long localId, final String name, final String colorHex, final int createdDateSeconds, final List<SuitcaseElement> elements, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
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
        // The int seconds value widens to long.
        _stmt.bindLong(_argIndex, createdDateSeconds);
        _argIndex = 4;
        final String _tmp = __roomTypeConverters.suitcaseElementListToString(elements);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 5;
        // The fifth placeholder is the WHERE local_id.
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
  public Object update(final Suitcase[] suitcases, final Continuation<? super Unit> continuation) {
    // The explicit transaction inside covers every element of the array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is matched by its local id. An element matching no row changes nothing,
          // and an abort on any element rolls back the rest.
          __updateAdapterOfSuitcase.handleMultiple(suitcases);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Suitcase suitcase, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by the entity's local id. A local id with no row is not an error.
          __deletionAdapterOfSuitcase.handle(suitcase);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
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
        // Same effect as delete(Suitcase) for the row with this local id.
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
  public Object setUnsynced(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetUnsynced.acquire();
        int _argIndex = 1;
        // Example: setUnsynced(5) sets synced to 0 on local_id 5, which puts that row in the next
        // getUnsynced result.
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
  public Object setSynced(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSynced.acquire();
        int _argIndex = 1;
        // Marks the row synced without writing server_id, unlike serverSynced.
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

  @Override
  public Object setAdded(final long localId, final boolean added, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAdded.acquire();
        int _argIndex = 1;
        // true binds 1 and false binds 0, the values the reads turn back into booleans.
        final int _tmp = added ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The row key comes second, matching the placeholder order of the statement.
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetAdded.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setEdited(final long localId, final boolean edited, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetEdited.acquire();
        int _argIndex = 1;
        // Same 1 or 0 encoding as setAdded, bound before the local id.
        final int _tmp = edited ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetEdited.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final long localId, final Continuation<? super Suitcase> continuation) {
    final String _sql = "SELECT * FROM suitcases WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The local id fills the single WHERE slot.
    _statement.bindLong(_argIndex, localId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Suitcase>() {
      @Override
      public Suitcase call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_hex");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_id");
          final int _cursorIndexOfPregnancyLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_local_id");
          final int _cursorIndexOfPregnancyServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_server_id");
          final Suitcase _result;
          // Only the first row is mapped. With no matching local id the result is null.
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
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfElements)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfElements);
            }
            final List<SuitcaseElement> _tmpElements;
            _tmpElements = __roomTypeConverters.stringToSuitcaseElementList(_tmp);
            // As in getAll, the flags and optional ids are filled in by setters after the
            // constructor runs.
            _result = new Suitcase(_tmpLocalId,_tmpServerId,_tmpName,_tmpColorHex,_tmpCreatedDateSeconds,_tmpElements);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp_1 != 0;
            _result.setSynced(_tmpSynced);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAdded);
            final boolean _tmpAdded;
            _tmpAdded = _tmp_2 != 0;
            _result.setAdded(_tmpAdded);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEdited);
            final boolean _tmpEdited;
            _tmpEdited = _tmp_3 != 0;
            _result.setEdited(_tmpEdited);
            final Long _tmpPresetId;
            if (_cursor.isNull(_cursorIndexOfPresetId)) {
              _tmpPresetId = null;
            } else {
              _tmpPresetId = _cursor.getLong(_cursorIndexOfPresetId);
            }
            _result.setPresetId(_tmpPresetId);
            final Integer _tmpPregnancyLocalId;
            if (_cursor.isNull(_cursorIndexOfPregnancyLocalId)) {
              _tmpPregnancyLocalId = null;
            } else {
              _tmpPregnancyLocalId = _cursor.getInt(_cursorIndexOfPregnancyLocalId);
            }
            _result.setPregnancyLocalId(_tmpPregnancyLocalId);
            final Integer _tmpPregnancyServerId;
            if (_cursor.isNull(_cursorIndexOfPregnancyServerId)) {
              _tmpPregnancyServerId = null;
            } else {
              _tmpPregnancyServerId = _cursor.getInt(_cursorIndexOfPregnancyServerId);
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

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the finally block after it ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Deletes every suitcase row, and an already empty table is not an error.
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

  // Empty list: the converter this DAO uses is created in its own field rather than supplied by
  // the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
