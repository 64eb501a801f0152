/*
 * Builds a new MyDatesViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.mydates.MyDatesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyDatesViewModelDefinition : (Scope, ParametersHolder) -> MyDatesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MyDatesViewModel {
        return MyDatesViewModel()
    }
}
