/*
 * Pairs local and remote records of one entity state into id pairs that say which local record
 * matches which server record. Records with both ids zero are dropped first. Every remaining local
 * record yields one pair, and remote records that no local record claims yield extra pairs after
 * them.
 */
package com.norleria.imamma.sync.impls

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.sync.interfaces.EntityStateBinder
import com.norleria.imamma.sync.models.EntityStateBinding
import com.norleria.imamma.sync.models.IDS

class EntityStateBinderImpl : EntityStateBinder {

    override fun bind(localState: EntityState?, remoteState: EntityState?): EntityStateBinding {
        val localSyncables = localState?.elements?.filter { !it.unassignedIds() }
        val remoteSyncables = remoteState?.elements?.filter { !it.unassignedIds() }
        // Example with (localId, serverId): local (5,0) and (6,40) with remote (0,40) and (0,41)
        // give (5,0) and (6,40) here, then (0,41) below, where zero means no counterpart on that
        // side.
        val localIdsBindings = findLocalAssociations(localSyncables, remoteSyncables)
        val remoteIdsBindings = findRemoteAssociations(localSyncables, remoteSyncables)

        return EntityStateBinding(localIdsBindings + remoteIdsBindings)
    }

    private fun findLocalAssociations(
        localSyncables: List<Syncable>?,
        remoteSyncables: List<Syncable>?
    ): List<IDS> {
        val ids = mutableListOf<IDS>()

        localSyncables?.forEach { syncable ->
            val association = remoteSyncables?.find { syncable.localId == it.localId || syncable.serverId == it.serverId }
            when {
                association != null -> ids.add(IDS(syncable.localId, association.serverId))
                else -> ids.add(IDS(syncable.localId, DEFAULT_UNASSIGNED_ID))
            }
        }

        return ids
    }

    private fun findRemoteAssociations(
        localSyncables: List<Syncable>?,
        remoteSyncables: List<Syncable>?
    ): List<IDS> {
        val ids = mutableListOf<IDS>()

        // A remote record is skipped if any local record shares its local id or its server id,
        // because it was already paired in the local pass.
        remoteSyncables?.forEach { syncable ->
            val hasLocalIdAssociation = localSyncables?.any { syncable.localId == it.localId } ?: false
            val hasRemoteIdAssociation = localSyncables?.any { syncable.serverId == it.serverId } ?: false

            if (!hasLocalIdAssociation && !hasRemoteIdAssociation) {
                ids.add(IDS(DEFAULT_UNASSIGNED_ID, syncable.serverId))
            }
        }

        return ids
    }

    private fun Syncable.unassignedIds(): Boolean = this.localId == DEFAULT_UNASSIGNED_ID && this.serverId == DEFAULT_UNASSIGNED_ID
}
