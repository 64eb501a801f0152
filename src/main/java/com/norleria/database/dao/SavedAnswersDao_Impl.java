/*
 * Room implementation of SavedAnswersDao over the `saved_answers` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.database.tables.SavedAnswer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every public method returns what CoroutinesRoom.execute returns, so callers get a suspend result
 * instead of a value computed on their own thread. Reads pass false for the transaction flag.
 * Writes pass true, which makes execute run the callable on the database's transaction dispatcher.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedAnswersDao_Impl extends SavedAnswersDao {
  // The database that compiles every adapter and shared statement below, and on which each write
  // here opens its transaction.
  private final RoomDatabase __db;

  // Adapter behind insert. It compiles the INSERT once and binds each array element in turn.
  private final EntityInsertionAdapter<SavedAnswer> __insertionAdapterOfSavedAnswer;

  // Adapter behind update. It rewrites every column of each element and finds the row by that
  // element's own id.
  private final EntityDeletionOrUpdateAdapter<SavedAnswer> __updateAdapterOfSavedAnswer;

  // Statement behind clear. It takes no arguments, so acquiring and releasing it are the only
  // steps around running it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SavedAnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedAnswer = new EntityInsertionAdapter<SavedAnswer>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint, such as an id already present, instead
        // of failing the whole call. nullif turns a bound id of 0 into NULL and leaves other ids
        // unchanged. For example, an element with id 0 and question id 3 becomes VALUES (NULL, 3,
        // answer).
        return "INSERT OR IGNORE INTO `saved_answers` (`id`,`question_id`,`answer`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedAnswer value) {
        // Bind positions must follow the column list in createQuery: id at 1, question_id at 2,
        // answer at 3.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQuestionId());
        // A null answer is bound as SQL NULL, since bindString does not take null. getAll and get
        // turn NULL back into null.
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
      }
    };
    this.__updateAdapterOfSavedAnswer = new EntityDeletionOrUpdateAdapter<SavedAnswer>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used as the WHERE key, so the key is written back with the value
        // it already has. An element whose id matches no row changes nothing and raises no error,
        // while a constraint violation throws because of OR ABORT.
        return "UPDATE OR ABORT `saved_answers` SET `id` = ?,`question_id` = ?,`answer` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedAnswer value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQuestionId());
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        // The fourth placeholder is the WHERE key, bound from the same getter as position 1.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM saved_answers";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(final Continuation<? super List<SavedAnswer>> continuation) {
    final String _sql = "SELECT * FROM saved_answers";
    // Pooled query object with no arguments. The finally block returns it to the pool once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedAnswer>>() {
      @Override
      public List<SavedAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name before any row is read, so a result missing one of
          // these columns throws at once instead of mapping the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          // Sized from the row count. An empty table gives an empty list, not null.
          final List<SavedAnswer> _result = new ArrayList<SavedAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedAnswer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpQuestionId;
            _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
            final String _tmpAnswer;
            // The isNull check keeps a stored NULL as a Java null instead of reading it through
            // getString.
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            _item = new SavedAnswer(_tmpId,_tmpQuestionId,_tmpAnswer);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on exception. The cursor is closed first, then the pooled query is
          // released for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final int savedAnswerId, final Continuation<? super SavedAnswer> continuation) {
    final String _sql = "SELECT * FROM saved_answers WHERE id = ?";
    // One argument slot, for the id in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to the long that bindLong takes.
    _statement.bindLong(_argIndex, savedAnswerId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SavedAnswer>() {
      @Override
      public SavedAnswer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final SavedAnswer _result;
          // Only the first row is mapped. If no row has that id the result is null, which callers
          // must handle.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpQuestionId;
            _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            _result = new SavedAnswer(_tmpId,_tmpQuestionId,_tmpAnswer);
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
  public Object insert(final SavedAnswer[] savedAnswers, final Continuation<? super long[]> continuation) {
    // The explicit transaction inside groups the whole array, so either all rows are inserted or,
    // on an exception, none are.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per element, in array order, and a row skipped by OR IGNORE gives -1 in
          // its slot. If an insert throws, setTransactionSuccessful is never reached and
          // endTransaction rolls back every row of this call.
          long[] _result = __insertionAdapterOfSavedAnswer.insertAndReturnIdsArray(savedAnswers);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final SavedAnswer[] savedAnswers, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is updated in turn inside this one transaction, so an abort on any
          // element also undoes the ones before it. The count of changed rows is discarded.
          __updateAdapterOfSavedAnswer.handleMultiple(savedAnswers);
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
        // Acquired before the transaction opens and released only after it ends, so the shared
        // statement is not handed to another caller mid-run.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Removes every row of the table. An already empty table is not an error.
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

  // Empty list: this DAO uses no type converter that the database must supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
