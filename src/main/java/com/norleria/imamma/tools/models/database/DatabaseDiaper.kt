/*
 * Holds one diaper-change record as a Syncable row: created and event timestamps, a type code and
 * optional notes, owned by the child whose id is parentId.
 */
package com.norleria.imamma.tools.models.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part

data class DatabaseDiaper(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    override var deleted: Boolean,
    val createdDateTime: Long,
    val dateTime: Long,
    val type: Int,
    val notes: String?
) : Syncable {
    override fun slug(): String {
        return "diaper"
    }

    override fun parentSlug(): String {
        return "children"
    }

    /**
     * No multipart parts are produced for this record.
     */
    override fun parts(): List<Part<*>> {
        return listOf()
    }

    override fun json(): String {
        return ""
    }

}
