/*
 * Constructs a new SelectionViewModel on every invocation of this Koin definition, ignoring both
 * the scope and any parameters passed to it.
 */
package com.norleria.business

import com.norleria.business.logic.shopping.SelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectionViewModelDefinition : (Scope, ParametersHolder) -> SelectionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectionViewModel {
        return SelectionViewModel()
    }
}
