/*
 * Narrows the generic last-used lookup so it returns a DatabaseBath for a child.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseBath

interface LastUsedBaths: BaseLastUsed<DatabaseBath> {
    override suspend fun lastUsed(child: Child): DatabaseBath?
}
