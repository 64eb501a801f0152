package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.repositories.workers.LastUsedWeights

/**
 * Adds to Weight storage the lastUsedWeights helper that the repository reads its last-used entry
 * through.
 */
interface WeightsRepository : ToolRepository<Weight> {

    val lastUsedWeights: LastUsedWeights
}
