/*
 * Returns the child's height record with the greatest update time among records not flagged
 * deleted, or null when none remain after filtering.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.imamma.tools.dao.HeightDao
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseHeight
import com.norleria.imamma.tools.repositories.workers.LastUsedHeights

class LastUsedHeightsImpl(
    private val dao: HeightDao
) : LastUsedHeights {
    override suspend fun lastUsed(child: Child): DatabaseHeight? {
        // The whole list for the child is loaded and scanned in memory, and every record is
        // compared by updatedDateTime.
        return dao.getByChild(child.localID)
            .filter { !it.deleted }
            .maxByOrNull { it.updatedDateTime }
    }
}
