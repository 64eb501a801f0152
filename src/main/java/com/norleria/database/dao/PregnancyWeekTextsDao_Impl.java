/*
 * Room implementation of PregnancyWeekTextsDao over the `pregnancy_week_texts` table of the schema AppDatabase_Impl creates: entity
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
import com.norleria.models.domain.status.PregnancyWeekText;
import com.norleria.models.enums.PregnancyWeekTextPregnancyType;
import com.norleria.models.enums.PregnancyWeekTextType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PregnancyWeekTextsDao_Impl extends PregnancyWeekTextsDao {
  // One converter instance maps both enum columns, type and pregnancy_type, to text on writes and
  // back to enums on reads.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // The database that all statements, queries and transactions of this class use.
  private final RoomDatabase __db;

  // Performs whole-row inserts with INSERT OR IGNORE. An existing id leaves that row as it was and
  // reports -1 for that element.
  private final EntityInsertionAdapter<PregnancyWeekText> __insertionAdapterOfPregnancyWeekText;

  // Performs whole-row updates with UPDATE OR ABORT, so a unique-constraint collision aborts the
  // statement and throws instead of removing the other row.
  private final EntityDeletionOrUpdateAdapter<PregnancyWeekText> __updateAdapterOfPregnancyWeekText;

  // A DELETE statement compiled once and shared between calls to clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PregnancyWeekTextsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPregnancyWeekText = new EntityInsertionAdapter<PregnancyWeekText>(__db) {
      @Override
      public String createQuery() {
        // The bind indexes follow this column list: id 1, created_date_seconds 2, title 3, week 4,
        // content 5, type 6, pregnancy_type 7.
        return "INSERT OR IGNORE INTO `pregnancy_week_texts` (`id`,`created_date_seconds`,`title`,`week`,`content`,`type`,`pregnancy_type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PregnancyWeekText value) {
        // Non-null numeric fields are bound directly, with no null branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedDateSeconds());
        // Nullable strings are bound as SQL NULL when absent.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWeek());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        // type and pregnancy_type each go through their own converter, and _tmp and _tmp_1 keep
        // the two results apart. A null result is bound as NULL.
        final String _tmp = __roomTypeConverters.pregnancyWeekTextTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __roomTypeConverters.pregnancyWeekTextPregnancyTypeToString(value.getPregnancyType());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfPregnancyWeekText = new EntityDeletionOrUpdateAdapter<PregnancyWeekText>(__db) {
      @Override
      public String createQuery() {
        // Takes eight parameters: the seven SET values followed by the id in the WHERE clause.
        return "UPDATE OR ABORT `pregnancy_week_texts` SET `id` = ?,`created_date_seconds` = ?,`title` = ?,`week` = ?,`content` = ?,`type` = ?,`pregnancy_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PregnancyWeekText value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedDateSeconds());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWeek());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        final String _tmp = __roomTypeConverters.pregnancyWeekTextTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __roomTypeConverters.pregnancyWeekTextPregnancyTypeToString(value.getPregnancyType());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Matches the row by the object's id, which is also written as parameter 1, so the id
        // itself stays the same.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An unconditional delete of the whole table.
        final String _query = "DELETE FROM pregnancy_week_texts";
        return _query;
      }
    };
  }

  // Reads every week text. The query fixes no order, and an empty table yields an empty list.
  @Override
  public Object getAll(final Continuation<? super List<PregnancyWeekText>> continuation) {
    final String _sql = "SELECT * FROM pregnancy_week_texts";
    // A borrowed query with no arguments, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Ties cancellation of the query to cancellation of the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PregnancyWeekText>>() {
      @Override
      public List<PregnancyWeekText> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved once by name; a missing column throws before the loop
          // starts.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPregnancyType = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_type");
          // Capacity is set to the row count up front.
          final List<PregnancyWeekText> _result = new ArrayList<PregnancyWeekText>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each pass maps the cursor's current row into one PregnancyWeekText.
            final PregnancyWeekText _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            final String _tmpTitle;
            // NULL text columns become null instead of being read with getString.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpWeek;
            if (_cursor.isNull(_cursorIndexOfWeek)) {
              _tmpWeek = null;
            } else {
              _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final PregnancyWeekTextType _tmpType;
            // The converter gets the stored text or null and returns the enum value for the type
            // column.
            _tmpType = __roomTypeConverters.stringToPregnancyWeekTextType(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPregnancyType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPregnancyType);
            }
            final PregnancyWeekTextPregnancyType _tmpPregnancyType;
            // Does the same for pregnancy_type, whose text is read into _tmp_1 so it does not
            // clash with the type text.
            _tmpPregnancyType = __roomTypeConverters.stringToPregnancyWeekTextPregnancyType(_tmp_1);
            _item = new PregnancyWeekText(_tmpId,_tmpCreatedDateSeconds,_tmpTitle,_tmpWeek,_tmpContent,_tmpType,_tmpPregnancyType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement run whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds one week text by id, or resumes with null when none exists.
  @Override
  public Object get(final long id, final Continuation<? super PregnancyWeekText> continuation) {
    final String _sql = "SELECT * FROM pregnancy_week_texts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the only placeholder.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PregnancyWeekText>() {
      @Override
      public PregnancyWeekText call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPregnancyType = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_type");
          final PregnancyWeekText _result;
          // Maps only the first row the cursor returns.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpWeek;
            if (_cursor.isNull(_cursorIndexOfWeek)) {
              _tmpWeek = null;
            } else {
              _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final PregnancyWeekTextType _tmpType;
            _tmpType = __roomTypeConverters.stringToPregnancyWeekTextType(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPregnancyType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPregnancyType);
            }
            final PregnancyWeekTextPregnancyType _tmpPregnancyType;
            _tmpPregnancyType = __roomTypeConverters.stringToPregnancyWeekTextPregnancyType(_tmp_1);
            _result = new PregnancyWeekText(_tmpId,_tmpCreatedDateSeconds,_tmpTitle,_tmpWeek,_tmpContent,_tmpType,_tmpPregnancyType);
          } else {
            // Reached when the id is not found.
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

  // Inserts the array in one transaction. The id array keeps input order with -1 for each ignored
  // element, and an exception rolls every insert back.
  @Override
  public Object insert(final PregnancyWeekText[] pregnancyWeekText, final Continuation<? super long[]> continuation) {
    // The true flag marks a write that Room wraps in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfPregnancyWeekText.insertAndReturnIdsArray(pregnancyWeekText);
          // Must come before endTransaction, which otherwise rolls back instead of committing.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates every element by id in one transaction, so an abort raised by one element rolls back
  // all of them.
  @Override
  public Object update(final PregnancyWeekText[] pregnancyWeekText, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update statement once per element; an id with no row updates nothing.
          __updateAdapterOfPregnancyWeekText.handleMultiple(pregnancyWeekText);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the table through the shared statement inside a transaction.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before beginTransaction; it is released only after endTransaction, in the
        // finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows it returns is discarded.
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

  // Reports no required converter classes; the RoomTypeConverters field is created here directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
