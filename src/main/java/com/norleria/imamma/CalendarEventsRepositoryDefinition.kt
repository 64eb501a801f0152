/*
 * Koin definition that creates a CalendarEventsRepositoryImpl each time it is invoked and returns
 * it as CalendarEventsRepository.
 */
package com.norleria.imamma

import com.norleria.data.CalendarEventsRepository
import com.norleria.data.repositories.impl.CalendarEventsRepositoryImpl
import org.koin.core.definition.Definition

internal val CalendarEventsRepositoryDefinition: Definition<CalendarEventsRepository> = {
    CalendarEventsRepositoryImpl()
}
