/*
 * Zero-argument function that fetches an EventBus from Koin each time it is invoked, passing along
 * the stored qualifier and parameter definition.
 */
package com.norleria.data.repositories.impl

import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EventBusProvider(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val function: ParametersDefinition?
) : () -> EventBus {
    override fun invoke(): EventBus {
        // Scoped components look up within their own scope; others use the root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(EventBus::class, qualifier, function)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(EventBus::class, qualifier, function)
        }
    }
}
