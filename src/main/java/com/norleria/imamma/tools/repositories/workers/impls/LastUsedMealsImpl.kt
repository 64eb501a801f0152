/*
 * Finds the child's meal record updated most recently, reading all meals stored under its local ID
 * and skipping deleted ones.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.imamma.tools.dao.MealDao
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseMeal
import com.norleria.imamma.tools.repositories.workers.LastUsedMeals

class LastUsedMealsImpl(
    private val dao: MealDao
) : LastUsedMeals {
    override suspend fun lastUsed(child: Child): DatabaseMeal? {
        // Gives null if every meal for the child is deleted; on tied times the record listed first
        // wins.
        return dao.getByChild(child.localID)
            .filter { !it.deleted }
            .maxByOrNull { it.updatedDateTime }
    }
}
