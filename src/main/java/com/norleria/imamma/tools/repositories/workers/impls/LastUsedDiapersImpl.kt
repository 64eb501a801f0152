/*
 * Picks the most recently updated diaper entry for a child from all entries the DAO returns for
 * its local ID, ignoring entries marked deleted.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.imamma.tools.dao.DiaperDao
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseDiaper
import com.norleria.imamma.tools.repositories.workers.LastUsedDiapers

class LastUsedDiapersImpl(
    private val dao: DiaperDao
) : LastUsedDiapers {
    override suspend fun lastUsed(child: Child): DatabaseDiaper? {
        // Filtering happens before the max, so a deleted entry is never returned however recent it
        // is, and an empty result yields null.
        return dao.getByChild(child.localID)
            .filter { !it.deleted }
            .maxByOrNull { it.updatedDateTime }
    }
}
