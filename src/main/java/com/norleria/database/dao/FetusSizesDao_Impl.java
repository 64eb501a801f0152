/*
 * Room implementation of FetusSizesDao over the `available_fetus_sizes` table of the schema AppDatabase_Impl creates: entity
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

import com.norleria.models.domain.pregnancy.FetusSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FetusSizesDao_Impl extends FetusSizesDao {
  // All adapters, statements and queries here run against this database, and each write opens its
  // own transaction on it.
  private final RoomDatabase __db;

  // Inserts whole rows with INSERT OR IGNORE, so an entity that collides with an existing row, for
  // example on a duplicate id, is dropped and the rest of the batch still goes in.
  private final EntityInsertionAdapter<FetusSize> __insertionAdapterOfFetusSize;

  // Uses UPDATE OR IGNORE. A row whose new values would break a constraint keeps its old values,
  // no exception is thrown, and the other entities in the same call are still written.
  private final EntityDeletionOrUpdateAdapter<FetusSize> __updateAdapterOfFetusSize;

  // This single DELETE statement is shared between calls. It is taken with acquire and must be
  // handed back with release before another clear can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public FetusSizesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFetusSize = new EntityInsertionAdapter<FetusSize>(__db) {
      @Override
      public String createQuery() {
        // The column list sets the bind positions used below: 1 id, 2 week, 3 compare, 4
        // compare_twins, 5 description, 6 height, 7 weight, 8 image_url, 9 size_genre, 10
        // created_date_seconds. The comparison fields live in columns named compare and
        // compare_twins, not after the property names.
        return "INSERT OR IGNORE INTO `available_fetus_sizes` (`id`,`week`,`compare`,`compare_twins`,`description`,`height`,`weight`,`image_url`,`size_genre`,`created_date_seconds`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FetusSize value) {
        stmt.bindLong(1, value.getId());
        // Week is stored as text and may be null. A null is bound as SQL NULL because the Android
        // statement API rejects a null passed to bindString, and the text fields that follow use
        // the same check.
        if (value.getWeek() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWeek());
        }
        if (value.getComparison() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComparison());
        }
        if (value.getComparisonTwins() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComparisonTwins());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // Height and weight are primitive floats, so they are never NULL. They are widened to
        // double for binding, and getFloat later narrows the stored double back to the same float
        // exactly.
        stmt.bindDouble(6, value.getHeight());
        stmt.bindDouble(7, value.getWeight());
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        if (value.getSizeGenre() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSizeGenre());
        }
        // The creation time is bound as a long in the last position, and the read methods read it
        // back with getInt.
        stmt.bindLong(10, value.getCreatedDateSeconds());
      }
    };
    this.__updateAdapterOfFetusSize = new EntityDeletionOrUpdateAdapter<FetusSize>(__db) {
      @Override
      public String createQuery() {
        // The id is set to its own value, so a row is rewritten in place and never moved to
        // another key.
        return "UPDATE OR IGNORE `available_fetus_sizes` SET `id` = ?,`week` = ?,`compare` = ?,`compare_twins` = ?,`description` = ?,`height` = ?,`weight` = ?,`image_url` = ?,`size_genre` = ?,`created_date_seconds` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FetusSize value) {
        stmt.bindLong(1, value.getId());
        if (value.getWeek() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWeek());
        }
        if (value.getComparison() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComparison());
        }
        if (value.getComparisonTwins() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComparisonTwins());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindDouble(6, value.getHeight());
        stmt.bindDouble(7, value.getWeight());
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        if (value.getSizeGenre() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSizeGenre());
        }
        stmt.bindLong(10, value.getCreatedDateSeconds());
        // Position 11 feeds the WHERE clause with the same id as position 1. An entity with id 3
        // binds 3 twice, and if no row has id 3 the statement changes nothing and raises no error.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every stored size is removed.
        final String _query = "DELETE FROM available_fetus_sizes";
        return _query;
      }
    };
  }

  // Returns one id per input entity, in input order, with -1 for any row that OR IGNORE skipped.
  // Inserting sizes with ids 1, 2 and 1 into an empty table gives two row ids followed by -1.
  @Override
  public Object insert(final FetusSize[] fetusSize, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        // Wrapping the batch in a transaction makes it all-or-nothing. If any insert throws,
        // setTransactionSuccessful is skipped, and endTransaction undoes the rows already written.
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfFetusSize.insertAndReturnIdsArray(fetusSize);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Entities whose id matches no row, or whose update is ignored, change nothing. The count from
  // handleMultiple is discarded, so the caller only learns that the call finished.
  @Override
  public Object update(final FetusSize[] fetusSize, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is bound and run through the same compiled statement, one after another,
          // inside the surrounding transaction.
          __updateAdapterOfFetusSize.handleMultiple(fetusSize);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs on Room's transaction path because the second argument is true.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction begins and released after it ends, so it
        // returns to the shared holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is not used. Clearing an already empty table still commits
          // normally.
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

  // Looks up one size by id and returns it, or null when no row has that id.
  @Override
  public Object get(final long fetusSizeId, final Continuation<? super FetusSize> continuation) {
    final String _sql = "SELECT * FROM available_fetus_sizes WHERE id = ?";
    // This pooled query has one bind argument. Its release in the finally block must come after
    // the cursor has been fully read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the id goes into position 1.
    _statement.bindLong(_argIndex, fetusSizeId);
    // The cancellation signal ties the query to the calling coroutine, so cancelling the coroutine
    // can stop a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FetusSize>() {
      @Override
      public FetusSize call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name before any row is read. A column missing from the
          // result throws immediately instead of mapping the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfComparison = CursorUtil.getColumnIndexOrThrow(_cursor, "compare");
          final int _cursorIndexOfComparisonTwins = CursorUtil.getColumnIndexOrThrow(_cursor, "compare_twins");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfSizeGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "size_genre");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          final FetusSize _result;
          // moveToFirst is false when the cursor has no rows, which gives the null result below.
          // If more than one row matched, only the first would be mapped.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpWeek;
            if (_cursor.isNull(_cursorIndexOfWeek)) {
              _tmpWeek = null;
            } else {
              _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
            }
            final String _tmpComparison;
            if (_cursor.isNull(_cursorIndexOfComparison)) {
              _tmpComparison = null;
            } else {
              _tmpComparison = _cursor.getString(_cursorIndexOfComparison);
            }
            final String _tmpComparisonTwins;
            if (_cursor.isNull(_cursorIndexOfComparisonTwins)) {
              _tmpComparisonTwins = null;
            } else {
              _tmpComparisonTwins = _cursor.getString(_cursorIndexOfComparisonTwins);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final float _tmpHeight;
            // Height and weight are read with getFloat and have no NULL check, because the bind
            // side always writes a number for them.
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpSizeGenre;
            if (_cursor.isNull(_cursorIndexOfSizeGenre)) {
              _tmpSizeGenre = null;
            } else {
              _tmpSizeGenre = _cursor.getString(_cursorIndexOfSizeGenre);
            }
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            // Arguments follow FetusSize's constructor order: id, week, comparison, twins
            // comparison, description, height, weight, image, genre, then creation time.
            _result = new FetusSize(_tmpId,_tmpWeek,_tmpComparison,_tmpComparisonTwins,_tmpDescription,_tmpHeight,_tmpWeight,_tmpImageUrl,_tmpSizeGenre,_tmpCreatedDateSeconds);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen even if mapping throws, so neither
          // the cursor nor the pooled query is left behind.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads every stored size, and an empty table gives an empty list, never null. The false flag
  // runs the read outside a transaction on Room's query path.
  @Override
  public Object getAll(final Continuation<? super List<FetusSize>> continuation) {
    final String _sql = "SELECT * FROM available_fetus_sizes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FetusSize>>() {
      @Override
      public List<FetusSize> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfComparison = CursorUtil.getColumnIndexOrThrow(_cursor, "compare");
          final int _cursorIndexOfComparisonTwins = CursorUtil.getColumnIndexOrThrow(_cursor, "compare_twins");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfSizeGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "size_genre");
          final int _cursorIndexOfCreatedDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_seconds");
          // The list is sized to the cursor's row count, so walking the rows does not grow it.
          final List<FetusSize> _result = new ArrayList<FetusSize>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FetusSize _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpWeek;
            if (_cursor.isNull(_cursorIndexOfWeek)) {
              _tmpWeek = null;
            } else {
              _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
            }
            final String _tmpComparison;
            if (_cursor.isNull(_cursorIndexOfComparison)) {
              _tmpComparison = null;
            } else {
              _tmpComparison = _cursor.getString(_cursorIndexOfComparison);
            }
            final String _tmpComparisonTwins;
            if (_cursor.isNull(_cursorIndexOfComparisonTwins)) {
              _tmpComparisonTwins = null;
            } else {
              _tmpComparisonTwins = _cursor.getString(_cursorIndexOfComparisonTwins);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            final float _tmpWeight;
            _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpSizeGenre;
            if (_cursor.isNull(_cursorIndexOfSizeGenre)) {
              _tmpSizeGenre = null;
            } else {
              _tmpSizeGenre = _cursor.getString(_cursorIndexOfSizeGenre);
            }
            final int _tmpCreatedDateSeconds;
            _tmpCreatedDateSeconds = _cursor.getInt(_cursorIndexOfCreatedDateSeconds);
            _item = new FetusSize(_tmpId,_tmpWeek,_tmpComparison,_tmpComparisonTwins,_tmpDescription,_tmpHeight,_tmpWeight,_tmpImageUrl,_tmpSizeGenre,_tmpCreatedDateSeconds);
            // Rows are added in the order the cursor returns them, and the query has no ORDER BY,
            // so callers should not rely on any particular order.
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

  // Returns an empty list because this DAO uses no type converter at all. Every column maps
  // straight to a long, float, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
