/*
 * Fixes the generic last-used lookup to DatabaseSleep, returning one such record for a child.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseSleep

interface LastUsedSleeps: BaseLastUsed<DatabaseSleep> {
    override suspend fun lastUsed(child: Child): DatabaseSleep?
}
