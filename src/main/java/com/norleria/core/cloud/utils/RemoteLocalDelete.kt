/*
 * Holds both sides of a synced item, with their local and server IDs, as an Operation.
 */
package com.norleria.core.cloud.utils

import com.norleria.core.cloud.models.Syncable

data class RemoteLocalDelete(
    val localSyncable: Syncable,
    val remoteSyncable: Syncable,
    val localID: Long,
    val serverID: Long
): Operation()
