/*
 * Converts height records between the local database form and the network form used for sync. Each
 * direction swaps the parent reference: the baby's server ID going out, its local ID coming in.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.imamma.tools.models.database.DatabaseHeight
import com.norleria.imamma.tools.models.network.NetworkHeight

/**
 * A null parent server ID is sent as 0; every other shared field is copied unchanged.
 */
internal fun DatabaseHeight.toNetworkHeight(
    parentServerID: Long?
): NetworkHeight = NetworkHeight(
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
 * A nonzero incoming localId wins; otherwise localID is used. So localId 0 with localID 57 gives
 * 57, and a null parentLocalID stores babyId 0.
 */
internal fun NetworkHeight.toDatabaseHeight(
    parentLocalID: Long?,
    localID: Long = DEFAULT_UNASSIGNED_ID
): DatabaseHeight = DatabaseHeight(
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
