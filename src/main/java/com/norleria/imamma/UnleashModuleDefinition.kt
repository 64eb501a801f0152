/*
 * Registers shared FeatureFlags and ABBA singletons in a Koin module, and AbbaFactory resolves the
 * FeatureFlags registered here.
 */
package com.norleria.imamma

import com.norleria.abba.ABBA
import com.norleria.abba.feature_flags.FeatureFlags
import org.koin.core.module.Module

internal object UnleashModuleDefinition : (Module) -> Unit {
	override fun invoke(module: Module) {
		module.single<FeatureFlags>(definition = FeatureFlagsFactory)
		module.single<ABBA>(definition = AbbaFactory)
	}
}
