/*
 * Maps rows of the stickers table to and from Stickers objects, each holding a full-name key, an
 * optional StickerPack and an optional Sticker, spread over six flat columns. Every public method
 * hands its work to CoroutinesRoom.execute, so callers suspend on a Continuation rather than
 * blocking. Writes go through the shared insertion adapter or the shared clear statement and run
 * inside a database transaction. Reads build a pooled query, walk the cursor by column name and
 * rebuild the nested objects, treating an all-null column group as an absent object.
 */
package com.norleria.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norleria.database.tables.Stickers;
import com.norleria.models.domain.community.Sticker;
import com.norleria.models.domain.community.StickerPack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StickersDao_Impl extends StickersDao {
   /**
    * The database every statement, transaction and query in this class runs against; it is also
    * passed to both the adapter and the clear statement.
    */
   private final RoomDatabase database;

   /**
    * Built once in the constructor and reused by every insert call, so the INSERT statement is
    * prepared once rather than on each call.
    */
   private final EntityInsertionAdapter<Stickers> insertionAdapterOfStickers;

   /**
    * A statement that is acquired and released around each clear call; it must always be released,
    * or later calls cannot reuse it.
    */
   private final SharedSQLiteStatement preparedStmtOfClear;

   public StickersDao_Impl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapterOfStickers = new EntityInsertionAdapter<Stickers>(database) {
         @Override
         public String createQuery() {
            // OR REPLACE means a row whose id already exists is deleted and rewritten, so
            // inserting a duplicate key overwrites the old row instead of failing.
            return "INSERT OR REPLACE INTO `stickers` (`id`,`pack_name`,`pack_required_rank`,`sticker_name`,`sticker_image_url`,`sticker_full_name`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Stickers value) {
            // The id column is filled from the top-level sticker full name. getAll and get read it
            // back into that same field, so this binding sets the lookup key.
            if (value.getStickerFullName() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getStickerFullName());
            }

            // A null pack binds NULL to both pack columns. On read this counts as no pack at all,
            // because both columns are null.
            final StickerPack stickerPack = value.getStickerPack();
            if (stickerPack != null) {
               if (stickerPack.getName() == null) {
                  stmt.bindNull(2);
                } else {
                   stmt.bindString(2, stickerPack.getName());
               }
               // The rank is a primitive, so a pack that is present always stores a non-null rank.
               // For example, StickerPack(null, 0) is stored as NULL and 0, and it reads back as a
               // pack rather than as null.
               stmt.bindLong(3, stickerPack.getRequiredRank());
            } else {
               stmt.bindNull(2);
               stmt.bindNull(3);
            }

            // A null sticker nulls all three sticker columns. When all three are null on read, the
            // sticker comes back as null.
            final Sticker sticker = value.getSticker();
            if (sticker != null) {
               if (sticker.getName() == null) {
                  stmt.bindNull(4);
                } else {
                   stmt.bindString(4, sticker.getName());
               }
               if (sticker.getImageUrl() == null) {
                  stmt.bindNull(5);
                } else {
                   stmt.bindString(5, sticker.getImageUrl());
               }
               if (sticker.getFullName() == null) {
                  stmt.bindNull(6);
                } else {
                   stmt.bindString(6, sticker.getFullName());
                }
            } else {
               stmt.bindNull(4);
               stmt.bindNull(5);
               stmt.bindNull(6);
            }
         }
      };
      this.preparedStmtOfClear = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM stickers";
         }
      };
   }

   @Override
  public Object insert(final Stickers[] stickers, Continuation<? super long[]> arg1) {
      return CoroutinesRoom.execute(database, true, new Callable<long[]>() {
         @Override
        public long[] call() throws Exception {
            // If insertAndReturnIdsArray throws, setTransactionSuccessful is skipped.
            // endTransaction then rolls back every row of this call, so a batch is never stored in
            // part.
            database.beginTransaction();
            try {
               long[] _result = insertionAdapterOfStickers.insertAndReturnIdsArray(stickers);
               database.setTransactionSuccessful();
               return _result;
            } finally {
               database.endTransaction();
            }
         }
      }, arg1);
   }

   @Override
   public Object clear(Continuation<? super Unit> arg0) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
        public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = preparedStmtOfClear.acquire();
            database.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               // The statement is released only after the transaction ends, including on failure,
               // so the shared statement always returns to the pool.
               preparedStmtOfClear.release(_stmt);
            }
         }
      }, arg0);
   }

   @Override
   public Object getAll(Continuation<? super List<Stickers>> arg0) {
      final String _sql = "SELECT * FROM stickers";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The signal is handed to execute, so cancelling the calling coroutine can abort the running
      // query.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Stickers>>() {
         @Override
        public List<com.norleria.database.tables.Stickers> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
               // Indexes are looked up by column name, so the table's physical column order does
               // not matter. A missing column throws before any row is read.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_name");
               final int _cursorIndexOfRequiredRank = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_required_rank");
               final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_name");
               final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_image_url");
               final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_full_name");
               // getCount presizes the list to the number of rows, so adding items never grows it.
               final List<Stickers> _result = new ArrayList<Stickers>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final Stickers _item;
                  final String _tmpStickerFullName;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpStickerFullName = null;
                  } else {
                     _tmpStickerFullName = _cursor.getString(_cursorIndexOfId);
                  }
                  final StickerPack _tmpStickerPack;
                  // The pack is null only when both pack columns are null. If either one has a
                  // value, a StickerPack is built, and a null name stays null inside it.
                  if (!((_cursor.isNull(_cursorIndexOfName)) && (_cursor.isNull(_cursorIndexOfRequiredRank)))) {
                     final String _tmpName;
                     if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                     }
                     final int _tmpRequiredRank;
                     // The rank is read with getInt and no null check. It is only checked as part
                     // of the both-null test above.
                     _tmpRequiredRank = _cursor.getInt(_cursorIndexOfRequiredRank);
                     _tmpStickerPack = new StickerPack(_tmpName,_tmpRequiredRank);
                  } else {
                     _tmpStickerPack = null;
                  }
                  final Sticker _tmpSticker;
                  // The sticker is null only when all three sticker columns are null. For example,
                  // a row with only sticker_image_url set still yields a Sticker with a null name
                  // and a null full name.
                  if (!((_cursor.isNull(_cursorIndexOfName_1)) && ((_cursor.isNull(_cursorIndexOfImageUrl)) && (_cursor.isNull(_cursorIndexOfFullName))))) {
                     final String _tmpName_1;
                     if (_cursor.isNull(_cursorIndexOfName_1)) {
                        _tmpName_1 = null;
                     } else {
                        _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                     }
                     final String _tmpImageUrl;
                     if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                     } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                     }
                     final String _tmpFullName;
                     if (_cursor.isNull(_cursorIndexOfFullName)) {
                        _tmpFullName = null;
                     } else {
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                     }
                     _tmpSticker = new com.norleria.models.domain.community.Sticker(_tmpName_1,_tmpImageUrl,_tmpFullName);
                  } else {
                     _tmpSticker = null;
                  }
                  // The id column feeds the first constructor argument, matching column 1 of the
                  // insert binding.
                  _item = new Stickers(_tmpStickerFullName,_tmpStickerPack,_tmpSticker);
                  _result.add(_item);
               }
               return _result;
            } finally {
               // The cursor is closed and the pooled query is released on both the success path
               // and the exception path, so neither is leaked by a failed read.
               _cursor.close();
               _statement.release();
            }
         }
      }, arg0);
   }


   @Override
   public Object get(final String stickerFullName, Continuation<? super Stickers> arg1) {
      final String _sql = "SELECT * FROM stickers WHERE id = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // Binding NULL makes the clause id = NULL, which matches no row under SQL comparison rules,
      // so a null argument always yields null.
      if (stickerFullName == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, stickerFullName);
      }
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Stickers>() {
         @Override
         public Stickers call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_name");
               final int _cursorIndexOfRequiredRank = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_required_rank");
               final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_name");
               final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_image_url");
               final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_full_name");
               final Stickers _result;
               // Only the first row is read. If more than one row were returned, the rest would be
               // ignored.
               if(_cursor.moveToFirst()) {
                  final String _tmpStickerFullName;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpStickerFullName = null;
                  } else {
                     _tmpStickerFullName = _cursor.getString(_cursorIndexOfId);
                  }
                  final StickerPack _tmpStickerPack;
                  if (!((_cursor.isNull(_cursorIndexOfName)) && (_cursor.isNull(_cursorIndexOfRequiredRank)))) {
                     final String _tmpName;
                     if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                     }
                     final int _tmpRequiredRank;
                     _tmpRequiredRank = _cursor.getInt(_cursorIndexOfRequiredRank);
                     _tmpStickerPack = new StickerPack(_tmpName,_tmpRequiredRank);
                  } else {
                     _tmpStickerPack = null;
                  }
                  final Sticker _tmpSticker;
                  if (!((_cursor.isNull(_cursorIndexOfName_1)) && ((_cursor.isNull(_cursorIndexOfImageUrl)) && (_cursor.isNull(_cursorIndexOfFullName))))) {
                     final String _tmpName_1;
                     if (_cursor.isNull(_cursorIndexOfName_1)) {
                        _tmpName_1 = null;
                     } else {
                        _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                     }
                     final String _tmpImageUrl;
                     if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                     } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                     }
                     final String _tmpFullName;
                     if (_cursor.isNull(_cursorIndexOfFullName)) {
                        _tmpFullName = null;
                     } else {
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                     }
                     _tmpSticker = new com.norleria.models.domain.community.Sticker(_tmpName_1,_tmpImageUrl,_tmpFullName);
                  } else {
                     _tmpSticker = null;
                  }
                  _result = new Stickers(_tmpStickerFullName,_tmpStickerPack,_tmpSticker);
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, arg1);
   }

   /**
    * An empty list means the class needs no type converters, since every column is bound and read
    * as a plain string or integer.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
