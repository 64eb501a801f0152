/*
 * Resolves WeightRepository from Koin and awaits its init as part of repository setup.
 */
package com.norleria.business.tasks

import com.norleria.data.WeightRepository
import org.koin.core.component.get

internal suspend fun SetupRepositoriesTask.initWeights() {
    val repository: WeightRepository = get()
    repository.init()
}
