/*
 * Stores ad events in the adv_events SQLite table through Room and lets callers flag each event as
 * handled for two destinations, firehose and third parts, before removing it. Each public method
 * is a Kotlin suspend function seen from Java: it takes a Continuation and passes a Callable to
 * CoroutinesRoom.execute, which runs the database work and resumes the caller with the result.
 * Writes go through the insertion adapter or one of three reusable shared statements. Reads
 * rebuild AdEvent objects column by column. One AdsTypeConverter instance translates the event
 * type and the impressions extras in both directions. The queries support this order of use:
 * insert, read the rows not yet flagged for one destination, set that destination's flag by id,
 * then delete the rows whose two flags are both set.
 */
package com.norleria.ads.persistence.database.dao;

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

import com.norleria.ads.common.enums.AdEventType;
import com.norleria.ads.common.models.ad.AdEvent;
import com.norleria.ads.common.models.ad.AdEventTracking;
import com.norleria.ads.common.models.ad.AdTracking;
import com.norleria.ads.persistence.database.util.AdsTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsEventsDao_Impl implements AdsEventsDao {
  // Database that every statement, query and transaction in this class runs against; it is set
  // once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Binds one AdEvent into the sixteen-placeholder INSERT and is reused for every element of an
  // insert call.
  private final EntityInsertionAdapter<AdEvent> __insertionAdapterOfAdEvent;

  // The same instance serves binding and reading, so the text it writes for the type and the
  // extras must be text it can turn back into the same values for a round trip to match.
  private final AdsTypeConverter __adsTypeConverter = new AdsTypeConverter();

  // The three shared statements hold fixed SQL and are reused across calls. Every acquire must be
  // paired with a release, which each method does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTracked;

  private final SharedSQLiteStatement __preparedStmtOfTrackOnFirehose;

  private final SharedSQLiteStatement __preparedStmtOfTrackOnThirdParts;

  // Only attaches the adapter and statements to the database; no SQL runs until one of the methods
  // below is called.
  public AdsEventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdEvent = new EntityInsertionAdapter<AdEvent>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is turned into NULL so that SQLite assigns a new row id
        return "INSERT OR ABORT INTO `adv_events` (`id`,`ad_id`,`type`,`date_time_millis`,`time_zone`,`space_id`,`space_name`,`ad_name`,`campaign_name`,`type_name`,`tracking_clicks_url`,`tracking_impressions_method`,`tracking_impressions_url`,`tracking_impressions_extras`,`event_tracking_third_parts`,`event_tracking_firehose`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 16 follow the column list of the INSERT exactly, so adding or reordering a
      // column means changing both the list and every index here. Example: an event with id 0 is
      // bound as 0, nullif turns it into NULL and SQLite picks the next row id, while an event
      // with id 42 is stored under 42.
      @Override
      public void bind(SupportSQLiteStatement stmt, AdEvent value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAdId());
        final String _tmp;
        // The converter produces the text stored for the event type; a null result is stored as
        // NULL rather than passed to bindString.
        _tmp = __adsTypeConverter.eventTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getDateTimeMillis());
        // Each nullable string is checked first so that a missing value becomes NULL; the same
        // pattern repeats for columns 7 to 10.
        if (value.getTimeZoneId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeZoneId());
        }
        stmt.bindLong(6, value.getSpaceId());
        if (value.getSpaceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSpaceName());
        }
        if (value.getAdName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdName());
        }
        if (value.getCampaignName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCampaignName());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTypeName());
        }
        // AdTracking is flattened into columns 11 to 14. When the whole object is null, all four
        // columns are NULL, and the readers below turn that back into a null AdTracking.
        final AdTracking _tmpTracking = value.getTracking();
        if (_tmpTracking != null) {
          if (_tmpTracking.getClicksUrl() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpTracking.getClicksUrl());
          }
          if (_tmpTracking.getImpressionsMethod() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpTracking.getImpressionsMethod());
          }
          if (_tmpTracking.getImpressionsUrl() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpTracking.getImpressionsUrl());
          }
          final String _tmp_1;
          // Turns the extras map into the text stored in column 14; a null result from the
          // converter is stored as NULL.
          _tmp_1 = __adsTypeConverter.stringToMapStringString(_tmpTracking.getImpressionsExtras());
          if (_tmp_1 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_1);
          }
        } else {
          // These NULLs are bound explicitly because the statement is reused for each event in one
          // insert call, and skipping them could leave the previous event's tracking values bound.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // The two booleans are stored as 1 or 0. A null AdEventTracking leaves both columns NULL.
        final AdEventTracking _tmpEventTracking = value.getEventTracking();
        if (_tmpEventTracking != null) {
          final int _tmp_2;
          _tmp_2 = _tmpEventTracking.getThirdParts() ? 1 : 0;
          stmt.bindLong(15, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpEventTracking.getFirehose() ? 1 : 0;
          stmt.bindLong(16, _tmp_3);
        } else {
          // A row stored with NULL flags never satisfies the "= 0" or "= 1" conditions in the
          // queries below, so it is neither listed as untracked nor deleted.
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // Removes only rows flagged for both destinations. A row with one flag still 0 stays until the
    // other flag is also set.
    this.__preparedStmtOfDeleteTracked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM adv_events WHERE event_tracking_firehose = 1 AND event_tracking_third_parts = 1";
        return _query;
      }
    };
    // Sets one flag by id. An id with no matching row changes nothing and raises no error.
    this.__preparedStmtOfTrackOnFirehose = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE adv_events SET event_tracking_firehose = 1 WHERE id = ?";
        return _query;
      }
    };
    // Changes only the third parts flag and leaves the firehose flag as it is, so the two flags
    // can be set in either order.
    this.__preparedStmtOfTrackOnThirdParts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE adv_events SET event_tracking_third_parts = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts the whole array in one transaction and returns the new row ids in array order. With OR
  // ABORT, a conflicting row throws, setTransactionSuccessful is skipped and endTransaction rolls
  // back every row of this call, so the caller gets either all ids or an exception. The true
  // argument asks CoroutinesRoom to treat the work as a write inside a transaction.
  @Override
  public Object insert(final AdEvent[] adEvent,
      final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfAdEvent.insertAndReturnIdsArray(adEvent);
          // This must come after the insert and before endTransaction; without it, the finally
          // block would roll the whole batch back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The shared statement is acquired before the transaction opens and released only after it ends,
  // so no other caller is handed this statement while it is in use here.
  @Override
  public Object deleteTracked(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTracked.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded; the caller only learns that the call
          // finished, through the Unit result.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTracked.release(_stmt);
        }
      }
    }, continuation);
  }

  // Flagging a row removes it from getAllFirehoseUntracked results. Once the third parts flag is
  // also 1, the row becomes eligible for deleteTracked.
  @Override
  public Object trackOnFirehose(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTrackOnFirehose.acquire();
        // Binding touches only the statement, so it can happen before the transaction begins.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before release, so the statement goes back for reuse only after
          // this update has committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfTrackOnFirehose.release(_stmt);
        }
      }
    }, continuation);
  }

  // Works the same way as trackOnFirehose but sets event_tracking_third_parts. It removes the row
  // from getAllThirdPartsUntracked results and completes deletion eligibility once firehose is
  // also 1.
  @Override
  public Object trackOnThirdParts(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTrackOnThirdParts.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfTrackOnThirdParts.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads one event by id, or returns null when no row matches. The query is acquired and bound on
  // the calling thread but runs inside the Callable. Passing false means no transaction is opened,
  // and the cancellation signal lets the read be abandoned when the coroutine is cancelled.
  @Override
  public Object get(final long id, final Continuation<? super AdEvent> continuation) {
    final String _sql = "SELECT * FROM adv_events WHERE id = ?";
    // The second argument is the number of bind arguments, here the single id. The query object
    // must reach release in the finally block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AdEvent>() {
      @Override
      public AdEvent call() throws Exception {
        // The false argument means the query runs without wrapping in a transaction; null means no
        // additional signal beyond what CoroutinesRoom handles.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the column order of SELECT * does not matter.
          // A missing column throws instead of silently reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_millis");
          final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
          final int _cursorIndexOfAdName = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_name");
          final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_name");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfTrackingClicksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_clicks_url");
          final int _cursorIndexOfTrackingImpressionsMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_method");
          final int _cursorIndexOfTrackingImpressionsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_url");
          final int _cursorIndexOfTrackingImpressionsExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_extras");
          final int _cursorIndexOfEventTrackingThirdParts = CursorUtil.getColumnIndexOrThrow(_cursor, "event_tracking_third_parts");
          final int _cursorIndexOfEventTrackingFirehose = CursorUtil.getColumnIndexOrThrow(_cursor, "event_tracking_firehose");
          final AdEvent _result;
          // moveToFirst is false on an empty result, which leads to the null return. Only the
          // first row is read if more than one matches.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAdId;
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
            final AdEventType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // The stored text, or null when the column is NULL, goes to the converter, which alone
            // decides the resulting AdEventType.
            _tmpType = __adsTypeConverter.eventTypeFromString(_tmp);
            final long _tmpDateTimeMillis;
            _tmpDateTimeMillis = _cursor.getLong(_cursorIndexOfDateTimeMillis);
            final String _tmpTimeZoneId;
            if (_cursor.isNull(_cursorIndexOfTimeZoneId)) {
              _tmpTimeZoneId = null;
            } else {
              _tmpTimeZoneId = _cursor.getString(_cursorIndexOfTimeZoneId);
            }
            final long _tmpSpaceId;
            _tmpSpaceId = _cursor.getLong(_cursorIndexOfSpaceId);
            final String _tmpSpaceName;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpaceName = null;
            } else {
              _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
            }
            final String _tmpAdName;
            if (_cursor.isNull(_cursorIndexOfAdName)) {
              _tmpAdName = null;
            } else {
              _tmpAdName = _cursor.getString(_cursorIndexOfAdName);
            }
            final String _tmpCampaignName;
            if (_cursor.isNull(_cursorIndexOfCampaignName)) {
              _tmpCampaignName = null;
            } else {
              _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
            }
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            // Embedded objects are null only when all of their columns are null
            final AdTracking _tmpTracking;
            // Example: a row with only tracking_clicks_url set yields an AdTracking whose other
            // three fields are null. An event saved with an AdTracking whose four columns were all
            // stored as NULL comes back with no AdTracking at all.
            if (! (_cursor.isNull(_cursorIndexOfTrackingClicksUrl) && _cursor.isNull(_cursorIndexOfTrackingImpressionsMethod) && _cursor.isNull(_cursorIndexOfTrackingImpressionsUrl) && _cursor.isNull(_cursorIndexOfTrackingImpressionsExtras))) {
              final String _tmpClicksUrl;
              if (_cursor.isNull(_cursorIndexOfTrackingClicksUrl)) {
                _tmpClicksUrl = null;
              } else {
                _tmpClicksUrl = _cursor.getString(_cursorIndexOfTrackingClicksUrl);
              }
              final String _tmpImpressionsMethod;
              if (_cursor.isNull(_cursorIndexOfTrackingImpressionsMethod)) {
                _tmpImpressionsMethod = null;
              } else {
                _tmpImpressionsMethod = _cursor.getString(_cursorIndexOfTrackingImpressionsMethod);
              }
              final String _tmpImpressionsUrl;
              if (_cursor.isNull(_cursorIndexOfTrackingImpressionsUrl)) {
                _tmpImpressionsUrl = null;
              } else {
                _tmpImpressionsUrl = _cursor.getString(_cursorIndexOfTrackingImpressionsUrl);
              }
              final Map<String, String> _tmpImpressionsExtras;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTrackingImpressionsExtras)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTrackingImpressionsExtras);
              }
              // The extras text is parsed only inside this branch, so a row with all four tracking
              // columns NULL never reaches the converter for extras.
              _tmpImpressionsExtras = __adsTypeConverter.mapStringStringFromString(_tmp_1);
              _tmpTracking = new AdTracking(_tmpClicksUrl,_tmpImpressionsMethod,_tmpImpressionsUrl,_tmpImpressionsExtras);
            } else {
              _tmpTracking = null;
            }
            final AdEventTracking _tmpEventTracking;
            // Built when at least one flag column is not NULL. Example: third parts 1 and firehose
            // 0 give AdEventTracking(true, false); any non-zero stored value counts as true.
            if (! (_cursor.isNull(_cursorIndexOfEventTrackingThirdParts) && _cursor.isNull(_cursorIndexOfEventTrackingFirehose))) {
              final boolean _tmpThirdParts;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEventTrackingThirdParts);
              _tmpThirdParts = _tmp_2 != 0;
              final boolean _tmpFirehose;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfEventTrackingFirehose);
              _tmpFirehose = _tmp_3 != 0;
              _tmpEventTracking = new AdEventTracking(_tmpThirdParts,_tmpFirehose);
            } else {
              _tmpEventTracking = null;
            }
            // Arguments must follow the AdEvent constructor's parameter order; two strings swapped
            // here would compile and still store the wrong fields.
            _result = new AdEvent(_tmpId,_tmpAdId,_tmpType,_tmpDateTimeMillis,_tmpTimeZoneId,_tmpSpaceId,_tmpSpaceName,_tmpAdName,_tmpCampaignName,_tmpTypeName,_tmpTracking,_tmpEventTracking);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when mapping throws part way.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every event whose firehose flag is 0, in whatever order SQLite yields them, since
  // there is no ORDER BY. An empty match gives an empty list, never null. Rows whose flag is NULL
  // are left out because NULL = 0 is not true in SQL.
  @Override
  public Object getAllFirehoseUntracked(final Continuation<? super List<AdEvent>> continuation) {
    final String _sql = "SELECT * FROM adv_events WHERE event_tracking_firehose = 0";
    // No arguments to bind, so the capacity is 0 and nothing is bound before running.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AdEvent>>() {
      @Override
      public List<AdEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_millis");
          final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
          final int _cursorIndexOfAdName = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_name");
          final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_name");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfTrackingClicksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_clicks_url");
          final int _cursorIndexOfTrackingImpressionsMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_method");
          final int _cursorIndexOfTrackingImpressionsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_url");
          final int _cursorIndexOfTrackingImpressionsExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_extras");
          final int _cursorIndexOfEventTrackingThirdParts = CursorUtil.getColumnIndexOrThrow(_cursor, "event_tracking_third_parts");
          final int _cursorIndexOfEventTrackingFirehose = CursorUtil.getColumnIndexOrThrow(_cursor, "event_tracking_firehose");
          // Capacity is set from the row count so the list does not grow while it is filled.
          final List<AdEvent> _result = new ArrayList<AdEvent>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one and
          // the loop stops after the last row; with no rows, the body never runs.
          while(_cursor.moveToNext()) {
            final AdEvent _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAdId;
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
            final AdEventType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __adsTypeConverter.eventTypeFromString(_tmp);
            final long _tmpDateTimeMillis;
            _tmpDateTimeMillis = _cursor.getLong(_cursorIndexOfDateTimeMillis);
            final String _tmpTimeZoneId;
            if (_cursor.isNull(_cursorIndexOfTimeZoneId)) {
              _tmpTimeZoneId = null;
            } else {
              _tmpTimeZoneId = _cursor.getString(_cursorIndexOfTimeZoneId);
            }
            final long _tmpSpaceId;
            _tmpSpaceId = _cursor.getLong(_cursorIndexOfSpaceId);
            final String _tmpSpaceName;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpaceName = null;
            } else {
              _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
            }
            final String _tmpAdName;
            if (_cursor.isNull(_cursorIndexOfAdName)) {
              _tmpAdName = null;
            } else {
              _tmpAdName = _cursor.getString(_cursorIndexOfAdName);
            }
            final String _tmpCampaignName;
            if (_cursor.isNull(_cursorIndexOfCampaignName)) {
              _tmpCampaignName = null;
            } else {
              _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
            }
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final AdTracking _tmpTracking;
            // Same all-NULL rule as in get: any non-NULL tracking column produces an AdTracking.
            if (! (_cursor.isNull(_cursorIndexOfTrackingClicksUrl) && _cursor.isNull(_cursorIndexOfTrackingImpressionsMethod) && _cursor.isNull(_cursorIndexOfTrackingImpressionsUrl) && _cursor.isNull(_cursorIndexOfTrackingImpressionsExtras))) {
              final String _tmpClicksUrl;
              if (_cursor.isNull(_cursorIndexOfTrackingClicksUrl)) {
                _tmpClicksUrl = null;
              } else {
                _tmpClicksUrl = _cursor.getString(_cursorIndexOfTrackingClicksUrl);
              }
              final String _tmpImpressionsMethod;
              if (_cursor.isNull(_cursorIndexOfTrackingImpressionsMethod)) {
                _tmpImpressionsMethod = null;
              } else {
                _tmpImpressionsMethod = _cursor.getString(_cursorIndexOfTrackingImpressionsMethod);
              }
              final String _tmpImpressionsUrl;
              if (_cursor.isNull(_cursorIndexOfTrackingImpressionsUrl)) {
                _tmpImpressionsUrl = null;
              } else {
                _tmpImpressionsUrl = _cursor.getString(_cursorIndexOfTrackingImpressionsUrl);
              }
              final Map<String, String> _tmpImpressionsExtras;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTrackingImpressionsExtras)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTrackingImpressionsExtras);
              }
              _tmpImpressionsExtras = __adsTypeConverter.mapStringStringFromString(_tmp_1);
              _tmpTracking = new AdTracking(_tmpClicksUrl,_tmpImpressionsMethod,_tmpImpressionsUrl,_tmpImpressionsExtras);
            } else {
              _tmpTracking = null;
            }
            final AdEventTracking _tmpEventTracking;
            // Same flag decoding as in get: the object is null only when both flag columns are
            // NULL.
            if (! (_cursor.isNull(_cursorIndexOfEventTrackingThirdParts) && _cursor.isNull(_cursorIndexOfEventTrackingFirehose))) {
              final boolean _tmpThirdParts;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEventTrackingThirdParts);
              _tmpThirdParts = _tmp_2 != 0;
              final boolean _tmpFirehose;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfEventTrackingFirehose);
              _tmpFirehose = _tmp_3 != 0;
              _tmpEventTracking = new AdEventTracking(_tmpThirdParts,_tmpFirehose);
            } else {
              _tmpEventTracking = null;
            }
            _item = new AdEvent(_tmpId,_tmpAdId,_tmpType,_tmpDateTimeMillis,_tmpTimeZoneId,_tmpSpaceId,_tmpSpaceName,_tmpAdName,_tmpCampaignName,_tmpTypeName,_tmpTracking,_tmpEventTracking);
            // Each row produces a new AdEvent, so the returned list shares no objects with earlier
            // calls.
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

  // Works like getAllFirehoseUntracked but filters on the third parts flag. A row can appear in
  // both lists until each flag has been set, and rows with NULL flags appear in neither.
  @Override
  public Object getAllThirdPartsUntracked(final Continuation<? super List<AdEvent>> continuation) {
    final String _sql = "SELECT * FROM adv_events WHERE event_tracking_third_parts = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AdEvent>>() {
      @Override
      public List<AdEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time_millis");
          final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "space_id");
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "space_name");
          final int _cursorIndexOfAdName = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_name");
          final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_name");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfTrackingClicksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_clicks_url");
          final int _cursorIndexOfTrackingImpressionsMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_method");
          final int _cursorIndexOfTrackingImpressionsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_url");
          final int _cursorIndexOfTrackingImpressionsExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_impressions_extras");
          final int _cursorIndexOfEventTrackingThirdParts = CursorUtil.getColumnIndexOrThrow(_cursor, "event_tracking_third_parts");
          final int _cursorIndexOfEventTrackingFirehose = CursorUtil.getColumnIndexOrThrow(_cursor, "event_tracking_firehose");
          // Sized from the row count, as in the firehose variant; an empty match returns an empty
          // list.
          final List<AdEvent> _result = new ArrayList<AdEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdEvent _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAdId;
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
            final AdEventType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __adsTypeConverter.eventTypeFromString(_tmp);
            final long _tmpDateTimeMillis;
            _tmpDateTimeMillis = _cursor.getLong(_cursorIndexOfDateTimeMillis);
            final String _tmpTimeZoneId;
            if (_cursor.isNull(_cursorIndexOfTimeZoneId)) {
              _tmpTimeZoneId = null;
            } else {
              _tmpTimeZoneId = _cursor.getString(_cursorIndexOfTimeZoneId);
            }
            final long _tmpSpaceId;
            _tmpSpaceId = _cursor.getLong(_cursorIndexOfSpaceId);
            final String _tmpSpaceName;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpaceName = null;
            } else {
              _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
            }
            final String _tmpAdName;
            if (_cursor.isNull(_cursorIndexOfAdName)) {
              _tmpAdName = null;
            } else {
              _tmpAdName = _cursor.getString(_cursorIndexOfAdName);
            }
            final String _tmpCampaignName;
            if (_cursor.isNull(_cursorIndexOfCampaignName)) {
              _tmpCampaignName = null;
            } else {
              _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
            }
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            final AdTracking _tmpTracking;
            if (! (_cursor.isNull(_cursorIndexOfTrackingClicksUrl) && _cursor.isNull(_cursorIndexOfTrackingImpressionsMethod) && _cursor.isNull(_cursorIndexOfTrackingImpressionsUrl) && _cursor.isNull(_cursorIndexOfTrackingImpressionsExtras))) {
              final String _tmpClicksUrl;
              if (_cursor.isNull(_cursorIndexOfTrackingClicksUrl)) {
                _tmpClicksUrl = null;
              } else {
                _tmpClicksUrl = _cursor.getString(_cursorIndexOfTrackingClicksUrl);
              }
              final String _tmpImpressionsMethod;
              if (_cursor.isNull(_cursorIndexOfTrackingImpressionsMethod)) {
                _tmpImpressionsMethod = null;
              } else {
                _tmpImpressionsMethod = _cursor.getString(_cursorIndexOfTrackingImpressionsMethod);
              }
              final String _tmpImpressionsUrl;
              if (_cursor.isNull(_cursorIndexOfTrackingImpressionsUrl)) {
                _tmpImpressionsUrl = null;
              } else {
                _tmpImpressionsUrl = _cursor.getString(_cursorIndexOfTrackingImpressionsUrl);
              }
              final Map<String, String> _tmpImpressionsExtras;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTrackingImpressionsExtras)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTrackingImpressionsExtras);
              }
              _tmpImpressionsExtras = __adsTypeConverter.mapStringStringFromString(_tmp_1);
              _tmpTracking = new AdTracking(_tmpClicksUrl,_tmpImpressionsMethod,_tmpImpressionsUrl,_tmpImpressionsExtras);
            } else {
              _tmpTracking = null;
            }
            final AdEventTracking _tmpEventTracking;
            // Decoded the same way as in the other readers: any non-zero flag is true, and both
            // NULL gives no AdEventTracking.
            if (! (_cursor.isNull(_cursorIndexOfEventTrackingThirdParts) && _cursor.isNull(_cursorIndexOfEventTrackingFirehose))) {
              final boolean _tmpThirdParts;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEventTrackingThirdParts);
              _tmpThirdParts = _tmp_2 != 0;
              final boolean _tmpFirehose;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfEventTrackingFirehose);
              _tmpFirehose = _tmp_3 != 0;
              _tmpEventTracking = new AdEventTracking(_tmpThirdParts,_tmpFirehose);
            } else {
              _tmpEventTracking = null;
            }
            _item = new AdEvent(_tmpId,_tmpAdId,_tmpType,_tmpDateTimeMillis,_tmpTimeZoneId,_tmpSpaceId,_tmpSpaceName,_tmpAdName,_tmpCampaignName,_tmpTypeName,_tmpTracking,_tmpEventTracking);
            _result.add(_item);
          }
          // The list is returned as built, in cursor order, for the caller to flag row by row
          // through trackOnThirdParts.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because the only converter used here is created by this class itself, so
  // no converter has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
