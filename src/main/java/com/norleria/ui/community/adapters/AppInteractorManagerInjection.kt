/*
 * Resolves AppInteractorManager from Koin on each invoke, packaged as a Function0 so it can back
 * lazy or deferred lookup.
 */
package com.norleria.ui.community.adapters

import com.norleria.imamma.global_state.AppInteractorManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppInteractorManagerInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : Function0<com.norleria.imamma.global_state.AppInteractorManager> {

    override fun invoke(): com.norleria.imamma.global_state.AppInteractorManager =
        when {
            // KoinScopeComponent instances use their own scope, and others fall back to the root
            // scope. Koin throws if no matching definition exists.
            component is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }.get<com.norleria.imamma.global_state.AppInteractorManager>(qualifier = qualifier, parameters = parameters)
}
