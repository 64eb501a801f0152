/*
 * Koin factory that creates a new NamePostcardViewModel per request and makes no use of the scope
 * or parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.postcards.NamePostcardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NamePostcardViewModelDefinition : Function2<Scope, ParametersHolder, NamePostcardViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NamePostcardViewModel {
        return NamePostcardViewModel()
    }
}
