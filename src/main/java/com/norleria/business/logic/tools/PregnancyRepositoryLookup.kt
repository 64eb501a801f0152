/*
 * Resolves a PregnancyRepository from Koin on every call, with no caching. It uses the component's
 * own scope when the component is a KoinScopeComponent and falls back to the root scope otherwise.
 */
package com.norleria.business.logic.tools

import com.norleria.data.PregnancyRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PregnancyRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> PregnancyRepository {
    override fun invoke(): PregnancyRepository {
        // The scope is re-read on each call, so a scoped component must not have a closed scope
        // when this runs.
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Koin throws if nothing matches the type and qualifier.
        return scope.get(PregnancyRepository::class, qualifier, parameters)
    }
}
