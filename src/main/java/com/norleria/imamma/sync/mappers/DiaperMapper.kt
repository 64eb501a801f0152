/*
 * Converts diaper records, each with a type, between the database and network forms. Any null
 * parent ID is written as 0.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.imamma.tools.models.database.DatabaseDiaper
import com.norleria.imamma.tools.models.network.NetworkDiaper

/**
 * The parent is referenced by its server ID, the ID the network form holds.
 */
fun DatabaseDiaper.toNetworkDiaper(
    parentServerID: Long?
): NetworkDiaper {
    return NetworkDiaper(
        parentId = parentServerID ?: 0,
        localId = localId,
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        type = type,
        notes = notes
    )
}

fun NetworkDiaper.toDatabaseDiaper(
    parentLocalID: Long?,
    localID: Long = 0
): DatabaseDiaper {
    return DatabaseDiaper(
        parentId = parentLocalID ?: 0,
        localId = (if (localId == 0L) localID else localId),
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        deleted = deleted,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        type = type,
        notes = notes
    )
}
