/*
 * Hands out MoodsRepository by resolving it from Koin per call, so each invocation repeats the
 * scope lookup.
 */
package com.norleria.imamma.migration

import com.norleria.data.MoodsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MoodsRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MoodsRepository by {
    /**
     * Prefers the component's own scope; a component that has none resolves against the root
     * scope.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        MoodsRepository::class,
        qualifier,
        parameters
    )
}
