/*
 * Wraps the breast-pump conversions in the SyncMapper interface. Its inputs arrive as Syncable and
 * are matched against the two concrete forms. A match on the opposite form is converted, a match
 * on the target form is returned untouched, and anything else gives null.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseBreastpump
import com.norleria.imamma.tools.models.network.NetworkBreastpump

class BreastpumpSyncMapper : SyncMapper<DatabaseBreastpump, NetworkBreastpump> {

    override fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseBreastpump? {
        // parentLocalID may be null; the converter then stores 0 as the parent.
        return when (networkSyncable) {
            is NetworkBreastpump -> networkSyncable.toDatabaseBreastpump(
                parentLocalID = parentLocalID,
                localID = localID
            )
            is DatabaseBreastpump -> networkSyncable
            else -> null
        }
    }

    override fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkBreastpump? {
        return when (databaseSyncable) {
            is DatabaseBreastpump -> databaseSyncable.toNetworkBreastpump(
                parentServerID = parentServerID
            )
            is NetworkBreastpump -> databaseSyncable
            else -> null
        }
    }
}
