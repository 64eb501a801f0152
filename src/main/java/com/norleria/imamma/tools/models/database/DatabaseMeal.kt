/*
 * Holds one meal entry as a Syncable data class, adding creation time, entry time, an integer
 * type, an optional integer category and optional notes to the shared sync fields.
 */
package com.norleria.imamma.tools.models.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part

data class DatabaseMeal(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    override var deleted: Boolean,

    val createdDateTime: Long,
    val dateTime: Long,
    val type: Int,
    val category: Int?,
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
        return "meal"
    }
}
