/*
 * Exposes the sleep conversion functions through SyncMapper, dispatching on the runtime type of
 * the Syncable it receives. Callers must handle a null result both for foreign record types and
 * for sleeps that cannot be uploaded yet.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseSleep
import com.norleria.imamma.tools.models.network.NetworkSleep

/**
 * Keeps no state between calls.
 */
class SleepSyncMapper : SyncMapper<DatabaseSleep, NetworkSleep> {

    /**
     * An existing DatabaseSleep is returned as is, ignoring parentLocalID and localID; other
     * Syncable types give null.
     */
    override fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseSleep? =
        when (networkSyncable) {
            is NetworkSleep -> networkSyncable.toDatabaseSleep(parentLocalID, localID)
            is DatabaseSleep -> networkSyncable
            else -> null
        }

    /**
     * Returns null for a DatabaseSleep with no endDateTime, because toNetworkSleep does. A
     * NetworkSleep passes through, and foreign types give null.
     */
    override fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkSleep? =
        when (databaseSyncable) {
            is DatabaseSleep -> databaseSyncable.toNetworkSleep(parentServerID)
            is NetworkSleep -> databaseSyncable
            else -> null
        }
}
