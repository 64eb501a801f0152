/*
 * Provides a BloodPressureRepository by asking Koin at call time, forwarding the qualifier and the
 * parameters factory, which may be null.
 */
package com.norleria.imamma.migration

import com.norleria.data.BloodPressureRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BloodPressureRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BloodPressureRepository by {
    /**
     * The lookup uses the component's scope if it is a KoinScopeComponent, else the root scope, so
     * root-only definitions still resolve.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        BloodPressureRepository::class,
        qualifier,
        parameters
    )
}
