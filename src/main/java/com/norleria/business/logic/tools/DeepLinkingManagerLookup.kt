/*
 * Resolves a DeepLinkingManager from Koin on every invocation. Lookup uses the component's own
 * scope when it has one; otherwise it uses the root scope.
 */
package com.norleria.business.logic.tools

import com.norleria.business.deeplinking.DeepLinkingManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinkingManagerLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> DeepLinkingManager {
    override fun invoke(): DeepLinkingManager {
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Whether each call returns a shared or a new instance depends on how the manager's Koin
        // definition was declared.
        return scope.get(DeepLinkingManager::class, qualifier, parameters)
    }
}
