/*
 * Converts height records between the HeightTable row, DatabaseHeight and the Height business
 * model. The amount is copied unchanged, and the time switches between UTC seconds and a local
 * date-time. databaseCreate takes the Child so that it can fill childId.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.HeightTable
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.models.database.DatabaseHeight

/**
 * Keeps only localId, time, amount and notes; a null note becomes an empty string.
 */
fun DatabaseHeight.toHeight() = Height(
    localID = localId,
    dateTime = dateTime.localDateTime(),
    amount = amount,
    notes = notes.orEmpty()
)

/**
 * A direct column copy; dateTime stays in UTC seconds.
 */
fun HeightTable.toDatabaseHeight() = DatabaseHeight(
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
 * Every new row starts with serverId 0L, deleted false and both stamps set to the current UTC
 * seconds.
 */
fun Height.databaseCreate(child: Child) = DatabaseHeight(
    parentId = child.localID,
    localId = localID,
    serverId = 0L,
    updatedDateTime = currentTimeSecondsUtc(),
    deleted = false,
    createdDateTime = currentTimeSecondsUtc(),
    dateTime = dateTime.secondsUtc(),
    amount = amount,
    notes = notes
)
