/*
 * Flat syncable row for a bath entry, linked to its parent through parentId, with times stored as
 * Long and the bath kind as an Int code; the sync layer gets "children" as its parent slug and
 * "bath" as its slug.
 */
package com.norleria.imamma.tools.models.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part

data class DatabaseBath(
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
        return "bath"
    }
}
