/*
 * Returns the sleep record for a child whose update time is latest, leaving out records flagged
 * deleted, or null if none are left.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.imamma.tools.dao.SleepDao
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseSleep
import com.norleria.imamma.tools.repositories.workers.LastUsedSleeps

class LastUsedSleepsImpl(
    private val dao: SleepDao
) : LastUsedSleeps {
    override suspend fun lastUsed(child: Child): DatabaseSleep? {
        // Records are compared only by updatedDateTime, so the record returned is the one edited
        // last.
        return dao.getByChild(child.localID)
            .filter { !it.deleted }
            .maxByOrNull { it.updatedDateTime }
    }
}
