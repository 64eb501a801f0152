/*
 * Obtains Objects3dRepository from Koin on every invocation, forwarding the optional qualifier and
 * lazily created parameters to the scope lookup.
 */
package com.norleria.imamma.migration

import com.norleria.data.Objects3dRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class Objects3dRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Objects3dRepository by {
    /**
     * The component's scope is chosen when it exposes one; otherwise the lookup goes through the
     * root scope.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        Objects3dRepository::class,
        qualifier,
        parameters
    )
}
