/*
 * Resolves Cloud through Koin lazily: nothing is looked up at construction, and each call performs
 * a fresh scope lookup.
 */
package com.norleria.imamma.migration

import com.norleria.commons.core.interfaces.cloud.Cloud
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CloudProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Cloud by {
    /**
     * Scoped components use their own scope, so scoped Cloud definitions are found; plain
     * components use the root scope.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        Cloud::class,
        qualifier,
        parameters
    )
}
