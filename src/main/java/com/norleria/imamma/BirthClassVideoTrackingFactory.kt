/*
 * Supplies a new BirthClassVideoTracking whenever the birth_class-qualified VideoTracking is
 * requested, using no dependencies or parameters from Koin.
 */
package com.norleria.imamma

import com.norleria.business.tracking.VideoTracking
import com.norleria.business.tracking.impl.BirthClassVideoTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BirthClassVideoTrackingFactory : (Scope, ParametersHolder) -> VideoTracking {
	override fun invoke(scope: Scope, parameters: ParametersHolder): VideoTracking {
		return BirthClassVideoTracking()
	}
}
