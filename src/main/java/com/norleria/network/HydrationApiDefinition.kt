/*
 * Koin factory for HydrationApi. Its function-type syntax means the same as Function2, and it
 * creates the interface from the scope's Retrofit.
 */
package com.norleria.network

import com.norleria.network.api.HydrationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object HydrationApiDefinition : (Scope, ParametersHolder) -> HydrationApi {
    override fun invoke(scope: Scope, params: ParametersHolder): HydrationApi {
        return scope.get<Retrofit>(null, null).create(HydrationApi::class.java)
    }
}
