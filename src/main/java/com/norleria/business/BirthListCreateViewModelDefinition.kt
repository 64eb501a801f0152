/*
 * Creates BirthListCreateViewModel for the viewModel registration; the constructor needs no
 * dependencies, so the scope and parameters passed by Koin go unread.
 */
package com.norleria.business

import com.norleria.business.logic.birthlist.BirthListCreateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BirthListCreateViewModelDefinition : (Scope, ParametersHolder) -> BirthListCreateViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BirthListCreateViewModel {
        return BirthListCreateViewModel()
    }
}
