/*
 * Turns the local and remote versions of an entity state into a list of sync operations. Records
 * are first paired by id through the injected binder. Each pair is then classified by which side
 * holds a record, its deleted flag and its update time.
 */
package com.norleria.imamma.sync.impls

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.cloud.utils.LocalAdd
import com.norleria.core.cloud.utils.LocalDelete
import com.norleria.core.cloud.utils.LocalEdit
import com.norleria.core.cloud.utils.Operation
import com.norleria.core.cloud.utils.RemoteAdd
import com.norleria.core.cloud.utils.RemoteEdit
import com.norleria.core.cloud.utils.RemoteLocalDelete
import com.norleria.core.cloud.utils.RemoteLocalNoop
import com.norleria.imamma.sync.interfaces.EntityStateBinder
import com.norleria.imamma.sync.interfaces.OperationsBuilder
import com.norleria.imamma.sync.models.IDS

class OperationsBuilderImpl(private val entityStateBinder: EntityStateBinder) : OperationsBuilder {

    override suspend fun operationsFor(localState: EntityState?, remoteState: EntityState?): List<Operation> {
        val bindings = entityStateBinder.bind(localState, remoteState).ids

        return operationsForIds(localState, remoteState, bindings)
    }

    /**
     * Yields exactly one operation per pair, in pair order. Lookups scan the full, unfiltered
     * element lists and take the first match, by localId on the local side and by serverId on the
     * remote side.
     */
    override suspend fun operationsForIds(
        localState: EntityState?,
        remoteState: EntityState?,
        idsAssociations: List<IDS>
    ): List<Operation> {
        val operations = mutableListOf<Operation>()

        idsAssociations.forEach { (localId, serverId) ->
            val localSyncable = localState?.elements?.find { it.localId == localId }
            val remoteSyncable = remoteState?.elements?.find { it.serverId == serverId }

            operations.add(
                when {
                    localSyncable != null && remoteSyncable != null -> mergeWithLocalAndRemoteOperation(localSyncable, remoteSyncable)
                    localSyncable != null && remoteSyncable == null -> mergeWithLocalOperation(localSyncable)
                    localSyncable == null && remoteSyncable != null -> mergeWithRemoteOperation(remoteSyncable)
                    else -> RemoteLocalNoop(localSyncable, remoteSyncable)
                }
            )
        }

        return operations
    }

    /**
     * When both sides are present, a local deletion wins over any timestamps. Otherwise the newer
     * update time decides the direction, and equal times need no work.
     */
    private fun mergeWithLocalAndRemoteOperation(localSyncable: Syncable, remoteSyncable: Syncable): Operation {
        return when {
            localSyncable.deleted -> RemoteLocalDelete(localSyncable, remoteSyncable, localSyncable.localId, remoteSyncable.serverId)
            localSyncable.updatedDateTime > remoteSyncable.updatedDateTime -> RemoteEdit(localSyncable, remoteSyncable.serverId)
            localSyncable.updatedDateTime < remoteSyncable.updatedDateTime -> LocalEdit(remoteSyncable, localSyncable.localId, remoteSyncable.serverId)
            else -> RemoteLocalNoop(localSyncable, remoteSyncable)
        }
    }

    /**
     * A local record with no remote match is uploaded if it is live and has never had a server id.
     * If it is deleted, or has a server id that the remote no longer holds, it is removed locally.
     */
    private fun mergeWithLocalOperation(localSyncable: Syncable): Operation {
        return when {
            !localSyncable.deleted && localSyncable.serverId == DEFAULT_UNASSIGNED_ID -> when {
                localSyncable.serverId == DEFAULT_UNASSIGNED_ID -> RemoteAdd(localSyncable, localSyncable.localId)
                else -> RemoteLocalNoop(localSyncable)
            }
            else -> LocalDelete(localSyncable, localSyncable.localId)
        }
    }

    /**
     * A remote record with no local match is always added locally under its server id.
     */
    private fun mergeWithRemoteOperation(remoteSyncable: Syncable): LocalAdd {
        return LocalAdd(remoteSyncable, remoteSyncable.serverId)
    }
}
