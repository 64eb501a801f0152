/*
 * Builds NotificationsViewModel with its no-argument constructor each time Koin asks, leaving the
 * scope and any passed parameters unused.
 */
package com.norleria.business

import com.norleria.business.logic.profile.NotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsViewModelDefinition : (Scope, ParametersHolder) -> NotificationsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationsViewModel {
        return NotificationsViewModel()
    }
}
