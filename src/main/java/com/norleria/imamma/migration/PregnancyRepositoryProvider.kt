/*
 * Gets the PregnancyRepository from Koin whenever invoked, so the lookup is deferred until the
 * repository is actually needed.
 */
package com.norleria.imamma.migration

import com.norleria.data.PregnancyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PregnancyRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PregnancyRepository by {
    /**
     * The lookup goes to the scope of a scoped component, otherwise to the root scope, where
     * non-scoped definitions live.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        PregnancyRepository::class,
        qualifier,
        parameters
    )
}
