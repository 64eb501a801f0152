/*
 * Builds a local SQLite database of dated records tied to a child: one table each for biberon,
 * breastfeeding, weight, tooth, diaper, height, sleep, breastpump, bath and meal entries, plus a
 * childTable that they all reference. The class attaches one query object per table to a single
 * driver and transacter. Its nested Schema creates every table at version 1. Callers obtain an
 * instance through the KClass extension functions, not through the internal constructor.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.IMDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * The driver is passed in once and shared by the TransacterImpl base and every query object, so
 * all queries and transactions run on the same connection.
 */
internal class IMDatabaseImpl(
    driver: SqlDriver
) : TransacterImpl(driver), IMDatabase {
  /**
   * Each query object receives this database as its transacter along with the driver, so a query
   * issued inside a transaction started here joins that transaction. All query objects are built
   * eagerly when the database is constructed.
   */
  override val bathQueries: BathQueriesImpl = BathQueriesImpl(this, driver)

  override val biberonQueries: BiberonQueriesImpl = BiberonQueriesImpl(this, driver)

  override val breastfeedingQueries: BreastfeedingQueriesImpl =
      BreastfeedingQueriesImpl(this, driver)

  override val breastpumpQueries: BreastpumpQueriesImpl = BreastpumpQueriesImpl(this, driver)

  override val childQueries: ChildQueriesImpl = ChildQueriesImpl(this, driver)

  override val diaperQueries: DiaperQueriesImpl = DiaperQueriesImpl(this, driver)

  override val heightQueries: HeightQueriesImpl = HeightQueriesImpl(this, driver)

  override val mealQueries: MealQueriesImpl = MealQueriesImpl(this, driver)

  override val sleepQueries: SleepQueriesImpl = SleepQueriesImpl(this, driver)

  override val toothQueries: ToothQueriesImpl = ToothQueriesImpl(this, driver)

  override val weightQueries: WeightQueriesImpl = WeightQueriesImpl(this, driver)

  /**
   * A single schema object is shared by every instance. Drivers compare this version with the
   * version stored in the database to decide whether to call create or migrate.
   */
  public object Schema : SqlDriver.Schema {
    public override val version: Int
      get() = 1

    // Each CREATE TABLE is issued as a separate statement with no IF NOT EXISTS, so running create
    // on a database that already has these tables fails at the first statement.
    public override fun create(driver: SqlDriver): Unit {
      // A null identifier keeps the statement out of the driver's statement cache, and 0 means
      // there are no bind parameters; trimMargin strips everything up to each leading pipe. Like
      // every table here, this one has an autoincrement local_id as primary key, server_id and
      // deleted columns that default to 0, and timestamps stored as INTEGER. ON DELETE NO ACTION
      // makes deleting a referenced child row fail when SQLite foreign key enforcement is on.
      driver.execute(null, """
          |CREATE TABLE biberonTable (
          |    local_id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    server_id INTEGER DEFAULT 0 NOT NULL,
          |    updated_date_time INTEGER NOT NULL,
          |    deleted INTEGER DEFAULT 0 NOT NULL,
          |    created_date_time INTEGER NOT NULL,
          |    date_time INTEGER NOT NULL,
          |    amount INTEGER NOT NULL,
          |    notes TEXT,
          |    child_id INTEGER NOT NULL,
          |    FOREIGN KEY(child_id)
          |    REFERENCES childTable(local_id)
          |    ON DELETE NO ACTION
          |)
          """.trimMargin(), 0)
      // Besides duration and breast, each row has a required pending flag and a nullable
      // last_running_date_time, the same pair that sleepTable has.
      driver.execute(null, """
          |CREATE TABLE breastfeedingTable (
          |    local_id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    server_id INTEGER DEFAULT 0 NOT NULL,
          |    updated_date_time INTEGER NOT NULL,
          |    deleted INTEGER DEFAULT 0 NOT NULL,
          |    created_date_time INTEGER NOT NULL,
          |    date_time INTEGER NOT NULL,
          |    duration INTEGER NOT NULL,
          |    breast INTEGER NOT NULL,
          |    pending INTEGER NOT NULL,
          |    last_running_date_time INTEGER,
          |    notes TEXT,
          |    child_id INTEGER NOT NULL,
          |    FOREIGN KEY(child_id)
          |    REFERENCES childTable(local_id)
          |    ON DELETE NO ACTION
          |)
          """.trimMargin(), 0)
      // Has the same columns as heightTable, with amount stored as REAL, whereas biberonTable and
      // breastpumpTable store amount as INTEGER.
      driver.execute(null, """
          |CREATE TABLE weightTable (
          |    local_id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    server_id INTEGER DEFAULT 0 NOT NULL,
          |    updated_date_time INTEGER NOT NULL,
          |    deleted INTEGER DEFAULT 0 NOT NULL,
          |    created_date_time INTEGER NOT NULL,
          |    date_time INTEGER NOT NULL,
          |    amount REAL NOT NULL,
          |    notes TEXT,
          |    child_id INTEGER NOT NULL,
          |    FOREIGN KEY(child_id)
          |    REFERENCES childTable(local_id)
          |    ON DELETE NO ACTION
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE toothTable (
          |    local_id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    server_id INTEGER DEFAULT 0 NOT NULL,
          |    updated_date_time INTEGER NOT NULL,
          |    deleted INTEGER DEFAULT 0 NOT NULL,
          |    created_date_time INTEGER NOT NULL,
          |    date_time INTEGER NOT NULL,
          |    type INTEGER NOT NULL,
          |    position INTEGER NOT NULL,
          |    notes TEXT,
          |    child_id INTEGER NOT NULL,
          |    FOREIGN KEY(child_id)
          |    REFERENCES childTable(local_id)
          |    ON DELETE NO ACTION
          |)
          """.trimMargin(), 0)
      // Here child_id comes third and defaults to 0, as in the breastpump, bath and meal tables,
      // while the other record tables require it with no default. With foreign key enforcement on,
      // a row left at 0 needs a childTable row whose local_id is 0.
      driver.execute(null, """
          |CREATE TABLE diaperTable (
          |    local_id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    server_id INTEGER DEFAULT 0 NOT NULL,
          |    child_id INTEGER DEFAULT 0 NOT NULL,
          |    updated_date_time INTEGER NOT NULL,
          |    deleted INTEGER DEFAULT 0 NOT NULL,
          |    created_date_time INTEGER NOT NULL,
          |    date_time INTEGER NOT NULL,
          |    type INTEGER NOT NULL,
          |    notes TEXT,
          |    FOREIGN KEY(child_id)
          |    REFERENCES childTable(local_id)
          |    ON DELETE NO ACTION
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE heightTable (
          |    local_id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    server_id INTEGER DEFAULT 0 NOT NULL,
          |    updated_date_time INTEGER NOT NULL,
          |    deleted INTEGER DEFAULT 0 NOT NULL,
          |    created_date_time INTEGER NOT NULL,
          |    date_time INTEGER NOT NULL,
          |    amount REAL NOT NULL,
          |    notes TEXT,
          |    child_id INTEGER NOT NULL,
          |    FOREIGN KEY(child_id)
          |    REFERENCES childTable(local_id)
          |    ON DELETE NO ACTION
          |)
          """.trimMargin(), 0)
      // This is the only table with an end_date_time; it may be null, while duration is required.
      driver.execute(null, """
          |CREATE TABLE sleepTable (
          |    local_id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    server_id INTEGER DEFAULT 0 NOT NULL,
          |    updated_date_time INTEGER NOT NULL,
          |    deleted INTEGER DEFAULT 0 NOT NULL,
          |    created_date_time INTEGER NOT NULL,
          |    date_time INTEGER NOT NULL,
          |    end_date_time INTEGER,
          |    duration INTEGER NOT NULL,
          |    pending INTEGER NOT NULL,
          |    last_running_date_time INTEGER,
          |    notes TEXT,
          |    child_id INTEGER NOT NULL,
          |    FOREIGN KEY(child_id)
          |    REFERENCES childTable(local_id)
          |    ON DELETE NO ACTION
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE breastpumpTable (
          |    local_id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    server_id INTEGER DEFAULT 0 NOT NULL,
          |    child_id INTEGER DEFAULT 0 NOT NULL,
          |    updated_date_time INTEGER NOT NULL,
          |    deleted INTEGER DEFAULT 0 NOT NULL,
          |    created_date_time INTEGER NOT NULL,
          |    date_time INTEGER NOT NULL,
          |    amount INTEGER NOT NULL,
          |    breast INTEGER NOT NULL,
          |    notes TEXT,
          |    FOREIGN KEY(child_id)
          |    REFERENCES childTable(local_id)
          |    ON DELETE NO ACTION
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE bathTable (
          |    local_id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    server_id INTEGER DEFAULT 0 NOT NULL,
          |    child_id INTEGER DEFAULT 0 NOT NULL,
          |    updated_date_time INTEGER NOT NULL,
          |    deleted INTEGER DEFAULT 0 NOT NULL,
          |    created_date_time INTEGER NOT NULL,
          |    date_time INTEGER NOT NULL,
          |    type INTEGER NOT NULL,
          |    notes TEXT,
          |    FOREIGN KEY(child_id)
          |    REFERENCES childTable(local_id)
          |    ON DELETE NO ACTION
          |)
          """.trimMargin(), 0)
      // category is optional, while type is required.
      driver.execute(null, """
          |CREATE TABLE mealTable (
          |    local_id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    server_id INTEGER DEFAULT 0 NOT NULL,
          |    child_id INTEGER DEFAULT 0 NOT NULL,
          |    updated_date_time INTEGER NOT NULL,
          |    deleted INTEGER DEFAULT 0 NOT NULL,
          |    created_date_time INTEGER NOT NULL,
          |    date_time INTEGER NOT NULL,
          |    type INTEGER NOT NULL,
          |    category INTEGER,
          |    notes TEXT,
          |    FOREIGN KEY(child_id)
          |    REFERENCES childTable(local_id)
          |    ON DELETE NO ACTION
          |)
          """.trimMargin(), 0)
      // childTable is created last, yet the earlier REFERENCES clauses are accepted because SQLite
      // resolves foreign keys when rows change, not when tables are created. pregnancy_id and
      // local_pregnancy_id are nullable and have no foreign key, and no table created here holds
      // pregnancies.
      driver.execute(null, """
          |CREATE TABLE childTable (
          |    local_id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    server_id INTEGER DEFAULT 0 NOT NULL,
          |    updated_date_time INTEGER NOT NULL,
          |    deleted INTEGER DEFAULT 0 NOT NULL,
          |    created_date_time INTEGER NOT NULL,
          |    name TEXT NOT NULL,
          |    birth_date_time INTEGER NOT NULL,
          |    gender INTEGER NOT NULL,
          |    birth_weight REAL,
          |    birth_height REAL,
          |    image TEXT,
          |    pregnancy_id INTEGER,
          |    local_pregnancy_id TEXT
          |)
          """.trimMargin(), 0)
    }

    // The body is empty, so a call for any pair of versions changes no table or row.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
    }
  }
}
