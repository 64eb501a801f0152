/*
 * Koin definition that resolves Retrofit from the scope and returns its generated implementation
 * of PostsApi, ignoring the passed parameters.
 */
package com.norleria.network

import com.norleria.network.api.PostsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PostsApiDefinition : Function2<Scope, ParametersHolder, PostsApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): PostsApi {
        return scope.get<Retrofit>(null, null).create(PostsApi::class.java)
    }
}
