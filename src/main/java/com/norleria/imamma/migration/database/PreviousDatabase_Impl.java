/*
 * Defines and opens a ten-table SQLite schema through Room, and checks that an existing file
 * matches it before the rest of the app uses it. createOpenHelper wraps an open delegate in the
 * helper that the configured factory builds. The delegate creates, drops and validates the tables
 * and notifies registered callbacks at each stage. createInvalidationTracker names the same tables
 * so that observers learn of writes to them, and clearAllTables empties all ten in one
 * transaction. getAllDataDao lazily builds the single data-access object shared by all callers of
 * this instance.
 */
package com.norleria.imamma.migration.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norleria.imamma.migration.database.dao.AllDataDao;
import com.norleria.imamma.migration.database.dao.AllDataDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that backs PreviousDatabase: every table name used here must stay the same
 * across createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, or one of these steps will act on a table the others do not know.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreviousDatabase_Impl extends PreviousDatabase {
  // Cached DAO, built on first use; volatile so that a thread reading it outside the lock in
  // getAllDataDao sees a fully assigned reference.
  private volatile AllDataDao _allDataDao;

  // Builds the open helper once per database instance; every open, creation, migration and
  // validation of the file goes through the delegate defined inline here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 3; the first hash passed after it must equal the
    // identity_hash written in createAllTables, and the second is the alternative value
    // RoomOpenHelper also accepts when it checks the stored identity on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only when the file is new, so every statement uses IF NOT EXISTS and leaves existing
      // tables alone.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed on `inizio` alone, so two rows with the same start value cannot coexist; an insert
        // with a repeated value violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contrazioni` (`inizio` INTEGER NOT NULL, `durata` INTEGER NOT NULL, PRIMARY KEY(`inizio`))");
        // This table and the small tables after it are each keyed on a single `data` column, which
        // allows at most one row per distinct `data` value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Calci` (`data` INTEGER NOT NULL, `calci` INTEGER NOT NULL, PRIMARY KEY(`data`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Mestruazioni` (`data` INTEGER NOT NULL, PRIMARY KEY(`data`))");
        // `id` is declared without NOT NULL, so an insert that passes null gets a new rowid;
        // AUTOINCREMENT keeps ids that were used and then deleted from being handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Pazienti` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `nome` TEXT NOT NULL, `cognome` TEXT NOT NULL, `telefono` TEXT NOT NULL, `email` TEXT NOT NULL, `codfisc` TEXT NOT NULL, `data_nascita` INTEGER, `ultima_mestruazione` INTEGER NOT NULL, `data_crl` INTEGER, `crl` REAL NOT NULL, `data_parto` INTEGER, `data_parto_calculated` INTEGER, `note` TEXT NOT NULL, `allergie_check` INTEGER, `allergie` TEXT NOT NULL, `interventi_check` INTEGER, `interventi` TEXT NOT NULL, `patologie_check` INTEGER, `patologie` TEXT NOT NULL, `menarca` INTEGER, `note_menarca` TEXT NOT NULL, `cicli` TEXT NOT NULL, `parti_spontanei` INTEGER, `note_parti_spontanei` TEXT NOT NULL, `parti_cesarei` INTEGER, `note_parti_cesarei` TEXT NOT NULL, `aborti` INTEGER, `note_aborti` TEXT NOT NULL, `ivg` INTEGER, `note_ivg` TEXT NOT NULL, `note_gravidanze` TEXT NOT NULL, `staminali_info` INTEGER, `staminali_donazione` INTEGER, `staminali_conservazione` INTEGER, `tipo_parto` INTEGER, `data_parto_effettiva` INTEGER, `note_parto` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Foto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` INTEGER NOT NULL, `descrizione` TEXT NOT NULL, `tipo` INTEGER NOT NULL, `immagine` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Pesi` (`data` INTEGER NOT NULL, `peso` REAL NOT NULL, PRIMARY KEY(`data`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Idratazione` (`data` INTEGER NOT NULL, `bicchieri` INTEGER NOT NULL, PRIMARY KEY(`data`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Umori` (`data` INTEGER NOT NULL, `umori` TEXT NOT NULL, PRIMARY KEY(`data`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Rapporti` (`data` INTEGER NOT NULL, `rapporti` INTEGER NOT NULL, PRIMARY KEY(`data`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Parti` (`data` INTEGER NOT NULL, `parto` INTEGER NOT NULL, PRIMARY KEY(`data`))");
        // Room keeps its schema identity in this bookkeeping table. It is not listed in
        // dropAllTables or clearAllTables, so it survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed id keeps exactly one identity row, overwriting any
        // earlier one rather than adding a second.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1504d94f5378b1e91504efddecd4a7b4')");
      }

      // Used when a destructive migration discards the old schema; the ten data tables are dropped
      // and then recreated through createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Contrazioni`");
        _db.execSQL("DROP TABLE IF EXISTS `Calci`");
        _db.execSQL("DROP TABLE IF EXISTS `Mestruazioni`");
        _db.execSQL("DROP TABLE IF EXISTS `Pazienti`");
        _db.execSQL("DROP TABLE IF EXISTS `Foto`");
        _db.execSQL("DROP TABLE IF EXISTS `Pesi`");
        _db.execSQL("DROP TABLE IF EXISTS `Idratazione`");
        _db.execSQL("DROP TABLE IF EXISTS `Umori`");
        _db.execSQL("DROP TABLE IF EXISTS `Rapporti`");
        _db.execSQL("DROP TABLE IF EXISTS `Parti`");
        // Callbacks hear about the destructive migration only after all drops ran, so they see an
        // empty schema; a null list simply skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called only after the tables of a newly created file exist, so a callback can insert seed
      // rows into them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open. The database handle is stored and the invalidation tracker is set up
      // before callbacks run, so a callback that writes already triggers change tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears full-text-search sync triggers before migrations run. None of the tables created
      // here is a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after a migration because this schema has no triggers or views to
      // rebuild.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each expected table with the one actually on disk, in a fixed order, and stops at
      // the first mismatch. The returned message names the table and its model class and prints
      // both shapes.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsContrazioni = new HashMap<String, TableInfo.Column>(2);
        // Arguments are the column name, declared type, NOT NULL flag, position in the primary key
        // (1 for the first key column, 0 for none), default value and origin.
        _columnsContrazioni.put("inizio", new TableInfo.Column("inizio", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContrazioni.put("durata", new TableInfo.Column("durata", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContrazioni = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContrazioni = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContrazioni = new TableInfo("Contrazioni", _columnsContrazioni, _foreignKeysContrazioni, _indicesContrazioni);
        // Reads the live table's columns, foreign keys and indices. A table missing from the file
        // yields no columns, so the comparison below fails for it too.
        final TableInfo _existingContrazioni = TableInfo.read(_db, "Contrazioni");
        // Any difference fails validation. Example: an old file whose `durata` column allows null
        // gives notNull false against the expected true here, so the open stops with this table's
        // report and the later tables are never checked.
        if (!_infoContrazioni.equals(_existingContrazioni)) {
          return new RoomOpenHelper.ValidationResult(false, "Contrazioni(com.norleria.imamma.migration.database.models.OldContraction).\n"
                  + " Expected:\n" + _infoContrazioni + "\n"
                  + " Found:\n" + _existingContrazioni);
        }
        final HashMap<String, TableInfo.Column> _columnsCalci = new HashMap<String, TableInfo.Column>(2);
        _columnsCalci.put("data", new TableInfo.Column("data", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalci.put("calci", new TableInfo.Column("calci", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalci = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalci = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalci = new TableInfo("Calci", _columnsCalci, _foreignKeysCalci, _indicesCalci);
        final TableInfo _existingCalci = TableInfo.read(_db, "Calci");
        if (!_infoCalci.equals(_existingCalci)) {
          return new RoomOpenHelper.ValidationResult(false, "Calci(com.norleria.imamma.migration.database.models.OldKicks).\n"
                  + " Expected:\n" + _infoCalci + "\n"
                  + " Found:\n" + _existingCalci);
        }
        final HashMap<String, TableInfo.Column> _columnsMestruazioni = new HashMap<String, TableInfo.Column>(1);
        _columnsMestruazioni.put("data", new TableInfo.Column("data", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMestruazioni = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMestruazioni = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMestruazioni = new TableInfo("Mestruazioni", _columnsMestruazioni, _foreignKeysMestruazioni, _indicesMestruazioni);
        final TableInfo _existingMestruazioni = TableInfo.read(_db, "Mestruazioni");
        if (!_infoMestruazioni.equals(_existingMestruazioni)) {
          return new RoomOpenHelper.ValidationResult(false, "Mestruazioni(com.norleria.imamma.migration.database.models.OldMenstruation).\n"
                  + " Expected:\n" + _infoMestruazioni + "\n"
                  + " Found:\n" + _existingMestruazioni);
        }
        // Capacity 37 matches the number of columns put below, so the map never resizes.
        final HashMap<String, TableInfo.Column> _columnsPazienti = new HashMap<String, TableInfo.Column>(37);
        // Expected as nullable because the table's DDL gives `id` no NOT NULL clause. Marking it
        // true here would make every file created by createAllTables fail validation.
        _columnsPazienti.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("nome", new TableInfo.Column("nome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("cognome", new TableInfo.Column("cognome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("telefono", new TableInfo.Column("telefono", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("codfisc", new TableInfo.Column("codfisc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("data_nascita", new TableInfo.Column("data_nascita", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("ultima_mestruazione", new TableInfo.Column("ultima_mestruazione", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("data_crl", new TableInfo.Column("data_crl", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("crl", new TableInfo.Column("crl", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("data_parto", new TableInfo.Column("data_parto", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("data_parto_calculated", new TableInfo.Column("data_parto_calculated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("allergie_check", new TableInfo.Column("allergie_check", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("allergie", new TableInfo.Column("allergie", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("interventi_check", new TableInfo.Column("interventi_check", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("interventi", new TableInfo.Column("interventi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("patologie_check", new TableInfo.Column("patologie_check", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("patologie", new TableInfo.Column("patologie", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("menarca", new TableInfo.Column("menarca", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("note_menarca", new TableInfo.Column("note_menarca", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("cicli", new TableInfo.Column("cicli", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("parti_spontanei", new TableInfo.Column("parti_spontanei", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("note_parti_spontanei", new TableInfo.Column("note_parti_spontanei", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("parti_cesarei", new TableInfo.Column("parti_cesarei", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("note_parti_cesarei", new TableInfo.Column("note_parti_cesarei", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("aborti", new TableInfo.Column("aborti", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("note_aborti", new TableInfo.Column("note_aborti", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("ivg", new TableInfo.Column("ivg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("note_ivg", new TableInfo.Column("note_ivg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("note_gravidanze", new TableInfo.Column("note_gravidanze", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("staminali_info", new TableInfo.Column("staminali_info", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("staminali_donazione", new TableInfo.Column("staminali_donazione", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("staminali_conservazione", new TableInfo.Column("staminali_conservazione", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("tipo_parto", new TableInfo.Column("tipo_parto", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("data_parto_effettiva", new TableInfo.Column("data_parto_effettiva", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPazienti.put("note_parto", new TableInfo.Column("note_parto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPazienti = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPazienti = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPazienti = new TableInfo("Pazienti", _columnsPazienti, _foreignKeysPazienti, _indicesPazienti);
        final TableInfo _existingPazienti = TableInfo.read(_db, "Pazienti");
        if (!_infoPazienti.equals(_existingPazienti)) {
          return new RoomOpenHelper.ValidationResult(false, "Pazienti(com.norleria.imamma.migration.database.models.OldPatient).\n"
                  + " Expected:\n" + _infoPazienti + "\n"
                  + " Found:\n" + _existingPazienti);
        }
        final HashMap<String, TableInfo.Column> _columnsFoto = new HashMap<String, TableInfo.Column>(5);
        // Same nullable autoincrement key rule as `Pazienti.id`; the expected shape has to mirror
        // the CREATE statement exactly.
        _columnsFoto.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("data", new TableInfo.Column("data", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("descrizione", new TableInfo.Column("descrizione", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("tipo", new TableInfo.Column("tipo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `immagine` is the only nullable column in this table, matching its DDL, which has no NOT
        // NULL for it.
        _columnsFoto.put("immagine", new TableInfo.Column("immagine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoto = new TableInfo("Foto", _columnsFoto, _foreignKeysFoto, _indicesFoto);
        final TableInfo _existingFoto = TableInfo.read(_db, "Foto");
        if (!_infoFoto.equals(_existingFoto)) {
          return new RoomOpenHelper.ValidationResult(false, "Foto(com.norleria.imamma.migration.database.models.OldPhoto).\n"
                  + " Expected:\n" + _infoFoto + "\n"
                  + " Found:\n" + _existingFoto);
        }
        final HashMap<String, TableInfo.Column> _columnsPesi = new HashMap<String, TableInfo.Column>(2);
        _columnsPesi.put("data", new TableInfo.Column("data", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPesi.put("peso", new TableInfo.Column("peso", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPesi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPesi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPesi = new TableInfo("Pesi", _columnsPesi, _foreignKeysPesi, _indicesPesi);
        final TableInfo _existingPesi = TableInfo.read(_db, "Pesi");
        if (!_infoPesi.equals(_existingPesi)) {
          return new RoomOpenHelper.ValidationResult(false, "Pesi(com.norleria.imamma.migration.database.models.OldWeight).\n"
                  + " Expected:\n" + _infoPesi + "\n"
                  + " Found:\n" + _existingPesi);
        }
        final HashMap<String, TableInfo.Column> _columnsIdratazione = new HashMap<String, TableInfo.Column>(2);
        _columnsIdratazione.put("data", new TableInfo.Column("data", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdratazione.put("bicchieri", new TableInfo.Column("bicchieri", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdratazione = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdratazione = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdratazione = new TableInfo("Idratazione", _columnsIdratazione, _foreignKeysIdratazione, _indicesIdratazione);
        final TableInfo _existingIdratazione = TableInfo.read(_db, "Idratazione");
        if (!_infoIdratazione.equals(_existingIdratazione)) {
          return new RoomOpenHelper.ValidationResult(false, "Idratazione(com.norleria.imamma.migration.database.models.OldGlassOfWater).\n"
                  + " Expected:\n" + _infoIdratazione + "\n"
                  + " Found:\n" + _existingIdratazione);
        }
        final HashMap<String, TableInfo.Column> _columnsUmori = new HashMap<String, TableInfo.Column>(2);
        _columnsUmori.put("data", new TableInfo.Column("data", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUmori.put("umori", new TableInfo.Column("umori", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUmori = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUmori = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUmori = new TableInfo("Umori", _columnsUmori, _foreignKeysUmori, _indicesUmori);
        final TableInfo _existingUmori = TableInfo.read(_db, "Umori");
        if (!_infoUmori.equals(_existingUmori)) {
          return new RoomOpenHelper.ValidationResult(false, "Umori(com.norleria.imamma.migration.database.models.OldDayMoods).\n"
                  + " Expected:\n" + _infoUmori + "\n"
                  + " Found:\n" + _existingUmori);
        }
        final HashMap<String, TableInfo.Column> _columnsRapporti = new HashMap<String, TableInfo.Column>(2);
        _columnsRapporti.put("data", new TableInfo.Column("data", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRapporti.put("rapporti", new TableInfo.Column("rapporti", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRapporti = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRapporti = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRapporti = new TableInfo("Rapporti", _columnsRapporti, _foreignKeysRapporti, _indicesRapporti);
        final TableInfo _existingRapporti = TableInfo.read(_db, "Rapporti");
        if (!_infoRapporti.equals(_existingRapporti)) {
          return new RoomOpenHelper.ValidationResult(false, "Rapporti(com.norleria.imamma.migration.database.models.OldIntercourse).\n"
                  + " Expected:\n" + _infoRapporti + "\n"
                  + " Found:\n" + _existingRapporti);
        }
        final HashMap<String, TableInfo.Column> _columnsParti = new HashMap<String, TableInfo.Column>(2);
        _columnsParti.put("data", new TableInfo.Column("data", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParti.put("parto", new TableInfo.Column("parto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParti = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParti = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParti = new TableInfo("Parti", _columnsParti, _foreignKeysParti, _indicesParti);
        final TableInfo _existingParti = TableInfo.read(_db, "Parti");
        if (!_infoParti.equals(_existingParti)) {
          return new RoomOpenHelper.ValidationResult(false, "Parti(com.norleria.imamma.migration.database.models.OldBirth).\n"
                  + " Expected:\n" + _infoParti + "\n"
                  + " Found:\n" + _existingParti);
        }
        // Reached only when all ten tables matched; a null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1504d94f5378b1e91504efddecd4a7b4", "b6b7949147937b6e13f9286667eed0a8");
    // The file name from the Room configuration is passed on unchanged, and the delegate wrapper
    // becomes the callback through which SQLite reports creation, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation behind the helper is
    // chosen by whoever builds the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No full-text shadow tables and no views exist, so both maps are empty and only the ten base
  // tables are observed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to any table not listed here would go unnoticed by observers, so a new table must be
    // added to this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Contrazioni","Calci","Mestruazioni","Pazienti","Foto","Pesi","Idratazione","Umori","Rapporti","Parti");
  }

  // Empties every data table but keeps the schema and the identity row.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread because the deletes, checkpoint and VACUUM below block on
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping the ten deletes in one transaction makes them all-or-nothing: if one fails, none
      // of the rows is removed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Contrazioni`");
      _db.execSQL("DELETE FROM `Calci`");
      _db.execSQL("DELETE FROM `Mestruazioni`");
      _db.execSQL("DELETE FROM `Pazienti`");
      _db.execSQL("DELETE FROM `Foto`");
      _db.execSQL("DELETE FROM `Pesi`");
      _db.execSQL("DELETE FROM `Idratazione`");
      _db.execSQL("DELETE FROM `Umori`");
      _db.execSQL("DELETE FROM `Rapporti`");
      _db.execSQL("DELETE FROM `Parti`");
      // Without this mark, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is never left open on this thread.
      super.endTransaction();
      // Forces the write-ahead log back into the main file; the cursor is closed at once because
      // only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when the caller still holds an outer
      // transaction the file is left unshrunk instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps the DAO to the converter classes it declares. Room uses this to check that each required
  // converter is available when the database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AllDataDao.class, AllDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set: no automatic migration needs a spec object.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are defined, so any version change relies on migrations supplied by
  // the builder or on destructive recreation.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read serves the common case, and the lock makes
  // sure only one AllDataDao_Impl is built.
  @Override
  public AllDataDao getAllDataDao() {
    if (_allDataDao != null) {
      return _allDataDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first null test and acquiring the monitor.
        if(_allDataDao == null) {
          _allDataDao = new AllDataDao_Impl(this);
        }
        return _allDataDao;
      }
    }
  }
}
