/*
 * Builds the FeatureFlags implementation behind the Koin singleton, using neither the scope nor
 * any passed parameters.
 */
package com.norleria.imamma

import com.norleria.abba.feature_flags.FeatureFlags
import com.norleria.business.unleash.FeatureFlagsImpl
import com.norleria.core.utils.logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeatureFlagsFactory : (Scope, ParametersHolder) -> FeatureFlags {
	override fun invoke(scope: Scope, parameters: ParametersHolder): FeatureFlags {
		// Each call creates a new FeatureFlagsImpl, but the single definition means Koin calls
		// this only once.
		return FeatureFlagsImpl(Logger(false))
	}
}
