/*
 * Looks up WeightRepository in Koin each time it is invoked; the qualifier and parameter factory
 * may both be null.
 */
package com.norleria.imamma.migration

import com.norleria.data.WeightRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WeightRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WeightRepository by {
    /**
     * The component's own scope is used when available, with the root scope as the fallback for
     * unscoped components.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        WeightRepository::class,
        qualifier,
        parameters
    )
}
