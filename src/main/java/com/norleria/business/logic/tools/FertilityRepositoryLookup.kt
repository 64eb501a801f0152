/*
 * Fetches a FertilityRepository from Koin each time it is invoked. A KoinScopeComponent is
 * searched through its own scope, and any other component through the root scope.
 */
package com.norleria.business.logic.tools

import com.norleria.data.FertilityRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FertilityRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> FertilityRepository {
    override fun invoke(): FertilityRepository {
        // Components without their own scope fall back to the root scope, so only globally
        // declared definitions are visible to them.
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(FertilityRepository::class, qualifier, parameters)
    }
}
