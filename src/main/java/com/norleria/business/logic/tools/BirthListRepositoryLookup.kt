/*
 * Supplies a BirthListRepository from Koin on each call, picking the component's scope when it is
 * a KoinScopeComponent and the root scope otherwise.
 */
package com.norleria.business.logic.tools

import com.norleria.data.BirthListRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BirthListRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> BirthListRepository {
    override fun invoke(): BirthListRepository {
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The qualifier and parameters factory are passed unchanged; Koin throws when no matching
        // definition is registered.
        return scope.get(BirthListRepository::class, qualifier, parameters)
    }
}
