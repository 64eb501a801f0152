/*
 * Supplies a new WeekVideoTracking for each request of the week_video-qualified VideoTracking,
 * using neither the Koin scope nor its parameters.
 */
package com.norleria.imamma

import com.norleria.business.tracking.VideoTracking
import com.norleria.business.tracking.impl.WeekVideoTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeekVideoTrackingFactory : (Scope, ParametersHolder) -> VideoTracking {
	override fun invoke(scope: Scope, parameters: ParametersHolder): VideoTracking {
		return WeekVideoTracking()
	}
}
