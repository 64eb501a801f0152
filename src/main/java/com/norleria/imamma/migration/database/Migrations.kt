/*
 * Defines the Room migration from schema version 2 to 3, which rebuilds three tables in place.
 * Each helper runs the same four steps: create a replacement table, copy every row across, drop
 * the original, then rename the replacement to the original name. The copy must come before the
 * drop or the rows are lost. The rename only succeeds once the original name is free.
 */
package com.norleria.imamma.migration.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this object when it opens a file stored at version 2 while the declared version is 3,
 * passing the same database handle to all three helpers.
 */
val DB_MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The three tables do not refer to each other, so the order of these calls does not change
        // the result; each helper must still finish all four of its steps.
        migratePatients(database)
        migratePhotos(database)
        migrateBirthList(database)
    }

    // Rebuilds Pazienti. Because id is declared INTEGER with PRIMARY KEY(id), SQLite makes it the
    // rowid, so copied ids are kept. The INSERT names no target columns, so values land by
    // position: the SELECT list must follow the CREATE TABLE order exactly, and adding a column to
    // only one of them shifts every later value. The SELECT supplies every value explicitly and
    // DEFAULT applies only to omitted columns. Any old row with NULL in a NOT NULL column, such as
    // ultima_mestruazione or nome, therefore makes the INSERT fail.
    private fun migratePatients(database: SupportSQLiteDatabase) {
        //temporary table
        database.execSQL("CREATE TABLE PazientiNew (" +
            "  id                   INTEGER," +
            "  nome                 TEXT NOT NULL DEFAULT ''," +
            "  cognome              TEXT NOT NULL DEFAULT ''," +
            "  telefono             TEXT NOT NULL DEFAULT ''," +
            "  email                TEXT NOT NULL DEFAULT ''," +
            "  codfisc              TEXT NOT NULL DEFAULT ''," +
            "  data_nascita         INTEGER," +
            "  ultima_mestruazione  INTEGER NOT NULL," +
            "  data_crl             INTEGER," +
            "  crl                  REAL NOT NULL DEFAULT 0," +
            "  data_parto           INTEGER," +
            "  data_parto_calculated INTEGER DEFAULT 1," + // 1 = true
            " " +
            "  note                 TEXT NOT NULL DEFAULT ''," +
            "  allergie_check       INTEGER DEFAULT 0," + //boolean
            "  allergie             TEXT NOT NULL DEFAULT ''," +
            "  interventi_check     INTEGER DEFAULT 0," + //boolean
            "  interventi           TEXT NOT NULL DEFAULT ''," +
            "  patologie_check      INTEGER DEFAULT 0," + //boolean
            "  patologie            TEXT NOT NULL DEFAULT ''," +
            "  menarca              INTEGER DEFAULT 0," + // Int?
            "  note_menarca         TEXT NOT NULL DEFAULT ''," +
            "  cicli                TEXT NOT NULL DEFAULT ''," +
            "  parti_spontanei      INTEGER DEFAULT 0," +
            "  note_parti_spontanei TEXT NOT NULL DEFAULT ''," +
            "  parti_cesarei        INTEGER DEFAULT 0," +
            "  note_parti_cesarei   TEXT NOT NULL DEFAULT ''," +
            "  aborti               INTEGER DEFAULT 0," +
            "  note_aborti          TEXT NOT NULL DEFAULT ''," +
            "  ivg                  INTEGER DEFAULT 0," +
            "  note_ivg             TEXT NOT NULL DEFAULT ''," +
            "  note_gravidanze      TEXT NOT NULL DEFAULT ''," +
            "  staminali_info       INTEGER DEFAULT 0," +
            "  staminali_donazione  INTEGER DEFAULT 0," +
            "  staminali_conservazione INTEGER DEFAULT 0," +
            "  tipo_parto           INTEGER DEFAULT 0," +
            "  data_parto_effettiva INTEGER," +
            "  note_parto           TEXT NOT NULL DEFAULT ''," +
            "  PRIMARY KEY (id));"
        )
        //copy old data
        database.execSQL("INSERT INTO PazientiNew " +
            "SELECT id,nome,cognome,telefono,email,codfisc,data_nascita," +
            "ultima_mestruazione,data_crl,crl,data_parto,data_parto_calculated," +
            "note,allergie_check,allergie,interventi_check,interventi,patologie_check,patologie," +
            "menarca,note_menarca,cicli,parti_spontanei,note_parti_spontanei,parti_cesarei,note_parti_cesarei," +
            "aborti,note_aborti,ivg,note_ivg,note_gravidanze,staminali_info,staminali_donazione," +
            "staminali_conservazione,tipo_parto,data_parto_effettiva,note_parto FROM Pazienti")
        //delete old table
        database.execSQL("DROP TABLE Pazienti")
        //rename temporary table
        database.execSQL("ALTER TABLE PazientiNew RENAME TO Pazienti")
    }

    // Rebuilds Foto in the same four steps. Here too a copied NULL counts as an explicit value, so
    // an old row with NULL in data, tipo or descrizione makes the copy fail; only immagine may
    // stay NULL.
    private fun migratePhotos(database: SupportSQLiteDatabase) {
        //temporary table
        database.execSQL("CREATE TABLE FotoNew (" +
            "  id                   INTEGER," +
            "  data                 INTEGER NOT NULL," +
            "  descrizione          TEXT NOT NULL DEFAULT ''," +
            "  tipo                 INTEGER NOT NULL," +
            "  immagine             TEXT," +
            "  PRIMARY KEY (id));"
        )
        //copy old data
        database.execSQL("INSERT INTO FotoNew " +
            "SELECT id,data,descrizione,tipo,immagine FROM Foto")
        //delete old table
        database.execSQL("DROP TABLE Foto")
        //rename temporary table
        database.execSQL("ALTER TABLE FotoNew RENAME TO Foto")
    }

    // Rebuilds Parti with data as the sole primary key, so two old rows with the same data value
    // make the INSERT fail on the key. Because of IF NOT EXISTS, a PartiNew table that already
    // exists is reused, and its rows stay in the result.
    private fun migrateBirthList(database: SupportSQLiteDatabase) {
        //temporary table
        database.execSQL("CREATE TABLE IF NOT EXISTS `PartiNew` (`data` INTEGER NOT NULL, `parto` INTEGER NOT NULL, PRIMARY KEY(`data`))")
        //copy old data
        database.execSQL("INSERT INTO PartiNew SELECT data, parto FROM Parti")
        //delete old table
        database.execSQL("DROP TABLE Parti")
        //rename temporary table
        database.execSQL("ALTER TABLE PartiNew RENAME TO Parti")
    }
}
