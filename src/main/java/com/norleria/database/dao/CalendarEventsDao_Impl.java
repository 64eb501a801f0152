/*
 * Room implementation of CalendarEventsDao over the `calendar_events` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.models.domain.events.CalendarEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Extends CalendarEventsDao instead of implementing an interface. The query methods are overridden
 * here, while serverUpdated keeps its body in the parent and is only wrapped in a transaction
 * below. Every public method takes a Kotlin Continuation and returns Object, which is the Java
 * form of a suspend function: the value is either the result or a suspension marker that the
 * coroutine machinery handles.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarEventsDao_Impl extends CalendarEventsDao {
  // Database that every adapter, shared statement and query in this class runs against. It also
  // provides the beginTransaction, setTransactionSuccessful and endTransaction calls that bracket
  // each write.
  private final RoomDatabase __db;

  // Writes whole CalendarEvent rows with INSERT OR IGNORE, so an event whose key already exists is
  // skipped instead of failing the batch; used only by insert(CalendarEvent[]).
  private final EntityInsertionAdapter<CalendarEvent> __insertionAdapterOfCalendarEvent;

  // Rewrites every column of the row whose local_id matches the event's own id; used only by
  // update(CalendarEvent[]).
  private final EntityDeletionOrUpdateAdapter<CalendarEvent> __updateAdapterOfCalendarEvent;

  // Deletes the row matching an event's local id; no other field of the event is read.
  private final EntityDeletionOrUpdateAdapter<CalendarEvent> __deletionAdapterOfCalendarEvent;

  // Field update keyed by local_id that leaves server_id, synced, added and edited as they are.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Same five-field update keyed by server_id, which also forces synced to 1.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  // Single-row delete by local id, for callers that hold only the id rather than an event.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Removes the whole table contents.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Sets synced to 0 for one local id.
  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  // Sets synced to 1 for one local id.
  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  // Stores the server id and sets synced in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  // Writes the added flag for one local id.
  private final SharedSQLiteStatement __preparedStmtOfSetAdded;

  // Writes the edited flag for one local id.
  private final SharedSQLiteStatement __preparedStmtOfSetEdited;

  // Builds each adapter and statement once per DAO instance. The SQL is only compiled when a
  // statement is first acquired, and a SharedSQLiteStatement reuses its cached compiled statement
  // unless it is already in use, in which case it compiles another.
  public CalendarEventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendarEvent = new EntityInsertionAdapter<CalendarEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a local id of 0 into NULL, so an event that was never stored gets a
        // key from SQLite if local_id is the table's integer primary key, while a nonzero id is
        // inserted as given. Example: localId 0 becomes NULL and gets a new id; localId 42 is kept
        // as 42, and the row is ignored if 42 already exists.
        return "INSERT OR IGNORE INTO `calendar_events` (`local_id`,`server_id`,`date_time_seconds`,`title`,`description`,`reminder_hours`,`created_seconds`,`synced`,`added`,`edited`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarEvent value) {
        // Placeholder indexes 1 to 10 must follow the column order in createQuery, from local_id
        // through edited; reordering one side without the other writes values into the wrong
        // columns.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getDateTimeSeconds());
        // Title, description and reminder hours may be null and need an explicit bindNull. The
        // other fields are primitives and bind directly.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getReminderHours() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getReminderHours());
        }
        stmt.bindLong(7, value.getCreatedSeconds());
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The readers below map any
        // nonzero value back to true.
        final int _tmp = value.getSynced() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.getAdded() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.getEdited() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__updateAdapterOfCalendarEvent = new EntityDeletionOrUpdateAdapter<CalendarEvent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure, such as a clash on a key, abort the statement and
        // throw. The transaction in update(CalendarEvent[]) then ends without being marked
        // successful, so the whole batch rolls back.
        return "UPDATE OR ABORT `calendar_events` SET `local_id` = ?,`server_id` = ?,`date_time_seconds` = ?,`title` = ?,`description` = ?,`reminder_hours` = ?,`created_seconds` = ?,`synced` = ?,`added` = ?,`edited` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarEvent value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindLong(3, value.getDateTimeSeconds());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getReminderHours() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getReminderHours());
        }
        stmt.bindLong(7, value.getCreatedSeconds());
        final int _tmp = value.getSynced() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.getAdded() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.getEdited() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The eleventh placeholder is the WHERE key. It repeats the id bound at index 1, so the
        // key column is rewritten with its own value, and an event with no matching row changes
        // nothing.
        stmt.bindLong(11, value.getLocalId());
      }
    };
    this.__deletionAdapterOfCalendarEvent = new EntityDeletionOrUpdateAdapter<CalendarEvent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `calendar_events` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarEvent value) {
        // Only the key is bound, so a partly filled event with the right local id is enough to
        // delete a row.
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Callers bind these placeholders by position after acquire: the five data values first,
        // the local id last at index 6.
        final String _query = "UPDATE calendar_events SET date_time_seconds = ?, title = ?, description = ?, reminder_hours = ?, created_seconds = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the local-id update, this also sets synced to 1 and matches on server_id. If
        // several rows share a server id, every one of them is rewritten.
        final String _query = "UPDATE calendar_events SET date_time_seconds = ?, title = ?, description = ?, reminder_hours = ?, created_seconds = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but bound from a bare id.
        final String _query = "DELETE FROM calendar_events WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every event row is removed. Callers must not expect any row to
        // survive, including unsynced ones.
        final String _query = "DELETE FROM calendar_events";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the synced column changes, so added and edited are left as they are.
        final String _query = "UPDATE calendar_events SET synced = 0 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE calendar_events SET synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Server id and synced change in one statement, so no reader can see a row with the new
        // server id that is still marked unsynced, or the reverse.
        final String _query = "UPDATE calendar_events SET server_id = ?, synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAdded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The added and edited values arrive as 1 or 0, converted from booleans by setAdded and
        // setEdited.
        final String _query = "UPDATE calendar_events SET added = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetEdited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE calendar_events SET edited = ? WHERE local_id = ?";
        return _query;
      }
    };
  }

  // Returns every event ordered by date_time_seconds ascending; the order of rows with equal times
  // is left to SQLite. An empty table yields an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<CalendarEvent>> continuation) {
    final String _sql = "SELECT * FROM calendar_events ORDER BY date_time_seconds";
    // Takes a pooled RoomSQLiteQuery sized for zero arguments. It is acquired per call, outside
    // the Callable, and must be released exactly once, which the finally inside the Callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Signal that CoroutinesRoom uses to tie the query to coroutine cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not need the transaction executor, so it runs on Room's query
    // executor instead of the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CalendarEvent>>() {
      @Override
      public List<CalendarEvent> call() throws Exception {
        // The false argument skips copying the cursor into memory. Rows are read directly and the
        // cursor is closed in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name because SELECT * fixes no order in code. A
          // missing column throws before any row is read.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReminderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_hours");
          final int _cursorIndexOfCreatedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          // Sizes the list to the row count so it never has to grow while rows are added.
          final List<CalendarEvent> _result = new ArrayList<CalendarEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalendarEvent _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDateTimeSeconds;
            // date_time_seconds and created_seconds are read as int to match the int parameters of
            // the CalendarEvent constructor, while both ids are read as long.
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
            final String _tmpTitle;
            // Nullable columns are checked with isNull first, so an SQL NULL becomes a Java null
            // instead of a default value; for reminder hours this keeps NULL apart from 0.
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
            final Integer _tmpReminderHours;
            if (_cursor.isNull(_cursorIndexOfReminderHours)) {
              _tmpReminderHours = null;
            } else {
              _tmpReminderHours = _cursor.getInt(_cursorIndexOfReminderHours);
            }
            final int _tmpCreatedSeconds;
            _tmpCreatedSeconds = _cursor.getInt(_cursorIndexOfCreatedSeconds);
            // The constructor takes only the seven data columns. The three flags are applied
            // through setters afterwards, so they must be set after construction, as here, to
            // reflect the stored row.
            _item = new CalendarEvent(_tmpLocalId,_tmpServerId,_tmpDateTimeSeconds,_tmpTitle,_tmpDescription,_tmpReminderHours,_tmpCreatedSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
            _item.setSynced(_tmpSynced);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAdded);
            final boolean _tmpAdded;
            _tmpAdded = _tmp_1 != 0;
            _item.setAdded(_tmpAdded);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEdited);
            final boolean _tmpEdited;
            _tmpEdited = _tmp_2 != 0;
            _item.setEdited(_tmpEdited);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen in the finally, so they still run
          // when mapping throws and the pooled query is never lost.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUnsynced(final Continuation<? super List<CalendarEvent>> continuation) {
    // Selects rows whose synced column is 0. There is no ORDER BY, so callers must not rely on the
    // list order; the mapping is the same as in getAll.
    final String _sql = "SELECT * FROM calendar_events WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CalendarEvent>>() {
      @Override
      public List<CalendarEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReminderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_hours");
          final int _cursorIndexOfCreatedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final List<CalendarEvent> _result = new ArrayList<CalendarEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalendarEvent _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDateTimeSeconds;
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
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
            final Integer _tmpReminderHours;
            if (_cursor.isNull(_cursorIndexOfReminderHours)) {
              _tmpReminderHours = null;
            } else {
              _tmpReminderHours = _cursor.getInt(_cursorIndexOfReminderHours);
            }
            final int _tmpCreatedSeconds;
            _tmpCreatedSeconds = _cursor.getInt(_cursorIndexOfCreatedSeconds);
            _item = new CalendarEvent(_tmpLocalId,_tmpServerId,_tmpDateTimeSeconds,_tmpTitle,_tmpDescription,_tmpReminderHours,_tmpCreatedSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
            _item.setSynced(_tmpSynced);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAdded);
            final boolean _tmpAdded;
            _tmpAdded = _tmp_1 != 0;
            _item.setAdded(_tmpAdded);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEdited);
            final boolean _tmpEdited;
            _tmpEdited = _tmp_2 != 0;
            _item.setEdited(_tmpEdited);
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

  // Looks up one event by local id and resolves to null when no row matches.
  @Override
  public Object get(final long localId, final Continuation<? super CalendarEvent> continuation) {
    final String _sql = "SELECT * FROM calendar_events WHERE local_id = ?";
    // Sized for one argument, the id bound just below at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CalendarEvent>() {
      @Override
      public CalendarEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReminderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_hours");
          final int _cursorIndexOfCreatedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final CalendarEvent _result;
          // moveToFirst returns false on an empty result, which yields null rather than an
          // exception. Since local_id is the key that the update and delete statements target, at
          // most the first row is read.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDateTimeSeconds;
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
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
            final Integer _tmpReminderHours;
            if (_cursor.isNull(_cursorIndexOfReminderHours)) {
              _tmpReminderHours = null;
            } else {
              _tmpReminderHours = _cursor.getInt(_cursorIndexOfReminderHours);
            }
            final int _tmpCreatedSeconds;
            _tmpCreatedSeconds = _cursor.getInt(_cursorIndexOfCreatedSeconds);
            _result = new CalendarEvent(_tmpLocalId,_tmpServerId,_tmpDateTimeSeconds,_tmpTitle,_tmpDescription,_tmpReminderHours,_tmpCreatedSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
            _result.setSynced(_tmpSynced);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAdded);
            final boolean _tmpAdded;
            _tmpAdded = _tmp_1 != 0;
            _result.setAdded(_tmpAdded);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEdited);
            final boolean _tmpEdited;
            _tmpEdited = _tmp_2 != 0;
            _result.setEdited(_tmpEdited);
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

  // Inserts the whole array in one transaction and returns one row id per event, in array order.
  // Because of OR IGNORE, an event that was skipped reports -1 in place of an id.
  @Override
  public Object insert(final CalendarEvent[] calendarEvents, final Continuation<? super long[]> continuation) {
    // true runs the call on Room's transaction executor, as for every write in this class.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        // The transaction makes the batch atomic. setTransactionSuccessful is reached only if
        // every insert succeeded; otherwise endTransaction rolls back all of them.
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfCalendarEvent.insertAndReturnIdsArray(calendarEvents);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each event by its local id in one transaction. Events with no matching row are skipped
  // silently, because the changed-row count from handleMultiple is discarded.
  @Override
  public Object update(final CalendarEvent[] calendarEvents, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCalendarEvent.handleMultiple(calendarEvents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes one event by its local id; an id with no row is a no-op.
  @Override
  public Object delete(final CalendarEvent calendarEvent, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCalendarEvent.handle(calendarEvent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites the five data fields of one row by local id. server_id and the flags are not
  // touched, so the caller marks sync state separately.
  @Override
  public Object update(final long localId, final int dateTimeSeconds, final String title, final String description, final Integer reminderHours, final int createdSeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction begins. The statement is released after
        // endTransaction in the finally, so it returns to the shared slot even when execution
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dateTimeSeconds);
        _argIndex = 2;
        // A null title, description or reminder is written as SQL NULL, clearing any earlier value
        // rather than keeping it.
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 3;
        if (description == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, description);
        }
        _argIndex = 4;
        if (reminderHours == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, reminderHours);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, createdSeconds);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          // The changed-row count is discarded, so an unknown localId silently changes nothing.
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

  // Applies the five data fields to every row with the given server id and marks those rows
  // synced. No row changes if none has that id.
  @Override
  public Object updateByServerId(final long serverId, final int dateTimeSeconds, final String title, final String description, final Integer reminderHours, final int createdSeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dateTimeSeconds);
        _argIndex = 2;
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 3;
        if (description == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, description);
        }
        _argIndex = 4;
        if (reminderHours == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, reminderHours);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, createdSeconds);
        _argIndex = 6;
        // The server id goes last, at index 6, because it fills the WHERE placeholder after the
        // five SET values.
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

  // Deletes by id without needing a CalendarEvent; an absent id changes nothing.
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

  // Empties the table in one transaction, so readers see either every row or none.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no placeholders, so nothing is bound before it runs.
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

  // Returns events in a half-open 86400-second window that starts at dayStartSeconds. Example:
  // dayStartSeconds 1000 matches 1000 <= t < 87400, so an event at exactly 87400 falls in the next
  // window. The sum is computed in SQLite integers, and no ORDER BY is given.
  @Override
  public Object getInDate(final int dayStartSeconds, final Continuation<? super List<CalendarEvent>> continuation) {
    final String _sql = "SELECT * FROM calendar_events WHERE date_time_seconds >= ?1 AND date_time_seconds < ?1 + 86400";
    // ?1 appears twice in the SQL but is one numbered parameter, so a single argument slot is
    // enough.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // One binding serves both the lower bound and the upper-bound sum.
    _statement.bindLong(_argIndex, dayStartSeconds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CalendarEvent>>() {
      @Override
      public List<CalendarEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReminderHours = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_hours");
          final int _cursorIndexOfCreatedSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_seconds");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final List<CalendarEvent> _result = new ArrayList<CalendarEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalendarEvent _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final int _tmpDateTimeSeconds;
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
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
            final Integer _tmpReminderHours;
            if (_cursor.isNull(_cursorIndexOfReminderHours)) {
              _tmpReminderHours = null;
            } else {
              _tmpReminderHours = _cursor.getInt(_cursorIndexOfReminderHours);
            }
            final int _tmpCreatedSeconds;
            _tmpCreatedSeconds = _cursor.getInt(_cursorIndexOfCreatedSeconds);
            _item = new CalendarEvent(_tmpLocalId,_tmpServerId,_tmpDateTimeSeconds,_tmpTitle,_tmpDescription,_tmpReminderHours,_tmpCreatedSeconds);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            final boolean _tmpSynced;
            _tmpSynced = _tmp != 0;
            _item.setSynced(_tmpSynced);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAdded);
            final boolean _tmpAdded;
            _tmpAdded = _tmp_1 != 0;
            _item.setAdded(_tmpAdded);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEdited);
            final boolean _tmpEdited;
            _tmpEdited = _tmp_2 != 0;
            _item.setEdited(_tmpEdited);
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

  // Clears the synced flag for one row; the other columns are left as they are.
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

  // Sets the synced flag for one row without recording a server id, unlike serverSynced.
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

  // Records the server id for a local row and marks it synced atomically. An unknown localId
  // changes nothing.
  @Override
  public Object serverSynced(final long localId, final long serverId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfServerSynced.acquire();
        int _argIndex = 1;
        // serverId binds first because the SET placeholder comes before the WHERE placeholder in
        // the SQL. Swapping the two would write the local id into server_id.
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

  // Runs the parent's serverUpdated body inside withTransaction, so the DAO calls it makes share
  // one transaction and commit or roll back together. If the body throws, none of its writes
  // remain.
  @Override
  public Object serverUpdated(final long localId, final long serverId, final int dateTimeSeconds, final String title, final String description, final Integer reminderHours, final int createdSeconds, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // CalendarEventsDao_Impl.super reaches the parent's implementation. Calling serverUpdated
        // without super would re-enter this override and recurse without end.
        return CalendarEventsDao_Impl.super.serverUpdated(localId, serverId, dateTimeSeconds, title, description, reminderHours, createdSeconds, __cont);
      }
    }, continuation);
  }

  // Writes the added flag for one row, converting the boolean to 1 or 0 before binding.
  @Override
  public Object setAdded(final long localId, final boolean added, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAdded.acquire();
        int _argIndex = 1;
        // Booleans are stored as 1 or 0, matching how the readers decode them.
        final int _tmp = added ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetAdded.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes the edited flag for one row, using the same 1 or 0 encoding as setAdded.
  @Override
  public Object setEdited(final long localId, final boolean edited, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetEdited.acquire();
        int _argIndex = 1;
        final int _tmp = edited ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The local id binds second, for the WHERE placeholder after the SET value.
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetEdited.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns an empty list because no TypeConverter class is needed: every column maps to a
  // primitive, a String or an Integer that is converted inline above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
