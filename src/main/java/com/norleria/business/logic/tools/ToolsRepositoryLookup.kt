/*
 * Fetches a ToolsRepository from Koin on every call, using the component's scope when the
 * component is scoped and the root scope otherwise.
 */
package com.norleria.business.logic.tools

import com.norleria.data.ToolsRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ToolsRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> ToolsRepository {
    override fun invoke(): ToolsRepository {
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // With a null qualifier only the unqualified ToolsRepository definition matches, and
        // lookup fails if none exists.
        return scope.get(ToolsRepository::class, qualifier, parameters)
    }
}
