/*
 * Converts breastfeeding sessions between the table row, the DatabaseBreastfeeding model and the
 * Breastfeeding business model. Unlike the other tools, it carries two time scales: the start time
 * is stored in UTC seconds, while lastRunningDateTime is nullable and stored in UTC milliseconds.
 * The breast side is kept as its stored value in the database shapes and as a BreastType in
 * Breastfeeding.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.localDateTimeMillis
import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.BreastfeedingTable
import com.norleria.imamma.tools.models.business.Breastfeeding
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding

/**
 * startDateTime is read from the seconds column dateTime, while lastRunningDateTime goes through
 * the milliseconds converter; swapping them would be off by a factor of 1000, e.g. 1,700,000,000
 * read as milliseconds is only about 20 days of time.
 */
fun DatabaseBreastfeeding.toBreastfeeding() = Breastfeeding(
    localID = localId,
    breast = BreastType.fromValue(breast),
    pending = pending,
    startDateTime = dateTime.localDateTime(),
    duration = duration,
    // the last running time is stored in milliseconds
    lastRunningDateTime = if (lastRunningDateTime != null) lastRunningDateTime.localDateTimeMillis() else null,
    notes = notes.orEmpty()
)

/**
 * The stored pending flag comes from the parameter, not from the Breastfeeding's own pending
 * field, so the caller chooses it. A null lastRunningDateTime stays null, and a present one is
 * written in milliseconds to match the converter in toBreastfeeding.
 */
fun Breastfeeding.databaseCreate(pending: Boolean, child: Child) = DatabaseBreastfeeding(
    parentId = child.localID,
    localId = localID,
    serverId = 0L,
    updatedDateTime = currentTimeSecondsUtc(),
    deleted = false,
    createdDateTime = currentTimeSecondsUtc(),
    dateTime = startDateTime.secondsUtc(),
    duration = duration,
    breast = breast.value(),
    pending = pending,
    lastRunningDateTime = lastRunningDateTime?.millisecondsUtc(),
    notes = notes
)

/**
 * A plain column copy; last_running_date_time stays in milliseconds here and is only converted in
 * toBreastfeeding.
 */
fun BreastfeedingTable.toDatabaseBreastfeeding() = DatabaseBreastfeeding(
    parentId = child_id,
    localId = local_id,
    serverId = server_id,
    updatedDateTime = updated_date_time,
    deleted = deleted,
    createdDateTime = created_date_time,
    dateTime = date_time,
    duration = duration,
    breast = breast,
    pending = pending,
    lastRunningDateTime = last_running_date_time,
    notes = notes
)
