package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.repositories.workers.LastUsedWeights

/**
 * Adds to Weight storage a getLastUsedWeights call that returns directly and may yield null.
 */
interface WeightsRepository : ToolRepository<Weight> {

    fun getLastUsedWeights(): LastUsedWeights?
}
