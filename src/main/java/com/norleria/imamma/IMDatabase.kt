/*
 * Declares the local SQLDelight database as one query object per table, all sharing the
 * Transacter's transaction support. The companion lets callers write IMDatabase(driver) and read
 * Schema, both delegating to KClass extensions imported from the imc package.
 */
package com.norleria.imamma

import com.norleria.imamma.imc.newInstance
import com.norleria.imamma.imc.getSchema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface IMDatabase : Transacter {
    val bathQueries: BathQueries
    val biberonQueries: BiberonQueries
    val breastfeedingQueries: BreastfeedingQueries
    val breastpumpQueries: BreastpumpQueries
    val childQueries: ChildQueries
    val diaperQueries: DiaperQueries
    val heightQueries: HeightQueries
    val mealQueries: MealQueries
    val sleepQueries: SleepQueries
    val toothQueries: ToothQueries
    val weightQueries: WeightQueries

    companion object {
        val Schema: SqlDriver.Schema
            get() = IMDatabase::class.getSchema()

        operator fun invoke(driver: SqlDriver): IMDatabase =
            IMDatabase::class.newInstance(driver)
    }
}
