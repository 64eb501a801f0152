/*
 * Two argument-free callbacks, add and cancel, for adding a blood-pressure entry.
 */
package com.norleria.business.actions.tools.bloodpressure

interface AddBloodPressureActions {
  fun add()
  fun cancel()
}
