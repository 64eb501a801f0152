/*
 * Adapts the height conversion functions to the SyncMapper interface, which passes records typed
 * only as Syncable. Each direction checks the runtime type first, then converts, passes the record
 * through, or gives null.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseHeight
import com.norleria.imamma.tools.models.network.NetworkHeight

/**
 * Holds no state, so one instance can convert records in either direction repeatedly.
 */
class HeightSyncMapper : SyncMapper<DatabaseHeight, NetworkHeight> {

    /**
     * A record already in database form is returned as is, ignoring parentLocalID and localID; any
     * other Syncable type yields null.
     */
    override fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseHeight? =
        when (networkSyncable) {
            is NetworkHeight -> networkSyncable.toDatabaseHeight(parentLocalID, localID)
            is DatabaseHeight -> networkSyncable
            else -> null
        }

    /**
     * A NetworkHeight passes through unchanged and an unrelated type yields null.
     */
    override fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkHeight? =
        when (databaseSyncable) {
            is DatabaseHeight -> databaseSyncable.toNetworkHeight(parentServerID)
            is NetworkHeight -> databaseSyncable
            else -> null
        }
}
