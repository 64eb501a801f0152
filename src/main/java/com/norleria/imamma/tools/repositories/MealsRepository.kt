/*
 * Binds the generic ToolRepository operations to Meal records, adding nothing.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Meal

interface MealsRepository : ToolRepository<Meal>
