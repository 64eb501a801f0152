/*
 * Supplies a Koin factory that ignores its scope and parameters and returns a new
 * PostcardsViewModel on every call.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.postcards.PostcardsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostcardsViewModelDefinition :
    Function2<Scope, ParametersHolder, PostcardsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PostcardsViewModel {
        return PostcardsViewModel()
    }
}
