/*
 * Fixes the generic last-used lookup to DatabaseBreastpump, returning one such record for a child.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseBreastpump

interface LastUsedBreastpumps: BaseLastUsed<DatabaseBreastpump> {
    override suspend fun lastUsed(child: Child): DatabaseBreastpump?
}
