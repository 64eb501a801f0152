/*
 * Adapts the bath conversions to the SyncMapper contract, whose inputs are typed only as Syncable.
 * Each method checks the runtime type: the opposite form is converted, a value already in the
 * target form is returned as it is, and any other type yields null.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseBath
import com.norleria.imamma.tools.models.network.NetworkBath

class BathSyncMapper : SyncMapper<DatabaseBath, NetworkBath> {

    override fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseBath? {
        // localID reaches the converter, which uses it only when the network record has localId 0.
        return when (networkSyncable) {
            is NetworkBath -> networkSyncable.toDatabaseBath(
                parentLocalID = parentLocalID,
                localID = localID
            )
            is DatabaseBath -> networkSyncable
            else -> null
        }
    }

    override fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkBath? {
        return when (databaseSyncable) {
            is DatabaseBath -> databaseSyncable.toNetworkBath(
                parentServerID = parentServerID
            )
            is NetworkBath -> databaseSyncable
            else -> null
        }
    }
}
