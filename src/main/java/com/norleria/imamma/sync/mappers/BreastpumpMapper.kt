/*
 * Converts breast-pump records between the database and network forms. The pumped amount and the
 * breast side are carried across, and a null parent ID is replaced by 0.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.imamma.tools.models.database.DatabaseBreastpump
import com.norleria.imamma.tools.models.network.NetworkBreastpump

/**
 * The parent is identified by its server ID, which is the ID the network form uses.
 */
fun DatabaseBreastpump.toNetworkBreastpump(
    parentServerID: Long?
): NetworkBreastpump {
    return NetworkBreastpump(
        parentId = parentServerID ?: DEFAULT_UNASSIGNED_ID,
        localId = localId,
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        amount = amount,
        breast = breast,
        notes = notes
    )
}

fun NetworkBreastpump.toDatabaseBreastpump(
    parentLocalID: Long?,
    localID: Long = DEFAULT_UNASSIGNED_ID
): DatabaseBreastpump {
    return DatabaseBreastpump(
        parentId = parentLocalID ?: DEFAULT_UNASSIGNED_ID,
        localId = (if (localId == DEFAULT_UNASSIGNED_ID) localID else localId),
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        deleted = deleted,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        amount = amount,
        breast = breast,
        notes = notes
    )
}
