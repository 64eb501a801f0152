/*
 * Converts bath records between three shapes: a BathTable row becomes a DatabaseBath, a
 * DatabaseBath becomes a Bath for the business layer, and databaseCreate builds a new DatabaseBath
 * from a Bath and its owning Child. The database shapes keep times as UTC seconds and the type as
 * its stored value, while Bath holds a local date-time and a BathType.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.BathTable
import com.norleria.imamma.tools.models.business.Bath
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.BathType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.models.database.DatabaseBath

/**
 * Keeps only localId, time, type and notes, so child, server and bookkeeping columns are lost
 * here; a null note becomes an empty string.
 */
fun DatabaseBath.toBath() = Bath(
    localID = localId,
    dateTime = dateTime.localDateTime(),
    type = BathType.fromValue(type),
    notes = notes.orEmpty()
)

/**
 * A one-to-one column copy with no conversion; times stay as raw UTC seconds.
 */
fun BathTable.toDatabaseBath() = DatabaseBath(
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
 * Every new record starts with serverId 0L and deleted false, and both update and create stamps
 * are set to the current UTC seconds; the child link comes from child.localID.
 */
fun Bath.databaseCreate(child: Child) = DatabaseBath(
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
