/*
 * Looks up a VersioningRepository in Koin on each invocation, passing on the stored qualifier and
 * parameter supplier, either of which may be null.
 */
package com.norleria.business.logic.dashboard

import com.norleria.data.VersioningRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VersioningRepositoryProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val function: (() -> ParametersHolder)?
) : () -> VersioningRepository {

	override fun invoke(): VersioningRepository {
		// A KoinScopeComponent resolves from its own scope, and any other component falls back to
		// the root scope of its Koin instance.
		val scope =
			if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
		return scope.get(VersioningRepository::class, this.qualifier, this.function)
	}
}
