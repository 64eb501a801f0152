/*
 * Creates the ABBA instance from the FeatureFlags already bound in the same Koin graph.
 */
package com.norleria.imamma

import com.norleria.abba.ABBA
import com.norleria.abba.createABBA
import com.norleria.abba.feature_flags.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AbbaFactory : (Scope, ParametersHolder) -> ABBA {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ABBA {
		// Null qualifier and parameters select the default FeatureFlags binding, and Koin throws
		// here if none is loaded.
		return createABBA(scope.get(FeatureFlags::class, null, null))
	}
}
