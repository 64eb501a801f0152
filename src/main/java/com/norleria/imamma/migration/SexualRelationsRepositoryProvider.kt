/*
 * Produces SexualRelationsRepository from Koin at call time, passing through the optional
 * qualifier and deferred parameters given at construction.
 */
package com.norleria.imamma.migration

import com.norleria.data.SexualRelationsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SexualRelationsRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SexualRelationsRepository by {
    /**
     * Scoped components search their own scope first; unscoped ones resolve from the root scope,
     * so both kinds of component work.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        SexualRelationsRepository::class,
        qualifier,
        parameters
    )
}
