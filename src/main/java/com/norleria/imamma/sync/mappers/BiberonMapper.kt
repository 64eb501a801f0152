/*
 * Converts bottle-feeding records, each with an amount, between the database and network forms. A
 * null parent ID becomes 0 in both directions.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.imamma.tools.models.database.DatabaseBiberon
import com.norleria.imamma.tools.models.network.NetworkBiberon

/**
 * The parent is referenced by its server ID because that is the ID the network form stores.
 */
fun DatabaseBiberon.toNetworkBiberon(
    parentServerID: Long?
): NetworkBiberon {
    return NetworkBiberon(
        parentId = parentServerID ?: DEFAULT_UNASSIGNED_ID,
        localId = localId,
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        amount = amount,
        notes = notes
    )
}

fun NetworkBiberon.toDatabaseBiberon(
    parentLocalID: Long?,
    localID: Long = DEFAULT_UNASSIGNED_ID
): DatabaseBiberon {
    return DatabaseBiberon(
        parentId = parentLocalID ?: DEFAULT_UNASSIGNED_ID,
        localId = (if (localId == DEFAULT_UNASSIGNED_ID) localID else localId),
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        deleted = deleted,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        amount = amount,
        notes = notes
    )
}
