/*
 * Converts tooth records, with their type and position, between the local database form and the
 * network form used for sync. The parent link changes between the baby's server ID and local ID.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.imamma.tools.models.database.DatabaseTooth
import com.norleria.imamma.tools.models.network.NetworkTooth

/**
 * A null parent server ID is sent as 0. Type, position, notes and timestamps are copied unchanged.
 */
internal fun DatabaseTooth.toNetworkTooth(
    parentServerID: Long?
): NetworkTooth = NetworkTooth(
    parentId = parentServerID ?: DEFAULT_UNASSIGNED_ID,
    localId = localId,
    serverId = serverId,
    updatedDateTime = updatedDateTime,
    createdDateTime = createdDateTime,
    dateTime = dateTime,
    type = type,
    position = position,
    notes = notes
)

/**
 * Keeps the incoming localId unless it is 0, then uses localID, so 0 and 9 give 9. A null
 * parentLocalID stores babyId 0.
 */
internal fun NetworkTooth.toDatabaseTooth(
    parentLocalID: Long?,
    localID: Long = DEFAULT_UNASSIGNED_ID
): DatabaseTooth = DatabaseTooth(
    parentId = parentLocalID ?: DEFAULT_UNASSIGNED_ID,
    localId = if (localId == DEFAULT_UNASSIGNED_ID) localID else localId,
    serverId = serverId,
    updatedDateTime = updatedDateTime,
    deleted = deleted,
    createdDateTime = createdDateTime,
    dateTime = dateTime,
    type = type,
    position = position,
    notes = notes
)
