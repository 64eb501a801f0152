/*
 * Declares the SQLDelight database with its three query groups; instances and schema come from
 * newInstance and getSchema, keyed on the CaroselloDatabase class.
 */
package com.norleria.carosello

import com.norleria.carosello.imc.schema
import com.norleria.carosello.imc.newInstance
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface CaroselloDatabase : Transacter {
    companion object {
        /**
         * Lets callers write CaroselloDatabase(driver, adapter), passing the adv_events adapter
         * through.
         */
        operator fun invoke(driver: SqlDriver, adv_eventsAdapter: Adv_events.Adapter): CaroselloDatabase =
            CaroselloDatabase::class.newInstance(driver, adv_eventsAdapter)
        val Schema: SqlDriver.Schema get() = CaroselloDatabase::class.schema
    }

    val advEventsQueries: AdvEventsQueries

    val advImagesQueries: AdvImagesQueries

    val advQueries: AdvQueries
}
