/*
 * Creates Objects3dApi for Koin from the scope's Retrofit, so its calls get the shared
 * interceptors, headers and JSON conversion.
 */
package com.norleria.network

import com.norleria.network.api.Objects3dApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object Objects3dApiDefinition : Function2<Scope, ParametersHolder, Objects3dApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): Objects3dApi {
        return scope.get<Retrofit>(null, null).create(Objects3dApi::class.java)
    }
}
