/*
 * Adds to Height storage a getLastUsedHeights call that returns directly and may yield null.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.repositories.workers.LastUsedHeights

interface HeightsRepository : ToolRepository<Height> {

    fun getLastUsedHeights(): LastUsedHeights?
}
