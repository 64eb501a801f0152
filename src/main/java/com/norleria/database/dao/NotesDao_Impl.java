/*
 * Room implementation of NotesDao over the `notes` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.models.domain.notes.Note;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Most methods wrap their SQL in a Callable for CoroutinesRoom.execute, with writes running in a
 * transaction and reads without one. insertOrUpdate and serverUpdated instead run the inherited
 * NotesDao bodies inside RoomDatabaseKt.withTransaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDao_Impl extends NotesDao {
  private final RoomDatabase __db;

  // Cached UPDATE that sets synced to 1 for one local_id. Like every SharedSQLiteStatement here,
  // it is compiled once and lent out through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  // Mirror of the statement above, writing 0 so the note is selected again by getUnsynced.
  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  // Stores the id the server assigned and marks the note synced in one statement, matching on
  // local_id.
  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  // Whole-row insert for Note; OR IGNORE skips a row that violates a constraint instead of failing
  // the batch.
  private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  // Whole-row update matched on local_id; see the OR REPLACE note at its query.
  private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  // Rewrites day, text and creation time for the row matched by server_id, and also forces synced
  // to 1.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  // Same three-field rewrite, but matched by local_id, and it leaves server_id and synced as they
  // were.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Deletes by local_id only; the other fields of the Note passed in play no part.
  private final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;

  // Delete by a bare local_id, for callers that hold no Note object.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Removes every row in notes.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public NotesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notes SET synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notes SET synced = 0 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notes SET server_id = ?, synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a localId of 0 as NULL, so a Note that has not been saved yet
        // (localId 0) does not write 0 as its key; the key SQLite gives the row comes back through
        // the array that insert returns.
        return "INSERT OR IGNORE INTO `notes` (`local_id`,`server_id`,`day_seconds`,`note`,`created_seconds`,`synced`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getLocalId());
        // serverId and the two second counts are primitives, so they are always bound as numbers,
        // never NULL.
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getDaySeconds());
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
        stmt.bindLong(5, value.getCreatedSeconds());
        // synced is stored as an integer: true binds 1 and false binds 0.
        final int _tmp = value.getSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new values break a uniqueness constraint, SQLite deletes the
        // rows that already hold those values and completes this update instead of throwing.
        return "UPDATE OR REPLACE `notes` SET `local_id` = ?,`server_id` = ?,`day_seconds` = ?,`note` = ?,`created_seconds` = ?,`synced` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getDaySeconds());
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
        stmt.bindLong(5, value.getCreatedSeconds());
        final int _tmp = value.getSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Placeholder 7 is the WHERE local_id and gets the same value as placeholder 1, so the row
        // keeps its key.
        stmt.bindLong(7, value.getLocalId());
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notes SET day_seconds = ?, note = ?, created_seconds = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notes SET day_seconds = ?, note = ?, created_seconds = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notes` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notes WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notes";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(final Continuation<? super List<Note>> continuation) {
    // The largest day_seconds comes first; a note at 172800 is listed before one at 86400.
    final String _sql = "SELECT * FROM notes ORDER BY day_seconds DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          // Pre-sized from the cursor count; an empty table yields an empty list, not null.
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Note _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final int _tmpCreatedSeconds;
            _tmpCreatedSeconds = _cursor.getInt(_cursorIndexOfCreatedSeconds);
            // The constructor takes only five columns, so synced is read separately and applied
            // afterwards with setSynced.
            _item = new Note(_tmpLocalId,_tmpServerId,_tmpDaySeconds,_tmpNote,_tmpCreatedSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            // Any non-zero stored value reads as true, so 1 or 2 gives true and only 0 gives
            // false.
            _tmpSynced = _tmp != 0;
            _item.setSynced(_tmpSynced);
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
  public Object getUnsynced(final Continuation<? super List<Note>> continuation) {
    // Selects rows whose synced equals 0; in SQL a NULL synced does not satisfy = 0, so such a row
    // is not returned.
    final String _sql = "SELECT * FROM notes WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Note _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final int _tmpCreatedSeconds;
            _tmpCreatedSeconds = _cursor.getInt(_cursorIndexOfCreatedSeconds);
            _item = new Note(_tmpLocalId,_tmpServerId,_tmpDaySeconds,_tmpNote,_tmpCreatedSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
            _item.setSynced(_tmpSynced);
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
  public Object getInDate(final int daySeconds, final Continuation<? super Note> continuation) {
    final String _sql = "SELECT * FROM notes WHERE day_seconds = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int day is widened to long for bindLong and fills the single placeholder.
    _statement.bindLong(_argIndex, daySeconds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Note>() {
      @Override
      public Note call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final Note _result;
          // The query has no LIMIT or ORDER BY: if several notes share the day, only the first row
          // the cursor yields is mapped, and SQLite does not fix which one that is.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final int _tmpCreatedSeconds;
            _tmpCreatedSeconds = _cursor.getInt(_cursorIndexOfCreatedSeconds);
            _result = new Note(_tmpLocalId,_tmpServerId,_tmpDaySeconds,_tmpNote,_tmpCreatedSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
            _result.setSynced(_tmpSynced);
          } else {
            // No note on that day gives null, not an exception.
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
  public Object get(final long localId, final Continuation<? super Note> continuation) {
    // LIMIT 1 stops the query after one match; an unknown localId yields null.
    final String _sql = "SELECT * FROM notes WHERE local_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Note>() {
      @Override
      public Note call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDaySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "day_seconds");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfCreatedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final Note _result;
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDaySeconds;
            _tmpDaySeconds = _cursor.getInt(_cursorIndexOfDaySeconds);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final int _tmpCreatedSeconds;
            _tmpCreatedSeconds = _cursor.getInt(_cursorIndexOfCreatedSeconds);
            _result = new Note(_tmpLocalId,_tmpServerId,_tmpDaySeconds,_tmpNote,_tmpCreatedSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
            _result.setSynced(_tmpSynced);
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
  public Object setSynced(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins, and released in the
        // finally after endTransaction, even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSynced.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          // The affected row count is dropped, so an unknown localId changes nothing and reports
          // nothing.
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
  public Object setUnsynced(final long localId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same order as setSynced: acquire, bind, transaction, then release in the finally.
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

  @Override
  public Object serverSynced(final long localId, final long serverId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfServerSynced.acquire();
        int _argIndex = 1;
        // server_id is placeholder 1 and local_id is placeholder 2, which follows the order in the
        // SQL rather than the order of the method's parameters.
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

  @Override
  public Object insert(final Note[] notes, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in within one transaction. The result has one entry per note, in input
          // order: the new row id, or -1 for a note skipped by OR IGNORE. A note passed with
          // localId 0 gets the key SQLite assigns.
          long[] _result = __insertionAdapterOfNote.insertAndReturnIdsArray(notes);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Note[] notes, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per note; an exception from any note leaves the
          // transaction unmarked, so none of the updates are kept.
          __updateAdapterOfNote.handleMultiple(notes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateByServerId(final long serverId, final int daySeconds, final String note, final int createdSeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        // Placeholders follow the SQL order: day, note, created time, then the server_id of the
        // WHERE clause.
        _stmt.bindLong(_argIndex, daySeconds);
        _argIndex = 2;
        // A null note text is stored as SQL NULL.
        if (note == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, note);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, createdSeconds);
        _argIndex = 4;
        // Every row carrying this server_id is updated; a serverId that no row has changes
        // nothing.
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

  @Override
  public Object update(final long localId, final int daySeconds, final String note, final int createdSeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, daySeconds);
        _argIndex = 2;
        if (note == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, note);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, createdSeconds);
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

  @Override
  public Object delete(final Note note, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds only the note's localId, so a Note built with just the right localId is
          // enough to remove the row.
          __deletionAdapterOfNote.handle(note);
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
        // Same acquire, bind, transaction and release sequence as the other shared statements; an
        // unknown localId deletes nothing.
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

  @Override
  public Object insertOrUpdate(final Note[] notes, final Continuation<? super Unit> continuation) {
    // withTransaction runs the inherited insertOrUpdate as one suspending transaction, so every
    // DAO call it makes commits together, and an exception rolls all of them back.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // NotesDao_Impl.super reaches the NotesDao body; calling insertOrUpdate on this object
        // here would re-enter this override and recurse without end.
        return NotesDao_Impl.super.insertOrUpdate(notes, __cont);
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The table is emptied in one statement; the number of rows removed is not returned.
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

  @Override
  public Object serverUpdated(final long localId, final long serverId, final int daySeconds, final String note, final int createdSeconds, final Continuation<? super Unit> continuation) {
    // Wraps the inherited serverUpdated in one transaction, so the writes it performs are kept or
    // rolled back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // As in insertOrUpdate, super selects the NotesDao body and avoids re-entering this
        // override.
        return NotesDao_Impl.super.serverUpdated(localId, serverId, daySeconds, note, createdSeconds, __cont);
      }
    }, continuation);
  }

  // Empty because synced is turned into 0 or 1 inline and every other column binds as long, int or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
