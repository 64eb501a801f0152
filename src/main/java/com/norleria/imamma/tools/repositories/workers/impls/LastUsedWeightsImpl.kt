/*
 * Finds a child's most recently updated weight record from the DAO, skipping records flagged as
 * deleted.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.imamma.tools.dao.WeightDao
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseWeight
import com.norleria.imamma.tools.repositories.workers.LastUsedWeights

internal class LastUsedWeightsImpl(
    private val dao: WeightDao,
) : LastUsedWeights {

    override suspend fun lastUsed(child: Child): DatabaseWeight? {
        // Returns null when no records exist or all are deleted, and when update times are equal
        // the first record listed is kept.
        return dao.getByChild(child.localID)
            .filter { !it.deleted }
            .maxByOrNull { it.updatedDateTime }
    }
}
