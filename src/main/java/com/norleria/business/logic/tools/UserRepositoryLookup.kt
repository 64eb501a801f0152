/*
 * Looks up a UserRepository in Koin on each call, through the component's own scope when available
 * or else the root scope.
 */
package com.norleria.business.logic.tools

import com.norleria.data.UserRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> UserRepository {
    override fun invoke(): UserRepository {
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Nothing is cached here, so repeated calls repeat the Koin lookup.
        return scope.get(UserRepository::class, qualifier, parameters)
    }
}
