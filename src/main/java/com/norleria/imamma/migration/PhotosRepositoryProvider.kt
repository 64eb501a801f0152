/*
 * Retrieves PhotosRepository from Koin on each call, using the stored qualifier and optional
 * parameters, rather than at construction time.
 */
package com.norleria.imamma.migration

import com.norleria.data.PhotosRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PhotosRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PhotosRepository by {
    /**
     * A KoinScopeComponent contributes its own scope; every other component is served from the
     * root scope.
     */
    val scope = (component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope

    scope.get(
        PhotosRepository::class,
        qualifier,
        parameters
    )
}
