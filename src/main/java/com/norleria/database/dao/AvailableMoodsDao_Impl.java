/*
 * Room implementation of AvailableMoodsDao over the `available_moods` table of the schema AppDatabase_Impl creates: entity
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
import com.norleria.models.domain.moods.Mood;
import com.norleria.models.enums.MoodType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailableMoodsDao_Impl extends AvailableMoodsDao {
  // Converter shared by the insert and update binders and by both readers, mapping the MoodType
  // held in a Mood to and from the text in the `name` column.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  private final RoomDatabase __db;

  // One compiled DELETE that clear reuses across calls; acquire hands it out and release must give
  // it back, otherwise later calls compile a fresh statement each time.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // INSERT OR IGNORE skips a mood whose id already has a row, without an error, and leaves the
  // stored row as it was.
  private final EntityInsertionAdapter<Mood> __insertionAdapterOfMood;

  private final EntityDeletionOrUpdateAdapter<Mood> __updateAdapterOfMood;

  private final EntityDeletionOrUpdateAdapter<Mood> __deletionAdapterOfMood;

  // Every statement and adapter is bound to the same database here but compiles its SQL only on
  // first acquire, so building the DAO runs no SQL.
  public AvailableMoodsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM available_moods";
        return _query;
      }
    };
    this.__insertionAdapterOfMood = new EntityInsertionAdapter<Mood>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `available_moods` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mood value) {
        stmt.bindLong(1, value.getId());
        // When the converter yields null, column 2 is bound as SQL NULL, because bindString does
        // not accept a null value.
        final String _tmp = __roomTypeConverters.moodTypeToString(value.getName());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfMood = new EntityDeletionOrUpdateAdapter<Mood>(__db) {
      @Override
      public String createQuery() {
        // The id fills both the SET value (slot 1) and the WHERE key (slot 3), so a row keeps its
        // id; a mood whose id has no row changes nothing and raises no error.
        return "UPDATE OR ABORT `available_moods` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mood value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = __roomTypeConverters.moodTypeToString(value.getName());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfMood = new EntityDeletionOrUpdateAdapter<Mood>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `available_moods` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mood value) {
        // Only the id is bound, so the name inside the passed Mood plays no part in choosing the
        // row to remove.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor, which keeps this write from
    // interleaving with other writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        // endTransaction in the finally block commits only if setTransactionSuccessful was reached
        // and rolls back otherwise; the shared statement is released after the transaction ends,
        // on success or failure.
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
  public Object get(final long moodId, final Continuation<? super Mood> continuation) {
    final String _sql = "SELECT * FROM available_moods WHERE id = ?";
    // The pooled query has one argument slot, filled before the callable runs; it goes back to the
    // pool only in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, moodId);
    // The signal lets cancelling the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Mood>() {
      @Override
      public Mood call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a schema without `id` or `name` throws here instead
          // of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final Mood _result;
          // Only the first row is read; when no row matches, the result is null, so get for an id
          // with no row returns null rather than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfName);
            }
            final MoodType _tmpName;
            _tmpName = __roomTypeConverters.stringToMoodType(_tmp);
            _result = new Mood(_tmpId,_tmpName);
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
  public Object getAll(final Continuation<? super List<Mood>> continuation) {
    final String _sql = "SELECT * FROM available_moods";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Mood>>() {
      @Override
      public List<Mood> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<Mood> _result = new ArrayList<Mood>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Mood _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfName);
            }
            final MoodType _tmpName;
            _tmpName = __roomTypeConverters.stringToMoodType(_tmp);
            _item = new Mood(_tmpId,_tmpName);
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
  public Object insert(final Mood[] moods, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per input mood, in input order; a mood skipped by OR IGNORE reports
          // -1, so passing [new mood, mood with an existing id] gives [its new row id, -1].
          long[] _result = __insertionAdapterOfMood.insertAndReturnIdsArray(moods);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Mood[] moods, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each mood is updated in turn within this single transaction, so an ABORT on any of
          // them rolls back the rows already updated.
          __updateAdapterOfMood.handleMultiple(moods);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final Mood[] mood, final Continuation<? super Unit> continuation) {
    // Runs the inherited insertOrUpdate body inside one Room transaction, so every DAO call it
    // makes commits together or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The explicit super call is needed; calling insertOrUpdate on this object would re-enter
        // this override and recurse without end.
        return AvailableMoodsDao_Impl.super.insertOrUpdate(mood, __cont);
      }
    }, continuation);
  }

  @Override
  public Object delete(final Mood mood, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes at most one row, matched by id; a mood with no stored row leaves the table
          // unchanged.
          __deletionAdapterOfMood.handle(mood);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empty because RoomTypeConverters is created by the field initializer above rather than
  // supplied through the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
