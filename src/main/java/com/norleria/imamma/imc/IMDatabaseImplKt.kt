/*
 * Exposes the schema and a factory for IMDatabase through its KClass, keeping the implementation
 * class internal.
 */
package com.norleria.imamma.imc

import com.norleria.imamma.IMDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

public fun KClass<IMDatabase>.getSchema(): SqlDriver.Schema = IMDatabaseImpl.Schema

public fun KClass<IMDatabase>.newInstance(driver: SqlDriver): IMDatabase =
    IMDatabaseImpl(driver)
