/*
 * Resolves the pregnancy and fertility repositories from Koin, initializes them in that order,
 * then announces completion on the event bus.
 */
package com.norleria.business.tasks

import com.norleria.data.FertilityRepository
import com.norleria.data.PregnancyRepository
import com.norleria.models.Events
import org.koin.core.component.get

internal suspend fun SetupRepositoriesTask.initStatusRepositories() {
    val pregnancyRepository = get<PregnancyRepository>()
    pregnancyRepository.init()
    val fertilityRepository = get<FertilityRepository>()
    fertilityRepository.init()
    // Posted only after both init calls return, so receivers can rely on both repositories being
    // set up.
    eventBus.value.postSticky(Events.StatusRepositoriesInitialized)
}
