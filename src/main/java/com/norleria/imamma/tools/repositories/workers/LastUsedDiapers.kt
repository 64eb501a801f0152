/*
 * Binds the generic last-used lookup to DatabaseDiaper, returning that record for the given child.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseDiaper

interface LastUsedDiapers: BaseLastUsed<DatabaseDiaper> {
    override suspend fun lastUsed(child: Child): DatabaseDiaper?
}
