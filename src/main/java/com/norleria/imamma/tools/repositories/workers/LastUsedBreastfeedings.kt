/*
 * Specializes the generic last-used lookup to DatabaseBreastfeeding, so the suspending call yields
 * that record for a child.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding

interface LastUsedBreastfeedings: BaseLastUsed<DatabaseBreastfeeding> {
    override suspend fun lastUsed(child: Child): DatabaseBreastfeeding?
}
