package com.norleria.imamma.tools.models.business

import com.norleria.imamma.tools.models.business.enums.MealCategoryType
import com.norleria.imamma.tools.models.business.enums.MealType
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import kotlinx.datetime.LocalDateTime

/**
 * A local business model for a Meal
 */
data class Meal(
    override val localID: Long, // The tool's Local ID
    override val dateTime: LocalDateTime,
    override val notes: String,
    val type: MealType,
    val category: MealCategoryType?
) : BaseTool
