/*
 * Converts bath records between the stored database form and the network form, in both directions.
 * Each direction turns a null parent ID into 0 and otherwise copies the shared fields across
 * unchanged.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.imamma.tools.models.database.DatabaseBath
import com.norleria.imamma.tools.models.network.NetworkBath

/**
 * The parent is given by its server ID, since the network form refers to parents by server IDs.
 */
fun DatabaseBath.toNetworkBath(
    parentServerID: Long?
): NetworkBath {
    return NetworkBath(
        parentId = parentServerID ?: DEFAULT_UNASSIGNED_ID,
        localId = localId,
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        type = type,
        notes = notes
    )
}

fun NetworkBath.toDatabaseBath(
    parentLocalID: Long?,
    localID: Long = DEFAULT_UNASSIGNED_ID
): DatabaseBath {
    return DatabaseBath(
        parentId = parentLocalID ?: DEFAULT_UNASSIGNED_ID,
        localId = (if (localId == DEFAULT_UNASSIGNED_ID) localID else localId),
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        deleted = deleted,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        type = type,
        notes = notes
    )
}
