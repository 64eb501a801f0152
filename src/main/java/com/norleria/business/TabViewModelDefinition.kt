/*
 * Creates a new TabViewModel whenever Koin needs one; it has no dependencies, and any injection
 * parameters are ignored.
 */
package com.norleria.business

import com.norleria.business.logic.other.TabViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TabViewModelDefinition : (Scope, ParametersHolder) -> TabViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TabViewModel {
        return TabViewModel()
    }
}
