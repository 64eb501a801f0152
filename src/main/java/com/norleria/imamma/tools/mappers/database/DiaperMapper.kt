/*
 * Converts diaper records between the DiaperTable row, DatabaseDiaper and the Diaper business
 * model. The type is stored by its value and decoded into a DiaperType, and the time switches
 * between UTC seconds and a local date-time. databaseCreate takes the owning Child to fill
 * childId, since Diaper does not carry it.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.DiaperTable
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Diaper
import com.norleria.imamma.tools.models.business.enums.DiaperType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.models.database.DatabaseDiaper

/**
 * Child, server and timestamp columns are dropped, and a null note becomes an empty string.
 */
fun DatabaseDiaper.toDiaper() = Diaper(
    localID = localId,
    dateTime = dateTime.localDateTime(),
    type = DiaperType.fromValue(type),
    notes = notes.orEmpty()
)

/**
 * A field-by-field copy with no conversion.
 */
fun DiaperTable.toDatabaseDiaper() = DatabaseDiaper(
    parentId = child_id,
    localId = local_id,
    serverId = server_id,
    updatedDateTime = updated_date_time,
    deleted = deleted,
    createdDateTime = created_date_time,
    dateTime = date_time,
    type = type,
    notes = notes
)

/**
 * The type is written back through type.value, the reverse of DiaperType.fromValue; new records
 * start with serverId 0L and deleted false.
 */
fun Diaper.databaseCreate(child: Child) = DatabaseDiaper(
    parentId = child.localID,
    localId = localID,
    serverId = 0L,
    updatedDateTime = currentTimeSecondsUtc(),
    deleted = false,
    createdDateTime = currentTimeSecondsUtc(),
    dateTime = dateTime.secondsUtc(),
    type = type.value(),
    notes = notes
)
