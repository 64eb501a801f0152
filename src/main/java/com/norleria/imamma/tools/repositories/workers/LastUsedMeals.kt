/*
 * Narrows the generic last-used lookup so it returns a DatabaseMeal for a child.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseMeal

interface LastUsedMeals: BaseLastUsed<DatabaseMeal> {
    override suspend fun lastUsed(child: Child): DatabaseMeal?
}
