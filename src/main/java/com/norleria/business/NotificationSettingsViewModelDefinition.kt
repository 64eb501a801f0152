/*
 * Koin invokes this object to create NotificationSettingsViewModel; nothing is resolved from the
 * scope, and injection parameters have no effect on the result.
 */
package com.norleria.business

import com.norleria.business.logic.notification_settings.NotificationSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationSettingsViewModelDefinition : (Scope, ParametersHolder) -> NotificationSettingsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationSettingsViewModel {
        return NotificationSettingsViewModel()
    }
}
