/*
 * Supplies Resources from Koin as a zero-argument function, suitable for lazy or deferred lookup.
 */
package com.norleria.ui.community.adapters

import android.content.res.Resources
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ResourcesInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : Function0<Resources> {

    override fun invoke(): Resources =
        when {
            // A scope component resolves from its own scope and any other from the root scope, and
            // each invoke resolves afresh.
            component is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }.get<Resources>(qualifier = qualifier, parameters = parameters)
}
