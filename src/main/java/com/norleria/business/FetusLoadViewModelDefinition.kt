/*
 * Yields a newly created FetusLoadViewModel per Koin call; neither the resolving scope nor any
 * passed parameters influence the returned instance.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.FetusLoadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetusLoadViewModelDefinition : (Scope, ParametersHolder) -> FetusLoadViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FetusLoadViewModel {
        return FetusLoadViewModel()
    }
}
