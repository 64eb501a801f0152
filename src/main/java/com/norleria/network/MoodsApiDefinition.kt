/*
 * Gives Koin a MoodsApi by fetching the registered Retrofit from the scope and generating the
 * interface's implementation through it.
 */
package com.norleria.network

import com.norleria.network.api.MoodsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MoodsApiDefinition : Function2<Scope, ParametersHolder, MoodsApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): MoodsApi {
        return scope.get<Retrofit>(null, null).create(MoodsApi::class.java)
    }
}
