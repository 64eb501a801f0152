/*
 * Looks up the IMC instance from Koin on each call. It searches the component's scope when the
 * component has one, and the global root scope otherwise.
 */
package com.norleria.business.logic.tools

import com.norleria.imamma.IMC

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ImcLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> IMC {
    override fun invoke(): IMC {
        val scope = if(component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // A null qualifier selects the unqualified IMC definition, and the optional parameters
        // factory is passed straight to Koin.
        return scope.get(IMC::class, qualifier, parameters)
    }
}
