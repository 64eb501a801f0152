/*
 * Converts sleep records between the local database form and the network form for sync. Unlike the
 * other record types, upload can produce nothing for an unfinished sleep. Download sets local-only
 * fields to fixed values rather than reading them from the server copy.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.imamma.tools.models.database.DatabaseSleep
import com.norleria.imamma.tools.models.network.NetworkSleep

// A sleep without an end time is not sent to the server.
internal fun DatabaseSleep.toNetworkSleep(
    parentServerID: Long?
): NetworkSleep? = endDateTime?.let { endDatetime ->
    NetworkSleep(
        parentId = parentServerID ?: DEFAULT_UNASSIGNED_ID,
        localId = localId,
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        endDateTime = endDatetime,
        duration = duration,
        notes = notes
    )
}

/**
 * pending and lastRunningDateTime are not taken from the incoming record: every downloaded
 * sleep starts as false and null. A zero localId falls back to localID, and a null parentLocalID
 * becomes parentId 0.
 */
internal fun NetworkSleep.toDatabaseSleep(
    parentLocalID: Long?,
    localID: Long = DEFAULT_UNASSIGNED_ID
): DatabaseSleep = DatabaseSleep(
    parentId = parentLocalID ?: DEFAULT_UNASSIGNED_ID,
    localId = if (localId == DEFAULT_UNASSIGNED_ID) localID else localId,
    serverId = serverId,
    updatedDateTime = updatedDateTime,
    deleted = deleted,
    createdDateTime = createdDateTime,
    dateTime = dateTime,
    duration = duration,
    endDateTime = endDateTime,
    pending = false,
    lastRunningDateTime = null,
    notes = notes
)
