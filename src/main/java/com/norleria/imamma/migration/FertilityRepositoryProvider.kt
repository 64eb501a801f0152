/*
 * Yields the FertilityRepository by resolving it from Koin at each invocation, with the qualifier
 * and parameters supplied at construction.
 */
package com.norleria.imamma.migration

import com.norleria.data.FertilityRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FertilityRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FertilityRepository by {
    /**
     * The component's own scope takes priority; components without a scope resolve against the
     * root scope instead.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        FertilityRepository::class,
        qualifier,
        parameters
    )
}
