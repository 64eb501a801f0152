/*
 * Supplies each BirthListManageViewModel requested through Koin by calling its no-argument
 * constructor, ignoring the injection parameters and the scope.
 */
package com.norleria.business

import com.norleria.business.logic.birthlist.BirthListManageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BirthListManageViewModelDefinition : (Scope, ParametersHolder) -> BirthListManageViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BirthListManageViewModel {
        return BirthListManageViewModel()
    }
}
