/*
 * Picks the child's most recently updated bath that is not marked deleted, or null when none
 * remain; if several share the latest updatedDateTime, maxByOrNull keeps the first one returned.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.imamma.tools.dao.BathDao
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseBath
import com.norleria.imamma.tools.repositories.workers.LastUsedBaths

class LastUsedBathsImpl(private val dao: BathDao) : LastUsedBaths {
    override suspend fun lastUsed(child: Child): DatabaseBath? =
        dao.getByChild(child.localID).filterNot(DatabaseBath::deleted).maxByOrNull(DatabaseBath::updatedDateTime)
}
