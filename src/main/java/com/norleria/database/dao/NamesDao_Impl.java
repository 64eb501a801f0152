/*
 * Room implementation of NamesDao over the `names` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.models.domain.names.Name;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method wraps its SQL in a Callable and passes it, with the continuation, to
 * CoroutinesRoom.execute, which runs it on Room's executor and resumes the coroutine with the
 * Callable's result. The writes pass true so they run inside a transaction; the reads pass false.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NamesDao_Impl extends NamesDao {
  // Database that the statements and adapters compile against; each write method below opens and
  // ends its own transaction on it.
  private final RoomDatabase __db;

  // One compiled DELETE that clear reuses; acquire hands out the cached statement and release
  // gives it back, so each acquire needs a matching release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final EntityInsertionAdapter<Name> __insertionAdapterOfName;

  private final EntityDeletionOrUpdateAdapter<Name> __updateAdapterOfName;

  public NamesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM names";
        return _query;
      }
    };
    // With OR IGNORE, a Name whose id already exists, or that breaks another constraint, is
    // skipped instead of throwing and aborting the rest of the array.
    this.__insertionAdapterOfName = new EntityInsertionAdapter<Name>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `names` (`id`,`name`,`gender`,`type`) VALUES (?,?,?,?)";
      }

      // Binds the four columns in the order of the VALUES list; a null string goes in as SQL NULL,
      // because bindString would not take it.
      @Override
      public void bind(SupportSQLiteStatement stmt, Name value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGender());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
    // Whole-row update keyed by id: with OR ABORT a constraint conflict throws, so
    // setTransactionSuccessful in update is never reached and the whole batch rolls back.
    this.__updateAdapterOfName = new EntityDeletionOrUpdateAdapter<Name>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `names` SET `id` = ?,`name` = ?,`gender` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Name value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGender());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // Placeholder 5 is the WHERE id and gets the same value as the SET id in placeholder 1, so
        // the key does not change; a Name with id 7 rewrites only row 7.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    // The affected row count from executeUpdateDelete is dropped, so clearing an empty table and
    // clearing a full one both just return Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the finally after
        // endTransaction, so it returns to the cache even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this mark endTransaction rolls the work back; it is reached only if the delete
          // did not throw.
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
  public Object getAll(final Continuation<? super List<Name>> continuation) {
    final String _sql = "SELECT * FROM names";
    // Pooled query object with no bind arguments; it is released in the finally once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Name>>() {
      @Override
      public List<Name> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the loop; a missing column throws
          // here rather than reading from the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized from the row count so the list does not grow while it fills; zero rows gives an
          // empty list, not null.
          final List<Name> _result = new ArrayList<Name>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Name _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // A NULL text column becomes a null field, so the Name constructor receives nulls in
            // these three positions.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new Name(_tmpId,_tmpName,_tmpGender,_tmpType);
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
  public Object get(final long id, final Continuation<? super Name> continuation) {
    final String _sql = "SELECT * FROM names WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder at index 1.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Name>() {
      @Override
      public Name call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final Name _result;
          // Only the first row is read; with no matching row the method returns null rather than
          // throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result = new Name(_tmpId,_tmpName,_tmpGender,_tmpType);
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
  public Object insert(final Name[] name, final Continuation<? super long[]> continuation) {
    // The whole array goes in within one transaction. The returned array holds one row id per
    // input, in input order, and a row skipped by OR IGNORE gives -1; inserting two Names with id
    // 1 yields the first row's id, then -1.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfName.insertAndReturnIdsArray(name);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Name[] name, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per element; a Name whose id matches no row
          // changes nothing and raises no error.
          __updateAdapterOfName.handleMultiple(name);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empty because every column binds directly as long or String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
