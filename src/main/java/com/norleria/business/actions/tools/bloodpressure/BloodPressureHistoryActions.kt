/*
 * Single callback removing one BloodPressure domain entry given by the caller.
 */
package com.norleria.business.actions.tools.bloodpressure

import com.norleria.models.domain.bloodpressure.BloodPressure

interface BloodPressureHistoryActions {
  fun remove(bloodPressure: BloodPressure)
}
