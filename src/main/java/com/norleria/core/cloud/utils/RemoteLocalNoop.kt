/*
 * An Operation carrying optional local and remote Syncables, where either side may be null.
 */
package com.norleria.core.cloud.utils

import com.norleria.core.cloud.models.Syncable

data class RemoteLocalNoop(
    val localSyncable: Syncable? = null,
    val remoteSyncable: Syncable? = null
): Operation()
