/*
 * Holds a stored tooth record as a Syncable. The ids, update time and deleted flag fill the
 * interface, and the other values describe the tooth event.
 */
package com.norleria.imamma.tools.models.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part

data class DatabaseTooth(override val parentId: Long,
        override val localId: Long,
        override val serverId: Long,
        override var updatedDateTime: Long,
        override var deleted: Boolean,
        val createdDateTime: Long,
        val dateTime: Long,
        val type: Int,
        val position: Int,
        val notes: String?
) : Syncable {

    /**
     * Slug and parent slug are fixed strings, the same for every instance.
     */
    override fun slug(): String = "tooth"

    override fun parentSlug(): String = "children"

    override fun json(): String {
        return ""
    }

    override fun parts(): List<Part<*>> {
        return listOf()
    }
}
