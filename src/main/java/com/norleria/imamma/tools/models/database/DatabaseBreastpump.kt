/*
 * Holds one breast-pumping record as a Syncable row: timestamps, pumped amount, breast as an Int
 * and optional notes, attached to a child through parentId.
 */
package com.norleria.imamma.tools.models.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part

data class DatabaseBreastpump(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    override var deleted: Boolean,
    val createdDateTime: Long,
    val dateTime: Long,
    val amount: Long,
    val breast: Int,
    val notes: String?
) : Syncable {
    override fun slug(): String {
        return "breastpump"
    }

    /**
     * This is the same string DatabaseChild.slug() returns, so parentId here refers to a child
     * record.
     */
    override fun parentSlug(): String {
        return "children"
    }

    override fun parts(): List<Part<*>> {
        return listOf()
    }

    override fun json(): String {
        return ""
    }

}
