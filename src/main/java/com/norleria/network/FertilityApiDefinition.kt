/*
 * Builds FertilityApi for dependency injection. Any ParametersHolder values are ignored, and
 * Retrofit turns the interface's annotated methods into HTTP calls.
 */
package com.norleria.network

import com.norleria.network.api.FertilityApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object FertilityApiDefinition : Function2<Scope, ParametersHolder, FertilityApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): FertilityApi {
        return scope.get<Retrofit>(null, null).create(FertilityApi::class.java)
    }
}
