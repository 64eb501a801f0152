/*
 * Converts tooth records between the ToothTable row, DatabaseTooth and the Tooth business model.
 * The two enums are stored as encoded values and times as UTC seconds.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.ToothTable
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Tooth
import com.norleria.imamma.tools.models.business.enums.ToothArchType
import com.norleria.imamma.tools.models.business.enums.ToothType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.models.database.DatabaseTooth

fun ToothTable.toDatabaseTooth() = DatabaseTooth(
    parentId = child_id,
    localId = local_id,
    serverId = server_id,
    updatedDateTime = updated_date_time,
    deleted = deleted,
    createdDateTime = created_date_time,
    dateTime = date_time,
    type = type,
    position = position,
    notes = notes
)

/**
 * The type column holds the encoded Tooth.type and the position column holds the encoded
 * Tooth.position. A new record gets serverId 0, deleted false and audit stamps from the clock.
 */
fun Tooth.databaseCreate(child: Child) = DatabaseTooth(
    parentId = child.localID,
    localId = localID,
    serverId = 0,
    updatedDateTime = currentTimeSecondsUtc(),
    deleted = false,
    createdDateTime = currentTimeSecondsUtc(),
    dateTime = dateTime.secondsUtc(),
    type = type.value(),
    position = position.value(),
    notes = notes
)

/**
 * Decodes type as ToothArchType and position as ToothType, so each column must keep the value that
 * databaseCreate wrote; null notes become empty.
 */
fun DatabaseTooth.toTooth() = Tooth(
    localID = localId,
    dateTime = dateTime.localDateTime(),
    type = ToothArchType.fromValue(type),
    position = ToothType.fromValue(position),
    notes = notes.orEmpty()
)
