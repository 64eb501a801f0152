/*
 * Callbacks to add a reading, view all readings, or open an ad URL.
 */
package com.norleria.business.actions.tools.bloodpressure

interface BloodPressureActions {
  fun addBloodPressure()
  fun viewAll()
  fun ad(url: String)
}
