/*
 * Holds one sleep entry as a Syncable data class, adding start, optional end and last-running
 * times, a duration, a pending flag and optional notes to the shared sync fields.
 */
package com.norleria.imamma.tools.models.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part

data class DatabaseSleep(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    override var deleted: Boolean,

    val createdDateTime: Long,
    val dateTime: Long,
    val endDateTime: Long?,
    val duration: Long,
    val pending: Boolean,
    val lastRunningDateTime: Long?,
    val notes: String?
): Syncable {
    override fun parts(): List<Part<*>> {
        return listOf()
    }

    override fun json(): String {
        return ""
    }

    /**
     * The parent slug is the same "children" here as for height and meal, while slug differs per
     * record type.
     */
    override fun parentSlug(): String {
        return "children"
    }

    override fun slug(): String {
        return "sleep"
    }
}
