/*
 * Converts Syncables between database and network forms. toNetwork takes the parent's nullable
 * server id, and toDatabase takes the parent's nullable local id plus the entity's own local id.
 */
package com.norleria.core.cloud.mapper

import com.norleria.core.cloud.models.Syncable

interface SyncMapper<out DatabaseSyncable: Syncable, out NetworkSyncable: Syncable> {
    fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkSyncable?

    fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseSyncable?
}
