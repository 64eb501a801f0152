/*
 * Binds the generic last-used lookup to DatabaseHeight, returning that record for the given child.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseHeight

interface LastUsedHeights: BaseLastUsed<DatabaseHeight> {
    override suspend fun lastUsed(child: Child): DatabaseHeight?
}
