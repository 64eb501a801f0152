/*
 * Connects the tooth conversion functions to SyncMapper. Each call checks whether the Syncable is
 * the opposite form, already the target form, or something else, and converts, returns it, or
 * returns null.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseTooth
import com.norleria.imamma.tools.models.network.NetworkTooth

/**
 * Stateless and reusable across all tooth records.
 */
class ToothSyncMapper : SyncMapper<DatabaseTooth, NetworkTooth> {

    /**
     * A DatabaseTooth comes back unchanged, ignoring parentLocalID and localID; non-tooth records
     * give null.
     */
    override fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseTooth? =
        when (networkSyncable) {
            is NetworkTooth -> networkSyncable.toDatabaseTooth(parentLocalID, localID)
            is DatabaseTooth -> networkSyncable
            else -> null
        }

    /**
     * A NetworkTooth comes back unchanged and non-tooth records give null.
     */
    override fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkTooth? =
        when (databaseSyncable) {
            is DatabaseTooth -> databaseSyncable.toNetworkTooth(parentServerID)
            is NetworkTooth -> databaseSyncable
            else -> null
        }
}
