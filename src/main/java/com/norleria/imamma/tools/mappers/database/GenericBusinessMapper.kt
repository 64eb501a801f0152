/*
 * Picks the right business mapper for a Syncable by checking its runtime type against each tool's
 * database model and calling that model's converter.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.models.database.DatabaseBath
import com.norleria.imamma.tools.models.database.DatabaseBiberon
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding
import com.norleria.imamma.tools.models.database.DatabaseBreastpump
import com.norleria.imamma.tools.models.database.DatabaseDiaper
import com.norleria.imamma.tools.models.database.DatabaseHeight
import com.norleria.imamma.tools.models.database.DatabaseMeal
import com.norleria.imamma.tools.models.database.DatabaseSleep
import com.norleria.imamma.tools.models.database.DatabaseTooth
import com.norleria.imamma.tools.models.database.DatabaseWeight

/**
 * Returns null for any Syncable that is not one of the listed tool models, so callers must handle
 * null; adding a new tool requires a new branch here, or it will silently map to null.
 */
fun Syncable.toBusiness(): BaseTool? = when (this) {
    is DatabaseWeight -> toWeight()
    is DatabaseDiaper -> toDiaper()
    is DatabaseBath -> toBath()
    is DatabaseBiberon -> toBiberon()
    is DatabaseMeal -> toMeal()
    is DatabaseBreastfeeding -> toBreastfeeding()
    is DatabaseHeight -> toHeight()
    is DatabaseBreastpump -> toBreastpump()
    is DatabaseSleep -> toSleep()
    is DatabaseTooth -> toTooth()
    else -> null
}
