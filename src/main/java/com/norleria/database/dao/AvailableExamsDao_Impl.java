/*
 * Room implementation of AvailableExamsDao over the `available_exams` table of the schema AppDatabase_Impl creates: entity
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
import com.norleria.models.domain.pregnancy.Exam;
import com.norleria.models.domain.pregnancy.ExamDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailableExamsDao_Impl extends AvailableExamsDao {
  // Turns the exam details list into one string column and back, for both write adapters and both
  // read queries.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // Every statement and transaction in this DAO runs on this database.
  private final RoomDatabase __db;

  // Deletes every row of available_exams. It is acquired and released on each call to clear so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final EntityInsertionAdapter<Exam> __insertionAdapterOfExam;

  private final EntityDeletionOrUpdateAdapter<Exam> __updateAdapterOfExam;

  private final EntityDeletionOrUpdateAdapter<Exam> __deletionAdapterOfExam;

  public AvailableExamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM available_exams";
        return _query;
      }
    };
    // INSERT OR IGNORE skips an exam whose id already exists and leaves the stored row unchanged.
    // That skipped element gets -1 in the id array that insert returns.
    this.__insertionAdapterOfExam = new EntityInsertionAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `available_exams` (`id`,`title`,`description`,`trimester`,`starting_week`,`ending_week`,`details`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        // Bind positions follow the column list: 1 id, 2 title, 3 description, 4 trimester, 5
        // starting_week, 6 ending_week, 7 details. Nullable fields bind SQL NULL instead of a
        // value.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // Trimester, like id, is a primitive, so it is always bound as a long and never as NULL.
        stmt.bindLong(4, value.getTrimester());
        if (value.getStartingWeek() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStartingWeek());
        }
        if (value.getEndingWeek() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEndingWeek());
        }
        // Details are stored as one string; if the converter gives null, the column is stored as
        // NULL.
        final String _tmp = __roomTypeConverters.examDetailListToString(value.getDetails());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    // UPDATE OR ABORT rewrites all seven columns of the row that has the exam's id. An exam with
    // no matching row changes nothing and raises no error.
    this.__updateAdapterOfExam = new EntityDeletionOrUpdateAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `available_exams` SET `id` = ?,`title` = ?,`description` = ?,`trimester` = ?,`starting_week` = ?,`ending_week` = ?,`details` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getTrimester());
        if (value.getStartingWeek() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStartingWeek());
        }
        if (value.getEndingWeek() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEndingWeek());
        }
        final String _tmp = __roomTypeConverters.examDetailListToString(value.getDetails());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Position 8 is the WHERE id. It gets the same value as position 1, so the key of the
        // updated row stays as it was.
        stmt.bindLong(8, value.getId());
      }
    };
    // Deletion matches only on the primary key; the other fields of the Exam passed in play no
    // part.
    this.__deletionAdapterOfExam = new EntityDeletionOrUpdateAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `available_exams` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    // The true flag runs this write on Room's transaction executor, as every write in this DAO
    // does; the two reads pass false.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after it
        // ends. This returns it to reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Marking success before endTransaction commits the delete. If executeUpdateDelete
          // throws, this line is skipped and endTransaction rolls the delete back.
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
  public Object get(final long examId, final Continuation<? super Exam> continuation) {
    final String _sql = "SELECT * FROM available_exams WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes examId at bind index 1.
    _statement.bindLong(_argIndex, examId);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Exam>() {
      @Override
      public Exam call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. A missing column throws here
          // rather than reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTrimester = CursorUtil.getColumnIndexOrThrow(_cursor, "trimester");
          final int _cursorIndexOfStartingWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_week");
          final int _cursorIndexOfEndingWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "ending_week");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final Exam _result;
          // Only the first row is read; id is the matched key, so at most one row is expected.
          // With no row the result is null, so a caller asking for an unknown id gets null and no
          // exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpTrimester;
            _tmpTrimester = _cursor.getInt(_cursorIndexOfTrimester);
            final Integer _tmpStartingWeek;
            // The isNull checks keep a NULL week as null instead of reading it as a number such as
            // 0.
            if (_cursor.isNull(_cursorIndexOfStartingWeek)) {
              _tmpStartingWeek = null;
            } else {
              _tmpStartingWeek = _cursor.getInt(_cursorIndexOfStartingWeek);
            }
            final Integer _tmpEndingWeek;
            if (_cursor.isNull(_cursorIndexOfEndingWeek)) {
              _tmpEndingWeek = null;
            } else {
              _tmpEndingWeek = _cursor.getInt(_cursorIndexOfEndingWeek);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDetails);
            }
            final List<ExamDetail> _tmpDetails;
            // The stored details string, which may be null, is handed back to the same converter
            // that wrote it.
            _tmpDetails = __roomTypeConverters.stringToExamDetailList(_tmp);
            _result = new Exam(_tmpId,_tmpTitle,_tmpDescription,_tmpTrimester,_tmpStartingWeek,_tmpEndingWeek,_tmpDetails);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query statement released in finally, so both are freed
          // even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<Exam>> continuation) {
    final String _sql = "SELECT * FROM available_exams";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Exam>>() {
      @Override
      public List<Exam> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTrimester = CursorUtil.getColumnIndexOrThrow(_cursor, "trimester");
          final int _cursorIndexOfStartingWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_week");
          final int _cursorIndexOfEndingWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "ending_week");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<Exam> _result = new ArrayList<Exam>(_cursor.getCount());
          // Every row is mapped the same way as in get, one Exam per row.
          while (_cursor.moveToNext()) {
            final Exam _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpTrimester;
            _tmpTrimester = _cursor.getInt(_cursorIndexOfTrimester);
            final Integer _tmpStartingWeek;
            if (_cursor.isNull(_cursorIndexOfStartingWeek)) {
              _tmpStartingWeek = null;
            } else {
              _tmpStartingWeek = _cursor.getInt(_cursorIndexOfStartingWeek);
            }
            final Integer _tmpEndingWeek;
            if (_cursor.isNull(_cursorIndexOfEndingWeek)) {
              _tmpEndingWeek = null;
            } else {
              _tmpEndingWeek = _cursor.getInt(_cursorIndexOfEndingWeek);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDetails);
            }
            final List<ExamDetail> _tmpDetails;
            _tmpDetails = __roomTypeConverters.stringToExamDetailList(_tmp);
            _item = new Exam(_tmpId,_tmpTitle,_tmpDescription,_tmpTrimester,_tmpStartingWeek,_tmpEndingWeek,_tmpDetails);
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
  public Object insert(final Exam[] exams, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // All exams go in one transaction, and the returned ids follow the order of the array.
          // If any insert throws, the whole batch rolls back.
          long[] _result = __insertionAdapterOfExam.insertAndReturnIdsArray(exams);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Exam[] exams, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each exam updates the row with its own id, and the whole batch commits or rolls back
          // together.
          __updateAdapterOfExam.handleMultiple(exams);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final Exam[] exam, final Continuation<? super Unit> continuation) {
    // Runs the DAO's own insertOrUpdate (the super call) inside a Room transaction. Whatever DAO
    // calls it makes then commit or roll back as one unit.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return AvailableExamsDao_Impl.super.insertOrUpdate(exam, __cont);
      }
    }, continuation);
  }

  @Override
  public Object delete(final Exam exam, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes at most one row, the one with the exam's id; an id that is not stored deletes
          // nothing.
          __deletionAdapterOfExam.handle(exam);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Nothing needs to be supplied from outside, since RoomTypeConverters is created directly in the
  // field at the top of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
