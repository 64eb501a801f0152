/*
 * Zero-argument function that resolves a ToolsRepository from Koin each time it is invoked,
 * passing the stored qualifier and parameter definition to the lookup.
 */
package com.norleria.data.repositories.impl

import com.norleria.data.ToolsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ToolsRepositoryProvider(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val function: ParametersDefinition?
) : () -> ToolsRepository {
    override fun invoke(): ToolsRepository {
        // A scope component looks up within its own scope; any other component falls back to
        // Koin's root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(ToolsRepository::class, qualifier, function)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(ToolsRepository::class, qualifier, function)
        }
    }
}
