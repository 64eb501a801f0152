/*
 * Resolves an AppInteractorManager from Koin each time it is invoked, so it works as a lazily
 * called factory function.
 */
package com.norleria.business.logic.tools

import com.norleria.imamma.global_state.AppInteractorManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppInteractorManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppInteractorManager {
    override fun invoke(): AppInteractorManager {
        // A component with its own Koin scope resolves from that scope; any other component falls
        // back to the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(
            clazz = AppInteractorManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
