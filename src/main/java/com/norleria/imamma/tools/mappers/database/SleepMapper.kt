/*
 * Converts sleep records between the generated SleepTable row, DatabaseSleep and the Sleep
 * business model. It follows the other entity mappers but adds an optional end time, a
 * running-timer stamp and a pending flag.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.localDateTimeMillis
import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.SleepTable
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Sleep
import com.norleria.imamma.tools.models.database.DatabaseSleep

fun SleepTable.toDatabaseSleep() = DatabaseSleep(
    parentId = child_id,
    localId = local_id,
    serverId = server_id,
    updatedDateTime = updated_date_time,
    deleted = deleted,
    createdDateTime = created_date_time,
    dateTime = date_time,
    endDateTime = end_date_time,
    duration = duration,
    pending = pending,
    lastRunningDateTime = last_running_date_time,
    notes = notes
)

/**
 * The pending flag comes from the caller, not from the Sleep. endDateTime and lastRunningDateTime
 * stay null when unset, and serverId 0 with deleted false marks a fresh local record.
 */
fun Sleep.databaseCreate(pending: Boolean, child: Child) = DatabaseSleep(
    parentId = child.localID,
    localId = localID,
    serverId = 0,
    updatedDateTime = currentTimeSecondsUtc(),
    deleted = false,
    createdDateTime = currentTimeSecondsUtc(),
    dateTime = startDateTime.secondsUtc(),
    endDateTime = endDateTime?.let { it.secondsUtc() },
    duration = duration,
    pending = pending,
    // Stored in milliseconds, unlike the other timestamps
    lastRunningDateTime = lastRunningDateTime?.let { it.millisecondsUtc() },
    notes = notes
)

/**
 * lastRunningDateTime is read back with the millisecond converter to match how it was written,
 * while the other times use the seconds converter; null notes become empty.
 */
fun DatabaseSleep.toSleep() = Sleep(
    localID = localId,
    startDateTime = dateTime.localDateTime(),
    endDateTime = endDateTime?.let { it.localDateTime() },
    pending = pending,
    lastRunningDateTime = lastRunningDateTime?.let { it.localDateTimeMillis() },
    notes = notes.orEmpty(),
    duration = duration
)
