/*
 * Converts bottle-feeding records, each with an amount, between the database and network forms. A
 * null parent ID becomes 0 in both directions.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.imamma.tools.models.database.DatabaseBiberon
import com.norleria.imamma.tools.models.network.NetworkBiberon

/**
 * The parent is referenced by its server ID because that is the ID the network form stores.
 */
fun DatabaseBiberon.toNetworkBiberon(
    parentServerID: Long?
): NetworkBiberon {
    return NetworkBiberon(
        parentId = parentServerID ?: 0,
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
    localID: Long = 0
): DatabaseBiberon {
    return DatabaseBiberon(
        parentId = parentLocalID ?: 0,
        localId = (if (localId == 0L) localID else localId),
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        deleted = deleted,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        amount = amount,
        notes = notes
    )
}
