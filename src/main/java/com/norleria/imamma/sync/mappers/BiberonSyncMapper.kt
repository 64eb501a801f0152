/*
 * Connects the biberon converters to the SyncMapper interface. Both methods take a plain Syncable
 * and branch on its concrete type. Database and network biberons are converted, a value already in
 * the requested form passes through as it is, and any unrelated Syncable gives null.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseBiberon
import com.norleria.imamma.tools.models.network.NetworkBiberon

class BiberonSyncMapper : SyncMapper<DatabaseBiberon, NetworkBiberon> {

    override fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseBiberon? {
        return when (networkSyncable) {
            is NetworkBiberon -> networkSyncable.toDatabaseBiberon(
                parentLocalID = parentLocalID,
                localID = localID
            )
            is DatabaseBiberon -> networkSyncable
            else -> null
        }
    }

    override fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkBiberon? {
        // parentServerID may be null; the converter then writes 0 as the parent.
        return when (databaseSyncable) {
            is DatabaseBiberon -> databaseSyncable.toNetworkBiberon(
                parentServerID = parentServerID
            )
            is NetworkBiberon -> databaseSyncable
            else -> null
        }
    }
}
