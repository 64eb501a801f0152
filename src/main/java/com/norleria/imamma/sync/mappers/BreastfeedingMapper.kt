/*
 * Converts breastfeeding records between the database and network forms. Duration and breast side
 * are copied in both directions. The database-only timer fields are never sent, and they
 * are reset whenever a record is built from the network form.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding
import com.norleria.imamma.tools.models.network.NetworkBreastfeeding

fun NetworkBreastfeeding.toDatabaseBreastfeeding(
    parentLocalID: Long?,
    localID: Long = DEFAULT_UNASSIGNED_ID
): DatabaseBreastfeeding {
    return DatabaseBreastfeeding(
        parentId = parentLocalID ?: DEFAULT_UNASSIGNED_ID,
        localId = (if (localId == DEFAULT_UNASSIGNED_ID) localID else localId),
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        deleted = deleted,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        duration = duration,
        breast = breast,
        pending = false,
        lastRunningDateTime = null,
        notes = notes
    )
}

/**
 * pending and lastRunningDateTime are not copied into the network form.
 */
fun DatabaseBreastfeeding.toNetworkBreastfeeding(
    parentServerID: Long?
): NetworkBreastfeeding {
    return NetworkBreastfeeding(
        parentId = parentServerID ?: DEFAULT_UNASSIGNED_ID,
        localId = localId,
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        createdDateTime = createdDateTime,
        dateTime = dateTime,
        duration = duration,
        breast = breast,
        notes = notes
    )
}
