/*
 * Koin definition creating a new HydrationRepositoryImpl each time it runs, typed as the
 * HydrationRepository interface.
 */
package com.norleria.imamma

import com.norleria.data.HydrationRepository
import com.norleria.data.repositories.impl.HydrationRepositoryImpl
import org.koin.core.definition.Definition

internal val HydrationRepositoryDefinition: Definition<HydrationRepository> = {
    HydrationRepositoryImpl()
}
