/*
 * Supplies PregnancyApi to Koin. The scope's single Retrofit instance creates the implementation,
 * so Retrofit must be registered before this runs.
 */
package com.norleria.network

import com.norleria.network.api.PregnancyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PregnancyApiDefinition : Function2<Scope, ParametersHolder, PregnancyApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): PregnancyApi {
        return scope.get<Retrofit>(null, null).create(PregnancyApi::class.java)
    }
}
