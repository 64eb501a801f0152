/*
 * Room implementation of InfoTextsDao over the `info_text_categories` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.database.util.RoomTypeConverters;
import com.norleria.models.domain.status.InfoText;
import com.norleria.models.domain.status.InfoTextCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The texts list of each category is stored as one string column and passes through
 * RoomTypeConverters on every write and read. The id and the two name columns map directly. Rows
 * are matched on id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InfoTextsDao_Impl extends InfoTextsDao {
  // A converter instance created with this DAO and shared by both adapters and both reads; it
  // turns the texts list into the stored string and back.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  private final RoomDatabase __db;

  // Whole-row insert with INSERT OR IGNORE; a row that hits a constraint conflict is skipped
  // rather than failing the batch.
  private final EntityInsertionAdapter<InfoTextCategory> __insertionAdapterOfInfoTextCategory;

  // Whole-row update keyed on id, used by the array form of update.
  private final EntityDeletionOrUpdateAdapter<InfoTextCategory> __updateAdapterOfInfoTextCategory;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public InfoTextsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInfoTextCategory = new EntityInsertionAdapter<InfoTextCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `info_text_categories` (`id`,`macro_category`,`category_name`,`texts`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InfoTextCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getMacroCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMacroCategory());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        // texts is converted before binding. A null result is bound as NULL, otherwise the string
        // is bound, because bindString does not accept null.
        final String _tmp = __roomTypeConverters.infoTextListToString(value.getTexts());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__updateAdapterOfInfoTextCategory = new EntityDeletionOrUpdateAdapter<InfoTextCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `info_text_categories` SET `id` = ?,`macro_category` = ?,`category_name` = ?,`texts` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InfoTextCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getMacroCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMacroCategory());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        final String _tmp = __roomTypeConverters.infoTextListToString(value.getTexts());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Parameter 5 repeats the id as the WHERE key, so the id keeps its value and only
        // macro_category, category_name and texts can change. Example: a category with id 4
        // rewrites only row 4.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM info_text_categories";
        return _query;
      }
    };
  }

  // Inserts all categories in one transaction, so an exception from any of them rolls back the
  // call. The returned array has one entry per element, -1 where OR IGNORE skipped a row.
  @Override
  public Object insert(final InfoTextCategory[] infoTextCategory, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfInfoTextCategory.insertAndReturnIdsArray(infoTextCategory);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each category by id inside one transaction. Ids with no row change nothing, since the
  // count from handleMultiple is not returned.
  @Override
  public Object update(final InfoTextCategory[] infoTextCategory, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInfoTextCategory.handleMultiple(infoTextCategory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every category. The shared statement is released in finally after endTransaction, so
  // it is reusable even if the delete throws.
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

  // The pooled query is bound on the calling side and released with the cursor inside the
  // Callable. The result is the first row with this id, or null when there is none.
  @Override
  public Object get(final long id, final Continuation<? super InfoTextCategory> continuation) {
    final String _sql = "SELECT * FROM info_text_categories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InfoTextCategory>() {
      @Override
      public InfoTextCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name before mapping; a missing column throws instead of
          // reading the wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMacroCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "macro_category");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "texts");
          final InfoTextCategory _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMacroCategory;
            if (_cursor.isNull(_cursorIndexOfMacroCategory)) {
              _tmpMacroCategory = null;
            } else {
              _tmpMacroCategory = _cursor.getString(_cursorIndexOfMacroCategory);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            // A NULL texts column is passed to stringToInfoTextList as null, so that converter
            // decides what list the category receives.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTexts)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTexts);
            }
            final List<InfoText> _tmpTexts;
            _tmpTexts = __roomTypeConverters.stringToInfoTextList(_tmp);
            _result = new InfoTextCategory(_tmpId,_tmpMacroCategory,_tmpCategoryName,_tmpTexts);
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

  // Maps every row in cursor order with no ORDER BY, converting texts for each one. An empty table
  // gives an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<InfoTextCategory>> continuation) {
    final String _sql = "SELECT * FROM info_text_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InfoTextCategory>>() {
      @Override
      public List<InfoTextCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMacroCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "macro_category");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "texts");
          // getCount is used to presize the list to the row count.
          final List<InfoTextCategory> _result = new ArrayList<InfoTextCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InfoTextCategory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMacroCategory;
            if (_cursor.isNull(_cursorIndexOfMacroCategory)) {
              _tmpMacroCategory = null;
            } else {
              _tmpMacroCategory = _cursor.getString(_cursorIndexOfMacroCategory);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTexts)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTexts);
            }
            final List<InfoText> _tmpTexts;
            _tmpTexts = __roomTypeConverters.stringToInfoTextList(_tmp);
            _item = new InfoTextCategory(_tmpId,_tmpMacroCategory,_tmpCategoryName,_tmpTexts);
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

  // Reports an empty list; the converter used by this DAO is constructed directly as a field of
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
