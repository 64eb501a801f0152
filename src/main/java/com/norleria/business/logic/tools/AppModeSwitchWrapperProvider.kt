/*
 * Resolves an AppModeSwitchWrapper from Koin each time it is invoked, so it works as a lazily
 * called factory function.
 */
package com.norleria.business.logic.tools

import com.norleria.imamma.app_mode_switch.AppModeSwitchWrapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppModeSwitchWrapperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppModeSwitchWrapper {

    override fun invoke(): AppModeSwitchWrapper {
        // A component with its own Koin scope resolves from that scope; any other component falls
        // back to the Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(
            clazz = AppModeSwitchWrapper::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
