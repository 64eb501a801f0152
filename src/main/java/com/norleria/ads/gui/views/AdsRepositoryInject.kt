/*
 * Resolves an AdsRepository from Koin on every call, passing on the stored qualifier and
 * parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.norleria.ads.gui.views

import com.norleria.ads.core.interfaces.AdsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AdsRepositoryInject(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> AdsRepository {
    override fun invoke(): AdsRepository {
        // A KoinScopeComponent resolves from its own scope, and any other component from the root
        // scope; Koin throws if no definition matches.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AdsRepository::class, qualifier, parameters)
    }
}
