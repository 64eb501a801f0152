/*
 * Finds a child's most recently updated tooth record from the DAO, skipping records flagged as
 * deleted.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.imamma.tools.dao.ToothDao
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseTooth
import com.norleria.imamma.tools.repositories.workers.LastUsedTeeth

internal class LastUsedTeethImpl(
    private val dao: ToothDao,
) : LastUsedTeeth {

    override suspend fun lastUsed(child: Child): DatabaseTooth? {
        // An empty or all-deleted list gives null, and when update times are equal the first such
        // record is kept.
        return dao.getByChild(child.localID)
            .filter { !it.deleted }
            .maxByOrNull { it.updatedDateTime }
    }
}
