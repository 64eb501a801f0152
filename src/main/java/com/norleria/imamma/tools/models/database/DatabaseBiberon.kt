/*
 * Syncable row for a biberon entry, shaped like the bath row but with a Long amount in place of a
 * type code. Its parent slug is "children" and its slug is "biberon".
 */
package com.norleria.imamma.tools.models.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part

data class DatabaseBiberon(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    override var deleted: Boolean,
    val createdDateTime: Long,
    val dateTime: Long,
    val amount: Long,
    val notes: String?
) : Syncable {
    /**
     * This row adds no multipart parts to what it sends.
     */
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
        return "biberon"
    }
}
