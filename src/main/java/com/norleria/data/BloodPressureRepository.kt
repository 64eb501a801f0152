/*
 * Declares a readings list, a replaceable change callback over that list, and suspending add and
 * delete calls returning Either.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.bloodpressure.BloodPressure
import com.norleria.models.domain.empty.Empty

interface BloodPressureRepository : ImRepository {

	var bloodPressures: List<BloodPressure>
	/**
	 * Assigning a new lambda replaces any previous listener.
	 */
	var bloodPressuresChanged: (List<BloodPressure>) -> Unit

	suspend fun addBloodPressure(bloodPressure: BloodPressure): Either<BloodPressure, ObError>
	suspend fun deleteBloodPressure(bloodPressure: BloodPressure): Either<Empty, ObError>

}
