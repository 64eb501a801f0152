/*
 * Resolves an AdsEventsRepository from Koin on every call, using the stored qualifier and
 * parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.norleria.ads.gui.views

import com.norleria.ads.core.interfaces.AdsEventsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AdsEventsRepositoryInject(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> AdsEventsRepository {
    override fun invoke(): AdsEventsRepository {
        // A scoped component uses its own scope, and any other uses the root scope; whether calls
        // share an instance depends on the Koin definition.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AdsEventsRepository::class, qualifier, parameters)
    }
}
