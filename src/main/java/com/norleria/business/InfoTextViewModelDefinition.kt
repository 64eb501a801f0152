/*
 * Builds a new InfoTextViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.info_texts.InfoTextViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InfoTextViewModelDefinition : (Scope, ParametersHolder) -> InfoTextViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): InfoTextViewModel {
        return InfoTextViewModel()
    }
}
