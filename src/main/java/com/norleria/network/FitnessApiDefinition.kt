/*
 * Creates FitnessApi on demand for Koin. The passed parameters go unused, and the service shares
 * Retrofit's base URL, client and converters.
 */
package com.norleria.network

import com.norleria.network.api.FitnessApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object FitnessApiDefinition : Function2<Scope, ParametersHolder, FitnessApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): FitnessApi {
        return scope.get<Retrofit>(null, null).create(FitnessApi::class.java)
    }
}
