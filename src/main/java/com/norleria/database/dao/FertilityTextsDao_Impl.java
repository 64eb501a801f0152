/*
 * Room implementation of FertilityTextsDao over the `fertility_texts` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.database.util.RoomTypeConverters;
import com.norleria.models.domain.status.FertilityText;
import com.norleria.models.enums.PeriodPhase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FertilityTextsDao_Impl extends FertilityTextsDao {
  // Each DAO builds its own converter instance, and the binders and the read mappers both use it
  // to turn PeriodPhase into a column string and back.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // All adapters, shared statements and queries in this class are bound to this database, and
  // every transaction below is opened and closed on it.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR IGNORE, so a row that breaks a uniqueness constraint, such as
  // a duplicate id, is skipped instead of failing the call.
  private final EntityInsertionAdapter<FertilityText> __insertionAdapterOfFertilityText;

  // Rewrites every column of the row whose id equals the entity's id. The id itself is set to the
  // same value, so the key never changes.
  private final EntityDeletionOrUpdateAdapter<FertilityText> __updateAdapterOfFertilityText;

  // There is one reusable DELETE statement. acquire hands it out, and it must go back through
  // release after each use so the next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public FertilityTextsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFertilityText = new EntityInsertionAdapter<FertilityText>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions below: 1 id, 2 created_date_seconds, 3 phase, 4
        // title, 5 content, 6 image_url. Reordering either side alone writes values into the wrong
        // columns.
        return "INSERT OR IGNORE INTO `fertility_texts` (`id`,`created_date_seconds`,`phase`,`title`,`content`,`image_url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FertilityText value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedDateSeconds());
        // The phase is converted to text first. When the converter yields null, position 3 gets
        // SQL NULL instead of a string.
        final String _tmp = __roomTypeConverters.periodPhaseToString(value.getPhase());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Nullable text is bound as NULL explicitly because the Android statement API rejects a
        // null passed to bindString. Content and image_url repeat the same pattern.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
      }
    };
    this.__updateAdapterOfFertilityText = new EntityDeletionOrUpdateAdapter<FertilityText>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The exception leaves update before
        // setTransactionSuccessful, so every row already changed in that batch is rolled back.
        return "UPDATE OR ABORT `fertility_texts` SET `id` = ?,`created_date_seconds` = ?,`phase` = ?,`title` = ?,`content` = ?,`image_url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FertilityText value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedDateSeconds());
        final String _tmp = __roomTypeConverters.periodPhaseToString(value.getPhase());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        // Position 7 feeds the WHERE clause with the same id as position 1. For an entity with id
        // 7 both positions get 7, and if no row has id 7 nothing is written and no error is
        // raised.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM fertility_texts";
        return _query;
      }
    };
  }

  // Loads every row, and an empty table gives an empty list, not null. Passing false runs the read
  // outside a transaction, and the cancellation signal lets a cancelled coroutine abort the
  // running query.
  @Override
  public Object getAll(final Continuation<? super List<FertilityText>> continuation) {
    final String _sql = "SELECT * FROM fertility_texts";
    // This pooled query has zero bind arguments. It goes back to the pool in the finally block,
    // only after the cursor is no longer read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FertilityText>>() {
      @Override
      public List<FertilityText> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. A column missing from the
          // result throws rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          // Sizing the list to the cursor's row count avoids regrowth while the rows are walked.
          final List<FertilityText> _result = new ArrayList<FertilityText>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FertilityText _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            final String _tmp;
            // A NULL phase column reaches the converter as null, so the phase such a row gets is
            // whatever stringToPeriodPhase returns for null.
            if (_cursor.isNull(_cursorIndexOfPhase)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhase);
            }
            final PeriodPhase _tmpPhase;
            _tmpPhase = __roomTypeConverters.stringToPeriodPhase(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            // Arguments follow the FertilityText constructor's parameter order and take their
            // values from the indexes found by name, so the physical column order of the table
            // does not matter.
            _item = new FertilityText(_tmpId,_tmpCreatedDateSeconds,_tmpPhase,_tmpTitle,_tmpContent,_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping throws, so neither is
          // left open or out of the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns one id per input entity, in input order, with -1 for a row that OR IGNORE skipped. For
  // example, inserting two texts that both have id 5 into an empty table gives the first one's row
  // id, then -1.
  @Override
  public Object insert(final FertilityText[] fertilityText, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing. If any insert throws,
        // setTransactionSuccessful is never reached, and endTransaction rolls back the rows
        // already written.
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfFertilityText.insertAndReturnIdsArray(fertilityText);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // An entity whose id matches no row is skipped silently. handleMultiple's changed-row count is
  // dropped, so callers cannot tell how many rows were updated.
  @Override
  public Object update(final FertilityText[] fertilityText, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFertilityText.handleMultiple(fertilityText);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction. That
        // way the shared instance returns to its holder whether the delete commits or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // The deleted-row count is ignored. Clearing an empty table deletes nothing and still
          // commits.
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

  // Returns the row whose id equals the argument, mapped the same way as getAll, or null when no
  // row matches.
  @Override
  public Object get(final long id, final Continuation<? super FertilityText> continuation) {
    final String _sql = "SELECT * FROM fertility_texts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions are 1-based, and the single placeholder in the WHERE clause takes the id.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FertilityText>() {
      @Override
      public FertilityText call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final FertilityText _result;
          // moveToFirst returns false on an empty cursor. That is how an unknown id becomes a null
          // result rather than an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhase)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhase);
            }
            final PeriodPhase _tmpPhase;
            _tmpPhase = __roomTypeConverters.stringToPeriodPhase(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _result = new FertilityText(_tmpId,_tmpCreatedDateSeconds,_tmpPhase,_tmpTitle,_tmpContent,_tmpImageUrl);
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

  // Returns an empty list because the only converter this DAO uses is created inside the class.
  // Nothing has to be registered on the database builder for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
