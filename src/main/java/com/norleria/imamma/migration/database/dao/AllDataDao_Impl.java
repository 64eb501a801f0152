/*
 * Reads every row of ten SQLite tables (Contrazioni, Calci, Mestruazioni, Pazienti, Foto, Pesi,
 * Idratazione, Umori, Rapporti, Parti) through Room and maps each row into the matching Old*
 * model, so a caller can pull a whole table into memory with one call. Every method follows the
 * same path: acquire a parameterless pooled statement, hand a Callable to CoroutinesRoom.execute
 * outside a transaction, resolve column indices by name once, walk the cursor into a presized
 * ArrayList, then close the cursor and release the statement in a finally block. All methods share
 * one RoomDatabase and two converter instances held by the object. The methods are independent and
 * can be called in any order.
 */
package com.norleria.imamma.migration.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norleria.imamma.migration.database.models.OldBirth;
import com.norleria.imamma.migration.database.models.OldContraction;
import com.norleria.imamma.migration.database.models.OldDayMoods;
import com.norleria.imamma.migration.database.models.OldGlassOfWater;
import com.norleria.imamma.migration.database.models.OldIntercourse;
import com.norleria.imamma.migration.database.models.OldKicks;
import com.norleria.imamma.migration.database.models.OldMenstruation;
import com.norleria.imamma.migration.database.models.OldPatient;
import com.norleria.imamma.migration.database.models.OldPhoto;
import com.norleria.imamma.migration.database.models.OldWeight;
import com.norleria.imamma.migration.database.models.enums.KindChildbirth;
import com.norleria.imamma.migration.database.models.enums.PhotoType;
import com.norleria.imamma.migration.database.utils.DataConverters;
import com.norleria.imamma.migration.database.utils.OldDBConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * Holds no per-call state: each query method creates its own statement and cursor as locals, so
 * two calls running at once never share a cursor or a statement; only the database and the two
 * converter objects are shared.
 */
public final class AllDataDao_Impl implements AllDataDao {
  /**
   * Every query method reads through this one database; it is fixed at construction and never
   * replaced.
   */
  private final RoomDatabase db;

  /**
   * Turns the integer codes stored in Pazienti.tipo_parto and Foto.tipo into KindChildbirth and
   * PhotoType values; one instance is reused for every row of every call.
   */
  private final OldDBConverters oldDBConverters = new OldDBConverters();

  /**
   * Turns the long stored in the data column of Idratazione, Umori and Rapporti into a
   * LocalDateTime or LocalDate; the other tables keep their data column as a plain long.
   */
  private final DataConverters dataConverters = new DataConverters();

  /**
   * Only stores the database. No query runs here, so a missing table or column is not noticed
   * until one of the getAll methods executes.
   */
  public AllDataDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  /**
   * The Continuation parameter and Object return follow the Kotlin suspend calling convention: the
   * returned Object is either the finished list or a suspension marker, and the list itself is
   * delivered through the continuation, so Kotlin callers simply see a List<OldContraction>. Every
   * other getAll method has this same shape.
   */
  @Override
  public Object getAllContractions(final Continuation<? super List<OldContraction>> $completion) {
    // SELECT * with indices resolved by column name below, so extra columns in the table are
    // fetched but ignored, and column order in the table does not matter.
    final String _sql = "SELECT * FROM Contrazioni";
    // Zero bind arguments. acquire takes the statement from Room's shared pool, which is why it is
    // released in the finally block; without that release the object would never return to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine abort the pending read instead of letting it run
    // to completion for a caller that no longer wants the result.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction: each getAll call is one independent read, so
    // reading several tables one after another is not atomic across calls.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OldContraction>>() {
      @Override
      public List<OldContraction> call() throws Exception {
        // The cursor is opened inside call(), so it lives only for this one invocation and is
        // always closed by the finally block, even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the column is absent, so a table lacking inizio or
          // durata aborts the whole read before any row is mapped, rather than returning partial
          // results.
          final int _cursorIndexOfInizio = CursorUtil.getColumnIndexOrThrow(_cursor, "inizio");
          final int _cursorIndexOfDurata = CursorUtil.getColumnIndexOrThrow(_cursor, "durata");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<OldContraction> _result = new ArrayList<OldContraction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _item_Start;
            // Both columns are read as primitives with no isNull check, unlike the boxed fields in
            // getAllPatient.
            _item_Start = _cursor.getLong(_cursorIndexOfInizio);
            final int _item_Durata;
            _item_Durata = _cursor.getInt(_cursorIndexOfDurata);
            // Arguments are positional: inizio first, then durata.
            final OldContraction _item = new OldContraction(_item_Start,_item_Durata);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on failure alike; the cursor is closed before the statement goes
          // back to the pool, and any exception still propagates to the calling coroutine.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same flow as getAllContractions against Calci: data as a long, calci as an int, one OldKicks
   * per row.
   */
  @Override
  public Object getAllCalci(final Continuation<? super List<OldKicks>> $completion) {
    // No ORDER BY, so rows come back in whatever order SQLite scans the table; a caller that needs
    // them by date has to sort on the data value itself.
    final String _sql = "SELECT * FROM Calci";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OldKicks>>() {
      @Override
      public List<OldKicks> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfCalci = CursorUtil.getColumnIndexOrThrow(_cursor, "calci");
          final List<OldKicks> _result = new ArrayList<OldKicks>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpData;
            _tmpData = _cursor.getLong(_cursorIndexOfData);
            final int _tmpCalci;
            _tmpCalci = _cursor.getInt(_cursorIndexOfCalci);
            final OldKicks _item = new OldKicks(_tmpData,_tmpCalci);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Single-column mapping: only data is resolved, so any other column of Mestruazioni is fetched
   * by SELECT * but never read.
   */
  @Override
  public Object getAllMenstruation(
      final Continuation<? super List<OldMenstruation>> $completion) {
    final String _sql = "SELECT * FROM Mestruazioni";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OldMenstruation>>() {
      @Override
      public List<OldMenstruation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<OldMenstruation> _result = new ArrayList<OldMenstruation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpData;
            // Read as a primitive long with no null branch; each row produces exactly one
            // OldMenstruation.
            _tmpData = _cursor.getLong(_cursorIndexOfData);
            final OldMenstruation _item = new OldMenstruation(_tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Largest mapping here: 37 columns become the 37 positional arguments of OldPatient. Most are
   * read as nullable boxed values after an isNull check; ultima_mestruazione, crl and tipo_parto
   * are read as primitives with no null check.
   */
  @Override
  public Object getAllPatient(final Continuation<? super List<OldPatient>> $completion) {
    final String _sql = "SELECT * FROM Pazienti";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OldPatient>>() {
      @Override
      public List<OldPatient> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // All 37 indices are resolved before the loop, so a missing column fails once, before
          // any row is built, and each iteration does nothing but cursor reads.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "cognome");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "telefono");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFiscalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "codfisc");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data_nascita");
          final int _cursorIndexOfLastPeriodDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ultima_mestruazione");
          final int _cursorIndexOfCrlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data_crl");
          final int _cursorIndexOfCrl = CursorUtil.getColumnIndexOrThrow(_cursor, "crl");
          final int _cursorIndexOfDeliveryDateCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "data_parto");
          final int _cursorIndexOfDeliveryDateEstimated = CursorUtil.getColumnIndexOrThrow(_cursor, "data_parto_calculated");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfAllergyCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "allergie_check");
          final int _cursorIndexOfAllergy = CursorUtil.getColumnIndexOrThrow(_cursor, "allergie");
          final int _cursorIndexOfProcedureCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "interventi_check");
          final int _cursorIndexOfProcedure = CursorUtil.getColumnIndexOrThrow(_cursor, "interventi");
          final int _cursorIndexOfPathologyCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "patologie_check");
          final int _cursorIndexOfPathology = CursorUtil.getColumnIndexOrThrow(_cursor, "patologie");
          final int _cursorIndexOfMatchedAge = CursorUtil.getColumnIndexOrThrow(_cursor, "menarca");
          final int _cursorIndexOfMatchedAgeNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "note_menarca");
          final int _cursorIndexOfAvgCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cicli");
          final int _cursorIndexOfSpontaneousChildbirth = CursorUtil.getColumnIndexOrThrow(_cursor, "parti_spontanei");
          final int _cursorIndexOfSpontaneousChildbirthNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "note_parti_spontanei");
          final int _cursorIndexOfCesareanChildbirth = CursorUtil.getColumnIndexOrThrow(_cursor, "parti_cesarei");
          final int _cursorIndexOfCesareanChildbirthNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "note_parti_cesarei");
          final int _cursorIndexOfAbortion = CursorUtil.getColumnIndexOrThrow(_cursor, "aborti");
          final int _cursorIndexOfAbortionNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "note_aborti");
          final int _cursorIndexOfIvg = CursorUtil.getColumnIndexOrThrow(_cursor, "ivg");
          final int _cursorIndexOfIvgNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "note_ivg");
          final int _cursorIndexOfPregnantNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "note_gravidanze");
          final int _cursorIndexOfStaminaliInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "staminali_info");
          final int _cursorIndexOfStaminaliDonation = CursorUtil.getColumnIndexOrThrow(_cursor, "staminali_donazione");
          final int _cursorIndexOfStaminaliConservation = CursorUtil.getColumnIndexOrThrow(_cursor, "staminali_conservazione");
          final int _cursorIndexOfKindChildbirth = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_parto");
          final int _cursorIndexOfLastChildbirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data_parto_effettiva");
          final int _cursorIndexOfLastChildbirthNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "note_parto");
          final List<OldPatient> _result = new ArrayList<OldPatient>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OldPatient _item;
            final Long _tmpId;
            // isNull is checked first because getLong returns a primitive long, which cannot
            // represent NULL; going through this branch keeps an absent id as null in the boxed
            // Long.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSurname;
            if (_cursor.isNull(_cursorIndexOfSurname)) {
              _tmpSurname = null;
            } else {
              _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFiscalCode;
            if (_cursor.isNull(_cursorIndexOfFiscalCode)) {
              _tmpFiscalCode = null;
            } else {
              _tmpFiscalCode = _cursor.getString(_cursorIndexOfFiscalCode);
            }
            final Long _tmpBirthDate;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
            }
            final long _tmpLastPeriodDate;
            // No isNull check, and the target is a primitive long, so this date can never be null
            // in OldPatient, unlike the other date columns of the row.
            _tmpLastPeriodDate = _cursor.getLong(_cursorIndexOfLastPeriodDate);
            final Long _tmpCrlDate;
            if (_cursor.isNull(_cursorIndexOfCrlDate)) {
              _tmpCrlDate = null;
            } else {
              _tmpCrlDate = _cursor.getLong(_cursorIndexOfCrlDate);
            }
            final float _tmpCrl;
            // Read as a primitive float, like ultima_mestruazione, with no null branch.
            _tmpCrl = _cursor.getFloat(_cursorIndexOfCrl);
            final Long _tmpDeliveryDateCalculated;
            if (_cursor.isNull(_cursorIndexOfDeliveryDateCalculated)) {
              _tmpDeliveryDateCalculated = null;
            } else {
              _tmpDeliveryDateCalculated = _cursor.getLong(_cursorIndexOfDeliveryDateCalculated);
            }
            final Long _tmpDeliveryDateEstimated;
            if (_cursor.isNull(_cursorIndexOfDeliveryDateEstimated)) {
              _tmpDeliveryDateEstimated = null;
            } else {
              _tmpDeliveryDateEstimated = _cursor.getLong(_cursorIndexOfDeliveryDateEstimated);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            // The _check columns are mapped to Integer, not boolean: the stored integer and its
            // null-ness reach OldPatient unchanged, with no conversion to true or false here.
            final Integer _tmpAllergyCheck;
            if (_cursor.isNull(_cursorIndexOfAllergyCheck)) {
              _tmpAllergyCheck = null;
            } else {
              _tmpAllergyCheck = _cursor.getInt(_cursorIndexOfAllergyCheck);
            }
            final String _tmpAllergy;
            if (_cursor.isNull(_cursorIndexOfAllergy)) {
              _tmpAllergy = null;
            } else {
              _tmpAllergy = _cursor.getString(_cursorIndexOfAllergy);
            }
            final Integer _tmpProcedureCheck;
            if (_cursor.isNull(_cursorIndexOfProcedureCheck)) {
              _tmpProcedureCheck = null;
            } else {
              _tmpProcedureCheck = _cursor.getInt(_cursorIndexOfProcedureCheck);
            }
            final String _tmpProcedure;
            if (_cursor.isNull(_cursorIndexOfProcedure)) {
              _tmpProcedure = null;
            } else {
              _tmpProcedure = _cursor.getString(_cursorIndexOfProcedure);
            }
            final Integer _tmpPathologyCheck;
            if (_cursor.isNull(_cursorIndexOfPathologyCheck)) {
              _tmpPathologyCheck = null;
            } else {
              _tmpPathologyCheck = _cursor.getInt(_cursorIndexOfPathologyCheck);
            }
            final String _tmpPathology;
            if (_cursor.isNull(_cursorIndexOfPathology)) {
              _tmpPathology = null;
            } else {
              _tmpPathology = _cursor.getString(_cursorIndexOfPathology);
            }
            final Integer _tmpMatchedAge;
            if (_cursor.isNull(_cursorIndexOfMatchedAge)) {
              _tmpMatchedAge = null;
            } else {
              _tmpMatchedAge = _cursor.getInt(_cursorIndexOfMatchedAge);
            }
            final String _tmpMatchedAgeNotes;
            if (_cursor.isNull(_cursorIndexOfMatchedAgeNotes)) {
              _tmpMatchedAgeNotes = null;
            } else {
              _tmpMatchedAgeNotes = _cursor.getString(_cursorIndexOfMatchedAgeNotes);
            }
            // cicli is mapped as a String, so whatever text the column holds passes through
            // unparsed, unlike its integer neighbours menarca and parti_spontanei.
            final String _tmpAvgCycles;
            if (_cursor.isNull(_cursorIndexOfAvgCycles)) {
              _tmpAvgCycles = null;
            } else {
              _tmpAvgCycles = _cursor.getString(_cursorIndexOfAvgCycles);
            }
            final Integer _tmpSpontaneousChildbirth;
            if (_cursor.isNull(_cursorIndexOfSpontaneousChildbirth)) {
              _tmpSpontaneousChildbirth = null;
            } else {
              _tmpSpontaneousChildbirth = _cursor.getInt(_cursorIndexOfSpontaneousChildbirth);
            }
            final String _tmpSpontaneousChildbirthNotes;
            if (_cursor.isNull(_cursorIndexOfSpontaneousChildbirthNotes)) {
              _tmpSpontaneousChildbirthNotes = null;
            } else {
              _tmpSpontaneousChildbirthNotes = _cursor.getString(_cursorIndexOfSpontaneousChildbirthNotes);
            }
            final Integer _tmpCesareanChildbirth;
            if (_cursor.isNull(_cursorIndexOfCesareanChildbirth)) {
              _tmpCesareanChildbirth = null;
            } else {
              _tmpCesareanChildbirth = _cursor.getInt(_cursorIndexOfCesareanChildbirth);
            }
            final String _tmpCesareanChildbirthNotes;
            if (_cursor.isNull(_cursorIndexOfCesareanChildbirthNotes)) {
              _tmpCesareanChildbirthNotes = null;
            } else {
              _tmpCesareanChildbirthNotes = _cursor.getString(_cursorIndexOfCesareanChildbirthNotes);
            }
            final Integer _tmpAbortion;
            if (_cursor.isNull(_cursorIndexOfAbortion)) {
              _tmpAbortion = null;
            } else {
              _tmpAbortion = _cursor.getInt(_cursorIndexOfAbortion);
            }
            final String _tmpAbortionNotes;
            if (_cursor.isNull(_cursorIndexOfAbortionNotes)) {
              _tmpAbortionNotes = null;
            } else {
              _tmpAbortionNotes = _cursor.getString(_cursorIndexOfAbortionNotes);
            }
            final Integer _tmpIvg;
            if (_cursor.isNull(_cursorIndexOfIvg)) {
              _tmpIvg = null;
            } else {
              _tmpIvg = _cursor.getInt(_cursorIndexOfIvg);
            }
            final String _tmpIvgNotes;
            if (_cursor.isNull(_cursorIndexOfIvgNotes)) {
              _tmpIvgNotes = null;
            } else {
              _tmpIvgNotes = _cursor.getString(_cursorIndexOfIvgNotes);
            }
            final String _tmpPregnantNotes;
            if (_cursor.isNull(_cursorIndexOfPregnantNotes)) {
              _tmpPregnantNotes = null;
            } else {
              _tmpPregnantNotes = _cursor.getString(_cursorIndexOfPregnantNotes);
            }
            final Integer _tmpStaminaliInfo;
            if (_cursor.isNull(_cursorIndexOfStaminaliInfo)) {
              _tmpStaminaliInfo = null;
            } else {
              _tmpStaminaliInfo = _cursor.getInt(_cursorIndexOfStaminaliInfo);
            }
            final Integer _tmpStaminaliDonation;
            if (_cursor.isNull(_cursorIndexOfStaminaliDonation)) {
              _tmpStaminaliDonation = null;
            } else {
              _tmpStaminaliDonation = _cursor.getInt(_cursorIndexOfStaminaliDonation);
            }
            final Integer _tmpStaminaliConservation;
            if (_cursor.isNull(_cursorIndexOfStaminaliConservation)) {
              _tmpStaminaliConservation = null;
            } else {
              _tmpStaminaliConservation = _cursor.getInt(_cursorIndexOfStaminaliConservation);
            }
            final int _tmpKindChildbirthCode;
            // Read as a primitive int with no isNull check, then translated by oldDBConverters;
            // the converter alone decides which KindChildbirth each integer becomes, and if it
            // throws, the whole read fails while finally still closes the cursor.
            _tmpKindChildbirthCode = _cursor.getInt(_cursorIndexOfKindChildbirth);
            final KindChildbirth _tmpKindChildbirth;
            _tmpKindChildbirth = oldDBConverters.kindChildBirthTypeFromCode(_tmpKindChildbirthCode);
            final Long _tmpLastChildbirthDate;
            if (_cursor.isNull(_cursorIndexOfLastChildbirthDate)) {
              _tmpLastChildbirthDate = null;
            } else {
              _tmpLastChildbirthDate = _cursor.getLong(_cursorIndexOfLastChildbirthDate);
            }
            final String _tmpLastChildbirthNotes;
            if (_cursor.isNull(_cursorIndexOfLastChildbirthNotes)) {
              _tmpLastChildbirthNotes = null;
            } else {
              _tmpLastChildbirthNotes = _cursor.getString(_cursorIndexOfLastChildbirthNotes);
            }
            // Arguments are positional: reordering any of the 37 temporaries or the OldPatient
            // constructor parameters would silently swap values of the same type, for example two
            // of the many String notes fields, without a compile error.
            _item = new OldPatient(_tmpId,_tmpName,_tmpSurname,_tmpPhone,_tmpEmail,_tmpFiscalCode,_tmpBirthDate,_tmpLastPeriodDate,_tmpCrlDate,_tmpCrl,_tmpDeliveryDateCalculated,_tmpDeliveryDateEstimated,_tmpNotes,_tmpAllergyCheck,_tmpAllergy,_tmpProcedureCheck,_tmpProcedure,_tmpPathologyCheck,_tmpPathology,_tmpMatchedAge,_tmpMatchedAgeNotes,_tmpAvgCycles,_tmpSpontaneousChildbirth,_tmpSpontaneousChildbirthNotes,_tmpCesareanChildbirth,_tmpCesareanChildbirthNotes,_tmpAbortion,_tmpAbortionNotes,_tmpIvg,_tmpIvgNotes,_tmpPregnantNotes,_tmpStaminaliInfo,_tmpStaminaliDonation,_tmpStaminaliConservation,_tmpKindChildbirth,_tmpLastChildbirthDate,_tmpLastChildbirthNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Maps Foto rows: id, descrizione and immagine stay nullable, while data and tipo are read as
   * primitives, tipo being converted to a PhotoType on each row.
   */
  @Override
  public Object getAllPhoto(final Continuation<? super List<OldPhoto>> $completion) {
    final String _sql = "SELECT * FROM Foto";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OldPhoto>>() {
      @Override
      public List<OldPhoto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descrizione");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "immagine");
          final List<OldPhoto> _result = new ArrayList<OldPhoto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OldPhoto _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final PhotoType _tmpType;
            final int _tmpTypeCode;
            _tmpTypeCode = _cursor.getInt(_cursorIndexOfType);
            // Conversion runs per row inside the loop; if photoTypeFromCode throws for a code, the
            // whole list is lost, and the finally block still closes the cursor.
            _tmpType = oldDBConverters.photoTypeFromCode(_tmpTypeCode);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              // getString rather than getBlob, so the immagine value reaches OldPhoto as text.
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item = new OldPhoto(_tmpId,_tmpDate,_tmpDescription,_tmpType,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Maps Pesi rows: data as a long and peso as a float, with no null check on either.
   */
  @Override
  public Object getAllWeight(final Continuation<? super List<OldWeight>> $completion) {
    final String _sql = "SELECT * FROM Pesi";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OldWeight>>() {
      @Override
      public List<OldWeight> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfPeso = CursorUtil.getColumnIndexOrThrow(_cursor, "peso");
          final List<OldWeight> _result = new ArrayList<OldWeight>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpData;
            _tmpData = _cursor.getLong(_cursorIndexOfData);
            final float _tmpPeso;
            // getFloat returns the stored numeric value at float precision.
            _tmpPeso = _cursor.getFloat(_cursorIndexOfPeso);
            final OldWeight _item = new OldWeight(_tmpData,_tmpPeso);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Unlike Calci or Pesi, the data column is converted to a LocalDateTime before construction, so
   * OldGlassOfWater never receives the raw long.
   */
  @Override
  public Object getAllHydration(final Continuation<? super List<OldGlassOfWater>> $completion) {
    final String _sql = "SELECT * FROM Idratazione";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OldGlassOfWater>>() {
      @Override
      public List<OldGlassOfWater> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfBicchieri = CursorUtil.getColumnIndexOrThrow(_cursor, "bicchieri");
          final List<OldGlassOfWater> _result = new ArrayList<OldGlassOfWater>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OldGlassOfWater _item;
            final LocalDateTime _tmpDate;
            final long _tmpDate_tmp;
            _tmpDate_tmp = _cursor.getLong(_cursorIndexOfData);
            // dataConverters alone decides how the long becomes a LocalDateTime; this method only
            // passes the value through. The result is an org.threeten.bp type, not java.time.
            _tmpDate = dataConverters.localDateTimeFromTimestamp(_tmpDate_tmp);
            final int _tmpBicchieri;
            _tmpBicchieri = _cursor.getInt(_cursorIndexOfBicchieri);
            _item = new OldGlassOfWater(_tmpDate,_tmpBicchieri);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Maps Umori rows to OldDayMoods: data becomes a LocalDate, which keeps only the day, unlike the
   * LocalDateTime built for Idratazione, and umori is kept as a nullable string.
   */
  @Override
  public Object getAllMoods(final Continuation<? super List<OldDayMoods>> $completion) {
    final String _sql = "SELECT * FROM Umori";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OldDayMoods>>() {
      @Override
      public List<OldDayMoods> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfUmori = CursorUtil.getColumnIndexOrThrow(_cursor, "umori");
          final List<OldDayMoods> _result = new ArrayList<OldDayMoods>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OldDayMoods _item;
            final LocalDate _tmpDate;
            final long _tmpDate_tmp;
            _tmpDate_tmp = _cursor.getLong(_cursorIndexOfData);
            _tmpDate = dataConverters.localDateFromTimestamp(_tmpDate_tmp);
            // The umori text is handed to OldDayMoods unparsed, so any decoding of its contents
            // happens outside this method.
            final String _tmpStringified;
            if (_cursor.isNull(_cursorIndexOfUmori)) {
              _tmpStringified = null;
            } else {
              _tmpStringified = _cursor.getString(_cursorIndexOfUmori);
            }
            _item = new OldDayMoods(_tmpDate,_tmpStringified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same date handling as getAllMoods through localDateFromTimestamp, with rapporti read as a
   * primitive int and no null check.
   */
  @Override
  public Object getAllSexualRelations(
      final Continuation<? super List<OldIntercourse>> $completion) {
    final String _sql = "SELECT * FROM Rapporti";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OldIntercourse>>() {
      @Override
      public List<OldIntercourse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfRapporti = CursorUtil.getColumnIndexOrThrow(_cursor, "rapporti");
          final List<OldIntercourse> _result = new ArrayList<OldIntercourse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OldIntercourse _item;
            final LocalDate _tmpDate;
            final long _tmpDate_tmp;
            _tmpDate_tmp = _cursor.getLong(_cursorIndexOfData);
            _tmpDate = dataConverters.localDateFromTimestamp(_tmpDate_tmp);
            final int _tmpRapporti;
            _tmpRapporti = _cursor.getInt(_cursorIndexOfRapporti);
            _item = new OldIntercourse(_tmpDate,_tmpRapporti);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Maps Parti rows: data stays a raw long, unlike the dated tables that go through
   * dataConverters, and parto is a primitive int handed straight to OldBirth with no enum
   * conversion, in contrast with Pazienti.tipo_parto, which goes through
   * kindChildBirthTypeFromCode.
   */
  @Override
  public Object getAllBirths(final Continuation<? super List<OldBirth>> $completion) {
    final String _sql = "SELECT * FROM Parti";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<OldBirth>>() {
      @Override
      public List<OldBirth> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfParto = CursorUtil.getColumnIndexOrThrow(_cursor, "parto");
          final List<OldBirth> _result = new ArrayList<OldBirth>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OldBirth _item;
            final long _tmpData;
            _tmpData = _cursor.getLong(_cursorIndexOfData);
            final int _tmpParto;
            _tmpParto = _cursor.getInt(_cursorIndexOfParto);
            _item = new OldBirth(_tmpData,_tmpParto);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empty list: no converter instance has to be supplied from outside, because both converters
   * this object uses are created directly as fields with no-argument constructors.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
