/*
 * Builds a fresh MonthInfoViewModel on each call from Koin, leaving the given scope and parameters
 * unused since the constructor takes none.
 */
package com.norleria.business

import com.norleria.business.logic.status.MonthInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MonthInfoViewModelDefinition : (Scope, ParametersHolder) -> MonthInfoViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MonthInfoViewModel {
        return MonthInfoViewModel()
    }
}
