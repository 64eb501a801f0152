/*
 * Finds the child's breastfeeding record with the latest update time, skipping records flagged
 * deleted, by loading all of that child's records by local ID through the DAO.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.imamma.tools.dao.BreastfeedingDao
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding
import com.norleria.imamma.tools.repositories.workers.LastUsedBreastfeedings

class LastUsedBreastfeedingsImpl(
    private val dao: BreastfeedingDao
) : LastUsedBreastfeedings {
    override suspend fun lastUsed(child: Child): DatabaseBreastfeeding? {
        // Yields null when the child has no records or all of them are deleted.
        return dao.getByChild(child.localID)
            .filter { !it.deleted }
            .maxByOrNull { it.updatedDateTime }
    }
}
