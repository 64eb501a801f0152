/*
 * Exposes the schema and a constructor on CaroselloDatabase::class, so callers reach the internal
 * implementation without naming it.
 */
package com.norleria.carosello.imc

import com.norleria.carosello.Adv_events
import com.norleria.carosello.CaroselloDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

val KClass<CaroselloDatabase>.schema: SqlDriver.Schema
  get() = CaroselloDatabaseImpl.Schema

fun KClass<CaroselloDatabase>.newInstance(
  driver: SqlDriver,
  adv_eventsAdapter: Adv_events.Adapter
): CaroselloDatabase = CaroselloDatabaseImpl(driver, adv_eventsAdapter)
