/*
 * Builds the SQLDelight database on an Android SQLite file named carosello.db, registering the
 * adapter that converts the adv_events event-type column between enum and text.
 */
package com.norleria.carosello.ads.database

import com.norleria.androidContext
import com.norleria.carosello.Adv_events
import com.norleria.carosello.CaroselloDatabase
import com.norleria.carosello.ads.database.adapters.adEventTypeAdapter
import com.squareup.sqldelight.android.AndroidSqliteDriver

internal object AdsDatabase {
    /**
     * Requires androidContext to be set first, because the !! throws when it is null.
     */
    fun createDatabase(): CaroselloDatabase = CaroselloDatabase(
        driver = AndroidSqliteDriver(CaroselloDatabase.Schema, androidContext!!, "carosello.db"),
        adv_eventsAdapter = Adv_events.Adapter(adEventTypeAdapter)
    )
}
