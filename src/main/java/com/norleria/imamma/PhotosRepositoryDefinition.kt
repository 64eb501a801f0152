/*
 * Koin definition function that builds a fresh PhotosRepositoryImpl per invocation and never reads
 * the scope or parameters.
 */
package com.norleria.imamma

import com.norleria.data.PhotosRepository
import com.norleria.data.repositories.impl.PhotosRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhotosRepositoryDefinition : (Scope, ParametersHolder) -> PhotosRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): PhotosRepository = PhotosRepositoryImpl()
}
