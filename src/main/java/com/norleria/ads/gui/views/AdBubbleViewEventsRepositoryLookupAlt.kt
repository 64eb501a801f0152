/*
 * Supplies an AdsEventsRepository through Koin as a no-argument function, so a caller can keep
 * this object and resolve the repository only when it calls it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.norleria.ads.gui.views

import com.norleria.ads.core.interfaces.AdsEventsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the dependency from the component's own scope, or from the root scope otherwise.
class AdBubbleViewEventsRepositoryLookupAlt(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<AdsEventsRepository> {
    /**
     * Each call does a new lookup and caches nothing, passing the qualifier and parameter supplier
     * on unchanged.
     */
    override fun invoke(): AdsEventsRepository = (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(AdsEventsRepository::class, qualifier, parameters)
}
