/*
 * Room implementation of PregnancyMonthTextsDao over the `pregnancy_month_texts` table of the schema AppDatabase_Impl creates: entity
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
import com.norleria.models.domain.status.PregnancyMonthText;
import com.norleria.models.enums.PregnancyWeekTextPregnancyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PregnancyMonthTextsDao_Impl extends PregnancyMonthTextsDao {
  // Converts PregnancyWeekTextPregnancyType to and from the text stored in the pregnancy_type
  // column. The insert, update and both read paths share this one instance.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // The database that every query, transaction and statement of this class runs against.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR IGNORE. A row whose id already exists is left unchanged, and
  // its slot in the returned ids is -1.
  private final EntityInsertionAdapter<PregnancyMonthText> __insertionAdapterOfPregnancyMonthText;

  // Rewrites whole rows matched by id with UPDATE OR REPLACE. If the new values collide with
  // another row on a unique constraint, SQLite deletes that other row and the update goes ahead.
  private final EntityDeletionOrUpdateAdapter<PregnancyMonthText> __updateAdapterOfPregnancyMonthText;

  // Compiled once and reused by clear, which acquires and releases it around each call.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PregnancyMonthTextsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPregnancyMonthText = new EntityInsertionAdapter<PregnancyMonthText>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes: id 1, created_date_seconds 2, title 3, month 4,
        // content 5, pregnancy_type 6.
        return "INSERT OR IGNORE INTO `pregnancy_month_texts` (`id`,`created_date_seconds`,`title`,`month`,`content`,`pregnancy_type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PregnancyMonthText value) {
        // The id and created date are bound as plain numbers with no null branch, so both are
        // always written.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedDateSeconds());
        // Each nullable text column is bound as SQL NULL instead of a string when the property is
        // null.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMonth());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        // The enum is turned into text first; when the converter returns null, the column gets
        // NULL.
        final String _tmp = __roomTypeConverters.pregnancyWeekTextPregnancyTypeToString(value.getPregnancyType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__updateAdapterOfPregnancyMonthText = new EntityDeletionOrUpdateAdapter<PregnancyMonthText>(__db) {
      @Override
      public String createQuery() {
        // Takes seven parameters: the six column values, then the id again for the WHERE clause,
        // so the row is found by the object's own id.
        return "UPDATE OR REPLACE `pregnancy_month_texts` SET `id` = ?,`created_date_seconds` = ?,`title` = ?,`month` = ?,`content` = ?,`pregnancy_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PregnancyMonthText value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedDateSeconds());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMonth());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        final String _tmp = __roomTypeConverters.pregnancyWeekTextPregnancyTypeToString(value.getPregnancyType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The same id as parameter 1, so the SET of id keeps it unchanged and only the other
        // columns change.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM pregnancy_month_texts";
        return _query;
      }
    };
  }

  // Reads the whole table. With no ORDER BY, the list order is whatever SQLite returns, and an
  // empty table gives an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<PregnancyMonthText>> continuation) {
    final String _sql = "SELECT * FROM pregnancy_month_texts";
    // A pooled query object with zero bind arguments; it goes back to the pool in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PregnancyMonthText>>() {
      @Override
      public List<PregnancyMonthText> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a missing column throws before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPregnancyType = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_type");
          // Presized to the cursor's row count, so adding rows does not regrow the list.
          final List<PregnancyMonthText> _result = new ArrayList<PregnancyMonthText>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PregnancyMonthText _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpCreatedDateSeconds;
            // Read with getInt, while both write paths bind this column with bindLong.
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            final String _tmpTitle;
            // A NULL column yields a null string rather than a getString call on it.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMonth;
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth = null;
            } else {
              _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPregnancyType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPregnancyType);
            }
            final PregnancyWeekTextPregnancyType _tmpPregnancyType;
            // The converter receives the raw text, or null when the column is NULL, and decides
            // the enum value.
            _tmpPregnancyType = __roomTypeConverters.stringToPregnancyWeekTextPregnancyType(_tmp);
            _item = new PregnancyMonthText(_tmpId,_tmpCreatedDateSeconds,_tmpTitle,_tmpMonth,_tmpContent,_tmpPregnancyType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement both run even when mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one text by id and resumes with null when no row matches.
  @Override
  public Object get(final long id, final Continuation<? super PregnancyMonthText> continuation) {
    final String _sql = "SELECT * FROM pregnancy_month_texts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder at index 1.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PregnancyMonthText>() {
      @Override
      public PregnancyMonthText call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPregnancyType = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_type");
          final PregnancyMonthText _result;
          // Only the first row the cursor returns is mapped; any further rows are not read.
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
            final String _tmpMonth;
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth = null;
            } else {
              _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPregnancyType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPregnancyType);
            }
            final PregnancyWeekTextPregnancyType _tmpPregnancyType;
            _tmpPregnancyType = __roomTypeConverters.stringToPregnancyWeekTextPregnancyType(_tmp);
            _result = new PregnancyMonthText(_tmpId,_tmpCreatedDateSeconds,_tmpTitle,_tmpMonth,_tmpContent,_tmpPregnancyType);
          } else {
            // Reached when no row has this id.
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

  // All texts go in one transaction, so an exception from any of them rolls back the whole batch.
  // The returned array lines up with the input, with -1 for ignored rows.
  @Override
  public Object insert(final PregnancyMonthText[] pregnancyMonthText, final Continuation<? super long[]> continuation) {
    // The true flag marks a write that Room runs inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfPregnancyMonthText.insertAndReturnIdsArray(pregnancyMonthText);
          // Marks success before endTransaction so the finally block commits; without it,
          // endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each text by id in one transaction. A text whose id has no row changes nothing and
  // raises no error.
  @Override
  public Object update(final PregnancyMonthText[] pregnancyMonthText, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPregnancyMonthText.handleMultiple(pregnancyMonthText);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final PregnancyMonthText[] pregnancyMonthText, final Continuation<? super Unit> continuation) {
    // Runs the superclass's insertOrUpdate inside withTransaction, so the insert and update calls
    // it makes share one transaction and roll back together on failure.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // PregnancyMonthTextsDao_Impl.super selects the inherited body rather than this override,
        // which would otherwise call itself.
        return PregnancyMonthTextsDao_Impl.super.insertOrUpdate(pregnancyMonthText, __cont);
      }
    }, continuation);
  }

  // Deletes every text inside a transaction, using the shared DELETE statement.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction starts and handed back only after it ends,
        // in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // The returned number of deleted rows is not used.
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

  // Reports no required converter classes; the RoomTypeConverters field above is created directly
  // in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
