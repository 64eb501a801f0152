/*
 * Converts child records between the database and network forms. Unlike event records, a child has
 * no parent ID. The pregnancy link also sits in differently named fields on each side.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.imamma.tools.models.database.DatabaseChild
import com.norleria.imamma.tools.models.network.NetworkChild

/**
 * Takes no parent ID because a child record has no parent field.
 */
fun DatabaseChild.toNetworkChild(): NetworkChild {
    return NetworkChild(
        localId = localId,
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        createdDateTime = createdDateTime,
        name = name,
        birthDateTime = birthDateTime,
        gender = gender,
        pregnancyId = serverPregnancyId,
        birthWeight = birthWeight,
        birthHeight = birthHeight,
        image = image
    )
}

fun NetworkChild.toDatabaseChild(
    localID: Long = DEFAULT_UNASSIGNED_ID
): DatabaseChild {
    return DatabaseChild(
        localId = (if (localId == DEFAULT_UNASSIGNED_ID) localID else localId),
        serverId = serverId,
        updatedDateTime = updatedDateTime,
        deleted = deleted,
        createdDateTime = createdDateTime,
        name = name,
        birthDateTime = birthDateTime,
        gender = gender,
        birthWeight = birthWeight,
        birthHeight = birthHeight,
        image = image,
        serverPregnancyId = pregnancyId,
        localPregnancyId = null
    )
}
