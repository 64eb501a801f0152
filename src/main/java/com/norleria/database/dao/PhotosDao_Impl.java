/*
 * Room implementation of PhotosDao over the `photos` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.database.tables.Photo;
import com.norleria.database.util.RoomTypeConverters;
import com.norleria.models.enums.AlbumType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each public suspend method builds its statement on the calling thread and hands the database
 * work, wrapped in a Callable, to CoroutinesRoom.execute. Reads pass false for the transaction
 * flag. Writes pass true and still open their own explicit transaction inside the Callable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotosDao_Impl extends PhotosDao {
  // Converts AlbumType to and from the String stored in the type column. It is used by the insert
  // binding, by the type filter in the filtered getAll and by every read. It is created here by
  // this DAO, not supplied from outside.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // The database that every adapter, shared statement and query in this class is bound to; all
  // transactions below are begun and ended on it.
  private final RoomDatabase __db;

  // Reusable insert statement for whole Photo rows, used only by insert; its bind fills six
  // placeholders per Photo.
  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  // Reusable delete-by-id statement. Only the id of each Photo is bound, so the other fields of
  // the objects passed to delete play no part.
  private final EntityDeletionOrUpdateAdapter<Photo> __deletionAdapterOfPhoto;

  // Statement for clear. Unlike the entity adapters, it takes no parameters and removes every row.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Statement for update, bound on each call with title, seconds and id in that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Statement for deleteAllWithPregnancyId, bound on each call with its single long argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithPregnancyId;

  // The constructor only describes the statements. Room reads each SQL string through createQuery
  // when the statement is first acquired, so building the DAO runs no SQL.
  public PhotosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, while any other id is written as given. For
        // example, ids 0 and 7 bind NULL and 7. When id is the table's integer primary key, SQLite
        // assigns a fresh rowid for the NULL. OR ABORT makes a duplicate id or any other
        // constraint failure throw, which ends the insert transaction without a commit.
        return "INSERT OR ABORT INTO `photos` (`id`,`title`,`date_time_seconds`,`type`,`image_uri`,`pregnancy_local_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        // Positions 1 to 6 match the column list in createQuery. Reordering only one side would
        // write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nullable text is bound with bindNull, because the Android statement API rejects a null
        // passed to bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getDateTimeSeconds());
        // The AlbumType goes through the converter first; a null result from the converter is
        // stored as NULL.
        final String _tmp = __roomTypeConverters.albumTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUri());
        }
        // pregnancyLocalId is a boxed Long, so a photo with no pregnancy link is stored as NULL.
        // Such rows are never matched by deleteAllWithPregnancyId, because NULL = ? is never true
        // in SQL.
        if (value.getPregnancyLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPregnancyLocalId());
        }
      }
    };
    this.__deletionAdapterOfPhoto = new EntityDeletionOrUpdateAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone. A Photo whose id has no row deletes nothing and raises no
        // error.
        return "DELETE FROM `photos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Unconditional delete of every photo row; it has no WHERE clause.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM photos";
        return _query;
      }
    };
    // Updates only title and date_time_seconds. The type, image_uri and pregnancy_local_id columns
    // keep their stored values.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photos SET title = ?, date_time_seconds = ? WHERE id = ?";
        return _query;
      }
    };
    // Removes in a single statement every photo linked to one pregnancy_local_id value.
    this.__preparedStmtOfDeleteAllWithPregnancyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM photos WHERE pregnancy_local_id = ?";
        return _query;
      }
    };
  }

  // Returns at most limit photos, newest date_time_seconds first; rows with equal seconds come
  // back in an order SQLite does not fix. A limit of 0 gives an empty list, and SQLite treats a
  // negative LIMIT as no limit, so -1 returns every row.
  @Override
  public Object getAll(final int limit, final Continuation<? super List<Photo>> continuation) {
    final String _sql = "SELECT * FROM photos ORDER BY date_time_seconds DESC LIMIT ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It must be
    // released, which the finally block in call does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // The signal is passed to CoroutinesRoom.execute together with the Callable; the preceding
    // false means the read runs without a Room transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Photo>>() {
      @Override
      public List<Photo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
          // result, so a renamed column fails here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
          final int _cursorIndexOfPregnancyLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_local_id");
          // The list is sized from getCount so it need not grow while rows are added. An empty
          // result yields an empty list, never null.
          final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Photo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpDateTimeSeconds;
            // date_time_seconds is read as an int, matching the int argument that update binds for
            // the same column.
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final AlbumType _tmpType;
            // The stored text is turned back into an AlbumType by the same converter used when
            // binding, so the type read back matches what insert wrote. A NULL column passes null
            // to the converter.
            _tmpType = __roomTypeConverters.stringToAlbumType(_tmp);
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            // The constructor takes five of the six columns; pregnancyLocalId is filled afterwards
            // through its setter.
            _item = new Photo(_tmpId,_tmpTitle,_tmpDateTimeSeconds,_tmpType,_tmpImageUri);
            final Long _tmpPregnancyLocalId;
            if (_cursor.isNull(_cursorIndexOfPregnancyLocalId)) {
              _tmpPregnancyLocalId = null;
            } else {
              _tmpPregnancyLocalId = _cursor.getLong(_cursorIndexOfPregnancyLocalId);
            }
            // A NULL in pregnancy_local_id stays null instead of becoming 0, because isNull is
            // checked before getLong.
            _item.setPregnancyLocalId(_tmpPregnancyLocalId);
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

  // Uses the same row mapping as the limited getAll but has no LIMIT, so every row is loaded into
  // one list at once, newest first.
  @Override
  public Object getAll(final Continuation<? super List<Photo>> continuation) {
    final String _sql = "SELECT * FROM photos ORDER BY date_time_seconds DESC";
    // Zero arguments are declared because this SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Photo>>() {
      @Override
      public List<Photo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
          final int _cursorIndexOfPregnancyLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_local_id");
          final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Photo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpDateTimeSeconds;
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final AlbumType _tmpType;
            _tmpType = __roomTypeConverters.stringToAlbumType(_tmp);
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            _item = new Photo(_tmpId,_tmpTitle,_tmpDateTimeSeconds,_tmpType,_tmpImageUri);
            final Long _tmpPregnancyLocalId;
            if (_cursor.isNull(_cursorIndexOfPregnancyLocalId)) {
              _tmpPregnancyLocalId = null;
            } else {
              _tmpPregnancyLocalId = _cursor.getLong(_cursorIndexOfPregnancyLocalId);
            }
            _item.setPregnancyLocalId(_tmpPregnancyLocalId);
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

  // Returns only the photos of one AlbumType, newest date_time_seconds first, mapped like the
  // other reads.
  @Override
  public Object getAll(final AlbumType type, final Continuation<? super List<Photo>> continuation) {
    final String _sql = "SELECT * FROM photos WHERE type = ? ORDER BY date_time_seconds DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is converted the same way as in the insert binding. If the converter returns
    // null, NULL is bound, and type = NULL matches no row, so the call then resolves to an empty
    // list.
    final String _tmp = __roomTypeConverters.albumTypeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Photo>>() {
      @Override
      public List<Photo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
          final int _cursorIndexOfPregnancyLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_local_id");
          final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Photo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpDateTimeSeconds;
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final AlbumType _tmpType;
            _tmpType = __roomTypeConverters.stringToAlbumType(_tmp);
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            _item = new Photo(_tmpId,_tmpTitle,_tmpDateTimeSeconds,_tmpType,_tmpImageUri);
            final Long _tmpPregnancyLocalId;
            if (_cursor.isNull(_cursorIndexOfPregnancyLocalId)) {
              _tmpPregnancyLocalId = null;
            } else {
              _tmpPregnancyLocalId = _cursor.getLong(_cursorIndexOfPregnancyLocalId);
            }
            _item.setPregnancyLocalId(_tmpPregnancyLocalId);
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

  // Looks up one photo by id. It resolves to null, not an exception, when no row has that id.
  @Override
  public Object get(final long id, final Continuation<? super Photo> continuation) {
    final String _sql = "SELECT * FROM photos WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Photo>() {
      @Override
      public Photo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateTimeSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_seconds");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
          final int _cursorIndexOfPregnancyLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_local_id");
          final Photo _result;
          // LIMIT 1 leaves at most one row. moveToFirst returns false on an empty cursor, which
          // leads to the null branch below.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpDateTimeSeconds;
            _tmpDateTimeSeconds = _cursor.getInt(_cursorIndexOfDateTimeSeconds);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final AlbumType _tmpType;
            _tmpType = __roomTypeConverters.stringToAlbumType(_tmp);
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            _result = new Photo(_tmpId,_tmpTitle,_tmpDateTimeSeconds,_tmpType,_tmpImageUri);
            final Long _tmpPregnancyLocalId;
            if (_cursor.isNull(_cursorIndexOfPregnancyLocalId)) {
              _tmpPregnancyLocalId = null;
            } else {
              _tmpPregnancyLocalId = _cursor.getLong(_cursorIndexOfPregnancyLocalId);
            }
            _result.setPregnancyLocalId(_tmpPregnancyLocalId);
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

  // Inserts all given photos in one transaction and resolves to their row ids in the order of the
  // array. For an empty array nothing is written and the result is an empty array.
  @Override
  public Object insert(final Photo[] photos, final Continuation<? super long[]> continuation) {
    // true marks this as write work for CoroutinesRoom.execute; the explicit begin and end below
    // still wrap the adapter call.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entry is the row id from inserting the Photo at the same index. For a Photo with
          // id 0, this is the id SQLite assigned.
          long[] _result = __insertionAdapterOfPhoto.insertAndReturnIdsArray(photos);
          // Reached only when every insert succeeded. If one throws, endTransaction in finally
          // runs without this mark, and any rows already inserted in the batch are rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the given photos by id in one transaction and resolves to Unit; ids without a row are
  // skipped silently.
  @Override
  public Object delete(final Photo[] photos, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per element, in array order.
          __deletionAdapterOfPhoto.handleMultiple(photos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the photos table in a single transaction and resolves to Unit.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released only after endTransaction,
        // so the shared statement is not handed to another call while this one is still using it.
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

  // Changes title and date_time_seconds of the row with the given id. An unknown id updates zero
  // rows and still completes normally.
  @Override
  public Object update(final long id, final String title, final int dateTimeSeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // A null title clears the stored title by binding NULL.
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 2;
        // The int is widened to long for binding. The placeholders are 1 for title, 2 for seconds
        // and 3 for id, matching the order in the SQL.
        _stmt.bindLong(_argIndex, dateTimeSeconds);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release runs after endTransaction, on failure as well, so the statement is free for
          // the next update.
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes, in one transaction, every photo whose pregnancy_local_id equals the argument; photos
  // with a NULL link or another value are kept.
  @Override
  public Object deleteAllWithPregnancyId(final long pregnancyLocalId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWithPregnancyId.acquire();
        int _argIndex = 1;
        // Bound after acquire and before the transaction opens; the same shared statement is
        // rebound on every call.
        _stmt.bindLong(_argIndex, pregnancyLocalId);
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

  // No converter instances have to be provided from outside, because the RoomTypeConverters used
  // here is created by the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
