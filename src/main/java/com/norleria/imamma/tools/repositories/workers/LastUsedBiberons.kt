/*
 * Fixes the generic last-used lookup to DatabaseBiberon, returning one such record per child.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseBiberon

interface LastUsedBiberons: BaseLastUsed<DatabaseBiberon> {
    override suspend fun lastUsed(child: Child): DatabaseBiberon?
}
