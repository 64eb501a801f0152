/*
 * Returns the breastpump record of a child that was updated most recently, ignoring deleted ones,
 * after fetching every record stored under the child's local ID.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.imamma.tools.dao.BreastpumpDao
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseBreastpump
import com.norleria.imamma.tools.repositories.workers.LastUsedBreastpumps

class LastUsedBreastpumpsImpl(
    private val dao: BreastpumpDao
) : LastUsedBreastpumps {
    override suspend fun lastUsed(child: Child): DatabaseBreastpump? {
        // When two records share the latest update time, maxByOrNull keeps the one that comes
        // first in the DAO's list.
        return dao.getByChild(child.localID)
            .filter { !it.deleted }
            .maxByOrNull { it.updatedDateTime }
    }
}
