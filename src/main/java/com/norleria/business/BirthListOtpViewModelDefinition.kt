/*
 * Returns a freshly constructed BirthListOtpViewModel on every call, without resolving
 * dependencies or reading the parameters Koin provides.
 */
package com.norleria.business

import com.norleria.business.logic.birthlist.BirthListOtpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BirthListOtpViewModelDefinition : (Scope, ParametersHolder) -> BirthListOtpViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BirthListOtpViewModel {
        return BirthListOtpViewModel()
    }
}
