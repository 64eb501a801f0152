/*
 * Koin calls this to create each PollPostcardViewModel; the constructor takes nothing, so the
 * scope and injection parameters go unused.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.postcards.PollPostcardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PollPostcardViewModelDefinition : (Scope, ParametersHolder) -> PollPostcardViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PollPostcardViewModel {
        return PollPostcardViewModel()
    }
}
