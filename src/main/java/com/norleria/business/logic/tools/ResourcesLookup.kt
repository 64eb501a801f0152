/*
 * Obtains Android Resources from Koin on every invocation, through the component's scope when it
 * has one and the root scope otherwise.
 */
package com.norleria.business.logic.tools

import android.content.res.Resources

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ResourcesLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> Resources {
    override fun invoke(): Resources {
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Resources must be registered in Koin as a definition, or this lookup throws.
        return scope.get(Resources::class, qualifier, parameters)
    }
}
