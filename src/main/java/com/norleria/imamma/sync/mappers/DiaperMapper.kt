/*
 * Converts diaper records, each with a type, between the database and network forms. Any null
 * parent ID is written as 0.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.imamma.tools.models.database.DatabaseDiaper
import com.norleria.imamma.tools.models.network.NetworkDiaper

/**
 * The parent is referenced by its server ID, the ID the network form holds.
 */
fun DatabaseDiaper.toNetworkDiaper(
    parentServerID: Long?
): NetworkDiaper {
    return NetworkDiaper(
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

fun NetworkDiaper.toDatabaseDiaper(
    parentLocalID: Long?,
    localID: Long = DEFAULT_UNASSIGNED_ID
): DatabaseDiaper {
    return DatabaseDiaper(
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
