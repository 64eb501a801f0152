/*
 * Narrows the generic last-used lookup so it returns a DatabaseTooth for a child.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseTooth

interface LastUsedTeeth: BaseLastUsed<DatabaseTooth> {
    override suspend fun lastUsed(child: Child): DatabaseTooth?
}
