/*
 * Room implementation of SavedQuestionsDao over the `saved_questions` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.database.tables.SavedQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each public method returns what CoroutinesRoom.execute returns. Reads run without a transaction,
 * and writes pass true so they run on the transaction dispatcher inside an explicit transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedQuestionsDao_Impl extends SavedQuestionsDao {
  // The database that compiles the statements below and on which each write opens its transaction.
  private final RoomDatabase __db;

  // Adapter behind insert, compiled once and bound once per array element.
  private final EntityInsertionAdapter<SavedQuestion> __insertionAdapterOfSavedQuestion;

  // Adapter behind update. It rewrites both columns of each element, keyed by that element's id.
  private final EntityDeletionOrUpdateAdapter<SavedQuestion> __updateAdapterOfSavedQuestion;

  // Argument-free statement behind clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SavedQuestionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedQuestion = new EntityInsertionAdapter<SavedQuestion>(__db) {
      @Override
      public String createQuery() {
        // A bound id of 0 becomes NULL through nullif, and any other id is inserted as given. OR
        // IGNORE skips a row that breaks a constraint, such as a duplicate id, without failing the
        // rest of the array.
        return "INSERT OR IGNORE INTO `saved_questions` (`id`,`question`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedQuestion value) {
        // Bind positions follow the column list: id at 1, question at 2.
        stmt.bindLong(1, value.getId());
        // A null question is stored as NULL, and the reads map NULL back to null.
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
      }
    };
    this.__updateAdapterOfSavedQuestion = new EntityDeletionOrUpdateAdapter<SavedQuestion>(__db) {
      @Override
      public String createQuery() {
        // The id is both the new value and the WHERE key, so the row keeps its key. No matching
        // row means no change and no error, and OR ABORT throws on a constraint violation.
        return "UPDATE OR ABORT `saved_questions` SET `id` = ?,`question` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedQuestion value) {
        stmt.bindLong(1, value.getId());
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        // Third placeholder, the WHERE key, bound from the same id as position 1.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM saved_questions";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(final Continuation<? super List<SavedQuestion>> continuation) {
    final String _sql = "SELECT * FROM saved_questions";
    // Pooled query with zero arguments, released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so that cancelling the coroutine can cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedQuestion>>() {
      @Override
      public List<SavedQuestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both indices are found by name up front, so a missing column throws before any row is
          // mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          // An empty table gives an empty list rather than null.
          final List<SavedQuestion> _result = new ArrayList<SavedQuestion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedQuestion _item;
            final int _tmpId;
            // The id is read as an int, the type the SavedQuestion constructor receives here.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQuestion;
            // Keeps a stored NULL as null instead of reading it as a string.
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            _item = new SavedQuestion(_tmpId,_tmpQuestion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on both success and exception, in that
          // order.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final int savedQuestionId, final Continuation<? super SavedQuestion> continuation) {
    final String _sql = "SELECT * FROM saved_questions WHERE id = ?";
    // One argument slot, for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to long for binding.
    _statement.bindLong(_argIndex, savedQuestionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SavedQuestion>() {
      @Override
      public SavedQuestion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final SavedQuestion _result;
          // Maps only the first row. When no row has the id, null is returned.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            _result = new SavedQuestion(_tmpId,_tmpQuestion);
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
  public Object insert(final SavedQuestion[] savedQuestions, final Continuation<? super long[]> continuation) {
    // true runs the callable on the transaction dispatcher, and the explicit transaction inside
    // groups the whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one new row id per element in array order, with -1 where OR IGNORE skipped the
          // row. An exception skips setTransactionSuccessful, so endTransaction undoes every
          // insert of the call.
          long[] _result = __insertionAdapterOfSavedQuestion.insertAndReturnIdsArray(savedQuestions);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final SavedQuestion[] savedQuestions, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements are updated inside one transaction, so an abort on a later element also
          // undoes the earlier ones.
          __updateAdapterOfSavedQuestion.handleMultiple(savedQuestions);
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
        // The statement stays acquired until after endTransaction, so no other caller reuses it
        // while it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row, and an empty table is not an error.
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

  // Empty list: this DAO needs no database-supplied type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
