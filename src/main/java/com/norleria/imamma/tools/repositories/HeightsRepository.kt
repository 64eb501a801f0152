/*
 * Adds to Height storage the lastUsedHeights helper that the repository reads its last-used entry
 * through.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.repositories.workers.LastUsedHeights

interface HeightsRepository : ToolRepository<Height> {

    val lastUsedHeights: LastUsedHeights
}
