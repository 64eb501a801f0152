/*
 * Room implementation of FileResourcesDao over the `file_resources` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.database.tables.FileResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each suspend method hands a Callable to CoroutinesRoom.execute and returns its result. Writes
 * pass true so Room runs them on its transaction dispatcher, and they also open an explicit
 * transaction. If anything throws before setTransactionSuccessful, endTransaction in finally rolls
 * the work back. Reads pass false and open no transaction of their own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileResourcesDao_Impl extends FileResourcesDao {
  // Database that every adapter and shared statement below is bound to; each method also uses it
  // for its explicit transaction or its read cursor.
  private final RoomDatabase __db;

  // Writes both columns per element. Because of INSERT OR IGNORE, a row that hits a constraint
  // conflict is skipped instead of aborting the batch, and Android reports -1 for that element's
  // row id.
  private final EntityInsertionAdapter<FileResource> __insertionAdapterOfFileResource;

  // Matches rows by url and rewrites both columns. Parameter 3 repeats the url bound to parameter
  // 1, so the url keeps its value and only file_path can change.
  private final EntityDeletionOrUpdateAdapter<FileResource> __updateAdapterOfFileResource;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FileResourcesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileResource = new EntityInsertionAdapter<FileResource>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `file_resources` (`url`,`file_path`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileResource value) {
        // Null fields are bound as SQL NULL explicitly because bindString does not accept a null
        // value.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
      }
    };
    this.__updateAdapterOfFileResource = new EntityDeletionOrUpdateAdapter<FileResource>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `file_resources` SET `url` = ?,`file_path` = ? WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileResource value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        // Parameter 3 is the WHERE key. A FileResource whose url is null matches no row, because
        // url = NULL is never true in SQL, so updating it changes nothing.
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM file_resources";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM file_resources WHERE url = ?";
        return _query;
      }
    };
  }

  // Inserts the whole array in one transaction, so an exception from any element rolls back every
  // row of this call. The returned array is parallel to the input and holds one row id per
  // element.
  @Override
  public Object insert(final FileResource[] fileResources, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfFileResource.insertAndReturnIdsArray(fileResources);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Applies the update statement to each element inside one transaction. The changed-row count
  // from handleMultiple is dropped, so an element whose url has no row silently changes nothing.
  @Override
  public Object update(final FileResource[] fileResources, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFileResource.handleMultiple(fileResources);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every row of the table. The shared statement is acquired before the transaction and
  // released in finally after endTransaction, so it goes back for reuse even when the delete
  // throws.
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

  // The pooled query is acquired and bound on the calling side, then released inside the Callable
  // together with the cursor. A null url is bound as NULL, and since url = NULL never matches, the
  // result is null.
  @Override
  public Object get(final String url, final Continuation<? super FileResource> continuation) {
    final String _sql = "SELECT * FROM file_resources WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileResource>() {
      @Override
      public FileResource call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name before any row is read; a missing column throws
          // instead of reading the wrong slot.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final FileResource _result;
          // Only the first row is mapped. An empty cursor produces null, which the suspend caller
          // receives as its result.
          if (_cursor.moveToFirst()) {
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _result = new FileResource(_tmpUrl,_tmpFilePath);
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

  // Maps every row in cursor order. There is no ORDER BY, so the order is whatever SQLite returns.
  // An empty table gives an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<FileResource>> continuation) {
    final String _sql = "SELECT * FROM file_resources";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileResource>>() {
      @Override
      public List<FileResource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          // getCount is used to presize the list to the number of rows.
          final List<FileResource> _result = new ArrayList<FileResource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FileResource _item;
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item = new FileResource(_tmpUrl,_tmpFilePath);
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

  // The url is bound on the acquired statement before the transaction opens. A null url is bound
  // as NULL and deletes nothing, because url = NULL is never true.
  @Override
  public Object delete(final String url, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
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

  // Reports no type converters; both columns are plain strings that need no conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
