/*
 * Builds a new InsertOtpViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.contest.logic.InsertOtpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InsertOtpViewModelDefinition : (Scope, ParametersHolder) -> InsertOtpViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): InsertOtpViewModel {
        return InsertOtpViewModel()
    }
}
