/*
 * Converts weight records between the WeightTable row, DatabaseWeight and the Weight business
 * model, and amount passes through unchanged in every direction.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.WeightTable
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.models.database.DatabaseWeight

fun WeightTable.toDatabaseWeight() = DatabaseWeight(
        parentId = child_id,
        localId = local_id,
        serverId = server_id,
        updatedDateTime = updated_date_time,
        deleted = deleted,
        createdDateTime = created_date_time,
        dateTime = date_time,
        amount = amount,
        notes = notes
)

/**
 * New records start with serverId 0, deleted false and both audit stamps from the current clock,
 * with dateTime stored as UTC seconds.
 */
fun Weight.databaseCreate(child: Child) = DatabaseWeight(
        parentId = child.localID,
        localId = localID,
        serverId = 0,
        updatedDateTime = currentTimeSecondsUtc(),
        deleted = false,
        createdDateTime = currentTimeSecondsUtc(),
        dateTime = dateTime.secondsUtc(),
        amount = amount,
        notes = notes
)

/**
 * Drops the child and sync fields, restores dateTime from seconds and turns null notes into an
 * empty string.
 */
fun DatabaseWeight.toWeight() = Weight(
        localID = localId,
        dateTime = dateTime.localDateTime(),
        amount = amount,
        notes = notes.orEmpty()
)
