/*
 * Koin factory for BirthListApi. It looks up the single Retrofit in the scope, without a qualifier
 * or parameters, and has Retrofit implement the interface.
 */
package com.norleria.network

import com.norleria.network.api.BirthListApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BirthListApiDefinition : Function2<Scope, ParametersHolder, BirthListApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): BirthListApi {
        return scope.get<Retrofit>(null, null).create(BirthListApi::class.java)
    }
}
