/*
 * Returns a new, dependency-free OtpViewModel whenever Koin creates one, without consulting the
 * scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.profile.OtpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtpViewModelDefinition : (Scope, ParametersHolder) -> OtpViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): OtpViewModel {
        return OtpViewModel()
    }
}
