/*
 * Converts weight records between the local database form and the network form for sync. The
 * parent reference is exchanged between the baby's server ID and local ID.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.imamma.tools.models.database.DatabaseWeight
import com.norleria.imamma.tools.models.network.NetworkWeight

/**
 * A null parent server ID becomes parentID 0; the other shared fields are copied unchanged.
 */
internal fun DatabaseWeight.toNetworkWeight(
    parentServerID: Long?
): NetworkWeight = NetworkWeight(
    parentId = parentServerID ?: DEFAULT_UNASSIGNED_ID,
    localId = localId,
    serverId = serverId,
    updatedDateTime = updatedDateTime,
    createdDateTime = createdDateTime,
    dateTime = dateTime,
    amount = amount,
    notes = notes
)

/**
 * A nonzero incoming localId is kept; a zero one takes localID, so 0 and 31 give 31. A null
 * parentLocalID stores babyId 0.
 */
internal fun NetworkWeight.toDatabaseWeight(
    parentLocalID: Long?,
    localID: Long = DEFAULT_UNASSIGNED_ID
): DatabaseWeight = DatabaseWeight(
    parentId = parentLocalID ?: DEFAULT_UNASSIGNED_ID,
    localId = if (localId == DEFAULT_UNASSIGNED_ID) localID else localId,
    serverId = serverId,
    updatedDateTime = updatedDateTime,
    deleted = deleted,
    createdDateTime = createdDateTime,
    dateTime = dateTime,
    amount = amount,
    notes = notes
)
