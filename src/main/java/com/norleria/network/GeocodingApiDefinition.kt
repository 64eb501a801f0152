/*
 * Resolves Retrofit from the Koin scope and returns a generated GeocodingApi, which sends its
 * requests through the same client and base URL.
 */
package com.norleria.network

import com.norleria.network.api.GeocodingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object GeocodingApiDefinition : Function2<Scope, ParametersHolder, GeocodingApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): GeocodingApi {
        return scope.get<Retrofit>(null, null).create(GeocodingApi::class.java)
    }
}
