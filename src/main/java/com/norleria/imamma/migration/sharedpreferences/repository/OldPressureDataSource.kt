/*
 * Declares a non-null list of old pressure records, whose getter may throw IOException, plus
 * cleanData.
 */
package com.norleria.imamma.migration.sharedpreferences.repository

import com.norleria.imamma.migration.sharedpreferences.models.OldPressure

import java.io.IOException

interface OldPressureDataSource {

  @get:Throws(IOException::class)
  val pressureList: List<OldPressure>

  fun cleanData()
}
