/*
 * Room implementation of AdsDao over the `adv` and `adv_images` tables of the schema
 * AppDatabase_Impl creates. An ad row holds its tracking fields in `tracking_*` columns; an AdInfo
 * is an ad row with its image and bubble image looked up by name in `adv_images`.
 */
package com.norleria.ads.persistence.database.dao;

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
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norleria.ads.common.models.ad.Ad;
import com.norleria.ads.common.models.ad.AdImage;
import com.norleria.ads.common.models.ad.AdTracking;
import com.norleria.ads.persistence.database.models.AdInfo;
import com.norleria.ads.persistence.database.util.AdsTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsDao_Impl implements AdsDao {
  // Every statement, query and transaction below runs on this database.
  private final RoomDatabase __db;

  // OR REPLACE means a row that conflicts with a stored one on a unique key replaces it instead of
  // failing the insert.
  private final EntityInsertionAdapter<Ad> __insertionAdapterOfAd;

  // One converter instance serves both the write in bind and the read in queryAdInfos.
  private final AdsTypeConverter __adsTypeConverter = new AdsTypeConverter();

  private final EntityInsertionAdapter<AdImage> __insertionAdapterOfAdImage;

  // Rows are deleted by their name column alone.
  private final EntityDeletionOrUpdateAdapter<AdImage> __deletionAdapterOfAdImage;

  // Shared statements are compiled once and reused; each use must acquire and then release them.
  private final SharedSQLiteStatement __preparedStmtOfClearAds;

  private final SharedSQLiteStatement __preparedStmtOfClearImages;

  public AdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAd = new EntityInsertionAdapter<Ad>(__db) {
      @Override
      public String createQuery() {
        // The 14 placeholders follow the column list, so bind must use indices 1 to 14 in the same
        // order.
        return "INSERT OR REPLACE INTO `adv` (`ad_id`,`space_id`,`image_name`,`image_url`,`bubble_image_name`,`bubble_image_url`,`type_name`,`name`,`campaign_name`,`space_name`,`tracking_clicks_url`,`tracking_impressions_method`,`tracking_impressions_url`,`tracking_impressions_extras`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ad value) {
        // Ids are primitive longs and are always bound; the string columns go through bindString
        // so null values become NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpaceId());
        bindString(stmt, 3, value.getImageName());
        bindString(stmt, 4, value.getImageUrl());
        bindString(stmt, 5, value.getBubbleImageName());
        bindString(stmt, 6, value.getBubbleImageUrl());
        bindString(stmt, 7, value.getTypeName());
        bindString(stmt, 8, value.getName());
        bindString(stmt, 9, value.getCampaignName());
        bindString(stmt, 10, value.getSpaceName());
        // A null tracking writes NULL into all four tracking columns; on reading, an AdTracking is
        // still built, with null fields.
        final AdTracking _tmpTracking = value.getTracking();
        if (_tmpTracking != null) {
          bindString(stmt, 11, _tmpTracking.getClicksUrl());
          bindString(stmt, 12, _tmpTracking.getImpressionsMethod());
          bindString(stmt, 13, _tmpTracking.getImpressionsUrl());
          // The extras map is stored as a single string made by the converter and parsed back by
          // its other method in queryAdInfos.
          bindString(stmt, 14, __adsTypeConverter.stringToMapStringString(_tmpTracking.getImpressionsExtras()));
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__insertionAdapterOfAdImage = new EntityInsertionAdapter<AdImage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `adv_images` (`name`,`url`,`file_path`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdImage value) {
        bindString(stmt, 1, value.getName());
        bindString(stmt, 2, value.getUrl());
        bindString(stmt, 3, value.getFilePath());
      }
    };
    this.__deletionAdapterOfAdImage = new EntityDeletionOrUpdateAdapter<AdImage>(__db) {
      @Override
      public String createQuery() {
        // Only the name is bound, so a stored image with that name is deleted whatever its url or
        // file path.
        return "DELETE FROM `adv_images` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdImage value) {
        bindString(stmt, 1, value.getName());
      }
    };
    this.__preparedStmtOfClearAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this empties the whole table.
        final String _query = "DELETE FROM adv";
        return _query;
      }
    };
    this.__preparedStmtOfClearImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM adv_images";
        return _query;
      }
    };
  }

  // The platform's bindString does not accept null, so a null value is bound as SQL NULL instead.
  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object clearAds(final Continuation<? super Unit> continuation) {
    return execute(__preparedStmtOfClearAds, continuation);
  }

  @Override
  public Object clearImages(final Continuation<? super Unit> continuation) {
    return execute(__preparedStmtOfClearImages, continuation);
  }

  // true runs the work as a write inside a transaction; without setTransactionSuccessful,
  // endTransaction rolls the change back. The shared statement is released in finally, so it
  // returns to reuse even when the update fails.
  private Object execute(final SharedSQLiteStatement statement, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is not returned to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAd(final Ad[] ad, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole array is written in one transaction, so a failure part-way leaves none of
          // it; an empty array commits nothing.
          __insertionAdapterOfAd.insert(ad);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAdImage(final AdImage[] adImage, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdImage.insert(adImage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteImages(final AdImage[] adImage, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes one row per element by name; the count of deleted rows is dropped.
          __deletionAdapterOfAdImage.handleMultiple(adImage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAd(final String spaceName, final Continuation<? super AdInfo> continuation) {
    // Returns one random ad of the given space. A null spaceName binds NULL, and space_name = NULL
    // is never true, so the result is then null.
    final String _sql = "SELECT adv.* FROM adv WHERE adv.space_name = ? ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, spaceName);
    // The signal lets a cancelled coroutine stop the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AdInfo>() {
      @Override
      public AdInfo call() throws Exception {
        final List<AdInfo> _result = queryAdInfos(_statement);
        // No matching row gives null rather than an exception.
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, continuation);
  }

  @Override
  public Object getAds(final String like, final Continuation<? super List<AdInfo>> continuation) {
    // The caller supplies the whole pattern, wildcards included, e.g. "%track%"; rows whose
    // tracking_clicks_url is NULL never match.
    final String _sql = "SELECT adv.* FROM adv WHERE adv.tracking_clicks_url LIKE ? ORDER BY RANDOM()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, like);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AdInfo>>() {
      @Override
      public List<AdInfo> call() throws Exception {
        return queryAdInfos(_statement);
      }
    }, continuation);
  }

  // Runs in two phases: every ad row is read and the cursor closed first, then each ad's images
  // are looked up one by one. N ads therefore cost up to 2N + 1 queries.
  private List<AdInfo> queryAdInfos(final RoomSQLiteQuery _statement) {
    final List<Ad> _ads = new ArrayList<Ad>();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws when a column is missing, so the query must return all 14 ad columns,
      // as adv.* does.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfBubbleImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_image_name");
      final int _cursorIndexOfBubbleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_image_url");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_name");
      final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
      final int _cursorIndexOfClicksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_clicks_url");
      final int _cursorIndexOfImpressionsMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_method");
      final int _cursorIndexOfImpressionsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_url");
      final int _cursorIndexOfImpressionsExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_extras");
      while (_cursor.moveToNext()) {
        // A NULL extras column gives a null map without calling the converter.
        final Map<String, String> _tmpImpressionsExtras = _cursor.isNull(_cursorIndexOfImpressionsExtras) ? null
            : __adsTypeConverter.mapStringStringFromString(_cursor.getString(_cursorIndexOfImpressionsExtras));
        final AdTracking _tmpTracking = new AdTracking(_cursor.getString(_cursorIndexOfClicksUrl),
            _cursor.getString(_cursorIndexOfImpressionsMethod), _cursor.getString(_cursorIndexOfImpressionsUrl),
            _tmpImpressionsExtras);
        final Ad _item = new Ad(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfSpaceId),
            _cursor.getString(_cursorIndexOfImageName), _cursor.getString(_cursorIndexOfImageUrl),
            _cursor.getString(_cursorIndexOfBubbleImageName), _cursor.getString(_cursorIndexOfBubbleImageUrl),
            _cursor.getString(_cursorIndexOfTypeName), _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfCampaignName), _tmpTracking);
        // The space name is not a constructor argument, so it is set after construction.
        _item.setSpaceName(_cursor.getString(_cursorIndexOfSpaceName));
        _ads.add(_item);
      }
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool here, so the caller's statement is single-use and
      // must not be reused.
      _statement.release();
    }
    final List<AdInfo> _result = new ArrayList<AdInfo>(_ads.size());
    for (Ad _ad : _ads) {
      // A null image name binds NULL and matches no row, so the image is then null.
      final AdImage _image = queryImage(_ad.getImageName());
      // A null bubble name skips the query entirely.
      final AdImage _bubbleImage = _ad.getBubbleImageName() == null ? null : queryImage(_ad.getBubbleImageName());
      _result.add(new AdInfo(_ad, _image, _bubbleImage));
    }
    return _result;
  }

  private AdImage queryImage(final String name) {
    // LIMIT 1 keeps only the first row when several images share a name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM adv_images WHERE adv_images.name = ? LIMIT 1", 1);
    bindString(_statement, 1, name);
    final List<AdImage> _images = queryImages(_statement);
    return _images.isEmpty() ? null : _images.get(0);
  }

  private List<AdImage> queryImages(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      // getCount sizes the list to the number of rows.
      final List<AdImage> _result = new ArrayList<AdImage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new AdImage(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfUrl),
            _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing and releasing in finally frees the cursor and statement even when reading a column
      // throws.
      _statement.release();
    }
  }

  @Override
  public Object getImage(final String name, final Continuation<? super AdImage> continuation) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<AdImage>() {
      @Override
      public AdImage call() throws Exception {
        return queryImage(name);
      }
    }, continuation);
  }

  @Override
  public Object getUnusedImages(final Continuation<? super List<AdImage>> continuation) {
    // Lists images named in no ad. The second subquery drops NULLs because NOT IN over a set that
    // contains NULL is never true, and every image would be left out.
    return queryImagesAsync("SELECT * FROM adv_images WHERE adv_images.name NOT IN (SELECT image_name FROM adv) AND adv_images.name NOT IN (SELECT bubble_image_name FROM adv WHERE bubble_image_name IS NOT NULL)", continuation);
  }

  @Override
  public Object getAllImages(final Continuation<? super List<AdImage>> continuation) {
    return queryImagesAsync("SELECT * FROM adv_images", continuation);
  }

  // The statement is acquired with no arguments on the calling thread and released in queryImages
  // once the read has run.
  private Object queryImagesAsync(final String _sql, final Continuation<? super List<AdImage>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<AdImage>>() {
      @Override
      public List<AdImage> call() throws Exception {
        return queryImages(_statement);
      }
    }, continuation);
  }

  // The DAO declares no extra type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
