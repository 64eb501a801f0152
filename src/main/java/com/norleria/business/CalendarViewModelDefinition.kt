/*
 * Koin definition lambda that creates a CalendarViewModel and resolves no other bindings.
 */
package com.norleria.business

import com.norleria.business.logic.calendar.CalendarViewModel

import org.koin.core.definition.Definition

internal val CalendarViewModelDefinition: Definition<CalendarViewModel> = {
    CalendarViewModel()
}
