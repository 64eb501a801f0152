/*
 * Opens the app's SQLDelight database on Android and deletes its file; both calls use one fixed
 * file name and need androidContext to be set.
 */
package com.norleria.imamma.database

import com.norleria.androidContext
import com.norleria.imamma.IMDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

object ImammaDatabase {

    private val databaseName = "mp_imamma_android.db"

    /**
     * Every call builds a new AndroidSqliteDriver and a new IMDatabase, with nothing cached. The
     * !! throws a NullPointerException if androidContext is still null.
     */
    fun createDatabase(): IMDatabase {
        val driver: SqlDriver = AndroidSqliteDriver(
            schema = IMDatabase.Schema,
            context = androidContext!!,
            name = databaseName
        )
        return IMDatabase(driver)
    }

    /**
     * Removes the same named file through Context.deleteDatabase, returning true only when the
     * file was deleted.
     */
    fun deleteDatabase(): Boolean {
        return androidContext!!.deleteDatabase(databaseName)
    }

}
