/*
 * Holds a stored weight record as a Syncable, shaped like the tooth record but with a Float amount
 * in place of type and position.
 */
package com.norleria.imamma.tools.models.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part

data class DatabaseWeight(override val parentId: Long,
        override val localId: Long,
        override val serverId: Long,
        override var updatedDateTime: Long,
        override var deleted: Boolean,
        val createdDateTime: Long,
        val dateTime: Long,
        val amount: Float,
        val notes: String?
) : Syncable {

    override fun slug(): String = "weight"

    /**
     * The parent slug is "children", the same as for the tooth and bath records.
     */
    override fun parentSlug(): String = "children"

    override fun json(): String {
        return ""
    }

    override fun parts(): List<Part<*>> {
        return listOf()
    }
}
