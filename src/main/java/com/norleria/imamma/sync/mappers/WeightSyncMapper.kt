/*
 * Wraps the weight conversion functions in the SyncMapper interface. Records arrive typed only as
 * Syncable, so both methods branch on the runtime type before converting or passing the record
 * through.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseWeight
import com.norleria.imamma.tools.models.network.NetworkWeight

/**
 * Holds no state, so one instance serves every weight record.
 */
class WeightSyncMapper : SyncMapper<DatabaseWeight, NetworkWeight> {

    /**
     * A DatabaseWeight is returned as is, ignoring parentLocalID and localID; any other Syncable
     * type yields null.
     */
    override fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseWeight? =
        when (networkSyncable) {
            is NetworkWeight -> networkSyncable.toDatabaseWeight(parentLocalID, localID)
            is DatabaseWeight -> networkSyncable
            else -> null
        }

    /**
     * A NetworkWeight is passed through unchanged and unrelated types yield null.
     */
    override fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkWeight? =
        when (databaseSyncable) {
            is DatabaseWeight -> databaseSyncable.toNetworkWeight(parentServerID)
            is NetworkWeight -> databaseSyncable
            else -> null
        }
}
