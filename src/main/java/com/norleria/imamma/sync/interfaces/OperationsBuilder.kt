/*
 * Derives sync operations from a local and a remote entity state, either for all entities or only
 * for those listed in the IDS associations.
 */
package com.norleria.imamma.sync.interfaces

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.utils.Operation
import com.norleria.imamma.sync.models.IDS

interface OperationsBuilder {
    suspend fun operationsFor(
        localState: EntityState?, remoteState: EntityState?
    ): List<Operation>

    suspend fun operationsForIds(
        localState: EntityState?, remoteState: EntityState?, idsAssociations: List<IDS>
    ): List<Operation>
}
