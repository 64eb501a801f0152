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

internal class AdsRepositoryInjectAlt(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> AdsRepository {
    override fun invoke(): AdsRepository {
        // The scope is picked per call: the component's own if it is a KoinScopeComponent,
        // otherwise the root scope. A missing definition makes Koin throw.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AdsRepository::class, qualifier, parameters)
    }
}
