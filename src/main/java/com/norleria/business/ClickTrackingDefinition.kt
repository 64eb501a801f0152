/*
 * Supplies the single ClickTracking instance by resolving its PregnancyRepository and Preferences
 * from the Koin scope, and ignores injection parameters.
 */
package com.norleria.business

import com.norleria.business.tracking.ClickTracking
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.PregnancyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClickTrackingDefinition : (Scope, ParametersHolder) -> ClickTracking {
    override fun invoke(scope: Scope, params: ParametersHolder): ClickTracking {
        // If either dependency is missing from the loaded modules, scope.get throws when
        // ClickTracking is first resolved.
        return ClickTracking(
            scope.get<PregnancyRepository>(),
            scope.get<Preferences>()
        )
    }
}
