/*
 * Adapts the child conversions to SyncMapper. It dispatches on the concrete type of each Syncable,
 * returns the target form as it is, and returns null for any other type.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseChild
import com.norleria.imamma.tools.models.network.NetworkChild

class ChildSyncMapper : SyncMapper<DatabaseChild, NetworkChild> {

    /**
     * parentLocalID is accepted only to satisfy the interface and is never read, because children
     * have no parent.
     */
    override fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseChild? {
        return when (networkSyncable) {
            is NetworkChild -> networkSyncable.toDatabaseChild(
                localID = localID
            )
            is DatabaseChild -> networkSyncable
            else -> null
        }
    }

    /**
     * parentServerID is ignored for the same reason.
     */
    override fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkChild? {
        return when (databaseSyncable) {
            is DatabaseChild -> databaseSyncable.toNetworkChild()
            is NetworkChild -> databaseSyncable
            else -> null
        }
    }
}
