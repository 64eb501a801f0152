/*
 * Fits the breastfeeding converters to the SyncMapper interface. It chooses the conversion from
 * the runtime type of the Syncable it is given. The opposite form is converted, a value already in
 * the target form comes back unchanged, and any other type returns null.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding
import com.norleria.imamma.tools.models.network.NetworkBreastfeeding

class BreastfeedingSyncMapper : SyncMapper<DatabaseBreastfeeding, NetworkBreastfeeding> {

    override fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseBreastfeeding? {
        // A record converted here always comes back with pending false and lastRunningDateTime
        // null.
        return when (networkSyncable) {
            is NetworkBreastfeeding -> networkSyncable.toDatabaseBreastfeeding(
                parentLocalID = parentLocalID,
                localID = localID
            )
            is DatabaseBreastfeeding -> networkSyncable
            else -> null
        }
    }

    override fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkBreastfeeding? {
        return when (databaseSyncable) {
            is DatabaseBreastfeeding -> databaseSyncable.toNetworkBreastfeeding(
                parentServerID = parentServerID
            )
            is NetworkBreastfeeding -> databaseSyncable
            else -> null
        }
    }
}
