/*
 * Stores and reads pregnancy records in the SQLite table pregnancies through Room, turning each
 * Pregnancy into 17 bound columns and each cursor row back into a Pregnancy. Writes take one of
 * two routes: entity adapters bind a whole object, while shared single-purpose statements change a
 * few columns keyed by local_id or server_id, and the synced, added and edited flags are flipped
 * by their own calls. Almost every method is a suspend function that hands a Callable to
 * CoroutinesRoom.execute, which runs it away from the caller's thread and resumes the continuation
 * with the result. Enum columns are kept as strings through one shared RoomTypeConverters instance
 * used on both the write and the read paths, so stored text and parsed values must stay in step
 * with it. Only deleteWithServerId runs on the caller's thread.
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
import com.norleria.models.domain.pregnancy.Pregnancy;
import com.norleria.models.enums.ChildGenre;
import com.norleria.models.enums.PregnancyDateType;
import com.norleria.models.enums.PregnancyEndReason;
import com.norleria.models.enums.PregnancyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Concrete PregnanciesDao whose SQL sits in string literals. Every placeholder index bound below
 * must match the position of its ? in those strings, and every column name read back must match
 * the table. Moving a column in one place without the other silently stores values in the wrong
 * column rather than failing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PregnanciesDao_Impl extends PregnanciesDao {
  // Single converter instance shared by every binder and reader. It maps the four enum types to
  // and from strings, and its string output decides what is written to start_date_type,
  // pregnancy_type, child_genre and end_reason.
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  // Database that every adapter, shared statement and transaction here is tied to; all
  // beginTransaction and endTransaction pairs run against it.
  private final RoomDatabase __db;

  // Binds a whole Pregnancy for INSERT OR IGNORE; the same adapter is reused for every element of
  // an insert batch.
  private final EntityInsertionAdapter<Pregnancy> __insertionAdapterOfPregnancy;

  // Deletes a Pregnancy by its local id alone; the object's other fields are never read.
  private final EntityDeletionOrUpdateAdapter<Pregnancy> __deletionAdapterOfPregnancy;

  // Full-row update used by update(Pregnancy[]); a row whose new values conflict is skipped rather
  // than raising an error.
  private final EntityDeletionOrUpdateAdapter<Pregnancy> __updateAdapterOfPregnancy;

  // Full-row update used by edit(Pregnancy). It matches the update adapter column for column,
  // except that a conflict aborts with an exception instead of being skipped.
  private final EntityDeletionOrUpdateAdapter<Pregnancy> __editAdapterOfPregnancy;

  // This field and the shared statements after it each own one SQL string. Every call acquires its
  // statement, binds it, runs it and releases it, so none is held between calls.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Deletes by server id; only the blocking deleteWithServerId uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithServerId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // synced is set to a literal 1 inside the SQL, so only the local id is ever bound.
  private final SharedSQLiteStatement __preparedStmtOfSetSynced;

  // Mirror of the previous statement, with synced fixed to 0.
  private final SharedSQLiteStatement __preparedStmtOfSetUnsynced;

  private final SharedSQLiteStatement __preparedStmtOfSetAdded;

  private final SharedSQLiteStatement __preparedStmtOfSetEdited;

  // Writes the server id and sets synced = 1 in one UPDATE, so the two columns always change
  // together.
  private final SharedSQLiteStatement __preparedStmtOfServerSynced;

  // Rewrites the twelve content columns by local id and leaves server_id and the three flags
  // untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Writes the same twelve columns, keyed by server_id instead, and also forces synced = 1.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  // Builds each adapter and shared statement once per DAO instance. Each object holds only its SQL
  // text and its binder, and all of them are reused for the DAO's whole lifetime, so none of them
  // may keep per-call state.
  public PregnanciesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPregnancy = new EntityInsertionAdapter<Pregnancy>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a local id of 0 into NULL, so a Pregnancy with localId 0 is inserted
        // without an explicit key and the database assigns one. A non-zero id is kept: localId 0
        // binds NULL, while localId 7 binds 7. With OR IGNORE, a row that breaks a constraint,
        // such as a second row with local_id 7, is skipped without an error.
        return "INSERT OR IGNORE INTO `pregnancies` (`local_id`,`server_id`,`ended`,`start_date_seconds`,`end_date_seconds`,`ecography_redating_days`,`assumed_delivery_date_seconds`,`fixed_delivery_date_seconds`,`name_first_child`,`name_second_child`,`start_date_type`,`pregnancy_type`,`child_genre`,`end_reason`,`synced`,`added`,`edited`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pregnancy value) {
        // Positions 1 to 17 follow the column list in createQuery exactly. Local and server ids
        // are primitive longs, so they are always bound as numbers and never as NULL.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        // ended is a nullable Boolean kept in three states: null becomes SQL NULL, true becomes 1
        // and false becomes 0. Going through the Integer _tmp keeps NULL distinct from false.
        final Integer _tmp;
        if (value.getEnded() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnded() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // startDateSeconds is a non-null int widened to long. The date and count columns that
        // follow are nullable Integers and bind NULL when absent.
        stmt.bindLong(4, value.getStartDateSeconds());
        if (value.getEndDateSeconds() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndDateSeconds());
        }
        if (value.getEcographyRedatingDays() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEcographyRedatingDays());
        }
        if (value.getAssumedDeliveryDateSeconds() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAssumedDeliveryDateSeconds());
        }
        if (value.getFixedDeliveryDateSeconds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFixedDeliveryDateSeconds());
        }
        if (value.getNameFirstChild() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNameFirstChild());
        }
        if (value.getNameSecondChild() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNameSecondChild());
        }
        // Enum fields pass through the converter first, and whenever it returns null the column is
        // bound as NULL instead of a string.
        final String _tmp_1 = __roomTypeConverters.pregnancyDateTypeToString(value.getStartDateType());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.pregnancyTypeToString(value.getPregnancyType());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3 = __roomTypeConverters.childGenreToString(value.getChildGenre());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4 = __roomTypeConverters.pregnancyEndReasonToString(value.getEndReason());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        // The three flags are primitive booleans, stored as 1 or 0 and never NULL, which is what
        // the synced = 0 filter in getUnsynced relies on.
        final int _tmp_5 = value.getSynced() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6 = value.getAdded() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        final int _tmp_7 = value.getEdited() ? 1 : 0;
        stmt.bindLong(17, _tmp_7);
      }
    };
    this.__deletionAdapterOfPregnancy = new EntityDeletionOrUpdateAdapter<Pregnancy>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so even a stale copy of a Pregnancy deletes the right row. If no
        // row has that local id, the statement changes nothing and raises no error.
        return "DELETE FROM `pregnancies` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pregnancy value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfPregnancy = new EntityDeletionOrUpdateAdapter<Pregnancy>(__db) {
      @Override
      public String createQuery() {
        // Sets all 17 columns on the row whose local_id matches, including local_id to its own
        // value. OR IGNORE skips a row whose new values would break a constraint instead of
        // failing the whole batch.
        return "UPDATE OR IGNORE `pregnancies` SET `local_id` = ?,`server_id` = ?,`ended` = ?,`start_date_seconds` = ?,`end_date_seconds` = ?,`ecography_redating_days` = ?,`assumed_delivery_date_seconds` = ?,`fixed_delivery_date_seconds` = ?,`name_first_child` = ?,`name_second_child` = ?,`start_date_type` = ?,`pregnancy_type` = ?,`child_genre` = ?,`end_reason` = ?,`synced` = ?,`added` = ?,`edited` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pregnancy value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        final Integer _tmp;
        if (value.getEnded() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnded() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getStartDateSeconds());
        if (value.getEndDateSeconds() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndDateSeconds());
        }
        if (value.getEcographyRedatingDays() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEcographyRedatingDays());
        }
        if (value.getAssumedDeliveryDateSeconds() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAssumedDeliveryDateSeconds());
        }
        if (value.getFixedDeliveryDateSeconds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFixedDeliveryDateSeconds());
        }
        if (value.getNameFirstChild() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNameFirstChild());
        }
        if (value.getNameSecondChild() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNameSecondChild());
        }
        final String _tmp_1 = __roomTypeConverters.pregnancyDateTypeToString(value.getStartDateType());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.pregnancyTypeToString(value.getPregnancyType());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3 = __roomTypeConverters.childGenreToString(value.getChildGenre());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4 = __roomTypeConverters.pregnancyEndReasonToString(value.getEndReason());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final int _tmp_5 = value.getSynced() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6 = value.getAdded() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        final int _tmp_7 = value.getEdited() ? 1 : 0;
        stmt.bindLong(17, _tmp_7);
        // Placeholder 18 is the WHERE key and repeats the local id bound at position 1, so a
        // matched row keeps its id.
        stmt.bindLong(18, value.getLocalId());
      }
    };
    this.__editAdapterOfPregnancy = new EntityDeletionOrUpdateAdapter<Pregnancy>(__db) {
      @Override
      public String createQuery() {
        // Same statement as the update adapter but with OR ABORT, so a constraint conflict throws.
        // In edit, that throw skips setTransactionSuccessful, and the change is rolled back.
        return "UPDATE OR ABORT `pregnancies` SET `local_id` = ?,`server_id` = ?,`ended` = ?,`start_date_seconds` = ?,`end_date_seconds` = ?,`ecography_redating_days` = ?,`assumed_delivery_date_seconds` = ?,`fixed_delivery_date_seconds` = ?,`name_first_child` = ?,`name_second_child` = ?,`start_date_type` = ?,`pregnancy_type` = ?,`child_genre` = ?,`end_reason` = ?,`synced` = ?,`added` = ?,`edited` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pregnancy value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getServerId());
        final Integer _tmp;
        if (value.getEnded() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnded() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getStartDateSeconds());
        if (value.getEndDateSeconds() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndDateSeconds());
        }
        if (value.getEcographyRedatingDays() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEcographyRedatingDays());
        }
        if (value.getAssumedDeliveryDateSeconds() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAssumedDeliveryDateSeconds());
        }
        if (value.getFixedDeliveryDateSeconds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFixedDeliveryDateSeconds());
        }
        if (value.getNameFirstChild() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNameFirstChild());
        }
        if (value.getNameSecondChild() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNameSecondChild());
        }
        final String _tmp_1 = __roomTypeConverters.pregnancyDateTypeToString(value.getStartDateType());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.pregnancyTypeToString(value.getPregnancyType());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3 = __roomTypeConverters.childGenreToString(value.getChildGenre());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4 = __roomTypeConverters.pregnancyEndReasonToString(value.getEndReason());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final int _tmp_5 = value.getSynced() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final int _tmp_6 = value.getAdded() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        final int _tmp_7 = value.getEdited() ? 1 : 0;
        stmt.bindLong(17, _tmp_7);
        // The key is the object's own local id. Editing a Pregnancy whose localId is 0 or unknown
        // therefore matches no row and changes nothing.
        stmt.bindLong(18, value.getLocalId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pregnancies WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pregnancies WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so clear removes every pregnancy row.
        final String _query = "DELETE FROM pregnancies";
        return _query;
      }
    };
    this.__preparedStmtOfSetSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pregnancies SET synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUnsynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pregnancies SET synced = 0 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAdded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders, with the value first and the key second; setAdded binds them in that
        // order. The edited statement below has the same layout.
        final String _query = "UPDATE pregnancies SET added = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetEdited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pregnancies SET edited = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfServerSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the server id and placeholder 2 the local id, which is the reverse of
        // serverSynced's parameter order.
        final String _query = "UPDATE pregnancies SET server_id = ?, synced = 1 WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: the twelve content columns, then the key. server_id, synced,
        // added and edited are not in the SET list, so this update keeps their stored values.
        final String _query = "UPDATE pregnancies SET ended = ?, start_date_seconds = ?, end_date_seconds = ?, ecography_redating_days = ?, assumed_delivery_date_seconds = ?, fixed_delivery_date_seconds = ?, name_first_child = ?, name_second_child = ?, start_date_type = ?, pregnancy_type = ?, child_genre = ?, end_reason = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the local-id update, this also writes synced = 1. It matches on server_id, so
        // every row that shares the given server id is rewritten.
        final String _query = "UPDATE pregnancies SET ended = ?, start_date_seconds = ?, end_date_seconds = ?, ecography_redating_days = ?, assumed_delivery_date_seconds = ?, fixed_delivery_date_seconds = ?, name_first_child = ?, name_second_child = ?, start_date_type = ?, pregnancy_type = ?, child_genre = ?, end_reason = ?, synced = 1 WHERE server_id = ?";
        return _query;
      }
    };
  }

  // Writes all the given pregnancies in one transaction and resumes with one row id per input, in
  // input order. A row skipped by OR IGNORE reports -1 in its slot. The true flag tells
  // CoroutinesRoom.execute that the work is a transactional write.
  @Override
  public Object insert(final Pregnancy[] pregnancies, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        // Transaction pattern used by every writer in this class. setTransactionSuccessful is
        // reached only when nothing threw, and endTransaction in finally then commits. If that
        // step was skipped, it rolls back the whole batch, so a failure on the third of five
        // inserts leaves none of them stored.
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfPregnancy.insertAndReturnIdsArray(pregnancies);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row with this object's local id. It resumes with Unit whether or not a row
  // matched.
  @Override
  public Object delete(final Pregnancy pregnancy, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPregnancy.handle(pregnancy);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Applies the full-row update to each element inside one transaction. Elements with an absent
  // local id change nothing, and conflicting ones are skipped by OR IGNORE, so the call can
  // succeed while changing fewer rows than it was given.
  @Override
  public Object update(final Pregnancy[] pregnancies, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPregnancy.handleMultiple(pregnancies);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single-object full-row update. A constraint conflict throws out of call(), the transaction
  // ends unsuccessful, and the exception reaches the calling coroutine instead of being swallowed
  // as it is in update.
  @Override
  public Object edit(final Pregnancy pregnancy, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __editAdapterOfPregnancy.handle(pregnancy);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs no SQL of its own. It executes PregnanciesDao's own serverUpdated body inside
  // withTransaction, so every database call that body makes joins a single transaction. If the
  // body throws, all of those calls are rolled back together; otherwise they commit together when
  // the block completes.
  @Override
  public Object serverUpdated(final long localId, final long serverId, final Boolean ended,
      final int startDateSeconds, final Integer endDateSeconds, final Integer ecographyRedatingDays,
      final Integer assumedDeliveryDateSeconds, final Integer fixedDeliveryDateSeconds,
      final String nameFirstChild, final String nameSecondChild,
      final PregnancyDateType startDateType, final PregnancyType pregnancyType,
      final ChildGenre childGenre, final PregnancyEndReason endReason,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // PregnanciesDao_Impl.super reaches the superclass body. Calling serverUpdated on this
        // instead would re-enter this override and recurse without end. The transaction's
        // continuation __cont is passed down, not the caller's.
        return PregnanciesDao_Impl.super.serverUpdated(localId, serverId, ended, startDateSeconds, endDateSeconds, ecographyRedatingDays, assumedDeliveryDateSeconds, fixedDeliveryDateSeconds, nameFirstChild, nameSecondChild, startDateType, pregnancyType, childGenre, endReason, __cont);
      }
    }, continuation);
  }

  // Wrapped the same way as serverUpdated: the superclass's insertOrUpdate runs inside one
  // suspending transaction. Whatever mix of inserts and updates it performs through this DAO is
  // committed or rolled back as a unit.
  @Override
  public Object insertOrUpdate(final Pregnancy[] pregnancies,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return PregnanciesDao_Impl.super.insertOrUpdate(pregnancies, __cont);
      }
    }, continuation);
  }

  // Deletes by local id through the shared statement. The statement is acquired and bound before
  // the transaction begins, and it is released in finally after endTransaction, so it returns to
  // reuse even when the delete throws.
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

  // Runs on the caller's thread instead of through CoroutinesRoom, deleting every row whose
  // server_id matches. No match is a silent no-op. It uses the same begin, success, end order as
  // the suspend writers.
  @Override
  public void deleteWithServerId(final long serverId) {
    // Room check that throws if this thread is inside a suspending transaction, where a blocking
    // database call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serverId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithServerId.release(_stmt);
    }
  }

  // Empties the table in one statement, and it succeeds even when the table is already empty.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There are no arguments to bind, so the acquired statement goes straight into the
        // transaction.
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

  // Sets synced to 1 for one local id without touching other columns; an unknown id changes
  // nothing.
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

  // Counterpart of setSynced: it writes synced = 0, which makes the row appear in getUnsynced from
  // then on.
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

  // Stores added as 1 or 0 on the row with the given local id and leaves every other column as it
  // was.
  @Override
  public Object setAdded(final long localId, final boolean added,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAdded.acquire();
        int _argIndex = 1;
        // The boolean becomes 1 or 0 because the column holds an integer. It is bound at position
        // 1 and the key at position 2 to match SET added = ? WHERE local_id = ?.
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

  // Same shape as setAdded, writing the edited column instead; binding order is the value first
  // and the local id second.
  @Override
  public Object setEdited(final long localId, final boolean edited,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetEdited.acquire();
        int _argIndex = 1;
        final int _tmp = edited ? 1 : 0;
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
          __preparedStmtOfSetEdited.release(_stmt);
        }
      }
    }, continuation);
  }

  // Records the server id a local row received and marks the row synced in a single UPDATE. For
  // example, serverSynced(7, 42) sets server_id = 42 and synced = 1 on the row with local_id 7,
  // and it changes nothing if 7 does not exist.
  @Override
  public Object serverSynced(final long localId, final long serverId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfServerSynced.acquire();
        int _argIndex = 1;
        // serverId is bound first because it fills the first ? in the SQL, even though localId
        // comes first in the parameter list.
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

  // Rewrites the twelve content columns of one row by local id, binding each nullable argument as
  // NULL when it is absent. server_id and the sync flags keep their stored values, so flagging the
  // row for sending again is a separate call such as setUnsynced.
  @Override
  public Object update(final long localId, final Boolean ended, final int startDateSeconds,
      final Integer endDateSeconds, final Integer ecographyRedatingDays,
      final Integer assumedDeliveryDateSeconds, final Integer fixedDeliveryDateSeconds,
      final String nameFirstChild, final String nameSecondChild,
      final PregnancyDateType startDateType, final PregnancyType pregnancyType,
      final ChildGenre childGenre, final PregnancyEndReason endReason,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        // _argIndex is reassigned before each bind and runs from 1 to 13 in SET-list order. Adding
        // a column means renumbering every later index together with the SQL.
        int _argIndex = 1;
        // ended keeps its three states here too: null binds NULL, true binds 1 and false binds 0.
        final Integer _tmp;
        if (ended == null) {
          _tmp = null;
        } else {
          _tmp = ended ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startDateSeconds);
        _argIndex = 3;
        if (endDateSeconds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, endDateSeconds);
        }
        _argIndex = 4;
        if (ecographyRedatingDays == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, ecographyRedatingDays);
        }
        _argIndex = 5;
        if (assumedDeliveryDateSeconds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assumedDeliveryDateSeconds);
        }
        _argIndex = 6;
        if (fixedDeliveryDateSeconds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, fixedDeliveryDateSeconds);
        }
        _argIndex = 7;
        if (nameFirstChild == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nameFirstChild);
        }
        _argIndex = 8;
        if (nameSecondChild == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nameSecondChild);
        }
        _argIndex = 9;
        final String _tmp_1 = __roomTypeConverters.pregnancyDateTypeToString(startDateType);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 10;
        final String _tmp_2 = __roomTypeConverters.pregnancyTypeToString(pregnancyType);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_2);
        }
        _argIndex = 11;
        final String _tmp_3 = __roomTypeConverters.childGenreToString(childGenre);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_3);
        }
        _argIndex = 12;
        final String _tmp_4 = __roomTypeConverters.pregnancyEndReasonToString(endReason);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_4);
        }
        // The key goes last, at index 13, to match WHERE local_id = ?.
        _argIndex = 13;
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

  // Writes the twelve columns to every row whose server_id matches and marks those rows synced. A
  // null argument clears its column: updateByServerId(42, ...) with endDateSeconds null sets
  // end_date_seconds to NULL on the row with server id 42. If nothing matches, nothing changes and
  // no error is raised.
  @Override
  public Object updateByServerId(final long serverId, final Boolean ended,
      final int startDateSeconds, final Integer endDateSeconds, final Integer ecographyRedatingDays,
      final Integer assumedDeliveryDateSeconds, final Integer fixedDeliveryDateSeconds,
      final String nameFirstChild, final String nameSecondChild,
      final PregnancyDateType startDateType, final PregnancyType pregnancyType,
      final ChildGenre childGenre, final PregnancyEndReason endReason,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
        int _argIndex = 1;
        final Integer _tmp;
        if (ended == null) {
          _tmp = null;
        } else {
          _tmp = ended ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startDateSeconds);
        _argIndex = 3;
        if (endDateSeconds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, endDateSeconds);
        }
        _argIndex = 4;
        if (ecographyRedatingDays == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, ecographyRedatingDays);
        }
        _argIndex = 5;
        if (assumedDeliveryDateSeconds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, assumedDeliveryDateSeconds);
        }
        _argIndex = 6;
        if (fixedDeliveryDateSeconds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, fixedDeliveryDateSeconds);
        }
        _argIndex = 7;
        if (nameFirstChild == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nameFirstChild);
        }
        _argIndex = 8;
        if (nameSecondChild == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nameSecondChild);
        }
        _argIndex = 9;
        final String _tmp_1 = __roomTypeConverters.pregnancyDateTypeToString(startDateType);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 10;
        final String _tmp_2 = __roomTypeConverters.pregnancyTypeToString(pregnancyType);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_2);
        }
        _argIndex = 11;
        final String _tmp_3 = __roomTypeConverters.childGenreToString(childGenre);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_3);
        }
        _argIndex = 12;
        final String _tmp_4 = __roomTypeConverters.pregnancyEndReasonToString(endReason);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_4);
        }
        _argIndex = 13;
        // serverId fills placeholder 13, the WHERE key.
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

  // Reads every row and maps each one to a Pregnancy. With no ORDER BY, the list follows whatever
  // order SQLite returns. An empty table yields an empty list, never null.
  @Override
  public Object getAll(final Continuation<? super List<Pregnancy>> continuation) {
    final String _sql = "SELECT * FROM pregnancies";
    // Pooled query object with zero arguments. It is released in the finally of call(), after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which can cancel it when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that needs no transaction, unlike the writers above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Pregnancy>>() {
      @Override
      public List<Pregnancy> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row, so the column
          // order of SELECT * is never assumed. A missing column throws before any row is read.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
          final int _cursorIndexOfStartDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_seconds");
          final int _cursorIndexOfEndDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_seconds");
          final int _cursorIndexOfEcographyRedatingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ecography_redating_days");
          final int _cursorIndexOfAssumedDeliveryDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "assumed_delivery_date_seconds");
          final int _cursorIndexOfFixedDeliveryDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "fixed_delivery_date_seconds");
          final int _cursorIndexOfNameFirstChild = CursorUtil.getColumnIndexOrThrow(_cursor, "name_first_child");
          final int _cursorIndexOfNameSecondChild = CursorUtil.getColumnIndexOrThrow(_cursor, "name_second_child");
          final int _cursorIndexOfStartDateType = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_type");
          final int _cursorIndexOfPregnancyType = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_type");
          final int _cursorIndexOfChildGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "child_genre");
          final int _cursorIndexOfEndReason = CursorUtil.getColumnIndexOrThrow(_cursor, "end_reason");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          // Capacity is set to the row count, so the list does not grow while it is being filled.
          final List<Pregnancy> _result = new ArrayList<Pregnancy>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final Boolean _tmpEnded;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnded)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnded);
            }
            // A NULL ended stays null, and any non-zero stored value, not only 1, reads as true.
            _tmpEnded = _tmp == null ? null : _tmp != 0;
            final int _tmpStartDateSeconds;
            // start_date_seconds is read with getInt and without a null check, matching the
            // non-null int field.
            _tmpStartDateSeconds = _cursor.getInt(_cursorIndexOfStartDateSeconds);
            final Integer _tmpEndDateSeconds;
            if (_cursor.isNull(_cursorIndexOfEndDateSeconds)) {
              _tmpEndDateSeconds = null;
            } else {
              _tmpEndDateSeconds = _cursor.getInt(_cursorIndexOfEndDateSeconds);
            }
            final Integer _tmpEcographyRedatingDays;
            if (_cursor.isNull(_cursorIndexOfEcographyRedatingDays)) {
              _tmpEcographyRedatingDays = null;
            } else {
              _tmpEcographyRedatingDays = _cursor.getInt(_cursorIndexOfEcographyRedatingDays);
            }
            final Integer _tmpAssumedDeliveryDateSeconds;
            if (_cursor.isNull(_cursorIndexOfAssumedDeliveryDateSeconds)) {
              _tmpAssumedDeliveryDateSeconds = null;
            } else {
              _tmpAssumedDeliveryDateSeconds = _cursor.getInt(_cursorIndexOfAssumedDeliveryDateSeconds);
            }
            final Integer _tmpFixedDeliveryDateSeconds;
            if (_cursor.isNull(_cursorIndexOfFixedDeliveryDateSeconds)) {
              _tmpFixedDeliveryDateSeconds = null;
            } else {
              _tmpFixedDeliveryDateSeconds = _cursor.getInt(_cursorIndexOfFixedDeliveryDateSeconds);
            }
            final String _tmpNameFirstChild;
            if (_cursor.isNull(_cursorIndexOfNameFirstChild)) {
              _tmpNameFirstChild = null;
            } else {
              _tmpNameFirstChild = _cursor.getString(_cursorIndexOfNameFirstChild);
            }
            final String _tmpNameSecondChild;
            if (_cursor.isNull(_cursorIndexOfNameSecondChild)) {
              _tmpNameSecondChild = null;
            } else {
              _tmpNameSecondChild = _cursor.getString(_cursorIndexOfNameSecondChild);
            }
            final PregnancyDateType _tmpStartDateType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDateType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDateType);
            }
            // The converter receives null for a NULL column and decides which enum value, if any,
            // that becomes.
            _tmpStartDateType = __roomTypeConverters.stringToPregnancyDateType(_tmp_1);
            final PregnancyType _tmpPregnancyType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPregnancyType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPregnancyType);
            }
            _tmpPregnancyType = __roomTypeConverters.stringToPregnancyType(_tmp_2);
            final ChildGenre _tmpChildGenre;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfChildGenre)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfChildGenre);
            }
            _tmpChildGenre = __roomTypeConverters.stringToChildGenre(_tmp_3);
            final PregnancyEndReason _tmpEndReason;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndReason)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEndReason);
            }
            _tmpEndReason = __roomTypeConverters.stringToPregnancyEndReason(_tmp_4);
            final Pregnancy _item;
            // The constructor takes the fourteen content fields. synced, added and edited are not
            // constructor arguments, so they are set through setters right after.
            _item = new Pregnancy(_tmpLocalId,_tmpServerId,_tmpEnded,_tmpStartDateSeconds,_tmpEndDateSeconds,_tmpEcographyRedatingDays,_tmpAssumedDeliveryDateSeconds,_tmpFixedDeliveryDateSeconds,_tmpNameFirstChild,_tmpNameSecondChild,_tmpStartDateType,_tmpPregnancyType,_tmpChildGenre,_tmpEndReason);
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            // The flags are read without a null check, and any non-zero value counts as true.
            _tmpSynced = _tmp_5 != 0;
            _item.setSynced(_tmpSynced);
            final boolean _tmpAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAdded);
            _tmpAdded = _tmp_6 != 0;
            _item.setAdded(_tmpAdded);
            final boolean _tmpEdited;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfEdited);
            _tmpEdited = _tmp_7 != 0;
            _item.setEdited(_tmpEdited);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, on success and on error
          // alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Uses the same row mapping as getAll, restricted to synced = 0. Rows reset by setUnsynced are
  // returned. Rows marked by setSynced, serverSynced or updateByServerId are not, until they are
  // reset again.
  @Override
  public Object getUnsynced(final Continuation<? super List<Pregnancy>> continuation) {
    final String _sql = "SELECT * FROM pregnancies WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Pregnancy>>() {
      @Override
      public List<Pregnancy> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
          final int _cursorIndexOfStartDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_seconds");
          final int _cursorIndexOfEndDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_seconds");
          final int _cursorIndexOfEcographyRedatingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ecography_redating_days");
          final int _cursorIndexOfAssumedDeliveryDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "assumed_delivery_date_seconds");
          final int _cursorIndexOfFixedDeliveryDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "fixed_delivery_date_seconds");
          final int _cursorIndexOfNameFirstChild = CursorUtil.getColumnIndexOrThrow(_cursor, "name_first_child");
          final int _cursorIndexOfNameSecondChild = CursorUtil.getColumnIndexOrThrow(_cursor, "name_second_child");
          final int _cursorIndexOfStartDateType = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_type");
          final int _cursorIndexOfPregnancyType = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_type");
          final int _cursorIndexOfChildGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "child_genre");
          final int _cursorIndexOfEndReason = CursorUtil.getColumnIndexOrThrow(_cursor, "end_reason");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final List<Pregnancy> _result = new ArrayList<Pregnancy>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final Boolean _tmpEnded;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnded)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnded);
            }
            // Same three-state read of ended as in getAll.
            _tmpEnded = _tmp == null ? null : _tmp != 0;
            final int _tmpStartDateSeconds;
            _tmpStartDateSeconds = _cursor.getInt(_cursorIndexOfStartDateSeconds);
            final Integer _tmpEndDateSeconds;
            if (_cursor.isNull(_cursorIndexOfEndDateSeconds)) {
              _tmpEndDateSeconds = null;
            } else {
              _tmpEndDateSeconds = _cursor.getInt(_cursorIndexOfEndDateSeconds);
            }
            final Integer _tmpEcographyRedatingDays;
            if (_cursor.isNull(_cursorIndexOfEcographyRedatingDays)) {
              _tmpEcographyRedatingDays = null;
            } else {
              _tmpEcographyRedatingDays = _cursor.getInt(_cursorIndexOfEcographyRedatingDays);
            }
            final Integer _tmpAssumedDeliveryDateSeconds;
            if (_cursor.isNull(_cursorIndexOfAssumedDeliveryDateSeconds)) {
              _tmpAssumedDeliveryDateSeconds = null;
            } else {
              _tmpAssumedDeliveryDateSeconds = _cursor.getInt(_cursorIndexOfAssumedDeliveryDateSeconds);
            }
            final Integer _tmpFixedDeliveryDateSeconds;
            if (_cursor.isNull(_cursorIndexOfFixedDeliveryDateSeconds)) {
              _tmpFixedDeliveryDateSeconds = null;
            } else {
              _tmpFixedDeliveryDateSeconds = _cursor.getInt(_cursorIndexOfFixedDeliveryDateSeconds);
            }
            final String _tmpNameFirstChild;
            if (_cursor.isNull(_cursorIndexOfNameFirstChild)) {
              _tmpNameFirstChild = null;
            } else {
              _tmpNameFirstChild = _cursor.getString(_cursorIndexOfNameFirstChild);
            }
            final String _tmpNameSecondChild;
            if (_cursor.isNull(_cursorIndexOfNameSecondChild)) {
              _tmpNameSecondChild = null;
            } else {
              _tmpNameSecondChild = _cursor.getString(_cursorIndexOfNameSecondChild);
            }
            final PregnancyDateType _tmpStartDateType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDateType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDateType);
            }
            _tmpStartDateType = __roomTypeConverters.stringToPregnancyDateType(_tmp_1);
            final PregnancyType _tmpPregnancyType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPregnancyType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPregnancyType);
            }
            _tmpPregnancyType = __roomTypeConverters.stringToPregnancyType(_tmp_2);
            final ChildGenre _tmpChildGenre;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfChildGenre)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfChildGenre);
            }
            _tmpChildGenre = __roomTypeConverters.stringToChildGenre(_tmp_3);
            final PregnancyEndReason _tmpEndReason;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndReason)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEndReason);
            }
            _tmpEndReason = __roomTypeConverters.stringToPregnancyEndReason(_tmp_4);
            final Pregnancy _item;
            _item = new Pregnancy(_tmpLocalId,_tmpServerId,_tmpEnded,_tmpStartDateSeconds,_tmpEndDateSeconds,_tmpEcographyRedatingDays,_tmpAssumedDeliveryDateSeconds,_tmpFixedDeliveryDateSeconds,_tmpNameFirstChild,_tmpNameSecondChild,_tmpStartDateType,_tmpPregnancyType,_tmpChildGenre,_tmpEndReason);
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            _item.setSynced(_tmpSynced);
            final boolean _tmpAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAdded);
            _tmpAdded = _tmp_6 != 0;
            _item.setAdded(_tmpAdded);
            final boolean _tmpEdited;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfEdited);
            _tmpEdited = _tmp_7 != 0;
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

  // Looks up one row by local id and resumes with null when no row has that id, rather than
  // throwing.
  @Override
  public Object get(final long localId, final Continuation<? super Pregnancy> continuation) {
    final String _sql = "SELECT * FROM pregnancies WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound when the method is called, outside the Callable, so the query already
    // carries it when it later runs.
    _statement.bindLong(_argIndex, localId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Pregnancy>() {
      @Override
      public Pregnancy call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
          final int _cursorIndexOfStartDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_seconds");
          final int _cursorIndexOfEndDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_seconds");
          final int _cursorIndexOfEcographyRedatingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ecography_redating_days");
          final int _cursorIndexOfAssumedDeliveryDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "assumed_delivery_date_seconds");
          final int _cursorIndexOfFixedDeliveryDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "fixed_delivery_date_seconds");
          final int _cursorIndexOfNameFirstChild = CursorUtil.getColumnIndexOrThrow(_cursor, "name_first_child");
          final int _cursorIndexOfNameSecondChild = CursorUtil.getColumnIndexOrThrow(_cursor, "name_second_child");
          final int _cursorIndexOfStartDateType = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_type");
          final int _cursorIndexOfPregnancyType = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_type");
          final int _cursorIndexOfChildGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "child_genre");
          final int _cursorIndexOfEndReason = CursorUtil.getColumnIndexOrThrow(_cursor, "end_reason");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final Pregnancy _result;
          // local_id is the deletion and update key, so at most one row matches. moveToFirst
          // returning false means there is none.
          if(_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final Boolean _tmpEnded;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnded)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnded);
            }
            _tmpEnded = _tmp == null ? null : _tmp != 0;
            final int _tmpStartDateSeconds;
            _tmpStartDateSeconds = _cursor.getInt(_cursorIndexOfStartDateSeconds);
            final Integer _tmpEndDateSeconds;
            if (_cursor.isNull(_cursorIndexOfEndDateSeconds)) {
              _tmpEndDateSeconds = null;
            } else {
              _tmpEndDateSeconds = _cursor.getInt(_cursorIndexOfEndDateSeconds);
            }
            final Integer _tmpEcographyRedatingDays;
            if (_cursor.isNull(_cursorIndexOfEcographyRedatingDays)) {
              _tmpEcographyRedatingDays = null;
            } else {
              _tmpEcographyRedatingDays = _cursor.getInt(_cursorIndexOfEcographyRedatingDays);
            }
            final Integer _tmpAssumedDeliveryDateSeconds;
            if (_cursor.isNull(_cursorIndexOfAssumedDeliveryDateSeconds)) {
              _tmpAssumedDeliveryDateSeconds = null;
            } else {
              _tmpAssumedDeliveryDateSeconds = _cursor.getInt(_cursorIndexOfAssumedDeliveryDateSeconds);
            }
            final Integer _tmpFixedDeliveryDateSeconds;
            if (_cursor.isNull(_cursorIndexOfFixedDeliveryDateSeconds)) {
              _tmpFixedDeliveryDateSeconds = null;
            } else {
              _tmpFixedDeliveryDateSeconds = _cursor.getInt(_cursorIndexOfFixedDeliveryDateSeconds);
            }
            final String _tmpNameFirstChild;
            if (_cursor.isNull(_cursorIndexOfNameFirstChild)) {
              _tmpNameFirstChild = null;
            } else {
              _tmpNameFirstChild = _cursor.getString(_cursorIndexOfNameFirstChild);
            }
            final String _tmpNameSecondChild;
            if (_cursor.isNull(_cursorIndexOfNameSecondChild)) {
              _tmpNameSecondChild = null;
            } else {
              _tmpNameSecondChild = _cursor.getString(_cursorIndexOfNameSecondChild);
            }
            final PregnancyDateType _tmpStartDateType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDateType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDateType);
            }
            _tmpStartDateType = __roomTypeConverters.stringToPregnancyDateType(_tmp_1);
            final PregnancyType _tmpPregnancyType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPregnancyType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPregnancyType);
            }
            _tmpPregnancyType = __roomTypeConverters.stringToPregnancyType(_tmp_2);
            final ChildGenre _tmpChildGenre;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfChildGenre)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfChildGenre);
            }
            _tmpChildGenre = __roomTypeConverters.stringToChildGenre(_tmp_3);
            final PregnancyEndReason _tmpEndReason;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndReason)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEndReason);
            }
            _tmpEndReason = __roomTypeConverters.stringToPregnancyEndReason(_tmp_4);
            _result = new Pregnancy(_tmpLocalId,_tmpServerId,_tmpEnded,_tmpStartDateSeconds,_tmpEndDateSeconds,_tmpEcographyRedatingDays,_tmpAssumedDeliveryDateSeconds,_tmpFixedDeliveryDateSeconds,_tmpNameFirstChild,_tmpNameSecondChild,_tmpStartDateType,_tmpPregnancyType,_tmpChildGenre,_tmpEndReason);
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            _result.setSynced(_tmpSynced);
            final boolean _tmpAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAdded);
            _tmpAdded = _tmp_6 != 0;
            _result.setAdded(_tmpAdded);
            final boolean _tmpEdited;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfEdited);
            _tmpEdited = _tmp_7 != 0;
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

  // Returns the single row with ended = 0 that has the latest start_date_seconds, or null if there
  // is none. Rows whose ended is NULL are excluded, because NULL = 0 is not true in SQL.
  @Override
  public Object getCurrentPregnancy(final Continuation<? super Pregnancy> continuation) {
    final String _sql = "SELECT * FROM pregnancies WHERE ended = 0 ORDER BY start_date_seconds DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Pregnancy>() {
      @Override
      public Pregnancy call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "ended");
          final int _cursorIndexOfStartDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_seconds");
          final int _cursorIndexOfEndDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_seconds");
          final int _cursorIndexOfEcographyRedatingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ecography_redating_days");
          final int _cursorIndexOfAssumedDeliveryDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "assumed_delivery_date_seconds");
          final int _cursorIndexOfFixedDeliveryDateSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "fixed_delivery_date_seconds");
          final int _cursorIndexOfNameFirstChild = CursorUtil.getColumnIndexOrThrow(_cursor, "name_first_child");
          final int _cursorIndexOfNameSecondChild = CursorUtil.getColumnIndexOrThrow(_cursor, "name_second_child");
          final int _cursorIndexOfStartDateType = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_type");
          final int _cursorIndexOfPregnancyType = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancy_type");
          final int _cursorIndexOfChildGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "child_genre");
          final int _cursorIndexOfEndReason = CursorUtil.getColumnIndexOrThrow(_cursor, "end_reason");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final Pregnancy _result;
          // LIMIT 1 yields at most one row, and an empty result gives null instead of an
          // exception.
          if(_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            final Boolean _tmpEnded;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnded)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnded);
            }
            _tmpEnded = _tmp == null ? null : _tmp != 0;
            final int _tmpStartDateSeconds;
            _tmpStartDateSeconds = _cursor.getInt(_cursorIndexOfStartDateSeconds);
            final Integer _tmpEndDateSeconds;
            if (_cursor.isNull(_cursorIndexOfEndDateSeconds)) {
              _tmpEndDateSeconds = null;
            } else {
              _tmpEndDateSeconds = _cursor.getInt(_cursorIndexOfEndDateSeconds);
            }
            final Integer _tmpEcographyRedatingDays;
            if (_cursor.isNull(_cursorIndexOfEcographyRedatingDays)) {
              _tmpEcographyRedatingDays = null;
            } else {
              _tmpEcographyRedatingDays = _cursor.getInt(_cursorIndexOfEcographyRedatingDays);
            }
            final Integer _tmpAssumedDeliveryDateSeconds;
            if (_cursor.isNull(_cursorIndexOfAssumedDeliveryDateSeconds)) {
              _tmpAssumedDeliveryDateSeconds = null;
            } else {
              _tmpAssumedDeliveryDateSeconds = _cursor.getInt(_cursorIndexOfAssumedDeliveryDateSeconds);
            }
            final Integer _tmpFixedDeliveryDateSeconds;
            if (_cursor.isNull(_cursorIndexOfFixedDeliveryDateSeconds)) {
              _tmpFixedDeliveryDateSeconds = null;
            } else {
              _tmpFixedDeliveryDateSeconds = _cursor.getInt(_cursorIndexOfFixedDeliveryDateSeconds);
            }
            final String _tmpNameFirstChild;
            if (_cursor.isNull(_cursorIndexOfNameFirstChild)) {
              _tmpNameFirstChild = null;
            } else {
              _tmpNameFirstChild = _cursor.getString(_cursorIndexOfNameFirstChild);
            }
            final String _tmpNameSecondChild;
            if (_cursor.isNull(_cursorIndexOfNameSecondChild)) {
              _tmpNameSecondChild = null;
            } else {
              _tmpNameSecondChild = _cursor.getString(_cursorIndexOfNameSecondChild);
            }
            final PregnancyDateType _tmpStartDateType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDateType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDateType);
            }
            _tmpStartDateType = __roomTypeConverters.stringToPregnancyDateType(_tmp_1);
            final PregnancyType _tmpPregnancyType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPregnancyType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPregnancyType);
            }
            _tmpPregnancyType = __roomTypeConverters.stringToPregnancyType(_tmp_2);
            final ChildGenre _tmpChildGenre;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfChildGenre)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfChildGenre);
            }
            _tmpChildGenre = __roomTypeConverters.stringToChildGenre(_tmp_3);
            final PregnancyEndReason _tmpEndReason;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndReason)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEndReason);
            }
            _tmpEndReason = __roomTypeConverters.stringToPregnancyEndReason(_tmp_4);
            // The object is built the same way as in get, with the three flags applied through
            // setters after construction.
            _result = new Pregnancy(_tmpLocalId,_tmpServerId,_tmpEnded,_tmpStartDateSeconds,_tmpEndDateSeconds,_tmpEcographyRedatingDays,_tmpAssumedDeliveryDateSeconds,_tmpFixedDeliveryDateSeconds,_tmpNameFirstChild,_tmpNameSecondChild,_tmpStartDateType,_tmpPregnancyType,_tmpChildGenre,_tmpEndReason);
            final boolean _tmpSynced;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_5 != 0;
            _result.setSynced(_tmpSynced);
            final boolean _tmpAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAdded);
            _tmpAdded = _tmp_6 != 0;
            _result.setAdded(_tmpAdded);
            final boolean _tmpEdited;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfEdited);
            _tmpEdited = _tmp_7 != 0;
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

  // Returns an empty list because this DAO creates its own RoomTypeConverters with new, so the
  // database has no converter instances to supply for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
