/*
 * Holds one height entry as a Syncable data class: the shared ids, update time and deletion flag,
 * plus creation time, entry time, amount and optional notes.
 */
package com.norleria.imamma.tools.models.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part

data class DatabaseHeight(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    override var deleted: Boolean,

    val createdDateTime: Long,
    val dateTime: Long,
    val amount: Float,
    val notes: String?
): Syncable {
    override fun parts(): List<Part<*>> {
        return listOf()
    }

    override fun json(): String {
        return ""
    }

    override fun parentSlug(): String {
        return "children"
    }

    override fun slug(): String {
        return "height"
    }
}
