/*
 * Supplies Preferences from Koin on demand, resolving again on every invocation, so a missing
 * definition surfaces when called rather than at construction.
 */
package com.norleria.imamma.migration

import com.norleria.commons.core.interfaces.preferences.Preferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PreferencesProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Preferences by {
    /**
     * A component that owns a scope resolves from that scope; any other component falls back to
     * the root scope.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        Preferences::class,
        qualifier,
        parameters
    )
}
