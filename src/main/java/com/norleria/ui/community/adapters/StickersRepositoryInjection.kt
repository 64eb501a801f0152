/*
 * Looks up StickersRepository in Koin whenever it is invoked, as a Function0 that can feed lazy or
 * deferred injection.
 */
package com.norleria.ui.community.adapters

import com.norleria.data.StickersRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StickersRepositoryInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : Function0<com.norleria.data.StickersRepository> {

    override fun invoke(): com.norleria.data.StickersRepository =
        when {
            // The component's own scope is preferred when it has one; otherwise the root scope
            // answers, with qualifier and parameters passed through.
            component is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }.get<com.norleria.data.StickersRepository>(qualifier = qualifier, parameters = parameters)
}
