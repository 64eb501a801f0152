/*
 * Resolves a FertilityRepository from Koin whenever it is called, as a no-argument function. Each
 * call repeats the lookup with the stored qualifier and parameters.
 */
package com.norleria.ui.utils

import com.norleria.data.FertilityRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class FertilityRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FertilityRepository {
    override fun invoke(): FertilityRepository {
        // A KoinScopeComponent resolves from its own scope. Any other component falls back to the
        // Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(FertilityRepository::class, qualifier, parameters)
    }
}
