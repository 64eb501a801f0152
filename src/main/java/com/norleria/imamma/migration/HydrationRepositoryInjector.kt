/*
 * Resolves a HydrationRepository from Koin each time this function value is invoked, instead of
 * holding one instance. The qualifier and the optional parameter factory go unchanged into the
 * scope lookup, so the caller picks which binding is returned.
 */
package com.norleria.imamma.migration

import com.norleria.data.HydrationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HydrationRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HydrationRepository {

    // Resolves from the component's own scope when it has one, otherwise from the root scope
    override fun invoke() = (when (component) {
        is KoinScopeComponent -> component.scope
        else -> component.getKoin().scopeRegistry.rootScope
    })
        .get<HydrationRepository>(qualifier = qualifier, parameters = parameters)
}
