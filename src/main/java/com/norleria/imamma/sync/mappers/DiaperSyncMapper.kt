/*
 * Adapts the diaper conversions to the SyncMapper interface. Inputs typed as Syncable are sorted
 * by concrete class. The opposite form is converted, a value already in the target form passes
 * through unchanged, and any unrelated type results in null.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseDiaper
import com.norleria.imamma.tools.models.network.NetworkDiaper

class DiaperSyncMapper : SyncMapper<DatabaseDiaper, NetworkDiaper> {

    override fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseDiaper? {
        // localID takes effect only when the network diaper has localId 0.
        return when (networkSyncable) {
            is NetworkDiaper -> networkSyncable.toDatabaseDiaper(
                parentLocalID = parentLocalID,
                localID = localID
            )
            is DatabaseDiaper -> networkSyncable
            else -> null
        }
    }

    override fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkDiaper? {
        // A null parentServerID becomes parent 0 in the network diaper.
        return when (databaseSyncable) {
            is DatabaseDiaper -> databaseSyncable.toNetworkDiaper(
                parentServerID = parentServerID
            )
            is NetworkDiaper -> databaseSyncable
            else -> null
        }
    }
}
