/*
 * Picks the child's most recently updated biberon that is not marked deleted, returning null when
 * none remain; among ties on updatedDateTime, maxByOrNull keeps the first one the dao returned.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.imamma.tools.dao.BiberonDao
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseBiberon
import com.norleria.imamma.tools.repositories.workers.LastUsedBiberons

class LastUsedBiberonsImpl(private val dao: BiberonDao) : LastUsedBiberons {
    override suspend fun lastUsed(child: Child): DatabaseBiberon? =
        dao.getByChild(child.localID).filterNot(DatabaseBiberon::deleted).maxByOrNull(DatabaseBiberon::updatedDateTime)
}
