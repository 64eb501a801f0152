/*
 * Binds the generic last-used lookup to DatabaseWeight, returning that record for the given child.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseWeight

interface LastUsedWeights: BaseLastUsed<DatabaseWeight> {
    override suspend fun lastUsed(child: Child): DatabaseWeight?
}
