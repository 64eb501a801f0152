/*
 * Gives Koin a definition that constructs a new CalendarDayViewModel on every call, ignoring both
 * the resolving scope and any supplied parameters.
 */
package com.norleria.business

import com.norleria.business.logic.calendar.CalendarDayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CalendarDayViewModelDefinition : (Scope, ParametersHolder) -> CalendarDayViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): CalendarDayViewModel {
        return CalendarDayViewModel()
    }
}
