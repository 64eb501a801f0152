/*
 * Fetches the Database from Koin each time it is invoked, passing the optional qualifier and
 * lazily built parameters through unchanged.
 */
package com.norleria.imamma.migration

import com.norleria.database.Database
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DatabaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Database by {
    /**
     * The component's own scope is preferred when it has one; otherwise the root scope serves the
     * lookup.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        Database::class,
        qualifier,
        parameters
    )
}
