/*
 * Builds a new MyActivitiesViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.my_activities.MyActivitiesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyActivitiesViewModelDefinition : (Scope, ParametersHolder) -> MyActivitiesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MyActivitiesViewModel {
        return MyActivitiesViewModel()
    }
}
