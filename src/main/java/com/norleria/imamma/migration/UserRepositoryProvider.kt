/*
 * Resolves UserRepository from Koin each time it is called, so lookup failures appear at the call
 * rather than when constructed.
 */
package com.norleria.imamma.migration

import com.norleria.data.UserRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserRepository by {
    /**
     * Uses the component's own scope when it is a KoinScopeComponent, otherwise the root scope.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        UserRepository::class,
        qualifier,
        parameters
    )
}
