/*
 * The sync operations the operations builder derives from a pair of local and remote records: add
 * or edit on either side, delete locally, or (with RemoteLocalDelete and RemoteLocalNoop) both.
 */
package com.norleria.core.cloud.utils

import com.norleria.core.cloud.models.Syncable

abstract class Operation

/** Stores a record that only the server has, under its server id. */
data class LocalAdd(val syncable: Syncable, val serverID: Long) : Operation()

/** Overwrites the local record localID with the newer server record serverID. */
data class LocalEdit(val syncable: Syncable, val localID: Long, val serverID: Long) : Operation()

/** Removes the local record localID. */
data class LocalDelete(val syncable: Syncable, val localID: Long) : Operation()

/** Sends a record that only this device has. */
data class RemoteAdd(val syncable: Syncable, val localID: Long) : Operation()

/** Sends the newer local record over the server record serverID. */
data class RemoteEdit(val syncable: Syncable, val serverID: Long) : Operation()
