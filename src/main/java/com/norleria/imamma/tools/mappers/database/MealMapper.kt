/*
 * Converts meal records between three forms: the generated MealTable row, the DatabaseMeal storage
 * model and the Meal business model. Rows are copied field for field into DatabaseMeal. New meals
 * get sync bookkeeping on the way in, and stored meals become Meal again by reversing the time and
 * enum encodings.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.MealTable
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Meal
import com.norleria.imamma.tools.models.business.enums.MealCategoryType
import com.norleria.imamma.tools.models.business.enums.MealType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.models.database.DatabaseMeal

fun MealTable.toDatabaseMeal() = DatabaseMeal(
    parentId = child_id,
    localId = local_id,
    serverId = server_id,
    updatedDateTime = updated_date_time,
    deleted = deleted,
    createdDateTime = created_date_time,
    dateTime = date_time,
    type = type,
    category = category,
    notes = notes
)

/**
 * Builds a new record with serverId 0, deleted false and both audit stamps from the clock; a null
 * category stays null.
 */
fun Meal.databaseCreate(child: Child) = DatabaseMeal(
    parentId = child.localID,
    localId = localID,
    serverId = 0,
    updatedDateTime = currentTimeSecondsUtc(),
    deleted = false,
    createdDateTime = currentTimeSecondsUtc(),
    dateTime = dateTime.secondsUtc(),
    type = type.value(),
    category = category?.let { it.value() },
    notes = notes
)

/**
 * Only business fields carry over, so child and sync fields are dropped, and null notes become an
 * empty string.
 */
fun DatabaseMeal.toMeal() = Meal(
    localID = localId,
    dateTime = dateTime.localDateTime(),
    type = MealType.fromValue(type),
    category = category?.let { MealCategoryType.fromValue(it) },
    notes = notes.orEmpty()
)
