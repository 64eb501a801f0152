/*
 * Room implementation of UserExamsDao over the `user_exams` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.models.domain.pregnancy.UserExam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserExamsDao_Impl extends UserExamsDao {
  // Database that every adapter, shared statement and query here runs against; each write opens
  // and closes its own transaction on it.
  private final RoomDatabase __db;

  // Reused statement that removes every exam row tied to one local pregnancy id; bound fresh on
  // each call, released after.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithPregnancyId;

  // Writes whole UserExam rows; rows that hit a constraint conflict are skipped rather than
  // replacing existing ones.
  private final EntityInsertionAdapter<UserExam> __insertionAdapterOfUserExam;

  // Rewrites every column of the row whose local_id matches the entity's own local id.
  private final EntityDeletionOrUpdateAdapter<UserExam> __updateAdapterOfUserExam;

  // Removes a row using only the entity's local id; its other fields play no part in the match.
  private final EntityDeletionOrUpdateAdapter<UserExam> __deletionAdapterOfUserExam;

  // Each SharedSQLiteStatement below is built once here and handed out by acquire/release, so
  // every acquire must be paired with a release or the statement cannot be reused.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Records the server id assigned to a local row and marks that row synced in the same statement.
  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  // Edits the exam fields of a row found by local id without touching its sync flag.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Same field edit as the local-id update, but finds rows by server id and also marks them
  // synced.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds all adapters and shared statements up front; nothing runs SQL until a DAO method
  // acquires a statement or calls an adapter.
  public UserExamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAllWithPregnancyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_exams WHERE local_pregnancy_id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfUserExam = new EntityInsertionAdapter<UserExam>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a local id of 0 into NULL, so a new exam built with local id 0 is
        // inserted without an explicit key. OR IGNORE means a conflicting row is left as it is and
        // no error is raised.
        return "INSERT OR IGNORE INTO `user_exams` (`local_id`,`server_id`,`server_pregnancy_id`,`exam_id`,`done`,`synced`,`local_pregnancy_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserExam value) {
        // Indices 1 to 7 follow the column order in the INSERT text above; reordering either one
        // without the other puts values in the wrong columns.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getServerPregnancyId());
        stmt.bindLong(4, value.getExamId());
        // Booleans are stored as 1 or 0; the readers below turn any non-zero value back into true.
        final int _tmp = value.getDone() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getLocalPregnancyId());
      }
    };
    this.__updateAdapterOfUserExam = new EntityDeletionOrUpdateAdapter<UserExam>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets SQLite delete another row that a new value would clash with on a unique
        // constraint, instead of failing the update.
        return "UPDATE OR REPLACE `user_exams` SET `local_id` = ?,`server_id` = ?,`server_pregnancy_id` = ?,`exam_id` = ?,`done` = ?,`synced` = ?,`local_pregnancy_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserExam value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getServerPregnancyId());
        stmt.bindLong(4, value.getExamId());
        final int _tmp = value.getDone() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getLocalPregnancyId());
        // The ninth column slot does not exist; index 8 is the WHERE key, so the local id is bound
        // twice, once as a new value and once to find the row.
        stmt.bindLong(8, value.getLocalId());
      }
    };
    this.__deletionAdapterOfUserExam = new EntityDeletionOrUpdateAdapter<UserExam>(__db) {
      @Override
      public String createQuery() {
        // Only one placeholder, so the bind below needs only the local id.
        return "DELETE FROM `user_exams` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserExam value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_exams WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the server id and placeholder 2 the local id, the reverse of the
        // serverSynced parameter order.
        final String _query = "UPDATE user_exams SET server_id = ?, synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // synced, server_id and local_pregnancy_id are left unchanged, so a row edited here keeps
        // whatever sync flag it had.
        final String _query = "UPDATE user_exams SET server_pregnancy_id = ?, exam_id = ?, done = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matched by server_id, so the update can hit zero, one or several rows, and each of them
        // ends up with synced = 1.
        final String _query = "UPDATE user_exams SET server_pregnancy_id = ?, exam_id = ?, done = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets synced to 0 so the row shows up in getUnsynced.
        final String _query = "UPDATE user_exams SET synced = 0 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_exams SET synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    // No placeholders; the statement is executed without any binding.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_exams";
        return _query;
      }
    };
  }

  // Deletes every row whose local_pregnancy_id equals the argument; a value with no matching rows
  // simply deletes nothing.
  @Override
  public Object deleteAllWithPregnancyId(final long pregnancyLocalId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens, and released in the
        // finally block after the transaction ends, whether or not the delete threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWithPregnancyId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pregnancyLocalId);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls the delete back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllWithPregnancyId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Inserts all exams in one transaction and returns their row ids in input order; an exam skipped
  // by OR IGNORE gets -1 in its slot, e.g. inserting a new exam with local id 0 and one whose
  // local id already exists can return [12, -1].
  @Override
  public Object insert(final UserExam[] userExams, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole array goes through one transaction, so a failure part way rolls back the
          // exams already inserted in this call.
          long[] _result = __insertionAdapterOfUserExam.insertAndReturnIdsArray(userExams);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Applies the full-row update to each exam in turn inside one transaction; exams whose local id
  // matches no row change nothing.
  @Override
  public Object update(final UserExam[] userExams, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns a count of affected rows, which is discarded here, so callers
          // cannot tell how many exams actually matched.
          __updateAdapterOfUserExam.handleMultiple(userExams);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row with this exam's local id; an exam with no stored row leaves the table as it
  // was.
  @Override
  public Object delete(final UserExam userExam, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserExam.handle(userExam);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same delete as the entity form but takes the local id directly, through the shared statement
  // instead of the deletion adapter.
  @Override
  public Object delete(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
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

  // Stores a server id against a local row and flags it synced in one statement, so the two values
  // cannot be seen out of step.
  @Override
  public Object serverSynced(final long localId, final long serverId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfServerSynced.acquire();
        int _argIndex = 1;
        // Server id goes to placeholder 1 and local id to placeholder 2 to match the SQL, even
        // though the method takes localId first.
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

  // Changes server_pregnancy_id, exam_id and done for one row found by local id; the synced flag
  // is not reset, so callers that need the change sent must also call setUnsynced.
  @Override
  public Object update(final long localId, final long serverPregnancyId, final long examId, final boolean done, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, serverPregnancyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, examId);
        _argIndex = 3;
        // done is stored as 1 or 0, the same encoding the insert and update adapters use.
        final int _tmp = done ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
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

  // Returns the exam with this local id, or null when no row has it.
  @Override
  public Object get(final long localId, final Continuation<? super UserExam> continuation) {
    final String _sql = "SELECT * FROM user_exams WHERE local_id = ?";
    // The query object is taken from Room's pool with room for one argument, bound here, and
    // released in the finally block once the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserExam>() {
      @Override
      public UserExam call() throws Exception {
        // false asks DBUtil not to copy the cursor first, so rows are read directly from the live
        // query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a
          // table without one of these seven columns fails here rather than returning a
          // half-filled exam.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfServerPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_pregnancy_id");
          final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfLocalPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_pregnancy_id");
          final UserExam _result;
          // Only the first row is read; local_id is the lookup key, and when nothing matches,
          // moveToFirst is false and null is returned.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpServerPregnancyId;
            _tmpServerPregnancyId = _cursor.getLong(_cursorIndexOfServerPregnancyId);
            final long _tmpExamId;
            _tmpExamId = _cursor.getLong(_cursorIndexOfExamId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDone);
            final boolean _tmpDone;
            _tmpDone = _tmp != 0;
            // The constructor takes five values; synced and local pregnancy id are set afterwards,
            // so whatever defaults the constructor gives them are replaced with the stored values.
            _result = new UserExam(_tmpLocalId,_tmpServerId,_tmpServerPregnancyId,_tmpExamId,_tmpDone);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp_1 != 0;
            _result.setSynced(_tmpSynced);
            final long _tmpLocalPregnancyId;
            _tmpLocalPregnancyId = _cursor.getLong(_cursorIndexOfLocalPregnancyId);
            _result.setLocalPregnancyId(_tmpLocalPregnancyId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so both happen even
          // when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns one exam for this local pregnancy and exam pair, or null when none exists.
  @Override
  public Object get(final long localPregnancyId, final long examId, final Continuation<? super UserExam> continuation) {
    // LIMIT 1 with no ORDER BY means that if several rows share the pair, which one comes back is
    // not fixed.
    final String _sql = "SELECT * FROM user_exams WHERE local_pregnancy_id = ? AND exam_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localPregnancyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, examId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserExam>() {
      @Override
      public UserExam call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfServerPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_pregnancy_id");
          final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfLocalPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_pregnancy_id");
          final UserExam _result;
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpServerPregnancyId;
            _tmpServerPregnancyId = _cursor.getLong(_cursorIndexOfServerPregnancyId);
            final long _tmpExamId;
            _tmpExamId = _cursor.getLong(_cursorIndexOfExamId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDone);
            final boolean _tmpDone;
            _tmpDone = _tmp != 0;
            _result = new UserExam(_tmpLocalId,_tmpServerId,_tmpServerPregnancyId,_tmpExamId,_tmpDone);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp_1 != 0;
            _result.setSynced(_tmpSynced);
            final long _tmpLocalPregnancyId;
            _tmpLocalPregnancyId = _cursor.getLong(_cursorIndexOfLocalPregnancyId);
            _result.setLocalPregnancyId(_tmpLocalPregnancyId);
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

  // Returns every stored exam as a list; an empty table gives an empty list, never null.
  @Override
  public Object getAll(final Continuation<? super List<UserExam>> continuation) {
    final String _sql = "SELECT * FROM user_exams";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserExam>>() {
      @Override
      public List<UserExam> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfServerPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_pregnancy_id");
          final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfLocalPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_pregnancy_id");
          // The list is sized from the cursor's row count so adding rows does not need to grow it.
          final List<UserExam> _result = new ArrayList<UserExam>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserExam _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpServerPregnancyId;
            _tmpServerPregnancyId = _cursor.getLong(_cursorIndexOfServerPregnancyId);
            final long _tmpExamId;
            _tmpExamId = _cursor.getLong(_cursorIndexOfExamId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDone);
            final boolean _tmpDone;
            _tmpDone = _tmp != 0;
            _item = new UserExam(_tmpLocalId,_tmpServerId,_tmpServerPregnancyId,_tmpExamId,_tmpDone);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp_1 != 0;
            _item.setSynced(_tmpSynced);
            final long _tmpLocalPregnancyId;
            _tmpLocalPregnancyId = _cursor.getLong(_cursorIndexOfLocalPregnancyId);
            _item.setLocalPregnancyId(_tmpLocalPregnancyId);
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

  // Applies server-side values to local rows found by server id and marks them synced; a server id
  // with no local row changes nothing and raises no error.
  @Override
  public Object updateByServerId(final long serverId, final long serverPregnancyId, final long examId, final boolean done, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, serverPregnancyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, examId);
        _argIndex = 3;
        // Same 1/0 encoding for done as the local-id update.
        final int _tmp = done ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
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

  // Returns every row whose synced column is 0, such as exams inserted with synced false or reset
  // by setUnsynced; rows updated through update(localId, ...) keep their old flag and may be
  // missing.
  @Override
  public Object getUnsynced(final Continuation<? super List<UserExam>> continuation) {
    final String _sql = "SELECT * FROM user_exams WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserExam>>() {
      @Override
      public List<UserExam> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfServerPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_pregnancy_id");
          final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfLocalPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_pregnancy_id");
          final List<UserExam> _result = new ArrayList<UserExam>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserExam _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final long _tmpServerPregnancyId;
            _tmpServerPregnancyId = _cursor.getLong(_cursorIndexOfServerPregnancyId);
            final long _tmpExamId;
            _tmpExamId = _cursor.getLong(_cursorIndexOfExamId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDone);
            final boolean _tmpDone;
            _tmpDone = _tmp != 0;
            _item = new UserExam(_tmpLocalId,_tmpServerId,_tmpServerPregnancyId,_tmpExamId,_tmpDone);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp_1 != 0;
            _item.setSynced(_tmpSynced);
            final long _tmpLocalPregnancyId;
            _tmpLocalPregnancyId = _cursor.getLong(_cursorIndexOfLocalPregnancyId);
            _item.setLocalPregnancyId(_tmpLocalPregnancyId);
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

  // Marks one row as needing sync again; an unknown local id matches no row and has no effect.
  @Override
  public Object setUnsynced(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetUnsynced.acquire();
        int _argIndex = 1;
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

  // Marks one row synced without changing its server id, unlike serverSynced, which also stores
  // the id.
  @Override
  public Object setSynced(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSynced.acquire();
        int _argIndex = 1;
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

  // Deletes every row in user_exams inside one transaction.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // Empty because every column here maps to a long or a boolean that the code above converts
  // itself, so Room needs no type converters for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
