/*
 * Produces BirthClassApi for Koin by resolving the scope's Retrofit instance and having it
 * generate an implementation of the interface. The params are ignored.
 */
package com.norleria.network

import com.norleria.network.api.BirthClassApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BirthClassApiDefinition : Function2<Scope, ParametersHolder, BirthClassApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): BirthClassApi {
        return scope.get<Retrofit>(null, null).create(BirthClassApi::class.java)
    }
}
