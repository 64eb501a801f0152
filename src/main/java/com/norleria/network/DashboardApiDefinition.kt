/*
 * Koin definition for DashboardApi. It resolves Retrofit from the given scope, so Retrofit must
 * already be registered, then creates the interface implementation.
 */
package com.norleria.network

import com.norleria.network.api.DashboardApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DashboardApiDefinition : Function2<Scope, ParametersHolder, DashboardApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): DashboardApi {
        return scope.get<Retrofit>(null, null).create(DashboardApi::class.java)
    }
}
