/*
 * Maps Biberon records the same way as the other tool mappers: a BiberonTable row becomes a
 * DatabaseBiberon, that becomes a Biberon, and a Biberon plus its Child becomes a new
 * DatabaseBiberon. The amount passes through unchanged in every direction, while the event time
 * switches between UTC seconds and a local date-time.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.BiberonTable
import com.norleria.imamma.tools.models.business.Biberon
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.database.DatabaseBiberon

/**
 * Only localId, time, amount and notes reach Biberon, so writing it back needs the Child passed to
 * databaseCreate.
 */
fun DatabaseBiberon.toBiberon() = Biberon(
    localID = localId,
    dateTime = dateTime.localDateTime(),
    amount = amount,
    notes = notes.orEmpty()
)

fun BiberonTable.toDatabaseBiberon() = DatabaseBiberon(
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
 * Stores the local date-time as UTC seconds, the form that toBiberon reads back through
 * localDateTime; serverId starts at 0L and deleted at false.
 */
fun Biberon.databaseCreate(child: Child) = DatabaseBiberon(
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
