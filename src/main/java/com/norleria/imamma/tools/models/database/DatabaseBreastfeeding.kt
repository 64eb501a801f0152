/*
 * Syncable row for a breastfeeding entry, adding a duration, an Int breast code and running state
 * to the shared sync fields. It uses "children" as parent slug and "breastfeeding" as slug.
 */
package com.norleria.imamma.tools.models.database

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.network.client.multipart.Part

data class DatabaseBreastfeeding(
    override val parentId: Long,
    override val localId: Long,
    override val serverId: Long,
    override var updatedDateTime: Long,
    override var deleted: Boolean,
    val createdDateTime: Long,
    val dateTime: Long,
    val duration: Long,
    val breast: Int,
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

    override fun parentSlug(): String {
        return "children"
    }

    override fun slug(): String {
        return "breastfeeding"
    }

}
