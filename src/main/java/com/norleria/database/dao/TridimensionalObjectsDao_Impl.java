/*
 * Room implementation of TridimensionalObjectsDao over the `tridimensional_objects` table of the schema AppDatabase_Impl creates: entity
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
import com.norleria.models.domain.objects3d.Object3D;
import com.norleria.models.domain.objects3d.Object3DCategory;
import com.norleria.models.domain.objects3d.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Writes that go through CoroutinesRoom.execute wrap their statement in begin/endTransaction and
 * commit only after setTransactionSuccessful. Reads run outside a transaction with a cancellation
 * signal. Each Object3D row keeps its category flattened into two columns and its resources as one
 * converted text column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TridimensionalObjectsDao_Impl extends TridimensionalObjectsDao {
  // Converts the resource list to and from the text held in the resources column, for both write
  // adapters and all three read mappers.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // Database given to the constructor; the adapters, the clear statement and every transaction
  // here use it.
  private final RoomDatabase __db;

  // Used only by insert, with INSERT OR IGNORE semantics.
  private final EntityInsertionAdapter<Object3D> __insertionAdapterOfObject3D;

  // Whole-row update keyed on id; used by update(Object3D[]).
  private final EntityDeletionOrUpdateAdapter<Object3D> __updateAdapterOfObject3D;

  // Reused compiled DELETE; each use pairs acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TridimensionalObjectsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfObject3D = new EntityInsertionAdapter<Object3D>(__db) {
      @Override
      public String createQuery() {
        // No nullif here, so id is bound as given and an object with id 0 is stored under 0. OR
        // IGNORE drops a row that clashes with an existing one. For example, a second object with
        // id 7 leaves the first untouched and gets -1 in the returned array. order is backquoted
        // because ORDER is an SQL keyword.
        return "INSERT OR IGNORE INTO `tridimensional_objects` (`id`,`name`,`title`,`description`,`thumbnail`,`banner_space`,`order`,`resources`,`category_id`,`category_name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object3D value) {
        // Ten placeholders in column order: id, name, title, description, thumbnail, banner_space,
        // order, resources, category_id, category_name.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The thumbnail column is filled from getThumbnailUrl, and the read mappers put it back
        // into the same constructor slot.
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailUrl());
        }
        if (value.getBannerSpace() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBannerSpace());
        }
        // order is bound as a whole number; getByWeek later matches it against a week number.
        stmt.bindLong(7, value.getOrder());
        // A null converter result is bound as NULL, and stringToResourceList receives that null
        // back on read.
        final String _tmp = __roomTypeConverters.resourceListToString(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // The category object is flattened into two columns here, and the reads rebuild an
        // Object3DCategory from the same pair.
        stmt.bindLong(9, value.getCategory().getId());
        if (value.getCategory().getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategory().getName());
        }
      }
    };
    this.__updateAdapterOfObject3D = new EntityDeletionOrUpdateAdapter<Object3D>(__db) {
      @Override
      public String createQuery() {
        // Every column, the key included, is rewritten for the row whose id matches. A conflict
        // aborts and, inside the update transaction, rolls back the whole batch.
        return "UPDATE OR ABORT `tridimensional_objects` SET `id` = ?,`name` = ?,`title` = ?,`description` = ?,`thumbnail` = ?,`banner_space` = ?,`order` = ?,`resources` = ?,`category_id` = ?,`category_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object3D value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailUrl());
        }
        if (value.getBannerSpace() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBannerSpace());
        }
        stmt.bindLong(7, value.getOrder());
        final String _tmp = __roomTypeConverters.resourceListToString(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        stmt.bindLong(9, value.getCategory().getId());
        if (value.getCategory().getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategory().getName());
        }
        // The eleventh placeholder is the WHERE id, the same value as the first, so the key never
        // changes through this adapter.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every stored object is removed.
        final String _query = "DELETE FROM tridimensional_objects";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Object3D[] tridimensionalObjects, final Continuation<? super long[]> continuation) {
    // The true flag marks this Callable as a transactional write for Room.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per object, in input order; an object skipped by OR IGNORE yields -1 in its
          // slot.
          long[] _result = __insertionAdapterOfObject3D.insertAndReturnIdsArray(tridimensionalObjects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Object3D[] tridimensionalObjects, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Objects whose id is not in the table match no row and are passed over without error.
          __updateAdapterOfObject3D.handleMultiple(tridimensionalObjects);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final Object3D[] tridimensionalObjects, final Continuation<? super Unit> continuation) {
    // Runs the base class's insert-or-update logic in one Room transaction, so the insert and
    // update calls it makes commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The qualified super call runs the inherited body rather than this override, which avoids
        // recursion.
        return TridimensionalObjectsDao_Impl.super.insertOrUpdate(tridimensionalObjects, __cont);
      }
    }, continuation);
  }

  @Override
  public Object get(final long tridimensionalObjectId, final Continuation<? super Object3D> continuation) {
    final String _sql = "SELECT * FROM tridimensional_objects WHERE id = ? LIMIT 1";
    // One argument slot in a pooled query; the finally block releases it back to the pool once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tridimensionalObjectId);
    // Cancelling the calling coroutine cancels the SQLite query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object3D>() {
      @Override
      public Object3D call() throws Exception {
        // false means the cursor is read directly rather than copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes come from column names, so the table's column order does not matter. A renamed
          // or missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // The column is named thumbnail but is read into the thumbnail URL field.
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfBannerSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_space");
          // Looked up by the plain name order, although the SQL text needs backquotes around it.
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final Object3D _result;
          // An id not in the table leaves the cursor empty, and the method returns null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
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
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpBannerSpace;
            if (_cursor.isNull(_cursorIndexOfBannerSpace)) {
              _tmpBannerSpace = null;
            } else {
              _tmpBannerSpace = _cursor.getString(_cursorIndexOfBannerSpace);
            }
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResources);
            }
            final List<Resource> _tmpResources;
            // A NULL resources column hands null to the converter, which decides what list comes
            // back.
            _tmpResources = __roomTypeConverters.stringToResourceList(_tmp);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Object3DCategory _tmpCategory;
            // Category is rebuilt from its two flattened columns.
            _tmpCategory = new Object3DCategory(_tmpCategoryId,_tmpCategoryName);
            // The constructor takes category before resources, the reverse of the column order, so
            // each argument is placed by field and not by table position.
            _result = new Object3D(_tmpId,_tmpName,_tmpTitle,_tmpDescription,_tmpThumbnailUrl,_tmpBannerSpace,_tmpOrder,_tmpCategory,_tmpResources);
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
  public Object getByWeek(final int week, final Continuation<? super Object3D> continuation) {
    // Looks up by the order column using a week number; week 12, for example, returns the object
    // whose order is 12. Without ORDER BY, if several rows share an order value, which one LIMIT 1
    // keeps is not fixed.
    final String _sql = "SELECT * FROM tridimensional_objects WHERE `order` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int week widens to a long for binding.
    _statement.bindLong(_argIndex, week);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object3D>() {
      @Override
      public Object3D call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfBannerSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_space");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final Object3D _result;
          // No object with that order value gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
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
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpBannerSpace;
            if (_cursor.isNull(_cursorIndexOfBannerSpace)) {
              _tmpBannerSpace = null;
            } else {
              _tmpBannerSpace = _cursor.getString(_cursorIndexOfBannerSpace);
            }
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResources);
            }
            final List<Resource> _tmpResources;
            _tmpResources = __roomTypeConverters.stringToResourceList(_tmp);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Object3DCategory _tmpCategory;
            _tmpCategory = new Object3DCategory(_tmpCategoryId,_tmpCategoryName);
            // Same field-for-field mapping as get, argument order included.
            _result = new Object3D(_tmpId,_tmpName,_tmpTitle,_tmpDescription,_tmpThumbnailUrl,_tmpBannerSpace,_tmpOrder,_tmpCategory,_tmpResources);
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
  public Object getAll(final Continuation<? super List<Object3D>> continuation) {
    final String _sql = "SELECT * FROM tridimensional_objects";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Object3D>>() {
      @Override
      public List<Object3D> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfBannerSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_space");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          // Sized to the row count; an empty table gives an empty list rather than null.
          final List<Object3D> _result = new ArrayList<Object3D>(_cursor.getCount());
          // Rows come back in SQLite's scan order; nothing here sorts them by order or category.
          while (_cursor.moveToNext()) {
            final Object3D _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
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
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpBannerSpace;
            if (_cursor.isNull(_cursorIndexOfBannerSpace)) {
              _tmpBannerSpace = null;
            } else {
              _tmpBannerSpace = _cursor.getString(_cursorIndexOfBannerSpace);
            }
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResources);
            }
            final List<Resource> _tmpResources;
            _tmpResources = __roomTypeConverters.stringToResourceList(_tmp);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Object3DCategory _tmpCategory;
            // Each row gets its own Object3DCategory, so two objects in the same category hold
            // separate instances with the same id and name.
            _tmpCategory = new Object3DCategory(_tmpCategoryId,_tmpCategoryName);
            _item = new Object3D(_tmpId,_tmpName,_tmpTitle,_tmpDescription,_tmpThumbnailUrl,_tmpBannerSpace,_tmpOrder,_tmpCategory,_tmpResources);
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
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally, whether
        // or not the delete succeeds.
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

  // No provided converters are needed, because the RoomTypeConverters instance is created in this
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
